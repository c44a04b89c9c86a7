package nl.melbelia.mijnsimyo.model.prepaid.subscription

/**
 * The in-app options for a prepaid subscription.
 */
data class PrepaidTopUpOption(
    val campaignID: Long?,
    /**
     * Categories for bundles.
     *
     * Currently known types are [BundleCategory].
     */
    val categoryCode: String,
    val description: String?,

    /**
     * The total amount of time this top-up option last.
     */
    val durationDays: Int = 0,

    /**
     * The opening value for this product.
     */
    val initialValue: Double = 0.0,
    val isActive: Boolean?,
    val isInfiniteBundle: Boolean = false,
    val lockInCode: String?,
    val name: String?,

    /**
     * The value for this product when extended.
     */
    val recurrentPrice: Double = 0.0,
    val startDate: String?,
    val subscribed: Boolean = false,
    val unit: String
) {
    /**
     * Recomputed from categoryCode on every read, so it always agrees with it; "INETMONTH_PREPAID"
     * gives DATA, while unlisted codes give EMPTY.
     */
    val category: BundleCategory
        get() = BundleCategory.from(categoryCode)
}
