package nl.melbelia.mijnsimyo.view.postpaid

import android.widget.ExpandableListView
import android.widget.ListView
import java.time.LocalDate
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.MainScreenTestSupport
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.controller.activity.ActivityStreamPresenter
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.FixMeBarService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class InvoicePaymentFixMeBarViewTest : MainScreenTestSupport() {

    @Test
    fun theUnpaidInvoiceShowsItsBarAndAReadIsKeptByTheServer() {
        val tab = signIn("0612345678", "Welkom123").get()
        // The invoice's notification in the feed opens the invoice, whose costs carry the bar
        synchronized(server.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(server)) {
            tab.redirectToOverviewScreenAndShowActivityStream()
            waitUntil { ((tab.supportFragmentManager.findFragmentByTag(ActivityStreamPresenter.TAG) as? ActivityStreamPresenter)?.view?.findViewById<ExpandableListView>(R.id.feed_content)?.childCount ?: 0) > 0 }
        }
        val feed = tab.supportFragmentManager.findFragmentByTag(ActivityStreamPresenter.TAG)!!.requireView().findViewById<ExpandableListView>(R.id.feed_content)
        fun row() = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { texts(it).firstOrNull() == "Je factuur staat klaar" }
        waitUntil { row() != null }
        feed.performItemClick(row(), feed.getPositionForView(row()), 0)
        var bar: InvoicePaymentFixMeBarView? = null
        waitUntil {
            val list = tab.supportFragmentManager.fragments.filterIsInstance<OverviewCostsFragment>().firstOrNull { it.isResumed }?.view?.findViewById<ListView>(R.id.listView)
            bar = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filterIsInstance<InvoicePaymentFixMeBarView>().firstOrNull { texts(it).isNotEmpty() } }
            bar != null
        }
        // Overdue: the bar asks to pay before the invoice's process date
        val token = AppFacade.getInstance(tab).parentSessionToken
        val due = LocalDate.parse(JSONObject(http("GET", "invoices/500103", token).second).getJSONObject("result").getString("processDate").take(10))
        assertEquals(listOf("Je factuur is nog niet betaald. Betaal vóór ${due.dayOfMonth} ${Utils.getMonthName(due.monthValue - 1)}."), texts(bar!!))

        // No screen of the app posts a read yet: the app's own client does, and a second read finds it already read
        val retrofit = ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(ApiClient.instance) as Retrofit
        val api = retrofit.create(FixMeBarService.FixMeBarApi::class.java)
        assertEquals(FixMeBarService.ReadResponse(7, true, true), api.postRead(FixMeBarService.Params(7)).blockingFirst())
        assertEquals(FixMeBarService.ReadResponse(7, true, false), api.postRead(FixMeBarService.Params(7)).blockingFirst())
    }
}
