/*
 * Holds the options offered for a subscription: binding period, data, voice and SMS bundle lists,
 * a banner and connection fees. The preselected bundles are recomputed on every read.
 */
package nl.melbelia.mijnsimyo.data.model.subscription

/**
 * Subscription options data model, including lists with available options.
 */
data class SubscriptionOptionsDataModel(
    var durationPeriod: Portfolio.BindingPeriod? = null,
    var dataBundles: List<Portfolio.BundleOption?>? = null,
    var voiceBundles: List<Portfolio.BundleOption?>? = null,
    var smsBundles: List<Portfolio.BundleOption?>? = null,
    var isKpnCompleteEligible: Boolean = false,
    var banner: Portfolio.Banner? = null,
    var originalConnectionFee: Float? = 0f,
    var connectionFee: Float = 0f
) {
    /**
     * This is the cheapest data bundle; the first one wins ties. A null entry counts as price 0.0,
     * so it can be picked. The result is null when the list is null or empty.
     */
    val preselectedDataBundle get() = dataBundles?.minByOrNull { it?.price ?: 0.0 }

    /**
     * Same cheapest-first rule for voice bundles.
     */
    val preselectedVoiceBundle get() = voiceBundles?.minByOrNull { it?.price ?: 0.0 }
}
