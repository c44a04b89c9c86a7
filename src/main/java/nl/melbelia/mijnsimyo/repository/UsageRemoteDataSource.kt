/*
 * Fetches postpaid usage data through the API client's usage service. Each method wraps one
 * service call in a lambda and hands it, with the shared fallback error text, to the inherited
 * getResponse, returning its DataResult; being suspend functions, they must be called from a
 * coroutine.
 */
package nl.melbelia.mijnsimyo.repository

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService

class UsageRemoteDataSource(apiClient: ApiClient) : RemoteDataSource(apiClient) {

    /**
     * Taken once from the same apiClient that is handed to the base class.
     */
    private val usageService = apiClient.getUsageApi()
    /**
     * Resolved once at construction. If MelbeliaApplication.instance is null, this holds the text
     * "null", because toString() on a null value returns that.
     */
    private val defaultErrorText = MelbeliaApplication.instance?.getText(R.string.contact_data_error_title).toString()

    suspend fun fetchPostpaidUsage(): DataResult {
        return getResponse({usageService.getPostpaidUsage()}, defaultErrorText)
    }

    suspend fun fetchPostpaidUsageRange(interval: UsageService.Interval, toDate: String, numberOfRecords: Int): DataResult {
        // Interval, toDate and numberOfRecords are forwarded unchanged; the call is passed as a
        // lambda, not invoked here.
        return getResponse({usageService.getPostpaidUsageRange(interval, toDate, numberOfRecords)}, defaultErrorText)
    }

    suspend fun fetchPostpaidUsageDetails(startDate: String, endDate: String): DataResult {
        // The date strings go to the service as they are, with no parsing or range check here.
        return getResponse({usageService.getPostpaidUsageDetails(startDate, endDate)}, defaultErrorText)
    }
}
