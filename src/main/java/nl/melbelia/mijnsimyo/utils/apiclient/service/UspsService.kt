/*
 * Declares an HTTP endpoint and the class its response is read into; Retrofit implements UspsApi,
 * and getUsps emits the parsed USPS through an RxJava Observable.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.GET

/**
 * Unique Selling PointS
 */
class UspsService {

    interface UspsApi {
        /**
         * Relative path, resolved against the base URL given when Retrofit is built.
         */
        @GET("usps")
        fun getUsps(): Observable<USPS>
    }

    /**
     * Every field is nullable, so callers must handle null for each value.
     */
    data class USPS (
        val dataConnectionType: String?,
        val maxDataDownloadSpeed: Int?,
        val maxDataUploadSpeed: Int?,
        val dataSpeedUnit: String?,
        val dataCostOutsideBundle: Double?,
        val extraDataBundleSize: Int?,
        val extraDataBundleUnit: String?,
        val extraDataBundlePrice: Double?,
        val voiceCostOutsideBundle: Double?,
        val voiceCostEurope: Double?,
        val extraVoiceBundleSize: Int?,
        val extraVoiceBundleUnit: String?,
        val extraVoiceBundlePrice: Double?,
        val specialOfferCampaign: String?,
        val specialOfferEndDate: String?
    )
}
