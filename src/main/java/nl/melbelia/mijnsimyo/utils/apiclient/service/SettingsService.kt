/*
 * Declares the request and response models and the Retrofit interface for the settings endpoints
 * and the address lookup. Each SettingsApi method sends or receives one of these data classes.
 * SimCardGetResponse derives four mutually exclusive reorder cases from its type and its two
 * CanCreateSimcard fields, and getErrorCode turns them into a short code. Most endpoints are
 * declared twice on the same path and verb: a deprecated RxJava Observable form and a suspend form
 * returning Response. SettingsPrivacy.merge lets a local object take over a single changed option
 * from another.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.annotation.Keep
import io.reactivex.Observable
import nl.melbelia.mijnsimyo.feature.esim.model.ESimStatus
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressErrorScreen
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * This class contains the data classes, enumerations and service interfaces which are related to
 * the `settings` domain of the Mijn Melbelia API.
 */
class SettingsService {
    @Keep
    data class SettingsEmail(
        val email: String
    )

    @Keep
    data class SettingsZipCodeAndHouseNumber(
        val zipCode: String?,
        val houseNumber: String?,
        val houseNumberAddition: String?
    )

    @Keep
    data class SettingsAddressInfo(
        val city: String,
        val street: String,
        val zipCode: String,
        val houseNumber: String,
        var houseNumberAddition: String?
    ) {

        /**
         * Returns true only when all five fields are empty. TextUtils.isEmpty counts both null and
         * "" as empty, so a null houseNumberAddition passes. Example: city "X" with the rest empty
         * gives false.
         */
        fun isEmpty(): Boolean {
            return TextUtils.isEmpty(zipCode)
                    && TextUtils.isEmpty(houseNumber)
                    && TextUtils.isEmpty(city)
                    && TextUtils.isEmpty(street)
                    && TextUtils.isEmpty(houseNumberAddition)
        }

    }

    @Keep
    data class SettingsPassword(
        val password: String
    )

    @Keep
    data class SettingsVatInvoice(
        val showVatInInvoice: Boolean
    )

    @Keep
    data class SettingsPrivacy(
        var importantInfo: Boolean? = null,
        var melbeliaNews: Boolean? = null,
        var feedback: Boolean? = null,
        var personalData: Boolean? = null,
        var trafficData: Boolean? = null
    ) {
        /** Takes over only the first non-null option of [from]. */
        fun merge(from: SettingsPrivacy?) {
            // A null source leaves every option of this object unchanged.
            if (from == null) {
                return
            }
            when {
                // Branch order sets priority: if both importantInfo and melbeliaNews are set in from,
                // only importantInfo is copied and the rest of this object stays as it was.
                from.importantInfo != null -> importantInfo = from.importantInfo
                from.melbeliaNews != null -> melbeliaNews = from.melbeliaNews
                from.feedback != null -> feedback = from.feedback
                from.personalData != null -> personalData = from.personalData
                // Example: a source with only trafficData = false sets trafficData to false here.
                // A source whose options are all null matches no branch and changes nothing.
                from.trafficData != null -> trafficData = from.trafficData
            }
        }
    }

    /**
     * birthDay and email are var, so they can be changed on a received instance, while the other
     * fields stay fixed. customerNumber and showVatInInvoice may be absent.
     */
    @Keep
    data class SettingUser(
        val firstName: String,
        val lastName: String,
        var birthDay: String,
        var email: String,
        val ibanNumber: String,
        val advertising: Boolean,
        val address: AddressSettingsResponse,
        val customerNumber: Long?,
        val showVatInInvoice: Boolean?
    ) {
        /**
         * Unlike SettingsAddressInfo, every field here is nullable and mutable.
         */
        @Keep
        data class AddressSettingsResponse(
            var zipCode: String?,
            var houseNumber: String?,
            var houseNumberAddition: String?,
            var city: String?,
            var street: String?
        )
    }

    /**
     * The checks below treat ESIMIOS and ESIMANDROID as eSIM. Default and a null type both count
     * as physical, because they fail both inequality tests.
     */
    enum class SimCardType {
        ESIMIOS, ESIMANDROID, Default
    }

    @Keep
    data class SimCardGetResponse(
        val id: String? = null,
        val icc: String? = null,
        val type: SimCardType? = SimCardType.Default,
        val typeDescription: String? = null,
        val status: String? = null,
        val statusDescription: String? = null,
        val pin: String? = null,
        val puk: String? = null,
        val hasPendingSimcardActivation: Boolean = false,
        var canCreateSimcard: CanCreateSimcard? = null,
        var canCreateESim: CanCreateSimcard? = null,
        val remainingNumberOfTries: Int = 0,
        val eSimStatus: ESimStatus? = null
    ) {
        /**
         * Builds a new SpannableStringBuilder on each read, so edits to the returned Editable
         * never change pin. The same holds for pukEditable.
         */
        val pinEditable: Editable
            get() = SpannableStringBuilder(pin)

        val pukEditable: Editable
            get() = SpannableStringBuilder(puk)

        /**
         * For physical cards only canCreateSimcard is consulted. For eSIM types the next method
         * reads canCreateESim instead.
         */
        fun getPhysicalToEsim(): Boolean {
            return canCreateSimcard == CanCreateSimcard.AlreadyOrderedSimcardEsim
                    && type != SimCardType.ESIMIOS
                    && type != SimCardType.ESIMANDROID
        }

        fun getEsimToEsim(): Boolean {
            return canCreateESim == CanCreateSimcard.AlreadyOrderedSimcardEsim
                    && (type == SimCardType.ESIMIOS
                    || type == SimCardType.ESIMANDROID)
        }

        /**
         * Differs from getPhysicalToEsim only in the enum value compared, so the two can never
         * both be true.
         */
        fun getPhysicalToPhysical(): Boolean {
            return canCreateSimcard == CanCreateSimcard.AlreadyOrderedSimcard
                    && type != SimCardType.ESIMIOS
                    && type != SimCardType.ESIMANDROID
        }

        /**
         * Example: type ESIMANDROID with canCreateESim = AlreadyOrderedSimcard is true here and
         * false in the other three checks.
         */
        fun getESimToPhysical(): Boolean {
            return canCreateESim == CanCreateSimcard.AlreadyOrderedSimcard
                    && (type == SimCardType.ESIMIOS
                    || type == SimCardType.ESIMANDROID)
        }

        /**
         * At most one check can hold: the type splits physical from eSIM, and within each side the
         * two enum values exclude each other, so branch order does not change the result. Example:
         * a physical card with canCreateSimcard = AlreadyOrderedSimcardEsim gives "p2e". When no
         * check holds, the else branch is returned.
         */
        fun getErrorCode(): String {
            return when {
                getPhysicalToEsim() -> "p2e"
                getEsimToEsim() -> "e2e"
                getPhysicalToPhysical() -> "p2p"
                getESimToPhysical() -> "e2p"
                else -> ""
            }
        }
    }

    /**
     * The Kotlin defaults apply only when an instance is built without these arguments.
     */
    @Keep
    data class SimCardPostResponse(
        val success: Boolean = false,
        val remainingNumberOfTries: Int = 0
    )

    /**
     * Request body for postSettingsSimCard.
     */
    @Keep
    data class SimCardParams(
        val esim: Boolean
    )

    /**
     * Of these values, only AlreadyOrderedSimcard and AlreadyOrderedSimcardEsim are read by the
     * SimCardGetResponse checks.
     */
    enum class CanCreateSimcard {
        Undefined, Available, AlreadyOrderedSimcard, AlreadyOrderedSimcardEsim, SimcardIsBarred, HasPendingRatingPlan, NotEnoughBalance
    }

    /**
     * Every option is nullable with a null default. The same class is both the body and the result
     * of putNetwork.
     */
    @Keep
    data class Network(
        val allowCallingToInformationNumbers: Boolean? = null,
        val allowCallingAbroad: Boolean? = null,
        val allowInternetAbroad: Boolean? = null,
        val allowInternet: Boolean? = null
    )

    /**
     * Paths are relative to the Retrofit base URL. The suspend methods return Response, so an HTTP
     * error status arrives as a Response for the caller to inspect instead of being thrown. The
     * Observable methods report failures through the stream.
     */
    @Keep
    interface SettingsApi {

        @GET("settings")
        suspend fun getNetwork(): Response<Network>

        @PUT("settings")
        suspend fun putNetwork(
            @Body
            options: Network
        ): Response<Network>

        /**
         * getAddress and putAddress below are the suspend forms of this pair.
         */
        @GET("settings/address")
        @Deprecated(message = "use suspend function via Repository instead")
        fun getAddressReview(): Observable<SettingsAddressInfo>

        @PUT("settings/address")
        @Deprecated(message = "use suspend function via Repository instead")
        fun updateAddress(
            @Body
            addressInfo: SettingsAddressInfo
        ): Observable<ResponseBody>

        @GET("settings/simcard")
        @Deprecated(message = "use suspend function via Repository instead")
        fun getSettingsSimCard(): Observable<SimCardGetResponse>

        /**
         * Creates a SIM card order. The result carries success and remainingNumberOfTries.
         */
        @Deprecated(message = "use suspend function via Repository instead")
        @POST("settings/simcard")
        fun postSettingsSimCard(
            @Body
            simCardParams: SimCardParams
        ): Observable<SimCardPostResponse>

        @GET("settings/email")
        @Deprecated(message = "use suspend function via Repository instead")
        fun getEmail(): Observable<SettingsEmail>

        /**
         * Suspend form of getEmail on the same path.
         */
        @GET("settings/email")
        suspend fun getEmailAddress(): Response<SettingsEmail>

        @PUT("settings/email")
        @Deprecated(message = "use suspend function via Repository instead")
        fun setEmail(
            @Body
            email: SettingsEmail
        ): Observable<ResponseBody>

        /**
         * Suspend form of setEmail on the same path.
         */
        @PUT("settings/email")
        suspend fun putEmailAddress(
            @Body
            email: SettingsEmail
        ): Response<ResponseBody>

        @PUT("settings/password")
        @Deprecated(message = "use suspend function via Repository instead")
        fun updatePassword(
            @Body
            password: SettingsPassword
        ): Observable<ResponseBody>

        /**
         * This method, putOptInOptions and both address lookups are the only ones marked
         * SuppressErrorScreen.
         */
        @PUT("settings/privacy")
        @SuppressErrorScreen
        @Deprecated(message = "use suspend function via Repository instead")
        fun putPrivacy(
            @Body
            privacy: SettingsPrivacy
        ): Observable<SettingsPrivacy>

        @GET("settings/privacy")
        @Deprecated(message = "use suspend function via Repository instead")
        fun getPrivacy(): Observable<SettingsPrivacy>

        /**
         * Suspend form of putPrivacy. The server's SettingsPrivacy comes back in the Response
         * body.
         */
        @PUT("settings/privacy")
        @SuppressErrorScreen
        suspend fun putOptInOptions(
            @Body
            privacy: SettingsPrivacy
        ): Response<SettingsPrivacy>

        @GET("settings/user")
        @Deprecated(message = "Use suspend function getUser() with kotlin Flow instead.")
        fun getSettingsUser(): Observable<SettingUser>

        /**
         * Suspend form of getSettingsUser on the same path.
         */
        @GET("settings/user")
        suspend fun getUser(): Response<SettingUser>

        @PUT("settings/vat-invoice")
        @Deprecated(message = "use suspend function via Repository instead")
        fun updateVatInvoice(
            @Body
            settingsVatInvoice: SettingsVatInvoice
        ): Observable<ResponseBody>

        /**
         * Suspend form of updateVatInvoice.
         */
        @PUT("settings/vat-invoice")
        suspend fun putVatInvoice(
            @Body
            showVatInInvoice: SettingsVatInvoice
        ): Response<ResponseBody>

        /**
         * Unlike the rest, this path is not under settings. It posts a zip code and house number
         * and receives a full SettingsAddressInfo.
         */
        @POST("address")
        @SuppressErrorScreen
        @Deprecated(message = "use suspend function via Repository instead")
        fun getAddressInfoByZipCode(
            @Body addressInfo: SettingsZipCodeAndHouseNumber
        ): Observable<SettingsAddressInfo>

        /**
         * Suspend form of getAddressInfoByZipCode.
         */
        @POST("address")
        @SuppressErrorScreen
        suspend fun getZipAddressInfo(
            @Body addressInfo: SettingsZipCodeAndHouseNumber
        ): Response<SettingsAddressInfo>

        @GET("settings/address")
        suspend fun getAddress(): Response<SettingsAddressInfo>

        @PUT("settings/address")
        suspend fun putAddress(
            @Body addressInfo: SettingsAddressInfo
        ): Response<ResponseBody>
    }
}
