/*
 * Starts invoice payments through the payments API, opens the returned payment page in a browser,
 * and then waits for the app's deep link to fetch the final status. startInvoicePayment registers
 * this singleton with DeepLinkActivity only after the start request succeeds.
 * onPaymentDeepLinkCallback unregisters it, reads paymentID and calls getPaymentResult, which
 * publishes the status, or null on error, through paymentResult. One disposable field holds
 * whichever request was started last.
 */
package nl.melbelia.mijnsimyo.controller.payments

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.activities.DeepLinkActivity
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.PaymentsService
import nl.melbelia.mijnsimyo.utils.events.OneTimeLifeData
import nl.melbelia.mijnsimyo.utils.observeOnMain

object PaymentManager : DeepLinkActivity.PaymentListener {

    private const val RETURN_URL_SCHEME = "melbelia"
    private const val RETURN_URL_TEMPLATE = "$RETURN_URL_SCHEME://finish_payment?purpose=%s"

    /**
     * Matched as the uri host, while the four Flutter constants below are matched as query
     * parameter names whatever their value.
     */
    const val FINISH_PAYMENT_PARAM = "finish_payment"
    const val FINISH_PAYMENT_GENERIC_FLUTTER_PARAM = "finish_payment_generic_flutter"
    const val FINISH_PAYMENT_SAMEN_KORTING_FLUTTER_PARAM = "finish_payment_discount_together_flutter"
    const val FINISH_PAYMENT_ESIM_BANK_VERIFICATION_FLUTTER_PARAM = "finish_payment_esim_bank_verification_flutter"
    const val FINISH_PAYMENT_INVOICE_FMB_FROM_OVERVIEW_FLUTTER_PARAM = "finish_payment_fmb_payment_from_overview_flutter"

    /**
     * A null uri always yields false. The Flutter finish-payment parameters are only accepted with
     * the "melbelia" scheme.
     */
    fun isPaymentUrl(uri: Uri?) =
        uri?.scheme == RETURN_URL_SCHEME && uri.host == FINISH_PAYMENT_PARAM ||
        uri?.scheme == RETURN_URL_SCHEME && uri.getQueryParameter(FINISH_PAYMENT_GENERIC_FLUTTER_PARAM) != null ||
        uri?.scheme == RETURN_URL_SCHEME && uri.getQueryParameter(FINISH_PAYMENT_SAMEN_KORTING_FLUTTER_PARAM) != null ||
        uri?.scheme == RETURN_URL_SCHEME && uri.getQueryParameter(FINISH_PAYMENT_ESIM_BANK_VERIFICATION_FLUTTER_PARAM) != null ||
        uri?.scheme == RETURN_URL_SCHEME && uri.getQueryParameter(FINISH_PAYMENT_INVOICE_FMB_FROM_OVERVIEW_FLUTTER_PARAM) != null

    private val service: PaymentsService.PaymentsApi = ApiClient.instance.paymentsApi
    /**
     * Overwritten by every request, so it refers only to the most recent subscription.
     */
    private var disposable: Disposable? = null

    /**
     * Written only by getPaymentResult; outside callers read it through the LiveData view below.
     */
    internal val _paymentResult = OneTimeLifeData<PaymentsService.PaymentResult>()
    val paymentResult: LiveData<PaymentsService.PaymentResult> get() = _paymentResult

    /**
     * Set to the paymentID taken from the deep link.
     */
    private val _paymentReference = MutableLiveData<String>()

    private fun getPaymentResult(id: String) {
        disposable = service.getPaymentStatus(id).observeOnMain(
            {
                _paymentResult.value = it
            },
            {
                Log.e(this::class.java.simpleName, "getPaymentResult error=$it")
                // A failed status request publishes null, so observers have to treat null as an
                // unknown result.
                _paymentResult.value = null
            }
        )
    }

    /**
     * Starts the payment of an invoice and opens its payment page in the browser; the page returns
     * through the deep link, after which the status is published through paymentResult.
     */
    fun startInvoicePayment(invoice: String, issuerCode: String, screen: String) {
        val returnUrl = String.format(RETURN_URL_TEMPLATE, screen)
        disposable = service.startPayment(PaymentsService.StartPaymentParams(invoice, issuerCode, returnUrl)).observeOnMain(
            {
                // Registering only on success means a failed start leaves no listener waiting for
                // a deep link.
                DeepLinkActivity.addPaymentDeepLinkListener(this)
                // The application context is passed as nullable; the browser is opened with
                // whatever is available there.
                Utils.openBrowserActivity(it.paymentUrl, MelbeliaApplication.instance?.context)
            },
            {
                // Failure is only logged; nothing is published to paymentResult for this attempt.
                Log.e(this::class.java.simpleName, "startInvoicePayment error=$it")
            }
        )
    }

    override fun onPaymentDeepLinkCallback(parameters: Map<String, String>) {
        // Removed before the parameters are read, so each started payment is handled by one deep
        // link callback.
        DeepLinkActivity.removePaymentDeepLinkListener(this)
        // Without a paymentID nothing is fetched and paymentResult keeps its previous value.
        parameters["paymentID"]?.let {
            getPaymentResult(it)
            _paymentReference.value = it
        }
    }

}
