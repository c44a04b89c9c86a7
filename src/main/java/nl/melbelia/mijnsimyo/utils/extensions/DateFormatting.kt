package nl.melbelia.mijnsimyo.utils.extensions

/**
 * Output styles chosen by Date.formattedString.
 */
enum class DateFormatting {
    DayMonthYear,
    DayMonth,
    DayMonthShort,
    Month,
    MonthShort,
    DayMonthHourMinute,
    DayMonthHourMinuteShort
}
