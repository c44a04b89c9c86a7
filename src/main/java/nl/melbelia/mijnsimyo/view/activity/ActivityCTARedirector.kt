/*
 * Turns a call-to-action keyword into in-app navigation inside a TabActivity. Callers chain
 * with(activity), then andUserActivityType(action), then redirect(), and the action is kept in the
 * instance between those calls. redirect checks the activity and the keyword, then posts a block
 * that switches on apiType. That block calls Utils helpers, Navigator or the activity's tab
 * switch, and takes ids from the action's data map where a destination needs one.
 */
package nl.melbelia.mijnsimyo.view.activity

import android.app.Activity
import android.os.Handler
import android.util.Log

import androidx.fragment.app.FragmentActivity

import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.utils.Utils

class ActivityCTARedirector private constructor(private val context: Activity?) {

    companion object {
        const val TAG = "ActivityCTARedirector"

        fun with(context: Activity): ActivityCTARedirector
        {
            return ActivityCTARedirector(context)
        }
    }

    /**
     * apiType picks the destination. data is read as a Map for keys such as invoice_id and
     * link_id.
     */
    data class CtaAction(val apiType: String?, @Deprecated("Used only for \"email\" -> remove it!") val apiCtaUrl: String?, val data: Any?)

    private var ctaAction: CtaAction? = null

    /**
     * Keeps the action only when an activity is present, and returns this either way so calls can
     * chain.
     */
    fun andUserActivityType(userActivity: CtaAction): ActivityCTARedirector
    {
        if (context != null)
            ctaAction = userActivity
        else
            Log.e(TAG, "context was not specified. Call { with(Context) } method before { andActivityType() } first.")

        return this
    }

    fun redirect(): Boolean
    {
        if (ctaAction == null) {
            Log.e(TAG, "User activity was not specified. Call { andActivityType() } first.")
            return false
        }

        var foundMatch = false
        // foundMatch becomes true once these checks pass, before the keyword is examined. An
        // unknown apiType, or a block that later returns early, still yields true.
        if (context is TabActivity && !context.isFinishing && ctaAction!!.apiType != null)
        {
            foundMatch = true
            // The switch runs in a message posted to a Handler on the calling thread's Looper. It
            // runs after redirect returns, so the caller must be on a thread that has a Looper.
            val tabActivity = context as TabActivity?

            Handler().post {

                // See if we have a keyword matching known internal keywords
                when (ctaAction!!.apiType)
                {
                    "bundle_configurator" -> Utils.GoToBundleConfigurator(tabActivity?.getOverviewFragment())
                    "invoice_details" -> {
                        val dataAsMap = ctaAction!!.data as? Map<*, *>
                        val invoiceId = dataAsMap?.get("invoice_id") as? String
                        // Without a String invoice_id in the map, the posted block returns without
                        // navigating.
                        if (invoiceId != null)
                        {
                            Utils.GoToInvoiceDetail(tabActivity?.getOverviewFragment(), invoiceId)
                        }
                        else return@post
                    }
                    "invoices_overview" -> {
                        // Go to TAB_INVOICES screen
                        tabActivity?.changeToTab(2)
                    }
                    "complete" -> Navigator(tabActivity ?: return@post).navigate(Destination.Complete)
                    "email" -> {
                        // Strips the mailto: prefix and passes the rest as the single recipient. A
                        // null URL opens nothing.
                        val emailTo = ctaAction!!.apiCtaUrl?.replace("mailto:", "")
                        emailTo?.let { Utils.openEmailClient(tabActivity, arrayOf(it), "") }
                    }
                    "costs" -> {
                        Utils.GoToCostsOverview(tabActivity?.getOverviewFragment())
                    }
                    "mam_child_links" -> {
                        Utils.GoToLinksManagementScreen(tabActivity?.getOverviewFragment(), 4, null)
                    }
                    "mam_parent_links" -> {
                        Utils.GoToLinksManagementScreen(tabActivity?.getOverviewFragment(), 5, null)
                    }
                    "mam_parent_confirm" -> {
                        // A link_id that arrives as a Double, such as 42.0, becomes 42L. Any other
                        // type gives a null id.
                        val id = parseCustomData("link_id", ctaAction!!.data) as? Double
                        val linkId = id?.toLong()
                        Utils.GoToLinksManagementScreen(tabActivity?.getOverviewFragment(), 6, linkId)
                    }
                    "retention" -> {
                        Utils.GoToRetentionOfferViaBrowser(context as FragmentActivity)
                    }
                    "gift_data" -> {

                    }
                    "gift_voice" -> {

                    }
                    else -> {}
                }
            }
        }
        return foundMatch
    }

    /**
     * Returns null when srcData is not a Map or has no entry for keyName.
     */
    private fun parseCustomData(keyName: String,srcData: Any?) : Any?
    {
        val data: Map<*,*>? = srcData as? Map<*, *>
        return data?.get(keyName)
    }
}
