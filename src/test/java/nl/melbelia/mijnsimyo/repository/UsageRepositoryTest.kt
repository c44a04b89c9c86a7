package nl.melbelia.mijnsimyo.repository

import java.time.LocalDate
import java.util.SortedMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageRepositoryTest : AppTestSupport() {

    @Test
    fun aMonthIsAskedForDayByDayAndItsDetailsFromTheFirstToTheFirstOfTheNext() {
        signIn("0612345678", "Welkom123")
        val repository = UsageRepository(UsageRemoteDataSource(ApiClient.instance))
        fun result(flow: Flow<DataResult>) = runBlocking { flow.toList() }.filterIsInstance<DataResult.Success<*>>().single().data as Map<*, *>

        // A month that has passed: one record for each of its days, February of a leap year has 29.
        val february = result(repository.getPostpaidUsagePerMonth(2024, 1)) as SortedMap<*, *>
        assertEquals(listOf(Day(2024, 2, 1), Day(2024, 2, 29), 29), listOf(february.firstKey(), february.lastKey(), february.size))
        // The running month: its days up to today.
        val today = LocalDate.now()
        val running = result(repository.getPostpaidUsagePerMonth(today.year, today.monthValue - 1)) as SortedMap<*, *>
        assertEquals(listOf(Day(today.year, today.monthValue, 1), Day(today.year, today.monthValue, today.dayOfMonth)), listOf(running.firstKey(), running.lastKey()))

        // The details of a month hold the days of that month with use, up to its last day (the seed has use 70 and 44 days ago).
        for (date in listOf(today.minusDays(70), today.minusDays(44))) {
            val details = result(repository.fetchUsageDetailPerMonth(date.year, date.monthValue - 1)).keys.map { it as Day }
            assertTrue(details.all { it.year == date.year && it.month == date.monthValue } && Day(date.year, date.monthValue, date.dayOfMonth) in details)
        }
    }
}
