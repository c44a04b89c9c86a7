/*
 * Checks the usage detail sheet for one seeded day. The test signs in and opens the usage screen,
 * then taps the bar of the month holding that day so the usage model loads that day's details. It
 * then shows one sheet per usage category and compares each sheet's texts with the expected list.
 * The sheet gets only a category ordinal and the year, month and day as arguments, so the wait on
 * usageDetails must finish before any sheet is shown.
 */
package nl.melbelia.mijnsimyo.feature.usage

import androidx.core.os.bundleOf
import java.time.LocalDate
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.usage.Category
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.monthName
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.open
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.tapBar
import nl.melbelia.mijnsimyo.view.visualization.ChartView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageDetailSheetTest : AppTestSupport() {
    @Test
    fun dayDetailListsItsRecords() {
        val tab = signIn("0612345678", "Welkom123")
        val usage = open(tab)
        val chart = usage.requireView().findViewById<ChartView>(R.id.chart)
        // The seeded customer used 120 MB outside the bundle (€ 6) and 120 MB inside it 70 days ago.
        val date = LocalDate.now().minusDays(70)
        // The bar is found by its month label; if the month were not in the chart, indexOfFirst
        // would give -1.
        tapBar(chart, chart.data!!.indexOfFirst { it.accessibilityLabel == monthName(date.monthValue) })
        // Day takes the 1-based month, matching LocalDate.monthValue.
        val day = Day(date.year, date.monthValue, date.dayOfMonth)
        waitUntil { Account.dataModels.usageDataModel.usageDetails.containsKey(day) }
        val title = "${date.dayOfMonth} ${monthName(date.monthValue)}"
        // A category missing from this map gives null, which fails the comparison for that sheet.
        val expected = mapOf(
            // inside the bundle (€ 0,00, 120 MB), outside it (€ 6,00, 120 MB)
            Category.Internet to listOf(title, "€ 0,00", "120 MB", "€ 6,00", "120 MB", "Het verbruik kan tot een paar uur achterlopen."),
            // a call of one minute inside the bundle and no sms; nothing outside the bundle
            Category.VoiceSms to listOf(title, "€ 0,00", "00:01:00", "€ 0,00", "0", "Gesprekken worden per minuut afgerekend."))
        for (category in Category.values()) {
            // The category goes in as its ordinal, which the sheet can map back to the enum
            // constant.
            val sheet = UsageDetailSheet().apply { arguments = bundleOf(UsageDetailSheet.ARGS_CATEGORY to category.ordinal,
                UsageDetailSheet.ARGS_ITEM_YEAR to day.year, UsageDetailSheet.ARGS_ITEM_MONTH to day.month, UsageDetailSheet.ARGS_ITEM_DAY to day.day) }
            sheet.show(tab.supportFragmentManager, UsageDetailSheet.BACK_STACK_ID)
            // show commits asynchronously, so the view exists only after the wait.
            waitUntil { sheet.view != null }
            assertEquals(expected[category], texts(sheet.requireView()))
            // Dismissed before the next loop pass, so the next sheet is the only one of its kind.
            sheet.dismiss()
        }
    }
}
