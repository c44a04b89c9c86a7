/*
 * Seeds the test server's feed with notifications of several apiTypes, signs in, opens the feed on
 * the main screen and taps items one by one. Each tap is checked for the result it brings: the
 * flow activity, the flow screen for completion, a mail or browser intent, the costs screen, the
 * invoices tab or the linked-accounts pages. The helpers all read the tab field, which the test
 * sets on sign-in. back() empties the fragment back stack so each tap starts from the main screen,
 * and the last step waits until no priority notification is left unread.
 */
package nl.melbelia.mijnsimyo.view.activity

import android.content.Intent
import android.net.Uri
import android.widget.ExpandableListView
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.FragmentFlowActivity
import nl.melbelia.mijnsimyo.controller.activities.MainScreenTestSupport
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.shownEngines
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.controller.activities.launch
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activity.ActivityStreamPresenter
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment
import nl.melbelia.mijnsimyo.feature.mam.view.ui.LinksManagementFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 4000dp tall screen lets the feed's ExpandableListView lay out every row as a child; row()
 * searches only children, so rows off screen would never be found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ActivityCTARedirectorTest : MainScreenTestSupport() {

    /**
     * Set by the test right after sign-in; every helper reads it, so no helper may run before
     * then.
     */
    private lateinit var tab: TabActivity

    /** Adds a notification to the server's feed of [phone], as the server's own events do. */
    private fun notify(phone: String, apiType: String, ctaUrl: String? = null) {
        val st = serverState
        val customer = serverCustomer(phone)
        customer.getAsJsonArray("activity").add(JsonObject().apply {
            // id and group come from apiType, so each call adds a distinct item. A null ctaUrl is
            // stored by Gson as JSON null. The date comes from the server state's private nowIso,
            // called by reflection.
            listOf("id" to "cta-$apiType", "date" to st.javaClass.getDeclaredMethod("nowIso").apply { isAccessible = true }.invoke(st) as String, "category" to "INFO", "title" to "Melding $apiType", "apiType" to apiType,
                "text" to "Tekst", "cta" to "Bekijk", "ctaUrl" to ctaUrl, "group" to apiType).forEach { (k, v) -> addProperty(k, v) }
            // Marked priority and unread, which puts the item in the list the final wait expects
            // to empty.
            addProperty("priority", true); addProperty("read", false); addProperty("shown", false)
        })
    }

    /** Opens the feed as the main screen does and taps the item titled [title]. */
    private fun tap(title: String) {
        fun list() = (tab.supportFragmentManager.findFragmentByTag(ActivityStreamPresenter.TAG) as? ActivityStreamPresenter)
            ?.view?.findViewById<ExpandableListView>(R.id.feed_content)
        // A row matches when the first text found in it equals the title.
        fun row() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { texts(it).firstOrNull() == title } }
        // The server answers once the feed has drawn its groups, as over a real network.
        synchronized(serverState) {
            tab.redirectToOverviewScreenAndShowActivityStream()
            waitUntil { (list()?.childCount ?: 0) > 0 }
        }
        // Item rows appear only after the lock above is released and the server's items load.
        waitUntil { row() != null }
        val list = list()!!
        list.performItemClick(row(), list.getPositionForView(row()), 0)
    }

    /**
     * Keeps the last non-null value get() returned during the wait, so the caller gets that object
     * without asking a second time.
     */
    private fun <T> waitFor(get: () -> T?): T { var v: T? = null; waitUntil { get().also { v = it } != null }; return v!! }

    /** The next screen the main screen started that [match]es; what it opens by itself on top (the announcement) is passed over. */
    private fun started(match: (Intent) -> Boolean): Intent = waitFor { generateSequence { shadowOf(tab).nextStartedActivity }.firstOrNull(match) }

    /**
     * The type parameter is reified so filterIsInstance can test T at run time; lastOrNull picks
     * the most recently added resumed instance.
     */
    private inline fun <reified T : Fragment> resumed(): T = waitFor { tab.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed } }

    /** The costs screen on top, titled with [month]'s month and year (an invoice, or this month's costs). */
    private fun costsTitled(month: java.time.LocalDate) {
        val costs = resumed<OverviewCostsFragment>()
        val title = { costs.requireView().findViewById<android.widget.TextView>(R.id.overview_costs_title).text.toString() }
        // getMonthName takes a 0-based month, hence monthValue - 1. For March 2024, index 2 is
        // passed and the title must end with that name followed by 2024.
        waitUntil { title().endsWith("${nl.melbelia.mijnsimyo.utils.Utils.getMonthName(month.monthValue - 1)} ${month.year}") }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE with a null name pops every entry, leaving the main screen on top.
     */
    private fun back() { tab.supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE); waitUntil { true } }

    @Test
    fun eachCallToActionOfTheFeedReachesItsScreen() {
        // These are added before sign-in, so the first load of the feed already holds them.
        listOf("bundle_configurator", "complete", "mam_child_links", "mam_parent_links", "retention").forEach { notify("0612345678", it) }
        notify("0612345678", "email", "mailto:service@melbelia.nl")
        tab = signIn("0612345678", "Welkom123").get()

        tap("Melding bundle_configurator")
        // Robolectric only records started activities, so the flow screen is launched here from
        // the recorded intent.
        val flow = launch(FragmentFlowActivity::class.java, started { it.component?.className == FragmentFlowActivity::class.java.name }).get()
        waitUntil { flow.supportFragmentManager.fragments.any { it.javaClass.simpleName == "SubscriptionConfiguratorFragment" } }

        tap("Melding complete")
        // Skips intents naming the overviewModal engine; the class of the one found is launched to
        // read which engines it shows.
        val complete = started { it.getStringExtra("cached_engine_id") != "overviewModal" }
        assertEquals(listOf("completeSubscription"), shownEngines(launch(Class.forName(complete.component!!.className) as Class<android.app.Activity>, complete).get()))

        tap("Melding email")
        val mail = started { it.action != null }
        // The address travels in EXTRA_EMAIL, while the data stays the bare mailto: scheme.
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("mailto:"), mail.action to mail.data)
        assertEquals(listOf("service@melbelia.nl"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        tap("Melding retention")
        val browser = started { it.action == Intent.ACTION_VIEW }
        assertTrue(browser.dataString, browser.data!!.path!!.endsWith("/verlengen"))
        // The retention page gets the current session token as its sessiontoken query parameter.
        assertEquals(AppFacade.getInstance(tab).loginDataModel.sessionToken, browser.data!!.getQueryParameter("sessiontoken"))

        // The server's own notifications: last month's invoice, the costs, the invoices tab, a link request
        tap("Je factuur staat klaar")
        // minusMonths(1) in January gives December of the year before, and the title check follows
        // that year.
        costsTitled(java.time.LocalDate.now().minusMonths(1))
        back()
        tap("Je hebt 80% van je data verbruikt")
        costsTitled(java.time.LocalDate.now())
        back()
        tap("Je factuur is nog niet betaald")
        // currentTab is 0-based, so 2 is the third tab.
        waitUntil { tab.findViewById<TabHost>(android.R.id.tabhost).currentTab == 2 }

        // Linked accounts: the children's page, the parents' page, and the request of Mohammed opened
        mapOf("Melding mam_child_links" to 0, "Melding mam_parent_links" to 1).forEach { (title, page) ->
            tap(title)
            val links = resumed<LinksManagementFragment>()
            // Page 0 belongs to the child-links item and page 1 to the parent-links item.
            waitUntil { links.requireView().findViewById<ViewPager>(R.id.pager).currentItem == page }
            back()
        }
        tap("Mohammed wil je account koppelen")
        // The overlay is a child of LinksManagementFragment, not of the activity, so the child
        // fragment managers are searched, matching on the class's simple name.
        val overlay = waitFor { tab.supportFragmentManager.fragments.filterIsInstance<LinksManagementFragment>().flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it.javaClass.simpleName == "LinkRequestDetailOverlay" && it.isResumed } }
        assertTrue(texts(overlay.requireView()).toString(), texts(overlay.requireView()).any { "Mohammed" in it })
        // Each tapped notification was read, though its screen closed the feed at once
        val token = AppFacade.getInstance(tab).parentSessionToken
        // The read state is checked with the parent session token; the wait ends when the server's
        // priority list is empty.
        waitUntil { org.json.JSONObject(http("GET", "activity/priority", token).second).getJSONArray("result").length() == 0 }
    }
}
