/*
 * Holds a chosen binding period and data, voice and SMS bundles beside the bundles available for
 * each, all mutable and null by default.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription.data

import nl.melbelia.mijnsimyo.model.postpaid.subscription.BindingPeriod
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle

data class UserSubscription(
    var bindingPeriod: BindingPeriod? = null,
    var dataBundle: Bundle? = null,
    var voiceBundle: Bundle? = null,
    var smsBundle: Bundle? = null,
    var availableDataBundles: List<Bundle>? = null,
    var availableVoiceBundles: List<Bundle>? = null,
    var availableSmsBundles: List<Bundle>? = null
) {
    /**
     * The SMS bundle and available lists are not checked.
     */
    val isValid: Boolean
        get() = bindingPeriod != null && voiceBundle != null && dataBundle != null
}
