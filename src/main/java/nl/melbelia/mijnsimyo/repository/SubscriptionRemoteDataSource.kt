/*
 * Wraps calls to the subscription API in the inherited getResponse helper, so callers get a
 * DataResult instead of a raw response. Each method passes getResponse a lambda around one
 * SubscriptionApi call and the same fallback error text, then returns what getResponse gives back.
 * Beyond the API handle and that text, both fixed when the object is built, the class keeps no
 * state.
 */
package nl.melbelia.mijnsimyo.repository

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService

class SubscriptionRemoteDataSource(apiClient: ApiClient) : RemoteDataSource(apiClient) {

    /**
     * Comes from the same ApiClient passed to the parent class, so both use one client object.
     */
    private val subscriptionService: SubscriptionService.SubscriptionApi = apiClient.subscriptionApi
    /**
     * Read once, when the data source is built. If the application instance is null, the safe call
     * gives null and toString turns it into the text "null".
     */
    private val defaultErrorText = MelbeliaApplication.instance?.getText(R.string.contact_data_error_title).toString()

    suspend fun fetchPostpaid(): DataResult {
        return getResponse(
            { subscriptionService.getPostpaid() },
            defaultErrorText
        )
    }

    suspend fun fetchPortfolio(): DataResult {
        return getResponse(
            { subscriptionService.getPortfolio() },
            defaultErrorText
        )
    }

    suspend fun fetchOptions(): DataResult {
        return getResponse(
            { subscriptionService.getOptions() },
            defaultErrorText
        )
    }

    suspend fun fetchSimCardContract(): DataResult {
        return getResponse(
            { subscriptionService.getSimCardContract() },
            defaultErrorText
        )
    }

    /**
     * The parameters pass through unchanged. Only this method and the ones below it take input.
     */
    suspend fun postCreateChildOrder(params: SubscriptionService.ChildSubscriptionParams): DataResult {
        return getResponse(
            { subscriptionService.postCreateChildOrder(params) },
            defaultErrorText
        )
    }

    suspend fun fetchMigrationContractPdf(params: List<String>, kpnComplete: Boolean): DataResult {
        return getResponse(
            { subscriptionService.getMigrationContractPdf(params, kpnComplete) },
            defaultErrorText
        )
    }

    /**
     * Despite the fetch name, this sends its parameters through postEeccPdf.
     */
    suspend fun fetchEeccPdf(eeccParams: SubscriptionService.PostpaidEeccParams): DataResult {
        return getResponse(
            { subscriptionService.postEeccPdf(eeccParams) },
            defaultErrorText
        )
    }

    suspend fun postMigration(transferSubscription: SubscriptionService.SubscriptionMigration): DataResult {
        return getResponse(
            { subscriptionService.postMigration(transferSubscription) },
            defaultErrorText
        )
    }
}
