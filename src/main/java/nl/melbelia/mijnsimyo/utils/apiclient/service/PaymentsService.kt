package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class PaymentsService {
    interface PaymentsApi {
        /**
         * paymentId fills the {id} path segment.
         */
        @GET("payments/{id}")
        fun getPaymentStatus(@Path("id") paymentId: String): Observable<PaymentResult>

        /**
         * Starts a payment; the user pays on the page at paymentUrl, which returns to returnUrl
         * with the "paymentID" query parameter added.
         */
        @POST("payments")
        fun startPayment(@Body params: StartPaymentParams): Observable<StartPaymentResponse>
    }

    data class StartPaymentParams(
        val invoiceID: String,
        val issuerCode: String,
        val returnUrl: String
    )

    data class StartPaymentResponse(
        val id: String?,
        val paymentUrl: String?,
        val status: PaymentStatus?
    )

    /**
     * Every field is nullable, so any field absent from the response stays null.
     */
    data class PaymentResult(
        val id: String?,
        val paymentType: String?,
        val amount: Float?,
        val invoiceID: Long?,
        val customerID: Long?,
        val externalReference: String?,
        val reference: String?,
        val retries: Int?,
        val createdAt: String?,
        val capturedAt: String?,
        val updatedAt: String?,
        val reasonType: ReasonType?,
        val status: PaymentStatus?
    )

    /**
     * What a payment was started for.
     */
    enum class ReasonType {
        INVOICE_PAYMENT
    }

    /**
     * Only CAPTURED means the money was received.
     */
    enum class PaymentStatus {
        OPEN, PENDING, CAPTURED, FAILED, CANCELLED, EXPIRED
    }

}
