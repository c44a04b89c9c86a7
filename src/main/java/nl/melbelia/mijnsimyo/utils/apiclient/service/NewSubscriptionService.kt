/*
 * Declares Retrofit request and response types for subscription calls. Its one endpoint posts an
 * order wrapped in OrderParams and emits the reply as an RxJava Observable of OrderResult.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import nl.melbelia.mijnsimyo.data.model.subscription.Order
import retrofit2.http.Body
import retrofit2.http.POST

@Deprecated("Remove after Samen Korting refactoring")
class NewSubscriptionService {
    data class CheckPhoneNumberParams(
        val phoneNumber: String
    )

    data class CheckPhoneNumberResult(
        val isMelbelia: Boolean?,
        val subscriptionType: String?
    )

    data class OrderParams(
        val order: Order
    )

    data class OrderResult(
        val success: Boolean
    )

    interface NewSubscriptionApi {
        /**
         * The Order goes in the JSON body under the key "order", because OrderParams wraps it.
         */
        @POST("mam/create-child-order")
        fun createMamChildOrder(
            @Body params: OrderParams
        ):Observable<OrderResult>
    }
}
