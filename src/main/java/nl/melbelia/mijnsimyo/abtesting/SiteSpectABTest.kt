/*
 * Wraps one SiteSpect experiment, which may be null, so callers can report views and success
 * events. The app config can override the experiment outcome.
 */
package nl.melbelia.mijnsimyo.abtesting

import nl.melbelia.mijnsimyo.utils.appconfig.ABTestsConfig
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager

open class SiteSpectABTest(val manager: SiteSpectManager, val experiment: SiteSpectDataModel.Experiment?) {
    // null when the outcome is left to SiteSpect, otherwise the forced value from the app config
    fun getForced(): Boolean? {
        // The when is used as a value, so it must cover every ABTestsConfig case.
        return when (CustomAppConfigManager.currentConfig().abTesting) {
            ABTestsConfig.SiteSpec -> null
            ABTestsConfig.ForceOff -> false
            ABTestsConfig.ForceOn -> true
        }
    }

    /**
     * With no experiment, this and fireSuccessEvent do nothing.
     */
    fun setSeen() {
        experiment?.let { experiment ->
            SiteSpectManager.setExperimentSeen(experiment.name)
        }
    }

    fun fireSuccessEvent(eventName: String, extraData: String? = null) {
        experiment?.let { experiment ->
            SiteSpectManager.fireSuccessEvent(experiment.name, eventName, extraData)
        }
    }

}
