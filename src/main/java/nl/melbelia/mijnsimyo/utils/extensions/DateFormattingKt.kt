/*
 * Formats dates as Dutch 24-hour times and as day, month and time strings. Month names come from
 * string resources looked up through the application instance. Formatting relies on the deprecated
 * Date getters: date is the day of the month, month is 0-based, year counts from 1900, and hours
 * and minutes are the time fields.
 */
package nl.melbelia.mijnsimyo.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication

/**
 * Indexed 0 to 11 to match the 0-based Date.month.
 */
private val localizedMonthNames = listOf(
    R.string.date_month_january,
    R.string.date_month_february,
    R.string.date_month_march,
    R.string.date_month_april,
    R.string.date_month_may,
    R.string.date_month_june,
    R.string.date_month_july,
    R.string.date_month_august,
    R.string.date_month_september,
    R.string.date_month_october,
    R.string.date_month_november,
    R.string.date_month_december
)

private val localizedMonthShortNames = listOf(
    R.string.date_month_january_short,
    R.string.date_month_february_short,
    R.string.date_month_march_short,
    R.string.date_month_april_short,
    R.string.date_month_may_short,
    R.string.date_month_june_short,
    R.string.date_month_july_short,
    R.string.date_month_august_short,
    R.string.date_month_september_short,
    R.string.date_month_october_short,
    R.string.date_month_november_short,
    R.string.date_month_december_short
)

fun Date.timeString(includeSeconds: Boolean = false): String {
    val format = SimpleDateFormat(if (includeSeconds) "HH:mm:ss" else "HH:mm", Locale("nl", "NL"))
    return format.format(this)
}

fun Date.formattedString(formatting: DateFormatting): String {

    return when (formatting) {
        // The day is not padded, but hour and minute are. A missing month name becomes an empty
        // string, leaving a double space.
        DateFormatting.DayMonthYear -> "$date ${getLocalizedMonthName(month).orEmpty()} ${1900 + year}"
        DateFormatting.DayMonth -> "$date ${getLocalizedMonthName(month).orEmpty()}"
        DateFormatting.DayMonthShort -> "$date ${getLocalizedMonthName(month, true).orEmpty()}"
        DateFormatting.Month -> getLocalizedMonthName(month) ?: ""
        DateFormatting.MonthShort -> getLocalizedMonthName(month, true) ?: ""
        DateFormatting.DayMonthHourMinute ->
            "$date ${getLocalizedMonthName(month).orEmpty()} ${prependZero(hours)}:${prependZero(minutes)}"
        DateFormatting.DayMonthHourMinuteShort ->
            "$date ${getLocalizedMonthName(month, true).orEmpty()} ${prependZero(hours)}:${prependZero(minutes)}"
        else -> {
            toString()
        }
    }
}

/**
 * An index outside 0 to 11 returns null. A failed resource lookup also returns null rather than
 * throwing.
 */
fun getLocalizedMonthName(month: Int, shortName: Boolean = false): String? {

    val localizedResource = with(if (shortName) localizedMonthShortNames else localizedMonthNames) {
        getOrNull(month)
    } ?: return null

    return try {
        MelbeliaApplication.instance?.getText(localizedResource).toString()
    } catch (e: Exception) {
        null
    }
}

/**
 * Pads single digits: 7 gives "07" and 12 gives "12".
 */
private fun prependZero(value: Int) = if (value < 10) "0$value" else "$value"
