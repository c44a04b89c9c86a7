package nl.melbelia.mijnsimyo.data.model.subscription

/**
 * To differentiate different types of subscription orders.
 */
enum class SubscriptionOrderType {
    /**
     * Declaration order sets each ordinal; Unknown is first, ordinal 0.
     */
    Unknown, ChangeBundles, PostpaidMigration, DiscountTogether
}
