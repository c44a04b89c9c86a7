/*
 * Declares the Retrofit interface for the eSIM endpoints and the data classes its calls exchange.
 * Each ESimApi method returns an RxJava Observable that emits the parsed response type. Only
 * postVerifyCode sends a request body, a ParamsVerifyCode holding the entered validation code. The
 * companion constants give names to integer error codes.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class ESimService {
    companion object {
        const val VALIDATION_CODE_EXPIRED = 110
        const val MAX_NUMBER_OF_ATTEMPTS_REACHED = 70
        const val INVALID_CODE = 60
        const val MAX_NUMBER_OF_TRIES_REACHED = 80
    }

    /**
     * activationCode is the only nullable field here, so callers must handle a response without a
     * code.
     */
    data class GetActivationCodeResponse
    constructor(
        val id: Int,
        val activationCode: String?,
        val error: String,
        val success: Boolean
    )

    interface ESimApi {
        @GET("esim/get-by-customer")
        fun getByCustomer(): Observable<GetActivationCodeResponse>

        @POST("esim/resend-sms-validation-code")
        fun postResendSmsValidationCode(): Observable<ResendSmsCodeResponse>

        @POST("esim/verify-code")
        fun postVerifyCode(@Body params: ParamsVerifyCode): Observable<VerifySmsCodeResponse>

        // Both install endpoints send no body and share the generic Response type.
        @POST("esim/profile-installed")
        fun postProfileInstalled(): Observable<Response>

        @POST("esim/reorder-profile-installed")
        fun postReorderProfileInstalled(): Observable<Response>
    }

    data class ResendSmsCodeResponse
    constructor(
        val id: Int,
        val error: String,
        val errorCode: Int?,
        val success: Boolean
    )

    /**
     * Extends the resend response shape with remainingNumberOfTries, which is declared
     * non-nullable.
     */
    data class VerifySmsCodeResponse
    constructor(
        val id: Int,
        val error: String,
        val errorCode: Int?,
        val success: Boolean,
        val remainingNumberOfTries: Int
    )

    data class Response
    constructor(
        val id: Int,
        val result: Int,
        val success: Boolean,
        val error: String
    )

    data class ParamsVerifyCode
    constructor(
        val validationCode: String
    )

    class ParamsEmptyBody
}
