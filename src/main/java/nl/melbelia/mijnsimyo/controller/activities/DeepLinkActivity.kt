package nl.melbelia.mijnsimyo.controller.activities

import android.content.Intent
import android.os.Bundle

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.flutter.FlutterHelper

/**
 * This activity acts as handler for deep links. Payment results are passed to the payment
 * listeners or to flutter, other deep links are passed along to TabActivity. It immediately
 * finishes after handling the deep link
 */
class DeepLinkActivity : AuthenticatedActivity() {

    /** Lifecycle callbacks */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pages_deep_link)

        //Handle deep link
        if (sessionValid()) {
            //Session remains valid
            val deepLink = Navigator(this).getDeepLink(intent)
            if (deepLink != null) {
                if (deepLink.host == "finish_payment") {
                    //For payments, pass the parameters to the payment deep link listeners
                    //Obtain parameters from deep link
                    val parameters = LinkedHashMap<String, String>()
                    // A parameter with a null value is stored as an empty string, so listeners
                    // never receive null values.
                    for (name in deepLink.getQueryParameterNames()) {
                        parameters[name] = deepLink.getQueryParameter(name) ?: ""
                    }

                    //Finish this activity and call the callback to listeners
                    finish()
                    // GlobalScope lets the callback outlive this finished activity; listeners are
                    // called on the main thread after 100 ms.
                    GlobalScope.launch(Dispatchers.Main) {
                        //Delay to give us time to finish this activity
                        delay(100)

                        //Notify listeners
                        // A copy is walked, as a listener may remove itself from the list in its callback.
                        for (weakListener in paymentDeepLinkListeners.toList()) {
                            // Listeners that have been garbage collected are skipped.
                            weakListener.get()?.onPaymentDeepLinkCallback(parameters)
                        }
                    }
                    return
                } else if (deepLink.host == "finish_payment_generic_flutter" || deepLink.host == "finish_payment_discount_together_flutter" || deepLink.host == "finish_payment_esim_bank_verification_flutter" || deepLink.host == "finish_payment_fmb_payment_from_overview_flutter") {
                    //For flutter payments, send the talos message for the result

                    //Obtain parameters from deep link - payment ID is required, flutter payment ID is optional
                    val melbeliaPaymentID = deepLink.getQueryParameter("paymentID")
                    val backendPaymentID = deepLink.getQueryParameter("flutterPaymentID")
                    // Without a paymentID the link falls through to regular TabActivity handling.
                    if (melbeliaPaymentID != null) {
                        //Finish this activity and send talos message
                        finish()
                        FlutterHelper.sendTalosMessage(melbeliaPaymentID, backendPaymentID)
                        return
                    }
                }
            }

            //Handle the deep link as regular by passing the intent along to TabActivity, effectively restarting the activity
            val tabActivityIntent = Intent(this, TabActivity::class.java)
            // Uses the same extra key as navigateToLogin, so both paths pass the original link the
            // same way.
            tabActivityIntent.putExtra("redirect-link-intent", intent)
            startActivity(tabActivityIntent)

            //Finish this activity
            finish()
        }
    }

    /** Public payment helper */

    interface PaymentListener {
        fun onPaymentDeepLinkCallback(parameters: Map<String, String>)
    }

    companion object {
        /** Static method */

        fun addPaymentDeepLinkListener(listener: PaymentListener) {
            // Removing it first means a listener is registered at most once.
            purgeListeners()
            removePaymentDeepLinkListener(listener)
            paymentDeepLinkListeners.add(WeakReference(listener))
        }

        fun removePaymentDeepLinkListener(listener: PaymentListener) {
            purgeListeners()
            for (i in paymentDeepLinkListeners.indices) {
                // Compared by identity, and only the first match is removed.
                if (paymentDeepLinkListeners[i].get() === listener) {
                    paymentDeepLinkListeners.removeAt(i)
                    break
                }
            }
        }

        /** Static private utility */

        private fun purgeListeners() {
            val indexList = mutableListOf<Int>()
            for (i in paymentDeepLinkListeners.indices) {
                if (paymentDeepLinkListeners[i].get() == null) {
                    indexList.add(i)
                }
            }
            // Removed from the end backwards so earlier removals do not shift the indices that are
            // still to be removed.
            for (i in indexList.reversed()) {
                //Remove references that are no longer used
                paymentDeepLinkListeners.removeAt(i)
            }
        }

        /** Static variable for interface */

        private val paymentDeepLinkListeners: MutableList<WeakReference<PaymentListener>> =
            mutableListOf()
    }
}
