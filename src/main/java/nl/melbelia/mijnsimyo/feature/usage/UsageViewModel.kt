/*
 * Loads postpaid usage from UsageRepository and exposes it as three LiveData streams: a yearly
 * overview, one month's items and that month's details. Construction starts the yearly fetch,
 * which trims usage to the most recent months and stores it in the shared UsageDataModel.
 * monthSelected then fetches that month's items, attaches them to the stored yearly entry and
 * chains a detail fetch. All three fetches collect a repository flow in viewModelScope and post
 * each result to their own LiveData.
 */
package nl.melbelia.mijnsimyo.feature.usage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.SortedMap
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.data.model.usage.Usage
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.repository.UsageRepository
import nl.melbelia.mijnsimyo.utils.extensions.previousMonth

class UsageViewModel(
    app: Application,
    private val usageRepository: UsageRepository
) : AndroidViewModel(app) {

    companion object {
        /**
         * Number of months subtracted from the newest usage month to find the first month kept.
         */
        const val NUMBER_OF_MONTHS = 6
    }

    /**
     * Stays null until the yearly fetch succeeds. Until then monthSelected does nothing and month
     * results are not stored.
     */
    private var dataModel: UsageDataModel? = null
    var app: Application = app
    private val _perYearUsageData : MutableLiveData<DataResult> = MutableLiveData()
    val perYearUsageData: LiveData<DataResult>
        get() = _perYearUsageData
    private val _perMonthUsageData : MutableLiveData<DataResult> = MutableLiveData()
    val perMonthUsageData: LiveData<DataResult>
        get() = _perMonthUsageData
    private val _monthDetailUsageData : MutableLiveData<DataResult> = MutableLiveData()
    val monthDetailUsageData: LiveData<DataResult>
        get() = _monthDetailUsageData

    init {
        fetchUsagePerYear()
    }

    /**
     * monthIndex is a position in the key order of the trimmed yearly map, so index 0 is its
     * earliest month. An index past the end is ignored. Day.month is passed minus one, so month 3
     * becomes 2, and fetchUsagePerMonth adds one back to find the same entry.
     */
    fun monthSelected(monthIndex : Int) {
        val day = dataModel?.yearlyUsage?.keys?.elementAtOrNull(monthIndex)
        day?.apply {
            fetchUsagePerMonth(year, month - 1)
        }
    }

    private fun fetchUsagePerYear() {
        val result = usageRepository.getPostpaidUsage()
        viewModelScope.launch {
            try {
                result.collect {
                    // Non-success results are forwarded unchanged. A success whose data is not a
                    // SortedMap posts nothing.
                    if (it is DataResult.Success<*>) {
                        val result = it.data
                        if (result is SortedMap<*, *>) {
                            val usage = result as SortedMap<Day, Usage>
                            dataModel = Account.dataModels.usageDataModel
                            // With no usage keys, the current date counts as the newest month.
                            val lastDate = usage.keys.lastOrNull()?.toDate() ?: Date()
                            val offset = Day.fromDate(lastDate.previousMonth(NUMBER_OF_MONTHS))
                            // Keep only the months from the offset onwards
                            dataModel?.yearlyUsage = usage.tailMap(Day(offset.year, offset.month, 0))
                            _perYearUsageData.value = DataResult.Success(dataModel)
                        }
                    } else {
                        _perYearUsageData.value = it
                    }
                }
            } catch (throwable: Throwable) {
                // An exception thrown while collecting ends collection and is posted as an Error.
                _perYearUsageData.value = DataResult.Error(throwable)
            }
        }
    }

    private fun fetchUsagePerMonth(year: Int, month: Int) {
        val result = usageRepository.getPostpaidUsagePerMonth(year, month)
        viewModelScope.launch {
            try {
                result.collect {
                    if (it is DataResult.Success<*>) {
                        val result = it.data
                        if (result is SortedMap<*, *>) {
                            val day = Day(year, month + 1, 0)
                            // Looks up the yearly entry using day 0, the same key form used for
                            // trimming. If no entry is found, Success(null) is posted.
                            val usage : Usage? = dataModel?.yearlyUsage?.get(day)
                            usage?.items = result as SortedMap<Day, Usage>
                            _perMonthUsageData.value = DataResult.Success(usage?.items)
                            // Runs after every successful month result, so each one triggers its
                            // own detail request.
                            fetchMonthDetailUsage(year, month)
                        }
                    } else {
                        _perMonthUsageData.value = it
                    }
                }
            } catch (throwable: Throwable) {
                _perMonthUsageData.value = DataResult.Error(throwable)
            }
        }
    }

    internal fun fetchMonthDetailUsage(year: Int, month: Int) {
        val result = usageRepository.fetchUsageDetailPerMonth(year, month)
        viewModelScope.launch {
            try {
                result.collect {
                    if (it is DataResult.Success<*>) {
                        val result = it.data
                        if (result is Map<*, *>) {
                            // Merges details per Day into the shared model, replacing entries
                            // whose keys already exist.
                            dataModel?.usageDetails?.putAll(result as Map<Day, UsageDataModel.UsageDetails>)
                        }
                    }
                    // Every emission is posted, including a success whose data is not a Map.
                    _monthDetailUsageData.value = it
                }
            } catch (throwable: Throwable) {
                _monthDetailUsageData.value = DataResult.Error(throwable)
            }
        }
    }

}
