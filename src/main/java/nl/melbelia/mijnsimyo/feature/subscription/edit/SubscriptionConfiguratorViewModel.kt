/*
 * Loads subscription choices into the shared dataModels cache, builds the options for a chosen
 * binding period, and publishes them through subscriptionData. On creation it either reuses a
 * cached portfolio whose order type matches, or fetches the overview and options, combines the two
 * flows and stores the portfolio. Both paths end in durationPeriodChanged with TWOYEARLY, which
 * reads only the cached portfolio, so the portfolio must be stored before that call. Bundle
 * choices made by the user are written straight into the shared selection model.
 */
package nl.melbelia.mijnsimyo.feature.subscription.edit

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.db.entity.Account.Companion.dataModels
import nl.melbelia.mijnsimyo.data.model.subscription.CategoryType
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionOptionsDataModel
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionOrderType
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionUserSelectionDataModel
import nl.melbelia.mijnsimyo.data.model.subscription.getOptionsByType
import nl.melbelia.mijnsimyo.model.common.SubscriptionDurationType
import nl.melbelia.mijnsimyo.repository.OverviewRepository
import nl.melbelia.mijnsimyo.repository.SubscriptionRepository
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain

@Suppress("TooGenericExceptionCaught")
/**
 * View model that communicates with the view
 */
class SubscriptionConfiguratorViewModel(
    app: Application,
    private val overviewRepository: OverviewRepository,
    private val subscriptionRepository: SubscriptionRepository,
    val subscriptionOrderType: SubscriptionOrderType = SubscriptionOrderType.Unknown,
) : AndroidViewModel(app) {

    /**
     * private response
     */
    private val _subscriptionData = MutableLiveData<DataResult>()

    /**
     * public response
     */
    val subscriptionData : LiveData<DataResult> get() = _subscriptionData

    /**
     * account
     */
    private val account: Account? by lazy {
        // Read lazily on first use, which is in fetchSubscriptionData; a null account counts as
        // not prepaid there.
        UserManager.getInstance(getApplication()).currentUserAccount
    }

    init {
        // Reuse the cached portfolio when it was loaded for the same order type
        if (dataModels.subscriptionPortfolioDataModel?.subscriptionOrderType == subscriptionOrderType) {
            // The cached path publishes after a 600 ms delay on the main thread, first
            // Loading(false) and then the Success that durationPeriodChanged sets.
            runDelayedOnMain(600L) {
                _subscriptionData.value = DataResult.Loading(false)
                durationPeriodChanged(selectedDurationType = SubscriptionDurationType.TWOYEARLY)
            }
        } else {
            // The flag is reset only when fetching anew; the cached path leaves it as it was.
            dataModels.subscriptionUserSelectionDataModel.kpnCompleteAllowToShow = true
            fetchSubscriptionData()
        }
    }

    /**
     * fetch subscription
     */
    private fun fetchSubscriptionData() {
        viewModelScope.launch {
            // Runs on the main dispatcher of viewModelScope, so observers get Loading(true) before
            // either flow starts.
            _subscriptionData.value = DataResult.Loading(true)
            val isPrepaidAccount = account?.prepaid ?: false
            val overviewFlow = if (isPrepaidAccount) {
                overviewRepository.getPrepaidOverview()
            } else {
                overviewRepository.getPostpaidOverview()
            }
            // ChangeBundles reads options; every other order type, Unknown included, reads the
            // portfolio.
            val optionsFlow = if (subscriptionOrderType == SubscriptionOrderType.ChangeBundles) {
                subscriptionRepository.getOptions()
            } else {
                subscriptionRepository.getPortfolio()
            }
            // Loading results are dropped from both flows, so combine waits until each has a
            // settled value; the overview result is ignored and only gates the timing. After that,
            // every new emission from either flow runs the lambda and the collect block again.
            overviewFlow
                .filter { it !is DataResult.Loading }
                .combine(optionsFlow.filter { it !is DataResult.Loading }) { _, optionsResult ->
                    when (optionsResult) {
                        is DataResult.Success<*> -> {
                            // If the data is not a Portfolio, nothing is stored and the cache
                            // keeps whatever portfolio it held before.
                            val portfolio = optionsResult.data as? Portfolio
                            if (portfolio != null) {
                                // Tagging the portfolio with the order type is what lets the init
                                // check reuse it next time.
                                portfolio.subscriptionOrderType = subscriptionOrderType
                                dataModels.subscriptionPortfolioDataModel = portfolio
                            }
                            // The emitted value is unused; collect only needs the signal.
                            null
                        }
                        else -> throw Error()
                    }
                }
                .flowOn(Dispatchers.Default)
                .catch { e ->
                    _subscriptionData.value = DataResult.Loading(false)
                    // Any non-Success options result reaches here as the bare Error thrown in
                    // combine, so e carries nothing from that result.
                    _subscriptionData.value = DataResult.Error(e)
                }
                .collect {
                    _subscriptionData.value = DataResult.Loading(false)
                    // Runs on the main thread because flowOn moves only the upstream work to
                    // Dispatchers.Default.
                    durationPeriodChanged(selectedDurationType = SubscriptionDurationType.TWOYEARLY)
                }
            }
    }

    /**
     * durationPeriodChanged
     */
    fun durationPeriodChanged(selectedDurationType: SubscriptionDurationType) {
        // Does nothing, and publishes nothing, when no portfolio is cached.
        dataModels.subscriptionPortfolioDataModel?.let { portfolio ->
            val options = when (selectedDurationType) {
                // Any duration type other than the three named ones falls back to the retention
                // binding period.
                SubscriptionDurationType.MONTHLY -> portfolio.monthBindingPeriod
                SubscriptionDurationType.YEARLY -> portfolio.yearBindingPeriod
                SubscriptionDurationType.TWOYEARLY -> portfolio.twoYearBindingPeriod
                else -> portfolio.retentionBindingPeriod
            }
            // The chosen period goes into the shared selection so later steps see the same period
            // shown here.
            dataModels.subscriptionUserSelectionDataModel.durationPeriod = options
            val data = SubscriptionOptionsDataModel(
                durationPeriod = options,
                dataBundles = options.getOptionsByType(CategoryType.INTERNET_CATEGORY_ID)?.reversed(),
                voiceBundles = options.getOptionsByType(CategoryType.CALL_CATEGORY_ID),
                smsBundles = options.getOptionsByType(CategoryType.ADDON_SMS_CATEGORY_ID),
                isKpnCompleteEligible = portfolio.completeStatus?.isCompleteEligible() ?: false,
                banner = portfolio.banner,
                originalConnectionFee = portfolio.originalConnectionFee ?: 0.0f,
                connectionFee = portfolio.connectionFee ?: 0.0f,
            )
            dataModels.subscriptionOptionsDataModel = data
            // The same object is cached and published, so the view and the shared cache agree.
            _subscriptionData.value = DataResult.Success(data = data)
        }
    }

    /**
     * bundles selected
     */
    fun onBundlesSelected(userSelection: SubscriptionUserSelectionDataModel) {
        // Replaces the whole selection object, including kpnCompleteAllowToShow and durationPeriod
        // set earlier in this view model.
        dataModels.subscriptionUserSelectionDataModel = userSelection
    }

    /**
     * factory
     */
    class ViewModelFactory<R1, R2, R3>(
        private val application: Application,
        private val overviewRepository: R1,
        private val subscriptionRepository: R2,
        private val subscriptionType: R3
    ) : ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * modelClass is ignored, so this factory always builds this view model; the unchecked
         * casts throw ClassCastException if a constructor argument has the wrong type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SubscriptionConfiguratorViewModel(
                application,
                overviewRepository as OverviewRepository,
                subscriptionRepository as SubscriptionRepository,
                subscriptionType as SubscriptionOrderType,
            ) as T
        }
    }
}
