/*
 * Declares Retrofit endpoints that return a Balance: one reads it with a plain GET, the other
 * posts a phone number and password. The credit, voice and data parts are each nullable, and a
 * bundle's raw voiceType string is mapped to VoiceType only when voiceTypeValue is read.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import java.util.Locale
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressErrorScreen
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressSessionExpired
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class BalanceService {

    interface BalanceApi {
        @GET("balance")
        fun balance(): Observable<Balance>

        @SuppressSessionExpired @SuppressErrorScreen
        @POST("balance")
        fun postBalance(@Body params: Params): Observable<Balance>
    }

    /**
     * Serialized as the JSON body of postBalance, with the phone number and password sent as plain
     * fields.
     */
    data class Params(val phoneNumber: String, val password: String)

    data class Balance(
            val creditBalance: CreditBalance?,
            val voiceBalance: BundleBalance?,
            val dataBalance: BundleBalance?,
            val prepaid: Boolean
    ) {
        data class CreditBalance(
                val currencyType: String,
                val amount: Double) {}

        data class BundleBalance(
                val voiceType: String?,
                val initial: Long,
                val used: Long,
                val isInfiniteBundle: Boolean) {

            /**
             * Recomputed on every read from voiceType rather than stored, so it always matches the
             * string that was parsed.
             */
            val voiceTypeValue: VoiceType
                get() = VoiceType.fromString(voiceType)
        }

        enum class VoiceType {
            Undefined,
            Postpaid,
            PostpaidInfinite,
            PrepaidMutual;

            companion object {
                /**
                 * Null or empty input gives Undefined. Other text is lower-cased with the default
                 * locale and must match exactly, so "PostpaidInfinite" gives PostpaidInfinite
                 * while "postpaid_infinite" falls back to Undefined. No input throws.
                 */
                fun fromString(value: String?): VoiceType =
                        if (value.isNullOrEmpty()) Undefined
                        else when (value.lowercase(Locale.getDefault())) {
                            "postpaid" -> Postpaid
                            "postpaidinfinite" -> PostpaidInfinite
                            "prepaidmutual" -> PrepaidMutual
                            else -> Undefined
                        }

            }
        }
    }
}
