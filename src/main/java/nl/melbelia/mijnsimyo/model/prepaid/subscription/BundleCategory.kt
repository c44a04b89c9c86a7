package nl.melbelia.mijnsimyo.model.prepaid.subscription

/**
 * The responses provide very generic categories for bundles.
 */
enum class BundleCategory(val raw: String) {
    /**
     * Bundles providing data usage.
     */
    DATA("INETMONTH_PREPAID"),
    /**
     * Bundles providing mutual usage between melbelia members.
     */
    MUTUAL("ONNET_PREPAID"),

    /**
     * A place holder for when a category cannot be defined.
     */
    EMPTY("empty");

    companion object {
        /**
         * Matching is exact and case-sensitive; any unknown value, including a blank one, falls
         * back to EMPTY instead of throwing.
         */
        fun from(value: String): BundleCategory = values().find { it.raw == value } ?: EMPTY
    }
}
