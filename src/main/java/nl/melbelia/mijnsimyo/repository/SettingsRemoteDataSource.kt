/*
 * Exposes the account settings calls of the API client as suspend functions that each return a
 * DataResult. Every function hands its service call as a lambda to the inherited getResponse,
 * together with the same placeholder defaultErrorMessage. The data source itself keeps no state
 * beyond the service reference.
 */
package nl.melbelia.mijnsimyo.repository

import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.Network
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SettingsAddressInfo
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SettingsEmail
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SettingsPrivacy
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SettingsVatInvoice
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SettingsZipCodeAndHouseNumber

class SettingsRemoteDataSource (
    apiClient: ApiClient
) : RemoteDataSource(apiClient) {
    /**
     * Read once from apiClient at construction, so every call below uses this same service object.
     */
    val settingsService: SettingsService.SettingsApi = apiClient.settingsApi

    /**
     * The request is passed as a lambda rather than its result, so the call runs only when
     * getResponse invokes it.
     */
    suspend fun fetchUser(): DataResult = getResponse(
        request = { settingsService.getUser() },
        defaultErrorMessage = "Error ....."
    )

    /**
     * Callers pass only the flag; it is wrapped in SettingsVatInvoice here before being sent.
     */
    suspend fun putVatInvoice(showVatInInvoice: Boolean): DataResult = getResponse(
        request = { settingsService.putVatInvoice(
            SettingsVatInvoice(showVatInInvoice)
        ) },
        defaultErrorMessage = "Error ....."
    )

    suspend fun fetchNetwork(): DataResult = getResponse(
        request = { settingsService.getNetwork() },
        defaultErrorMessage = "Error ....."
    )

    /**
     * The Network object goes to putNetwork unchanged.
     */
    suspend fun putNetwork(options: Network): DataResult = getResponse(
        request = { settingsService.putNetwork(options) },
        defaultErrorMessage = "Error ....."
    )

    /**
     * Sends the whole SettingsZipCodeAndHouseNumber object to getZipAddressInfo.
     */
    suspend fun fetchZipAddressInfo(zip: SettingsZipCodeAndHouseNumber): DataResult = getResponse(
        request = { settingsService.getZipAddressInfo(zip) },
        defaultErrorMessage = "Error ....."
    )

    suspend fun fetchAddress(): DataResult = getResponse(
        request = { settingsService.getAddress() },
        defaultErrorMessage = "Error ....."
    )

    suspend fun putAddress(addressInfo: SettingsAddressInfo): DataResult = getResponse(
        request = { settingsService.putAddress(addressInfo) },
        defaultErrorMessage = "Error ....."
    )

    suspend fun fetchEmail(): DataResult = getResponse(
        request = { settingsService.getEmailAddress() },
        defaultErrorMessage = "Error ....."
    )

    /**
     * Sends the SettingsEmail object as given, with no checks on it here.
     */
    suspend fun putEmail(newEmail: SettingsEmail): DataResult = getResponse(
        request = { settingsService.putEmailAddress(newEmail)},
        defaultErrorMessage = "Error ....."
    )

    /**
     * Sends the SettingsPrivacy object as given.
     */
    suspend fun putOptInOptions(options: SettingsPrivacy): DataResult = getResponse(
        request = { settingsService.putOptInOptions(options) },
        defaultErrorMessage = "Error ....."
    )
}
