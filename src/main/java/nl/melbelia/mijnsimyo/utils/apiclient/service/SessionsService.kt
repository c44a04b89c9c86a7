/*
 * Describes the call that opens a session. SessionsApi posts a phone number and password to
 * "sessions" as the request body and returns an Observable that emits a Session. Three marker
 * annotations sit on that call. Session can hold a Profile and can also nest a second Session
 * under impersonated.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import nl.melbelia.mijnsimyo.feature.esim.model.ContractStatus
import nl.melbelia.mijnsimyo.model.common.SubscriptionDurationType
import nl.melbelia.mijnsimyo.utils.apiclient.NoSuppressConnectionFailure
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressErrorScreen
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressSessionExpired
import retrofit2.http.Body
import retrofit2.http.POST

class SessionsService {
    interface SessionsApi {
        @NoSuppressConnectionFailure @SuppressSessionExpired @SuppressErrorScreen
        @POST("sessions")
        fun postSession(@Body params: SessionsParams): Observable<Session>
    }

    data class SessionsParams(
            val phoneNumber: String,
            val password: String)

    /**
     * Only prepaid, contractAccepted and isEsim are non-nullable, so readers of every other field
     * must handle null. The impersonated field has this same shape and can nest further.
     */
    data class Session(
            val usr: String?,
            val sessionToken: String?,
            val firstName: String?,
            val lastName: String?,
            val prepaid : Boolean,
            val ratePlan: String?,
            val portDateConfirmed: String?,
            val contractAccepted: Boolean,
            val isEsim: Boolean,
            val esimCode: String?,
            val impersonated: Session?,
            val subscriptionDurationType: SubscriptionDurationType?,
            val contractStatus: ContractStatus?,
            val profile: Profile?,
            val newPhoneNumber: String?)

    /**
     * All three fields may be null. updatedAt stays a raw String and is not parsed into a date.
     */
    data class Profile(
            val nickName: String?,
            val avatarId: String?,
            val updatedAt: String?)
}
