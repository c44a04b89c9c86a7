/*
 * Helpers for bundle lists: one builds a named placeholder bundle with zero prices, the other
 * fetches one category's bundle options from a binding period.
 */
@file:JvmName("SubscriptionOptionsDataModelKt")

package nl.melbelia.mijnsimyo.data.model.subscription

/**
 * Creates a placeholder bundle with the given name and no price or amount.
 */
fun createFakeBundle(name: String): Portfolio.BundleOption =
    Portfolio.BundleOption(
        "EMPTY_BUNDLE_GENERATED", null, name, 0.0, 0.0, "EUR", null,
        0, "MB", null, null, false, Portfolio.SubscribedStatus.Unsubscribed, 0
    )

fun Portfolio.BindingPeriod?.getOptionsByType(
    type: CategoryType,
    subscribedOnly: Boolean = false
): List<Portfolio.BundleOption?>? {
    // The first category whose code equals type is used. A null receiver or no match yields null.
    val catWanted = this?.bundleOptionCategories?.firstOrNull {
        it.code == type
    }
    // Without a match, subscribedOnly still returns a one-element list holding null rather than
    // null.
    return if (subscribedOnly) {
        listOf(catWanted?.getCurrentBundle())
    } else {
        catWanted?.bundleOptions
    }
}
