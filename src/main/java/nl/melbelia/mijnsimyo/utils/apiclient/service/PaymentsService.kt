package nl.melbelia.mijnsimyo.utils.apiclient.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

class PaymentsService {
    interface PaymentsApi {
        /**
         * paymentId fills the {id} path segment.
         */
        @GET("payments/{id}")
        fun getPaymentStatus(@Path("id") paymentId: String): Observable<PaymentResult>
    }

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
