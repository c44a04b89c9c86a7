/*
 * Declares the response models and a Retrofit interface for an activity feed, with each call
 * returned as an RxJava Observable. feed fetches one month's activities using month and year path
 * segments, and priority fetches a separate list; both are wrapped in ActivityWrapper, whose
 * result may be null. putRead sends a ReadParams body that identifies one activity, putResetShown
 * sends nothing, and both return only the raw Response.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import java.util.ArrayList
import java.util.Date
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class ActivityStreamService {
    data class ActivityWrapper(
        val result: ArrayList<Activity>?
    )

    data class Activity(
        val id: String,
        val activityDate: Date,
        val category: String?,
        val title: String?,
        val apiType: String?,
        val apiPlainText: String?,
        val apiCtaText: String?,
        val apiCtaUrl: String?,
        val read: Boolean,
        val shown: Boolean,
        val group: String?,
        val displayDate: String?,
        val data: Any?
    )

    data class ReadParams(
        val id: String,
        val month: String,
        val year: String,
        val group: String
    )

    interface ActivityApi {
        @GET("activity/feed/{month}/{year}")
        fun feed(@Path("month") month: String, @Path("year") year: String): Observable<ActivityWrapper>

        @GET("activity/priority")
        fun priority(): Observable<ActivityWrapper>

        @PUT("activity/read")
        fun putRead(@Body read: ReadParams): Observable<Response<Void>>

        @PUT("activity/resetshown")
        fun putResetShown(): Observable<Response<Void>>
    }

}
