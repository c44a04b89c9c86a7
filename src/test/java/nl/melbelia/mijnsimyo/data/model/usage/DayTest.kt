package nl.melbelia.mijnsimyo.data.model.usage

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DayTest {

    @Test
    fun daysOrderByDateWithTheMonthBeforeItsDaysAndMapToMidnight() {
        // Day 0 stands for the month: it sorts before the month's days and after the days of the month before.
        val days = listOf(Day(2026, 1, 1), Day(2025, 12, 31), Day(2026, 1, 0), Day(2025, 2, 28), Day(2026, 1, 10))
        assertEquals(listOf(Day(2025, 2, 28), Day(2025, 12, 31), Day(2026, 1, 0), Day(2026, 1, 1), Day(2026, 1, 10)), days.sorted())
        // Midnight of the day, the month (day 0) at its first; and back again.
        assertEquals(GregorianCalendar(2024, Calendar.FEBRUARY, 29).time, Day(2024, 2, 29).toDate())
        assertEquals(GregorianCalendar(2024, Calendar.FEBRUARY, 1).time, Day(2024, 2, 0).toDate())
        assertEquals(Day(2024, 2, 29), Day.fromDate(GregorianCalendar(2024, Calendar.FEBRUARY, 29, 23, 59).time))
        assertEquals(Day(2024, 2, 1), Day.fromDate(Day(2024, 2, 0).toDate()))
    }
}
