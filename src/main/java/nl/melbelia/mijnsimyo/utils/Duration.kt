package nl.melbelia.mijnsimyo.utils

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication

class Duration(val sec: Long) {
    /**
     * Hours are not wrapped at 24. Example: 3725 gives h=1, m=2, s=5, and 90000 gives h=25.
     */
    private var s = (sec % 60).toInt()
    private var m = (sec / 60 % 60).toInt()
    private var h = (sec / 60 / 60).toInt()

    enum class Formatting() {
        MinutesLong,
        MinutesShort,
        MinutesVeryShort,
        Digits
    }

    /**
     * Return a string representing this duration, formatted according to project requirements
     *
     * This method can be used in different cases:
     * - Regular minutes (preceded by hours, if duration is an hour or longer)
     * - Short minutes (preceded by short hours, if duration is an hour or longer)
     * - Very short minutes (preceded by short hours, if duration is an hour or longer)
     * - Digits (always formatted as HH:mm:ss)
     */
    fun formattedString(formatting: Formatting): String {
        if (formatting == Formatting.Digits) {
            // Example: 3725 seconds gives "01:02:05". Hours of 100 or more print with more than
            // two digits.
            return String.format("%02d:%02d:%02d", h, m, s)
        }
        val isShort = (formatting == Formatting.MinutesShort)
        val isVeryShort = (formatting == Formatting.MinutesVeryShort)
        // The hours segment appears only from one hour on, and both short formats use the short
        // hours text. Minutes are always shown, even at zero, and seconds are dropped, so 59
        // seconds shows as 0 minutes.
        val prefix = if (h > 0) formattedHours(h, (isShort || isVeryShort)) + ", " else ""
        val suffix = formattedMinutes(m, isShort, isVeryShort)
        return prefix + suffix
    }

    /**
     * Format for accessibility
     *
     * @param formatting The used format (digits are announced differently)
     */
    fun accessibleFormat(formatting: Formatting): String {
        val separator = R.string.duration_format_time_accessible_separator.localizedString()
        val shortSeparator = R.string.duration_format_time_accessible_separator_last.localizedString()

        val segments = mutableListOf<String>()
        if (h > 0) segments.add(formattedHours(h))
        segments.add(formattedMinutes(m))
        if (formatting == Formatting.Digits) segments.add(formattedSeconds(s))

        // The last separator is used only when there are exactly two segments. Three segments are
        // all joined with the regular separator, and one segment has none.
        val usedSeparator = if (segments.size == 2) shortSeparator else separator
        return segments.joinToString(separator = usedSeparator)
    }

    /**
     * Without an application instance, the bare number is returned.
     */
    private fun formattedHours(byValue: Int, short: Boolean = false) =
        if (short) {
            MelbeliaApplication.instance?.resources?.getString(R.string.duration_format_hours_short, byValue.toString())
        } else {
            MelbeliaApplication.instance?.resources?.getString(R.string.duration_format_hours, byValue.toString())
        } ?: byValue.toString()

    /**
     * The long form uses a plural resource, so its wording follows the count. Every form falls
     * back to the bare number without an application instance.
     */
    private fun formattedMinutes(byValue: Int, short: Boolean = false, veryShort: Boolean = false) =
        when {
            veryShort -> MelbeliaApplication.instance?.resources?.getString(R.string.duration_format_minutes_very_short, byValue.toString())
            short -> MelbeliaApplication.instance?.resources?.getString(R.string.duration_format_minutes_short, byValue.toString())
            else -> MelbeliaApplication.instance?.resources?.getQuantityString(R.plurals.duration_format_minutes, byValue, byValue)
        } ?: byValue.toString()

    private fun formattedSeconds(byValue: Int, short: Boolean = false, veryShort: Boolean = false) =
        when {
            veryShort -> MelbeliaApplication.instance?.resources?.getString(R.string.duration_format_seconds_very_short, byValue.toString())
            short -> MelbeliaApplication.instance?.resources?.getString(R.string.duration_format_seconds_short, byValue.toString())
            else -> MelbeliaApplication.instance?.resources?.getQuantityString(R.plurals.duration_format_seconds, byValue, byValue)
        } ?: byValue.toString()

}
