/*
 * Builds flows of postpaid usage data by turning year, month and day requests into "yyyy-MM-dd"
 * date parameters and handing a fetch lambda, the cooldown and a mapper to createFlow from
 * Repository. The mapper reshapes the raw service response before it reaches collectors.
 * UsageMapper merges the parallel internet, voice and sms lists into Usage entries sorted by Day,
 * and UsageDetailMapper groups detail items per Day. Month arguments use Calendar's zero-based
 * numbering throughout.
 */
package nl.melbelia.mijnsimyo.repository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.flow.Flow

import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.data.model.usage.Usage
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.data.model.usage.UsageItem
import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService
import nl.melbelia.mijnsimyo.utils.toDate

class UsageRepository(
    private val remoteDataSource: UsageRemoteDataSource
): Repository() {

    companion object {
        /**
         * One formatter held in the companion object and used by every method that builds a date
         * parameter.
         */
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale("nl", "NL"))
    }

    fun getPostpaidUsage(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({
            remoteDataSource.fetchPostpaidUsage()
        }, coolDown, mapper = UsageMapper())
    }

    fun getPostpaidUsagePerMonth(year: Int, month: Int, coolDown: Long = -1L): Flow<DataResult> {
        // Today's year, month and day are read before the calendar is moved to the requested
        // month.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) //January is 0
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        //Calendar setup for the requested year/month
        calendar.set(year, month, 1)

        // The value is both the record count and the last day of the range: for month 1 in a
        // non-leap year it is 28, ending on day 28; for the current month on day 10 it is 10,
        // ending today.
        val numberOfRecords =
            if ((currentYear!=year) || (currentMonth!=month)) {
                //requested month is not the current: last day of the month is used. Keep in mind: January is 0, February 1 ...
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            } else {
                //requested month is current: today is used.
                currentDay
            }
        // Moves the calendar to the last day of the range so toDate marks the range's end.
        calendar.set(Calendar.DAY_OF_MONTH, numberOfRecords)

        val toDate = dateFormatter.format(calendar.time)
        // One record per day, counted back from toDate.
        return getPostpaidUsageRange(UsageService.Interval.day, toDate, numberOfRecords, coolDown)
    }

    private fun getPostpaidUsageRange(
        interval: UsageService.Interval,
        toDate: String,
        numberOfRecords: Int,
        coolDown: Long = -1L
    ): Flow<DataResult> {
        return createFlow({
            remoteDataSource.fetchPostpaidUsageRange(
                interval,
                toDate,
                numberOfRecords
            )
        }, coolDown, mapper = UsageMapper())
    }

    fun fetchUsageDetailPerMonth(year: Int, month: Int, coolDown: Long = -1L): Flow<DataResult> {
        val calendar = Calendar.getInstance()
        // Only the date fields are set; the formatter ignores the time of day the calendar still
        // carries.
        calendar.set(year, month, 1)

        val clone = calendar.clone() as Calendar
        // add rolls the year over, so month 11 gives the first day of January of the next year as
        // the end date.
        clone.add(Calendar.MONTH, 1)

        val paramFromDate = dateFormatter.format(calendar.time)
        val paramToDate = dateFormatter.format(clone.time)
        return getPostpaidUsageDetails(paramFromDate, paramToDate, coolDown)
    }

    fun fetchUsageDetailPerDay(year: Int, month: Int, day: Int, coolDown: Long = -1L): Flow<DataResult> {
        val calendar = Calendar.getInstance()
        // A lenient Calendar normalizes an out-of-range day into the following month.
        calendar.set(year, month, day)

        val clone = calendar.clone() as Calendar
        // add crosses month and year ends, so the last day of a month yields the first of the
        // next.
        clone.add(Calendar.DAY_OF_MONTH, 1)

        val paramFromDate = dateFormatter.format(calendar.time)
        val paramToDate = dateFormatter.format(clone.time)
        return getPostpaidUsageDetails(paramFromDate, paramToDate, coolDown)
    }

    private fun getPostpaidUsageDetails(
        startDate: String,
        endDate: String,
        coolDown: Long = -1L
    ): Flow<DataResult> {
        return createFlow({
            remoteDataSource.fetchPostpaidUsageDetails(startDate, endDate)
        }, coolDown, mapper = UsageDetailMapper())
    }

    class UsageMapper: Mapper {
        override fun map(input: Any?): Any? {
            if (input is UsageService.Usage) {
                // The comparator orders keys by year, then month, then day, so the map iterates
                // chronologically.
                val sortedUsages = sortedMapOf<Day, Usage>(compareBy<Day> { it.year }.thenBy { it.month }.thenBy { it.day })
                // Indices come from internetList; an entry is kept only when the voice and sms
                // items at the same index are both non-null.
                input.internetList?.forEachIndexed { i, internetItem ->
                    val voiceItem = input.voiceList?.get(i)
                    val smsItem = input.smsList?.get(i)

                    if ((voiceItem != null) && (smsItem != null)) {
                        val date = Day(internetItem.year, internetItem.month, internetItem.day)
                        val item = Usage(
                            UsageItem(
                                internetItem.insideBundleValue,
                                internetItem.outsideBundleValue,
                                internetItem.outsideBundleCost,
                                internetItem.unitType),
                            UsageItem(
                                voiceItem.insideBundleValue,
                                voiceItem.outsideBundleValue,
                                voiceItem.outsideBundleCost,
                                voiceItem.unitType),
                            UsageItem(
                                smsItem.insideBundleValue,
                                smsItem.outsideBundleValue,
                                smsItem.outsideBundleCost,
                                smsItem.unitType),
                            date.toDate()
                        )
                        // A second entry for the same Day replaces the first.
                        sortedUsages[date] = item
                    }
                }
                return sortedUsages
            }

            // Any other input passes through unchanged.
            return input
        }
    }

    class UsageDetailMapper: Mapper {
        override fun map(input: Any?): Any? {
            if (input is UsageService.UsageDetails) {
                // mutableMapOf keeps days in the order they first appear in items, not in date
                // order.
                val sortedDetails = mutableMapOf<Day, UsageDataModel.UsageDetails>()
                input.items?.forEach { item ->
                    val date = Day.fromDate(item?.dateTime?.toDate())
                    (sortedDetails[date] ?: UsageDataModel.UsageDetails().also { sortedDetails[date] = it }).details?.add(item)
                }
                return sortedDetails
            }

            // Input that is not UsageDetails is returned as is.
            return input
        }
    }

}
