package nl.melbelia.mijnsimyo.controller.fragments.usage

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.monthName
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.model.common.usage.UsageDataModel
import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry
import nl.melbelia.mijnsimyo.view.core.CustomCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrepaidUsageFragmentTest : AppTestSupport() {

    @Test
    fun listFiltersByType() {
        val tab = signIn("0687654321", "Prepaid123")
        // The filter finds the list by the tag "history".
        val list = PrepaidUsageFragment()
        ScreenFlowManager.getInstance(tab).prepareTransition(list, null, PrepaidUsageFragment.BACK_STACK_ID, "history").commit()
        fun rows(): List<PrepaidListItem> = (list.view?.findViewById<ViewGroup>(R.id.main_container)?.getChildAt(0) as? ListView)?.adapter
            ?.let { a -> (0 until a.count).mapNotNull { a.getItem(it) as? PrepaidListItem } }.orEmpty()
        // The entries under each day's section.
        fun days() = rows().fold(mutableListOf<Pair<String, MutableList<String>>>()) { days, row ->
            days.also { if (row.type == PrepaidListItem.SECTION) it += row.title to mutableListOf() else if (row.type == PrepaidListItem.ITEM) it.last().second += row.title }
        }
        waitUntil { rows().isNotEmpty() }
        // The balance, then this month's usage with the bundle bought 10 days ago.
        assertEquals(listOf("€ 12,50", "Verbruik ${java.time.LocalDate.now().let { "${monthName(it.monthValue)} ${it.year}" }}"), texts(list.requireView()).take(2))
        val all = days()
        // The months shown, one header each; the filter's dates default to today.
        val months = rows().count { it.type == PrepaidListItem.HEADER }
        assertTrue(all.flatMap { it.second }.containsAll(listOf("Internet", "Sms", "Aankoop 3 GB bundel")))

        list.requireView().findViewById<View>(R.id.filter).performClick()
        waitUntil { tab.supportFragmentManager.fragments.any { it is PrepaidUsageFilterFragment && it.isResumed } }
        val filter = tab.supportFragmentManager.fragments.first { it is PrepaidUsageFilterFragment }
        val internet = filter.requireView().findViewWithTag<CustomCheckBox>("2")
        assertEquals("Internet", internet.text)
        internet.performClick()
        filter.requireView().findViewById<android.widget.EditText>(R.id.date_start).setText(java.time.LocalDate.now()
            .withDayOfMonth(1).minusMonths(months - 1L).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")))
        filter.requireView().findViewById<View>(R.id.btnOK).performClick()
        waitUntil { !filter.isAdded && rows().count { it.type == PrepaidListItem.HEADER } == months }
        // The same days and entries without the internet use; a day with internet use only is left out.
        assertEquals(all.map { (day, items) -> day to items.filter { it != "Internet" } }.filter { it.second.isNotEmpty() }, days())
    }

    @Test
    fun filterOptionsSelectUsageTypesAndAreKeptPerAccount() {
        val tab = signIn("0687654321", "Prepaid123")
        // One entry of each usage type: 1 incoming and 2 outgoing call, 3 internet, 4 sms, 5 top-up, 6 other, 7 bundle.
        val entries = (1..7).map { UsageEntry(it, "2026-03-0${it}T10:00:00", "0612345678", "", 1f, UsageEntry.Units.UNITS, 1f) }
        val month = UsageDataModel(UsageDataModel.WHOLE_MONTH, "2026-03-01T00:00:00", "2026-04-01T00:00:00", ArrayList(entries))
        fun shown(filter: UsageListFilter?) = PrepaidUsageListAdapter(tab).apply { setData(month, filter, true) }
            .let { a -> (0 until a.count).map { a.getItem(it)!! }.filter { it.type == PrepaidListItem.ITEM }.map { it.iconResId } }
        assertEquals((1..7).toList(), shown(null))
        val filter = UsageListFilter(tab).apply { startDate = "01-03-2026"; endDate = "31-03-2026" }
        filter.options = 0x01 or 0x10 // calls and top-ups
        assertEquals(listOf(1, 2, 5), shown(filter))
        filter.setOption(0x01, false)
        filter.setOption(0x02 or 0x04 or 0x08 or 0x20, true) // sms, internet, bundles, other
        assertEquals(listOf(3, 4, 5, 6, 7), shown(filter))
        // Saved for this account, read back by the next filter screen; a reset shows everything again.
        filter.save()
        assertEquals(0x3E, UsageListFilter(tab).apply { load() }.options)
        filter.reset()
        assertEquals((1..7).toList(), shown(UsageListFilter(tab).apply { load(); startDate = "01-03-2026"; endDate = "31-03-2026" }))
    }
}
