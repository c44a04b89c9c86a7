package nl.melbelia.mijnsimyo.utils.appconfig

/**
 * List of disabled features
 */
object DisabledFeatures {
    /**
     * Disable the bundle change button in overview
     */
    const val disableOverviewBundleChange = true
}
