/*
 * Exposes the account settings reads and writes as flows of DataResult. Each method wraps one call
 * on the remote data source in a lambda and hands it, with its coolDown value, to createFlow from
 * Repository, so building the flow does not itself make the call. The methods share no state apart
 * from that data source.
 */
package nl.melbelia.mijnsimyo.repository

import kotlinx.coroutines.flow.Flow
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService

/**
 * Every method reads or writes through this one data source.
 */
class SettingsRepository constructor(
    private val remoteDataSource: SettingsRemoteDataSource,
) : Repository() {

    /**
     * The -1L default is passed on unchanged to createFlow, and every method here uses the same
     * default.
     */
    fun getUser(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.fetchUser() }, coolDown)
    }

    /**
     * The lambda captures the flag, so the value given here is the one sent.
     */
    fun updateVatInvoice(showVatInInvoice: Boolean, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putVatInvoice(showVatInInvoice) }, coolDown)
    }

    fun getNetworkOptions(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.fetchNetwork() }, coolDown)
    }

    fun updateNetworkOptions(options: SettingsService.Network, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putNetwork(options) }, coolDown)
    }

    fun getZipAddressInfo(zip: SettingsService.SettingsZipCodeAndHouseNumber, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.fetchZipAddressInfo(zip) }, coolDown)
    }

    fun getAddress(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.fetchAddress() }, coolDown)
    }

    fun updateAddress(addressInfo: SettingsService.SettingsAddressInfo, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putAddress(addressInfo) }, coolDown)
    }

    fun getEmail(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.fetchEmail() }, coolDown)
    }

    fun updateEmail(newEmail: SettingsService.SettingsEmail, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putEmail(newEmail) }, coolDown)
    }

    fun updateOptInOptions(options: SettingsService.SettingsPrivacy, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putOptInOptions(options) }, coolDown)
    }
}
