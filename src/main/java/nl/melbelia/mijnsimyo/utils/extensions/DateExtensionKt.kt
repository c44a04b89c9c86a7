/*
 * Date helpers: stepping back whole months to that month's first day, and a strict "is after"
 * comparison.
 */
package nl.melbelia.mijnsimyo.utils.extensions

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

fun Date.previousMonth(numberOfMonths: Int): Date {
    return GregorianCalendar().let {
        it.time = this
        it[Calendar.DAY_OF_MONTH] = 1
        it.add(Calendar.MONTH, -numberOfMonths)
        it.time
    }
}

fun Date.isFutureDate(compareWithDate: Date): Boolean {
    return this.after(compareWithDate)
}
