/*
 * Holds internet, minutes and SMS usage for a date, with an optional sorted per-day breakdown, and
 * can merge minutes with SMS into one item.
 */
package nl.melbelia.mijnsimyo.data.model.usage

import java.util.Date
import java.util.SortedMap

data class Usage(
    val internet: UsageItem?,
    val minutes: UsageItem?,
    val sms: UsageItem?,
    val date: Date?,
    var items: SortedMap<Day, Usage>? = null
) {
    var costsRaw: Double = 0.0

    /**
     * Null when minutes is null; minute values are divided by 60 with truncation, so 150 plus 3
     * SMS gives 5.
     */
    val mergedMinutesSms: UsageItem? get() {
        return minutes?.let {
            UsageItem(
                it.insideBundleValue / 60 + (sms?.insideBundleValue ?: 0),
                it.outsideBundleValue / 60 + (sms?.outsideBundleValue ?: 0),
                it.outsideBundleCost + (sms?.outsideBundleCost ?: 0.0),
                null)
        }
    }
}
