/*
 * Turns a month of per-day usage into one JSON string of parameters for a Flutter screen. For each
 * day in monthlyUsage, in the map's iteration order, it picks the internet or merged minutes/SMS
 * figures by category, fills gaps with zeros, and attaches that day's activity items of the same
 * category. Gson serializes the private UsageParams and UsageDetailsDTO classes, so their property
 * names become the JSON keys.
 */
package nl.melbelia.mijnsimyo.flutter.mapper

import com.google.gson.Gson
import nl.melbelia.mijnsimyo.data.model.usage.Category
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.data.model.usage.Usage
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule
import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService

object UsageDetailParametersMapper {

    fun mapMonthlyUsageToFeatureParams(
        monthlyUsage: Map<Day, Usage?>,
        usageDetails: Map<Day, UsageDataModel.UsageDetails>?,
        categoryType: Category,
        sortingColumn: SortingColumn,
        sortingDirection: SortingDirection
    ): String {
        val gson = Gson()
        return gson.toJson(
            UsageParams(
                // map to [UsageDetailsDTO] array
                monthlyUsage.map { (day, usage) ->
                    val usageItem = when (categoryType) {
                        Category.Internet -> usage?.internet
                        Category.VoiceSms -> usage?.mergedMinutesSms
                    }
                    // A day with no Usage, or no item for the category, still yields an entry with
                    // unitType "", both values 0 and cost 0.0, and a null day becomes 0.
                    UsageDetailsDTO(
                        year = day.year,
                        month = day.month,
                        day = day.day ?: 0,
                        unitType = usageItem?.unitType?.name ?: "",
                        insideBundleValue = usageItem?.insideBundleValue ?: 0,
                        outsideBundleValue = usageItem?.outsideBundleValue ?: 0,
                        outsideBundleCost = usageItem?.outsideBundleCost ?: 0.0,
                        activityList = usageDetails?.get(
                            Day(
                                year = day.year,
                                month = day.month,
                                day = day.day
                            )
                        )?.details?.filter {
                            // Null items and items with a null unitType fail both branches, since
                            // null == true and null == false are both false, so they are dropped
                            // under either category; a day absent from usageDetails, or a null
                            // map, gives an empty list.
                            when (categoryType) {
                                Category.Internet -> it?.unitType?.isInternet() == true
                                Category.VoiceSms -> it?.unitType?.isInternet() == false
                            }
                        }.orEmpty()
                    )
                },
                sortingColumn = sortingColumn,
                sortingDirection = sortingDirection
            )
        )
    }

    @UsesFlutterModule
    enum class SortingColumn {
        /**
         * Gson writes enum constants by name, so these lowercase names appear as-is in the JSON,
         * e.g. "volume".
         */
        activity, volume, costs
    }

    @UsesFlutterModule
    enum class SortingDirection {
        ascending, descending
    }

    @UsesFlutterModule
    private data class UsageParams(
        val usageData: List<UsageDetailsDTO>,
        val sortingColumn: SortingColumn,
        val sortingDirection: SortingDirection
    )

    @UsesFlutterModule
    private data class UsageDetailsDTO(
        val year: Int,
        val month: Int,
        val day: Int,
        val unitType: String,
        val insideBundleValue: Long,
        val outsideBundleValue: Long,
        val outsideBundleCost: Double,
        val activityList: List<UsageService.UsageDetailsItem?>?
    )
}
