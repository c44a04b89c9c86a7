package nl.melbelia.mijnsimyo.controller.fragments.invoices

import android.app.Activity
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InvoicesFragmentTest : AppTestSupport() {

    @Test
    fun listShowsEachInvoiceWithStatusAndAmountAndOpensItsCosts() {
        val tab = signIn("0612345678", "Welkom123")
        val fragment = InvoicesFragment()
        ScreenFlowManager.getInstance(tab).prepareTransition(fragment, null, "invoices", "invoices").commit()
        val list = waitFor { fragment.view?.findViewById<ExpandableListView>(R.id.billing_expandable_list)?.takeIf { it.childCount > 0 } }

        // newest first, grouped by year, each with its month, amount and payment status as the server holds them
        val invoices = serverGet(tab, "invoices") as JSONArray
        val status = mapOf("Paid" to "✓ betaald", "Pending" to "× openstaand", "Overdue" to "× niet betaald")
        val expected = mutableListOf<Set<String>>()
        for (i in invoices.length() - 1 downTo 0) {
            val invoice = invoices.getJSONObject(i)
            val date = LocalDate.parse(invoice.getString("date").take(10))
            if (expected.isEmpty() || LocalDate.parse(invoices.getJSONObject(i + 1).getString("date").take(10)).year != date.year) expected += setOf("${date.year}")
            expected += setOf(monthName(date).replaceFirstChar { it.uppercase() }, euro(invoice.getDouble("total")), status[invoice.getString("apiPaymentStatus")]!!)
        }
        assertEquals(expected, rows(list))

        // the unpaid invoice opens its costs
        clickRow(list, "× niet betaald")
        val costs = waitFor { tab.supportFragmentManager.fragments.filterIsInstance<OverviewCostsFragment>().firstOrNull() }
        val overdue = (0 until invoices.length()).map { invoices.getJSONObject(it) }.first { it.getString("apiPaymentStatus") == "Overdue" }
        val date = LocalDate.parse(overdue.getString("date").take(10))
        waitUntil { costs.view?.findViewById<TextView>(R.id.overview_costs_title)?.text?.toString() == "Factuur - ${monthName(date)} ${date.year}" }
        waitUntil { costs.requireView().findViewById<TextView>(R.id.total_value).text.toString() == euro(overdue.getDouble("total")) }
    }
}

/**
 * Signs in with the login task the login screen runs, then goes on as the app does after a login (Navigator to
 * the overview, which opens the tab screen). The login screen itself is not typed into: it may show an account
 * that an earlier test in this JVM signed in with.
 */
internal fun signIn(phone: String, password: String): TabActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    var result: BaseFragment.ErrorType? = null
    AppFacade.getInstance(login).loadLoginData(object : OnDataLoadedListener {
        override fun getActivity() = login
        override fun onDataLoaded(page: String?, resultCode: BaseFragment.ErrorType) { result = resultCode }
    }, phone, password, null, false, false)
    AppTestSupport.waitUntil { result != null }
    assertEquals(BaseFragment.ErrorType.SESSION_CREATED, result)
    Navigator(login).navigate(Destination.Overview)
    val tab = Robolectric.buildActivity(TabActivity::class.java, waitFor { shadowOf(login).nextStartedActivity }).setup().get()
    tab.forceToTab("overview") // a device selects the first tab as it is added; Robolectric's ShadowTabHost does not
    return tab
}

/** Calls [method] on the native side as the Dart code of the Flutter screen shown last would. */
internal fun dart(method: String, args: Any?) =
    FlutterFeatureManagerRepository.mostRecentFeatureManager!!.startupChannel.deliverMethodCall(method, args)

/** What the server answers the signed-in customer on a GET of [path]: the "result" of JSON, else the text. */
internal fun serverGet(activity: Activity, path: String): Any {
    val connection = URL("http://127.0.0.1:${AppTestSupport.LOCAL_PORT}/webapi/api/v1/$path").openConnection() as HttpURLConnection
    connection.setRequestProperty("X-Session-Token", AppFacade.getInstance(activity).loginDataModel.sessionToken)
    val body = connection.inputStream.reader().readText()
    return if (body.startsWith("{")) JSONObject(body).get("result") else body
}

internal fun <T : Any> waitFor(get: () -> T?): T {
    var found: T? = null
    AppTestSupport.waitUntil { get()?.also { found = it } != null }
    return found!!
}

/** The texts of each row of [list] shown now, headers and footers included. */
internal fun rows(list: ListView) = (0 until list.childCount).map { AppTestSupport.texts(list.getChildAt(it)).toSet() }.filter { it.isNotEmpty() }

/** Clicks the shown row of [list] that shows [text]. */
internal fun clickRow(list: ListView, text: String) {
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppTestSupport.texts(it) }
    list.performItemClick(row, list.getPositionForView(row), 0)
}

internal fun euro(amount: Double) = "€ " + String.format(Locale.ROOT, "%.2f", amount).replace('.', ',')

internal fun monthName(date: LocalDate) = date.month.getDisplayName(TextStyle.FULL, Locale("nl"))
