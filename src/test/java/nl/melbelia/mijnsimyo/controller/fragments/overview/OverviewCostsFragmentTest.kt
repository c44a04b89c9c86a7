/*
 * Tests the costs screen, for the current month and for single invoices. Each screen is opened
 * through the calls a Flutter screen would make, via dart(). Each test signs in, opens a screen,
 * and waits in costsList until its list has data. It then compares the rows with JSON read back
 * from the stub server, formatted with euro and monthName. costsScreens snapshots, taken before
 * each open, pick out the screen that this open created.
 */
package nl.melbelia.mijnsimyo.controller.fragments.overview

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import java.io.File
import java.time.LocalDate
import java.util.Base64
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.shownEngines
import nl.melbelia.mijnsimyo.controller.fragments.invoices.clickRow
import nl.melbelia.mijnsimyo.controller.fragments.invoices.dart
import nl.melbelia.mijnsimyo.controller.fragments.invoices.euro
import nl.melbelia.mijnsimyo.controller.fragments.invoices.monthName
import nl.melbelia.mijnsimyo.controller.fragments.invoices.rows
import nl.melbelia.mijnsimyo.controller.fragments.invoices.serverGet
import nl.melbelia.mijnsimyo.controller.fragments.invoices.signIn
import nl.melbelia.mijnsimyo.controller.fragments.invoices.waitFor
import nl.melbelia.mijnsimyo.utils.Utils
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen lets more rows be laid out, and rows() and clickRow see only laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class OverviewCostsFragmentTest : AppTestSupport() {

    @Test
    fun costsOfTheMonthShowTheGroupsAndTheLinesOfEach() {
        val tab = signIn("0612345678", "Welkom123")
        // Asks the native side to open the costs feature while keeping the Flutter screen.
        dart("keepFlutterAndNavigateTo", mapOf("appFeature" to "costs"))
        val list = costsList(waitFor { costsScreens(tab).firstOrNull() })
        val current = serverGet(tab, "invoices/current") as JSONObject
        val groups = current.getJSONArray("categories")
        val subscription = groups.getJSONObject(0)
        val shown = rows(list)
        assertTrue(shown.toString(), setOf(subscription.getString("name"), euro(subscription.getDouble("total"))) in shown)
        // The second category is shown under a fixed label, not under its server name.
        assertTrue(shown.toString(), setOf("Buiten je bundel", euro(groups.getJSONObject(1).getDouble("total"))) in shown)
        // The notice names the first day of next month; run in March, the text ends in "1 april.".
        assertTrue(shown.toString(), "Je factuur van deze maand volgt op 1 ${monthName(LocalDate.now().plusMonths(1))}." in shown.flatten())

        // a group opens to its parts; a part opens to its lines
        clickRow(list, "Abonnement")
        val bundles = subscription.getJSONArray("categories").getJSONObject(0)
        waitUntil { rows(list).contains(setOf(bundles.getString("name"), euro(bundles.getDouble("total")))) }
        clickRow(list, bundles.getString("name"))
        // Tapping a part opens a separate detail screen.
        val detail = waitFor { tab.supportFragmentManager.fragments.filterIsInstance<OverviewCostsDetailFragment>().firstOrNull()?.view }
        val lines = detail.findViewById<ListView>(R.id.detail_list)
        waitUntil { lines.childCount > 0 }
        val items = bundles.getJSONArray("items")
        assertEquals(bundles.getString("name"), detail.findViewById<TextView>(R.id.page_title).text.toString())
        assertEquals(euro(bundles.getDouble("total")), detail.findViewById<TextView>(R.id.total).text.toString())
        // One adapter row per item of the part.
        assertEquals(items.length(), lines.adapter.count)
        for (i in 0 until items.length()) assertTrue(texts(detail).toString(), items.getJSONObject(i).getString("description") in texts(detail))
    }

    @Test
    fun invoicePdfIsSavedAndOpenedAndRemovedWhenNoAppTakesIt() {
        val tab = signIn("0612345678", "Welkom123")
        val costs = openInvoice(tab, "500102")
        costsList(costs) // the download button works once the invoice is loaded
        while (shadowOf(tab).nextStartedActivity != null) Unit // what the tab screen started before
        costs.requireView().findViewById<View>(R.id.download_icon).performClick()
        val viewer = waitFor { shadowOf(tab).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // The file is served through the app's FileProvider authority, so the viewer reads it by
        // content URI rather than by path.
        assertEquals("nl.melbelia.mijnsimyo.fileprovider", viewer.data!!.authority)
        // The server sends the PDF as base64 text, which serverGet returns as is because it does
        // not start with "{".
        val pdf = Base64.getDecoder().decode(serverGet(tab, "invoices/F25-100102/pdf") as String)
        assertArrayEquals(pdf, tab.contentResolver.openInputStream(viewer.data!!)!!.readBytes())

        // with no app to view or share it, the cached file is deleted at once
        val cached = File(tab.cacheDir, "6gbe35n65n")
        assertTrue(cached.exists())
        // From here, starting an activity that nothing resolves throws, so the viewer cannot open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        costs.requireView().findViewById<View>(R.id.download_icon).performClick()
        // The failed open deletes the cached file, and no activity is recorded as started.
        waitUntil { !cached.exists() }
        assertEquals(null, shadowOf(tab).nextStartedActivity)
    }

    @Test
    fun extraCostsGroupStatusBarAndPaymentShowOnlyWhereTheInvoiceHasThem() {
        // A second account whose invoices include a reminder and a paid one.
        val tab = signIn("0644444444", "Vriend123")
        // a reminder: its costs get a group of their own and a row in the total; the bar asks to pay
        val reminder = costsList(openInvoice(tab, "600102"))
        val reminderDetail = serverGet(tab, "invoices/600102") as JSONObject
        val shown = rows(reminder)
        // The reminder fee gets its own group; euro(5.0) gives "€ 5,00".
        assertTrue(shown.toString(), setOf("Extra kosten", euro(5.0)) in shown)
        val due = LocalDate.parse(reminderDetail.getString("processDate").take(10))
        // The first ten characters of processDate are the ISO date; its day and Dutch month name
        // form the deadline in the bar.
        assertTrue(shown.toString(), "Je factuur is nog niet betaald. Betaal vóór ${due.dayOfMonth} ${monthName(due)}." in shown.flatten())
        assertTrue(shown.toString(), shown.any { "Niet betaald" in it })
        assertEquals(euro(5.0), reminder.rootView.findViewById<TextView>(R.id.admin_cost_value).text.toString())
        // The payment footer's total is the server's total including all costs.
        assertEquals(euro(reminderDetail.getDouble("totalInclAllCosts")), reminder.rootView.findViewById<TextView>(R.id.ideal_total).text.toString())

        // a paid invoice: no extra costs group, the bar says it is paid, nothing to pay
        val paidScreen = openInvoice(tab, "600101")
        val paid = rows(costsList(paidScreen))
        assertFalse(paid.toString(), paid.any { "Extra kosten" in it })
        assertTrue(paid.toString(), "Je factuur is betaald." in paid.flatten())
        // isShown is false when the footer or any of its ancestors is hidden.
        assertFalse(paidScreen.requireView().findViewById<View>(R.id.ideal_footer).isShown)
    }

    @Test
    fun invoiceAndCostsOpenFromTheInvoicesTab() {
        val tab = signIn("0612345678", "Welkom123")
        tab.changeToTab(TabActivity.TAB_TAG_INVOICES)
        // Waits until shownEngines reports only the invoices engine.
        waitUntil { shownEngines(tab) == listOf("invoices") }
        costsList(openInvoice(tab, "500102"))
        val before = costsScreens(tab)
        dart("keepFlutterAndNavigateTo", mapOf("appFeature" to "costs"))
        // A second open through the costs feature must give a new resumed screen, not the one
        // already open, which `before` excludes.
        costsList(waitFor { costsScreens(tab).lastOrNull()?.takeIf { it !in before } })
    }

    @Test
    fun amountsAreEurosWithACommaAndTwoDecimals() {
        // Amounts use a comma and two decimals; a negative sign follows the euro sign, as in "€
        // -3,50".
        assertEquals("€ 12,00", Utils.formatFloat(12f))
        assertEquals("€ 12,50", Utils.formatFloat(12.5f))
        assertEquals("€ 0,05", Utils.formatFloat(0.05f))
        assertEquals("€ -3,50", Utils.formatFloat(-3.5f))
        // With false, a whole amount drops its decimals ("€ 12"), while 12.5f still gives "€
        // 12,50".
        assertEquals("€ 12", Utils.formatFloat(12f, false))
        assertEquals("€ 12,50", Utils.formatFloat(12.5f, false))
    }

    /**
     * Only resumed screens count, so those left behind on the back stack are ignored.
     */
    private fun costsScreens(tab: TabActivity) = tab.supportFragmentManager.fragments.filterIsInstance<OverviewCostsFragment>().filter { it.isResumed }

    /** Opens an invoice's costs as the Flutter invoices tab does (app feature "invoiceDetails"). */
    private fun openInvoice(tab: TabActivity, invoiceID: String): OverviewCostsFragment {
        val before = costsScreens(tab)
        dart("keepFlutterAndNavigateTo", mapOf("appFeature" to "invoiceDetails", "appFeatureParams" to mapOf("invoiceID" to invoiceID)))
        // takeIf gives null for a screen that existed before, so the wait continues until a new
        // one resumes.
        return waitFor { costsScreens(tab).lastOrNull()?.takeIf { it !in before } }
    }

    /** The cost groups' list once the screen has its data. */
    private fun costsList(costs: OverviewCostsFragment): ListView =
        waitFor { costs.view?.findViewById<ListView>(R.id.listView)?.takeIf { it.adapter?.count ?: 0 > 0 && it.childCount > 2 } }
}
