/*
 * Wraps a suspending Retrofit call into a DataResult: a successful response becomes Success with
 * its body, while a non-successful status or any thrown error becomes Error.
 */
package nl.melbelia.mijnsimyo.repository

import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient

import retrofit2.Response

//
// RemoteDataSource which handles the api calls.
//

open class RemoteDataSource(val apiClient: ApiClient) {
    protected suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        defaultErrorMessage: String
    ): DataResult {
        return try {
            val response = request()
            if (response.isSuccessful) {
                DataResult.Success(response.body())
            } else {
                // The server's status and error body are dropped here, so the caller only sees
                // defaultErrorMessage.
                DataResult.Error(Throwable(defaultErrorMessage))
            }
        } catch (e: Throwable) {
            // Throwable is caught, not just IOException, so a parsing failure also maps to the
            // same Error.
            e.printStackTrace()
            DataResult.Error(Throwable(defaultErrorMessage))
        }
    }
}
