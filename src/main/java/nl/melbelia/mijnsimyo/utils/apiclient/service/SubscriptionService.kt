/*
 * Declares the Retrofit interface for subscription endpoints, together with the request and
 * response models it sends and receives. A caller gets a SubscriptionApi from a Retrofit instance
 * and calls a method. Each call returns either an RxJava Observable or, for suspend methods, a
 * Response wrapping one of the nested data classes. Some paths are declared twice, once per call
 * style, so both styles reach the same endpoint. The outer class only groups these types and holds
 * no state.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import java.util.Date
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag
import nl.melbelia.mijnsimyo.data.model.subscription.Order
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.model.CompleteStatus
import nl.melbelia.mijnsimyo.model.prepaid.subscription.PrepaidTopUpOption
import nl.melbelia.mijnsimyo.utils.apiclient.CacheTag
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

class SubscriptionService {

    /**
     * Body returned by GET subscription/complete: the current bundle, the offered bundle, and
     * optional question-and-answer content. Both content and each item's model may be null, so
     * readers must handle their absence.
     */
    data class CompleteActivationModel(
        val currentBundle: CurrentBundle,
        val offeredBundle: OfferedBundle,
        val content: List<ContentItem>?
    ) {
        data class CurrentBundle(
            val voiceBundleDisplayTitle: String,
            val voiceValue: Int,
            val voiceUnit: String,
            val price: Double,
            val dataValue: Int,
            val title: String,
            val dataUnit: String,
            val dataBundleDisplayTitle: String
        )

        /**
         * Has the same fields as CurrentBundle but is a separate type, so a field added to one is
         * not present on the other.
         */
        data class OfferedBundle(
            val voiceBundleDisplayTitle: String,
            val voiceValue: Int,
            val voiceUnit: String,
            val price: Double,
            val dataValue: Int,
            val title: String,
            val dataUnit: String,
            val dataBundleDisplayTitle: String
        )

        data class ContentItem(
            val name: String,
            val model: List<ModelItem>?
        )

        data class ModelItem(
            val question: String,
            val answer: String
        )
    }

    data class SimCardParamsDTO(
        val icc: String = ""
    )

    /**
     * icc, pin and puk are all nullable, and the type does not tie their presence to success.
     */
    data class SimCardActivationResponseDTO(
        val success: Boolean,
        val icc: String?,
        val pin: String?,
        val puk: String?
    )

    data class ResponseDTO(val success: Boolean)

    data class PdfBase64Response(val key: String?)

    /**
     * Body of GET subscription/postpaid. complete may be null, and the eligibility flags default
     * to false when the object is built in Kotlin without them.
     */
    data class SubscriptionPostpaid(
        val isPrepaid: Boolean = false,
        val complete: Complete?,
        val bundles: List<Bundle>,
        val contract: Contract,
        val changeBundleEligible: Boolean = false,
        val buyMinuteEligible: Boolean = false,
        val buyDataEligible: Boolean = false
    ) {
        /**
         * completeStatus defaults to CompleteStatus.INVALID when no status is passed to the
         * constructor.
         */
        data class Complete(
            val completeStatus: CompleteStatus = CompleteStatus.INVALID,
            val startDate: Date,
            val outOfSyncDate: Date,
            val completeStatusTitle: String,
            val completeStatusDescription: String
        )

        data class Bundle(
            val bundleId: String,
            val name: String,
            val category: String
        )

        /**
         * Both contract dates and terminationFee are nullable, so a contract can arrive without
         * them.
         */
        data class Contract(
            val contractEndDate: Date?,
            val contractStartDate: Date?,
            val descriptionText: String,
            val terminationFee: Double?,
            val isRenewalEligible: Boolean
        )
    }

    /**
     * Sent as the body by both postEeccPdf and postpaidEecc, which target the same path.
     */
    data class PostpaidEeccParams(
        val campaigns: LongArray,
        val AddSignupFee: Boolean,
        val WantsCompleet: Boolean
    )

    data class PrepaidTopUpParams(val bundleId: String)

    data class PrepaidTopUpResponse(val success: Boolean)

    data class PrepaidTopUpOptionsResponse(
        val result: List<PrepaidTopUpOption>?
    )

    /**
     * Observable methods report HTTP failures through the stream's error path. Suspend methods
     * return Response, which holds non-2xx results without throwing, so callers must check
     * isSuccessful before reading body().
     */
    interface SubscriptionApi {

        @GET("subscription/postpaid/portfolio/v2")
        suspend fun getPortfolio(): Response<Portfolio>

        @GET("subscription/postpaid/options/v2")
        suspend fun getOptions(): Response<Portfolio>

        @GET("subscription/complete")
        fun complete(): Observable<CompleteActivationModel>

        @GET("subscription/postpaid/simcard/contract")
        fun getSimcardContract(): Observable<PdfBase64Response>

        /**
         * Same endpoint as getSimcardContract above, differing only in returning a suspend
         * Response instead of an Observable.
         */
        @GET("subscription/postpaid/simcard/contract")
        suspend fun getSimCardContract(): Response<PdfBase64Response>

        @POST("subscription/postpaid/simcard/contract")
        fun postSimcardContract(): Observable<ResponseDTO>

        @POST("subscription/postpaid/simcard/activate")
        fun postSimcardActivate(
            @Body simCardParams: SimCardParamsDTO
        ): Observable<SimCardActivationResponseDTO>

        @POST("subscription/check-phonenumber")
        fun checkPhoneNumber(
            @Body params: NewSubscriptionService.CheckPhoneNumberParams
        ): Observable<NewSubscriptionService.CheckPhoneNumberResult>

        /**
         * Returns the raw ResponseBody, so no model is parsed and the caller decides how to read
         * or close it.
         */
        @POST("subscription/complete/activate")
        fun activateComplete(): Observable<ResponseBody>

        /**
         * Shares its path with getPortfolio, so moving callers over changes only the call style,
         * not the request.
         */
        @Deprecated("Will become deprecated soon. Replaced by getPortfolio()")
        @GET("subscription/postpaid/portfolio/v2")
        fun portfolio(): Observable<Portfolio>

        @POST("subscription/postpaid/eecc")
        suspend fun postEeccPdf(
            @Body eeccParams: PostpaidEeccParams
        ): Response<PdfBase64Response>

        @POST("subscription/postpaid/eecc")
        fun postpaidEecc(
            @Body eeccParams: PostpaidEeccParams
        ): Observable<PdfBase64Response>

        @GET("subscription/prepaid/topup/options/v2")
        fun prepaidTopUpOptions(): Observable<PrepaidTopUpOptionsResponse>

        /**
         * Tagged with SubscriptionBundles, the same tag postMigration carries.
         */
        @PUT("subscription/prepaid/topup/bundle")
        @CacheTag(DTORepositoryCacheTag.SubscriptionBundles)
        fun putPrepaidTopUpBundle(
            @Body bundleId: PrepaidTopUpParams
        ): Observable<PrepaidTopUpResponse>

        @GET("subscription/postpaid")
        suspend fun getPostpaid(): Response<SubscriptionPostpaid>

        @POST("mam/create-child-order")
        suspend fun postCreateChildOrder(@Body params: ChildSubscriptionParams): Response<ResponseBody>

        /**
         * Retrofit repeats a List query once per element, so productIds a and b with kpnComplete
         * true produce productId=a&productId=b&kpnComplete=true.
         */
        @GET("prepaid-to-postpaid/contract")
        suspend fun getMigrationContractPdf(
            @Query("productId") params:List<String>,
            @Query("kpnComplete") kpnComplete:Boolean): Response<PdfBase64Response>

        @CacheTag(DTORepositoryCacheTag.SubscriptionBundles)
        @POST("prepaid-to-postpaid/transfer")
        suspend fun postMigration(@Body transferSubscription: SubscriptionMigration): Response<ResponseBody>
    }

    /**
     * order defaults to null, so an instance built without arguments sends no order.
     */
    data class ChildSubscriptionParams(
        var order: Order? = null
    )
    data class SubscriptionMigration(
        var productIds: List<String>?,
        var kpnComplete: Boolean?
    )
}
