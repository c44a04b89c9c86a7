/*
 * Parses typed dates into a day, a zero-based month and a year, then checks them. It writes them
 * back as day, month and year joined by separator. The companion's getEnteredDate does the parsing
 * for both validate and cleanedFormattedText, so both trim first and read the same fields.
 */
package nl.melbelia.mijnsimyo.utils.validation

import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar

open class DateValidator: Validator {

    /**
     * Affects only the output of enteredDateToString. Parsing picks its own separator.
     */
    var separator: String = "-"
    var blockFutureDates: Boolean = false

    override fun cleanedFormattedText(text: String) : String {
        return enteredDateToString(getEnteredDate(text.trim()))
    }

    override fun validate(text: String): Boolean {
        val enteredDate = getEnteredDate(text.trim())

        // The month is zero-based here, so 0..11 covers typed months 1..12.
        if (enteredDate.day == null || enteredDate.month == null || enteredDate.year == null ||
                enteredDate.year < 1900 || enteredDate.month < 0 || enteredDate.month >= 12) {
            return false
        }

        // Gregorian leap rule: 2024 and 2000 give 29 days in February, 1900 gives 28.
        val maxDaysInMonth = listOf(31, if (enteredDate.year % 4 == 0 && (enteredDate.year % 100 != 0 || enteredDate.year % 400 == 0)) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        if (enteredDate.day < 1 || enteredDate.day > maxDaysInMonth[enteredDate.month]) {
            return false
        }

        if (blockFutureDates) {
            // GregorianCalendar also takes a zero-based month, and the time is local midnight, so
            // today's date never counts as future.
            val calendar = GregorianCalendar(enteredDate.year, enteredDate.month, enteredDate.day)
            val enteredDateObject = calendar.time
            if (enteredDateObject != null && enteredDateObject > Date()) {
                return false
            }
        }

        return true
    }

    fun enteredDateToString(enteredDate: Validator.EnteredDate) : String {
        val list = ArrayList<String>()
        if (enteredDate.day != null) {
            val day = enteredDate.day
            // Zero-pads the values, so day 5, month index 2 and year 2020 give "05-03-2020".
            list.add(if (day >= 10) "$day" else "0$day")
        }
        if (enteredDate.month != null) {
            val month = enteredDate.month + 1
            list.add(if (month >= 10) "$month" else "0$month")
        }
        if (enteredDate.year != null) {
            list.add("${enteredDate.year}")
        }

        return list.joinToString(separator)
    }

    companion object {

        /**
         * For "31/12/2020" it returns day 31, month 11 and year 2020. For "2020-12-31" the first
         * part is at least 1000, so it becomes the year and the third part the day. Parts after
         * the third are ignored. Unparseable parts stay null.
         */
        fun getEnteredDate(text: String) : Validator.EnteredDate {
            // Separator priority: "-", then "/", then ".", otherwise a space
            val separator = if (text.contains("-")) "-"
                else if (text.contains("/")) "/"
                else if (text.contains(".")) "."
                else " "

            var day: Int? = null
            var month: Int? = null
            var year: Int? = null
            var date = text.split(separator).toMutableList()
            // Strips spaces and the other separator characters inside each part, so "31 / 12"
            // split on "/" yields "31" and "12".
            date.forEachIndexed { index, _ ->
                date[index] = date[index].replace(" ", "")
                date[index] = date[index].replace("/", "")
                date[index] = date[index].replace("-", "")
                date[index] = date[index].replace(".", "")
            }

            if (date.isNotEmpty()) {
                date[0].toIntOrNull()?.let {
                    if (it >= 1000) {
                        year = it
                    } else {
                        day = it
                    }
                }
            }

            if (date.size > 1) {
                date[1].toIntOrNull()?.let {
                    // Stored zero-based to match GregorianCalendar.
                    month = it - 1
                }
            }

            if (date.size > 2) {
                date[2].toIntOrNull()?.let {
                    if (year != null) {
                        day = it
                    } else {
                        year = it
                    }
                }
            }

            return Validator.EnteredDate(day, month, year)
        }
    }
}
