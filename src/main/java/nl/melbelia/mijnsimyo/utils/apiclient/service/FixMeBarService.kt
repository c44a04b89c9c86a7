/*
 * Declares one Retrofit POST call that sends a Params id as the request body and emits a
 * ReadResponse through an RxJava Observable.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class FixMeBarService {
    data class ReadResponse
    constructor(
        val id: Int,
        val success: Boolean,
        val wasUpdated: Boolean
    )

    data class Params
    constructor(
        val id: Int
    )

    interface FixMeBarApi {
        @POST("fixmebar/read")
        fun postRead(@Body params: Params): Observable<ReadResponse>
    }
}
