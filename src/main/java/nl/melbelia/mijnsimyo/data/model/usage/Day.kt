package nl.melbelia.mijnsimyo.data.model.usage

import java.util.Calendar
import java.util.Date

/**
 * A calendar day used as a map key. month runs from 1 to 12; day 0 stands for the month as a
 * whole (the yearly usage has one entry per month with day 0).
 */
data class Day(val year: Int, val month: Int, val day: Int) : Comparable<Day> {

    /**
     * Ordered by year, then month, then day.
     */
    override fun compareTo(other: Day): Int = compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    /**
     * Midnight of this day in the default time zone; day 0 gives the first of the month.
     */
    fun toDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, if (day > 0) day else 1)
        return calendar.time
    }

    companion object {
        /**
         * The day of the given date in the default time zone; a null date gives today.
         */
        fun fromDate(date: Date?): Day {
            val calendar = Calendar.getInstance()
            date?.let { calendar.time = it }
            return Day(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        }
    }
}
