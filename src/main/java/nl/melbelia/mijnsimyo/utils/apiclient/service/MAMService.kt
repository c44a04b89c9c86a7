/*
 * Declares the Retrofit endpoints for linking customer accounts, and the Gson models they send and
 * receive. Each call returns an RxJava Observable, with replies parsed into Response,
 * GetAllLinksResponse or a raw ResponseBody. acceptLink, deleteLink and updateLink carry the
 * MultiAccountManagement cache tag; getAllLinks and createLink carry none.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import com.google.gson.annotations.SerializedName

import io.reactivex.Observable

import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag
import nl.melbelia.mijnsimyo.utils.apiclient.CacheTag

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

class MAMService {
    interface MAMApi {
        // Multi account management
        @CacheTag(DTORepositoryCacheTag.MultiAccountManagement)
        @PUT("mam/accept-link")
        fun acceptLink(@Body params: PutLinkParams): Observable<Response>

        @CacheTag(DTORepositoryCacheTag.MultiAccountManagement)
        @DELETE("mam/delete-link")
        fun deleteLink(@Query("id") id: Long): Observable<Response>

        /**
         * Returns the raw ResponseBody, so unlike the other calls the caller parses or ignores the
         * reply itself.
         */
        @CacheTag(DTORepositoryCacheTag.MultiAccountManagement)
        @PUT("mam/update-link")
        fun updateLink(@Body params: UpdateLinkParams): Observable<ResponseBody>

        @GET("mam/get-all")
        fun getAllLinks(@Query("includedeleted") includeDeleted: Boolean): Observable<GetAllLinksResponse>

        /**
         * Creates a link through a GET, with the target phone number sent in the query string.
         */
        @GET("mam/create-link")
        fun createLink(@Query("phoneNumberToSendRequest") phoneNumberToSendRequest: String): Observable<Response>
        // End multi account management endpoints
    }

    // Multi account management models
    enum class Status {
        @SerializedName(value = "REQUESTED")
        REQUESTED,
        @SerializedName(value = "ACCEPTED")
        ACCEPTED,
        @SerializedName(value = "DECLINED")
        DECLINED
    }

    data class PutLinkParams(
            val id: Long
    )

    data class Response(
            val id: Long,
            val success: Boolean,
            val error: String?,
            val errorCode: Int
    )

    /**
     * status is a plain String rather than Status, so the caller must send the exact text, such as
     * ACCEPTED.
     */
    data class UpdateLinkParams(
            val id: Long,
            val status: String
    )

    data class LinkResult(
            val result: List<Link>
    ) {
        /**
         * status, acceptedAt, deletedAt and deletedByParent are var, so a parsed link can be
         * changed in place.
         */
        data class Link(
                val id: Long,
                val customerId: Long,
                val phoneNumber: String,
                val firstName: String?,
                var status: Status?,
                var acceptedAt: String?,
                var deletedAt: String?,
                var deletedByParent: Boolean,
                val parentProfile: Profile?,
                val childProfile: Profile?
        )

        data class Profile(
                val nickName: String?,
                val avatarId: String?,
                val updatedAt: String?
        )
    }

    /**
     * Links arrive split into two lists, childResult and parentResult, alongside a limit on
     * pending requests.
     */
    data class GetAllLinksResponse(
            val childResult: LinkResult,
            val parentResult: LinkResult,
            val maxNumberOfPendingRequests: Int
    )
    // End multi account management models
}
