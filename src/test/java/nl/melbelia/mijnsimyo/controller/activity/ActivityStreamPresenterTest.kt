package nl.melbelia.mijnsimyo.controller.activity

import android.view.View
import android.widget.ExpandableListView
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.MainScreenTestSupport
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ActivityStreamPresenterTest : MainScreenTestSupport() {

    private lateinit var tab: TabActivity
    private val token get() = AppFacade.getInstance(tab).parentSessionToken

    private fun presenter() = tab.supportFragmentManager.findFragmentByTag(ActivityStreamPresenter.TAG) as? ActivityStreamPresenter

    private fun openFeed(phone: String, password: String): ExpandableListView {
        tab = signIn(phone, password).get()
        // The server answers once the feed has drawn its groups, as over a real network.
        synchronized(serverState) {
            tab.redirectToOverviewScreenAndShowActivityStream()
            waitUntil { (presenter()?.view?.findViewById<ExpandableListView>(R.id.feed_content)?.childCount ?: 0) > 0 }
        }
        val list = presenter()!!.requireView().findViewById<ExpandableListView>(R.id.feed_content)
        // the priority group (when it has items) and the newest month open by themselves
        waitUntil { (0..(if (list.expandableListAdapter.groupCount == 7) 1 else 0)).all { list.isGroupExpanded(it) } }
        repeat(10) { waitUntil { true } }
        return list
    }

    /** The titles the server holds for [path], in its order. */
    private fun serverTitles(path: String): List<String> {
        val items = JSONObject(http("GET", path, token).second).getJSONArray("result")
        return (0 until items.length()).map { items.getJSONObject(it).getString("title") }
    }

    /** The feed's current month and the five before it, as its groups name them. */
    private fun months() = (0L..5L).map { LocalDate.now().minusMonths(it) }

    private fun monthTitle(date: LocalDate) = date.month.getDisplayName(TextStyle.FULL, Locale("nl")).replaceFirstChar { it.uppercase() }

    private fun row(list: ExpandableListView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).firstOrNull() == title }

    @Test
    fun feedShowsPriorityItemsThenTheMonths() {
        val list = openFeed("0612345678", "Welkom123")
        val now = LocalDate.now()
        val priority = serverTitles("activity/priority")
        val thisMonth = serverTitles("activity/feed/${now.monthValue}/${now.year}")
        val groups = listOf("Belangrijk") + months().map(::monthTitle)
        val shown = texts(list)
        assertEquals(groups, shown.filter { it in groups })
        // The priority group comes first, then the newest month, each opened with the server's items.
        assertEquals(listOf("Belangrijk") + priority + monthTitle(now) + thisMonth + groups.drop(2),
            shown.filter { it in groups || it in priority || it in thisMonth })
        val first = row(list, priority[0])
        assertEquals(3, texts(first).size) // title, text with its call to action, date
        assertTrue(first.isActivated) // unread
        // Each opened group's own row turns its arrow.
        waitUntil { listOf("Belangrijk", monthTitle(now)).all { row(list, it).findViewById<View>(R.id.indicator_arrow).rotation == 180f } }
    }

    @Test
    fun readingAnItemMarksItReadOnTheServer() {
        val list = openFeed("0612345678", "Welkom123")
        val title = "Je hebt 80% van je data verbruikt"
        assertTrue(title in serverTitles("activity/priority"))
        val row = row(list, title)
        list.performItemClick(row, list.getPositionForView(row), 0)
        assertFalse(row.isActivated)
        waitUntil { title !in serverTitles("activity/priority") }
        // Its call to action leads to the costs, and the feed closes.
        waitUntil { tab.supportFragmentManager.findFragmentByTag(OverviewCostsFragment.TAG)?.isAdded == true }
        assertTrue(tab.supportFragmentManager.findFragmentByTag(ActivityStreamPresenter.TAG)?.isAdded != true)
    }

    @Test
    fun groupingRules() {
        // Without priority items the priority group is left out and the newest month opens instead.
        val empty = openFeed("0644444444", "Vriend123")
        assertEquals(months().map(::monthTitle), texts(empty))
        assertTrue(empty.isGroupExpanded(0))
        tab.supportFragmentManager.popBackStackImmediate()

        // An older month opens on a tap with that month's items; read items are not marked.
        val list = openFeed("0612345678", "Welkom123")
        val previous = LocalDate.now().minusMonths(1)
        val monthRow = row(list, monthTitle(previous))
        list.performItemClick(monthRow, list.getPositionForView(monthRow), 0)
        waitUntil { list.isGroupExpanded(2) }
        repeat(10) { waitUntil { true } }
        val items = serverTitles("activity/feed/${previous.monthValue}/${previous.year}")
        assertEquals(listOf("Krijg 2x data met Compleet"), items)
        assertFalse(row(list, items[0]).isActivated)
    }
}
