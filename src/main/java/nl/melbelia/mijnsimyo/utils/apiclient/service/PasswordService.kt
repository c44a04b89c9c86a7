package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Forgotten password: request a reset token by SMS or e-mail, verify the token from the link, and
 * set the new password with it. None of these calls needs a session.
 */
class PasswordService {
    interface PasswordApi {
        @POST("password/token")
        fun postPasswordToken(@Body passwordToken: PasswordToken): Observable<Response>

        @POST("password/verify")
        fun postPasswordVerify(@Body tokenVerify: TokenVerify): Observable<PasswordVerifyResponse>

        @POST("password/new")
        fun postPasswordNew(@Body passwordNew: PasswordNew): Observable<Response>
    }

    /**
     * The request bodies are inner classes, so Java callers create them through a PasswordService
     * instance; Gson leaves the outer reference out of the JSON.
     */
    inner class PasswordToken {
        var phoneNumber: String? = null
        var email: String? = null
        var sendEmail: Boolean = false
        var sendSms: Boolean = false
    }

    inner class TokenVerify {
        var token: String? = null
    }

    inner class PasswordNew {
        var newPassword: String? = null
        var token: String? = null
    }

    /**
     * error is set when success is false, for example "ratelimit exceeded" when too many SMS
     * messages were asked for.
     */
    data class Response(
            val success: Boolean = false,
            val error: String? = null
    )

    /**
     * phoneNumber is the account the token belongs to.
     */
    data class PasswordVerifyResponse(
            val success: Boolean = false,
            val phoneNumber: String? = null
    )
}
