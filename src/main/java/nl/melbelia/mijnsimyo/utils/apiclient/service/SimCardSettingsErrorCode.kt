/*
 * Holds short string codes for SIM changes, from source to target type.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

object SimCardSettingsErrorCode {
    const val esimToPhysical = "e2p"
    const val physicalToEsim = "p2e"
    const val esimToEsim = "e2e"
    const val physicalToPhysical = "p2p"
}
