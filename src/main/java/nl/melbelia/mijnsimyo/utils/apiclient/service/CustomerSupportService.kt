/*
 * Defines a Retrofit GET call that returns the phone queue time as an RxJava Observable, with
 * queueTime paired with a unitSize string that may be null.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.GET

class CustomerSupportService {

    interface CustomerSupportApi {
        @GET("customerservice/phone/queuetime")
        fun getQueueTime(): Observable<QueueTimeResponse>
    }

    data class QueueTimeResponse(
            val queueTime: Long,
            val unitSize: String?
    )

}
