package nl.melbelia.mijnsimyo.data.model.usage

import java.util.SortedMap

import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService

class UsageDataModel {

    var yearlyUsage: SortedMap<Day, Usage>? = null
    var usageDetails = mutableMapOf<Day, UsageDetails>()

    /**
     * Empties yearlyUsage in place but keeps the map object, so holders of that reference also see
     * it empty.
     */
    fun clear() {
        yearlyUsage?.clear()
        usageDetails.clear()
    }

    class UsageDetails {
        var details = mutableListOf<UsageService.UsageDetailsItem?>()

        fun getTotalUsageDetails(
            types: Array<UsageService.UsageDetailType>,
            isInside: Boolean
        ): UsageService.UsageDetailsItem {
            // Null entries are dropped, since a null usageType never matches the type array.
            val tmp = details.filter { types.contains(it?.usageType) }.filterNotNull()
            // Inside the bundle means a zero price. The two branches split the items, so each item
            // counts in exactly one of the zero-price or non-zero-price totals.
            val filtered = if (isInside)
                tmp.filter { it.price == 0.0 }
            else
                tmp.filter { it.price != 0.0 }
            // With no matching items both sums are zero.
            val price = filtered.map { it.price }.sum()
            val units = filtered.map { it.units }.sum()
            // Only price and units are set on the returned total.
            return UsageService.UsageDetailsItem(null, null, null, null, price, null, units, null)
        }
    }
}
