package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class UserProfileService {
    interface UserProfileApi {
        @POST("userprofile/verify")
        fun postUserProfileVerify(@Body userProfileVerify: UserProfileVerify): Observable<Response>
    }

    /**
     * Both fields default to null, so either can be left unset when building the request.
     */
    data class UserProfileVerify(
            var phoneNumber: String? = null,
            var email: String? = null
    )

    data class Response(
            val success: Boolean = false
    )
}
