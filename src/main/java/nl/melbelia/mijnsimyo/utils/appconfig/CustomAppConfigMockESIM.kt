package nl.melbelia.mijnsimyo.utils.appconfig

/**
 * The different values for mocking the ESIM provisioning
 */
enum class CustomAppConfigMockESIM {
    Disabled, Instant, Delayed
}
