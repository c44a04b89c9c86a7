/*
 * Defines the Retrofit suspend endpoints for postpaid usage and the data they return. Two calls
 * read "usage": one with no query and one that adds an interval, an end date and a record count. A
 * third call fetches the itemised details between two path dates. Each call returns a Retrofit
 * Response, so the caller must check for success before reading the body. The body is then a Usage
 * or UsageDetails object.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import java.util.Date
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class UsageService {

    /**
     * The lowercase names go straight into the query, for example interval=month.
     */
    enum class Interval {
        day, month, year,
    }

    /**
     * Each record is dated by its day, month and year fields. It splits usage into amounts inside
     * and outside the bundle.
     */
    data class BundleUsage(
        val day: Int,
        val month: Int,
        val year: Int,
        val unitType: OverviewService.UnitType,
        val insideBundleValue: Long,
        val outsideBundleValue: Long,
        val outsideBundleCost: Double
    )

    data class Usage(
        val smsList: List<BundleUsage>?,
        val voiceList: List<BundleUsage>?,
        val internetList: List<BundleUsage>?
    )

    interface UsageApi {
        @GET("usage")
        suspend fun getPostpaidUsageRange(
            @Query("interval") interval: Interval,
            @Query("toDate") toDate: String,
            @Query("numberOfRecords") numberOfRecords: Int
        ): Response<Usage>

        @GET("usage")
        suspend fun getPostpaidUsage(): Response<Usage>

        /**
         * Both dates are inserted into the URL path as given, so the caller must format them.
         */
        @GET("usage/details/postpaid/{startDate}/{endDate}")
        suspend fun getPostpaidUsageDetails(
            @Path("startDate") startDate: String,
            @Path("endDate") endDate: String
        ): Response<UsageDetails>
    }

    data class UsageDetails(
        val startDate: Date?,
        val endDate: Date?,
        val items: List<UsageDetailsItem>?
    )

    data class UsageDetailsItem(
        val dateTime: String?,
        val description: String?,
        val descriptionShort: String?,
        val descriptionLong: String?,
        val price: Double,
        val unitType: OverviewService.UnitType?,
        val units: Long,
        val usageType: UsageDetailType?
    )

    enum class UsageDetailType {
        Other,
        VoiceIncoming,
        VoiceOutgoing,
        Internet,
        Sms,
        Payment
    }
}
