/*
 * Gives two ways to reach the "userprofile" and "userprofile/picture" endpoints. The first is
 * RxJava Observables, used by the verify call, the getter properties and the picture PUT. The
 * second is coroutine suspend functions that return retrofit2.Response. The nested data classes
 * are the request and response bodies that both styles share.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import java.util.Date
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

class UserProfileService {
    interface UserProfileApi {
        @POST("userprofile/verify")
        fun postUserProfileVerify(@Body userProfileVerify: UserProfileVerify): Observable<Response>

        @get:GET("userprofile")
        val userProfile: Observable<UserProfile>

        @get:GET("userprofile/picture")
        val userProfilePicture: Observable<UserProfilePicture>

        /**
         * Answers with the stored picture, whose pictureModifiedDate is the new modification date.
         */
        @PUT("userprofile/picture")
        fun putUserProfilePicture(@Body userProfilePicture: UserProfilePicture): Observable<UserProfilePicture>

        /**
         * Returning retrofit2.Response keeps the status code and error body, so a non-2xx reply
         * arrives as a value instead of being thrown.
         */
        @GET("userprofile")
        suspend fun getUserProfile(): retrofit2.Response<UserProfile>

        @PUT("userprofile")
        suspend fun putUserProfile(@Body userProfilePut: UserProfilePut): retrofit2.Response<UserProfile>

        @GET("userprofile/picture")
        suspend fun getProfilePicture(): retrofit2.Response<UserProfilePicture>

        @PUT("userprofile/picture")
        suspend fun putProfilePicture(@Body userProfilePicture: UserProfilePicture): retrofit2.Response<UserProfilePicture>
    }

    /**
     * The vars default to null, so a caller can set only phoneNumber or only email.
     */
    data class UserProfileVerify(
            var phoneNumber: String? = null,
            var email: String? = null
    )

    /**
     * When no value is given, success defaults to false. The class name hides retrofit2.Response
     * inside this file, so the suspend methods must write the qualified name.
     */
    data class Response(
            val success: Boolean = false
    )

    data class UserProfile(
            val nickName: String?,
            val avatarId: String?
    )

    /**
     * Has the same fields as UserProfile, but serves as the PUT request body.
     */
    data class UserProfilePut(
            val nickName: String?,
            val avatarId: String?
    )

    /**
     * base64 holds the picture; null or empty when none is stored.
     */
    data class UserProfilePicture(
            val base64: String?,
            val pictureModifiedDate: Date? = null
    )
}
