/*
 * Fetches the postpaid or prepaid overview from the API client's overview service, passing each
 * call to the inherited getResponse, which yields a DataResult.
 */
package nl.melbelia.mijnsimyo.repository

import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient

/*
* To fetch Overview data
* */
class OverviewRemoteDataSource(apiClient: ApiClient) :
    RemoteDataSource(apiClient) {

    suspend fun fetchPostpaidOverview(): DataResult {
        val overviewService = apiClient.overviewApi
        // The request is passed as a lambda, so getResponse decides when to run it.
        return getResponse({ overviewService.getOverviewPostpaid() }, defaultErrorMessage = "Error .....")
    }

    suspend fun fetchPrepaidOverview(): DataResult {
        val overviewService = apiClient.overviewApi
        return getResponse({ overviewService.getOverviewPrepaid() }, defaultErrorMessage = "Error ....")
    }

}
