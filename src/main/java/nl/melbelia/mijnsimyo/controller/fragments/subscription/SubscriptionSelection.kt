/*
 * Holds a subscription choice of binding period and bundles plus two offer flags, all mutable and
 * null or false by default.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription

import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio.BindingPeriod
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio.BundleOption

@Deprecated(message = "Will be removed after P2P flow refactoring")
data class SubscriptionSelection(
    var period: BindingPeriod? = null,
    var voiceBundle: BundleOption? = null,
    var dataBundle: BundleOption? = null,
    var additionalBundle: BundleOption? = null,
    var isTemporaryOffer: Boolean = false,
    var isCompleteOffer: Boolean = false
) {
    /**
     * The additional bundle and both flags don't count toward validity.
     */
    val isValid: Boolean
        get() = period != null && voiceBundle != null && dataBundle != null
}
