/*
 * Shows a usage screen with a bar chart of monthly usage over the available period, a month
 * selector, info cards with the month total and outside-bundle costs, and quick actions. Data
 * comes from three UsageViewModel LiveData streams observed in onActivityCreated, and
 * onDataSuccess routes each result by comparing which LiveData delivered it. Year data fills the
 * chart and selector and selects the last month; the monthly totals and the per-day details
 * together drive the cost total in updateInfoItemsWithCosts. The selected category and selected
 * page position are shared state, and changing either one rebuilds the chart and the info cards.
 * The view binding is usable only between onCreateView and onDestroyView.
 */
package nl.melbelia.mijnsimyo.feature.usage

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.ApiAppConfig
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.usage.Category
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.data.model.usage.Usage
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.data.model.usage.UsageItem
import nl.melbelia.mijnsimyo.databinding.UsageFragmentBinding
import nl.melbelia.mijnsimyo.repository.UsageRemoteDataSource
import nl.melbelia.mijnsimyo.repository.UsageRepository
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService
import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService
import nl.melbelia.mijnsimyo.utils.extensions.DateFormatting
import nl.melbelia.mijnsimyo.utils.extensions.formattedString
import nl.melbelia.mijnsimyo.utils.extensions.getLocalizedMonthName
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.formattedPrice
import nl.melbelia.mijnsimyo.view.cards.InfoCardItemView.ValueStyle
import nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView
import nl.melbelia.mijnsimyo.view.core.CategoryButtonView
import nl.melbelia.mijnsimyo.view.pages.PageAdapter
import nl.melbelia.mijnsimyo.view.visualization.BarItem

/**
 * Screen page for usage; a category change or a month change re-runs the fill and update helpers
 * below.
 */
class UsageFragment : ScreenPageFragment() {

    companion object {
        const val BACK_STACK_ID = "usage_fragment"
        /**
         * Mutable companion state shared by all instances. The field initializer reads it when an
         * instance is constructed, before onCreate resets it, so a value set before creation
         * applies to that one instance only.
         */
        var PreSelectedCategory: Category = Category.Internet
        fun newInstance() = UsageFragment()
    }

    /**
     * Built lazily on first access in onActivityCreated. ViewModelProviders keeps one
     * UsageViewModel per fragment scope, so the factory and its fresh repository are used only
     * when no instance exists yet.
     */
    private val viewModel: UsageViewModel by lazy {
        val usageRepository =
            UsageRepository(UsageRemoteDataSource(ApiClient.instance))

        ViewModelProviders.of(
            this,
            ViewModelFactory(MelbeliaApplication.instance!!, usageRepository)
        )[UsageViewModel::class.java]
    }

    private var _binding: UsageFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: UsageFragmentBinding get() = _binding!!

    // Currently selected usage category
    private var selectedCategoryType: Category = PreSelectedCategory
    /**
     * Null until the first category selection, which happens after the year data arrives.
     */
    private var selectedCategoryView: CategoryButtonView? = null

    /**
     * Last year data received; fillChartView and updateInfoItems read it again whenever the
     * category or month changes.
     */
    private var usageDataModel: UsageDataModel? = null
    /**
     * Totals per day for the selected month; updateInfoItemsWithCosts uses them to pick which days
     * count toward the cost total.
     */
    private var currentMonthlyUsage: Map<Day, Usage>? = null
    private var currentMonthDailyActivities: Map<Day, UsageDataModel.UsageDetails>? = null
    /**
     * Set when any counted day lacks a detail entry; the outside-bundle value is then left as
     * updateInfoItems wrote it.
     */
    private var detailedDataNotComplete = false

    /**
     * -1 means no month is selected; elementAtOrNull then yields null, so the info cards show zero
     * values.
     */
    private var selectedPagePosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the default so the next instance starts on Internet unless a caller sets the
        // value again.
        PreSelectedCategory = Category.Internet
    }

    // Fragment overrides.

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = UsageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The year data comes first because it fills the chart and selector that the other two
        // streams depend on.
        observeDataResult(viewModel.perYearUsageData)
        observeDataResult(viewModel.perMonthUsageData)
        observeDataResult(viewModel.monthDetailUsageData)
    }

    // ScreenPageFragment overrides.

    override fun setupUi() {
        binding.monthSelector.indicatorVisible = false
        binding.monthSelector.layoutId = R.layout.horizontal_page_month_selection_item_view
    }

    override fun bindUiEvents() {
        binding.categoryData.setOnClickListener { onCategorySelected(it) }
        binding.categoryVoice.setOnClickListener { onCategorySelected(it) }
        binding.chart.setOnBarClick { position, barData ->
            if (barData != null) {
                onBarItemClicked(position, barData)
            }
        }
        binding.monthSelector.onPageChangedCallback = { position, previousPosition ->
            if (position != previousPosition) {
                onMonthPageChanged(position)
            }
        }
        screenPage?.rightIconOnClickListener = View.OnClickListener { onInformationClicked(it) }

        // Detailed usage is shown, with a chevron on the outside-bundle card, only when this
        // config flag is not set.
        if (!ApiAppConfig.getDisabledFlutterUsageDetail()) {
            binding.postpaidOutsideBundle.showChevron = true
            binding.detailedUsage.visible = true
        } else {
            binding.detailedUsage.visible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackButtonClick(view: View) = closeScreen()

    override fun onDataLoading(isLoading: Boolean, liveData: LiveData<DataResult>) {
        // Only the year data has a loader; the monthly and detail loads show no loading state.
        if (liveData == viewModel.perYearUsageData) {
            binding.loaderYearlyUsage.visible = isLoading
            binding.containerYearlyUsage.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            binding.infoCards.visible = !isLoading
        }
    }

    override fun onDataSuccess(data: Any?, liveData: LiveData<DataResult>) {
        if (liveData == viewModel.perYearUsageData) {
            (data as? UsageDataModel)?.let { usageData ->
                usageDataModel = usageData

                fillChartView(usageData)
                fillMonthSelectionView(usageData)

                // Selects the newest month: with 12 months the index is 11, and with no yearly
                // data it is -1.
                val pageToSelect = usageData.yearlyUsage?.run { this.size-1 } ?: -1
                onMonthPageChanged( pageToSelect )

                // Selecting the category here also rebuilds the chart, the info cards, the cost
                // total and the quick actions for the category in selectedCategoryType.
                view?.post {
                    // Select category view on the next frame.
                    val determinedView = if (selectedCategoryType == Category.Internet) binding.categoryData else binding.categoryVoice
                    onCategorySelected(determinedView)
                }
            }
        } else if (liveData == viewModel.perMonthUsageData) {
            (data as? Map<Day, Usage>)?.let { perMonthUsageData ->
                currentMonthlyUsage = perMonthUsageData
                // Recomputes the cost total and its completeness against the newly arrived monthly
                // totals.
                updateInfoItemsWithCosts(currentMonthDailyActivities, false)
            }
        } else if (liveData == viewModel.monthDetailUsageData) {
            (data as? Map<Day, UsageDataModel.UsageDetails>)?.let { dailyActivies ->
                currentMonthDailyActivities = dailyActivies
                detailedDataNotComplete = false
                // Unlike the call above, this runs whenever fresh details arrive, whether or not
                // the monthly totals are loaded yet.
                updateInfoItemsWithCosts(dailyActivies, true)
            }
        }
    }

    override fun onDataFail(error: Throwable, liveData: LiveData<DataResult>) {
        error.printStackTrace()
    }

    // Private.

    private fun onCategorySelected(target: View) {
        // Deselects the old button first, so only one category button shows as selected.
        selectedCategoryView?.setSelected(false)
        selectedCategoryView = target as? CategoryButtonView
        selectedCategoryView?.setSelected(true)

        // Any target other than categoryData, including a view that is not a CategoryButtonView,
        // maps to VoiceSms.
        selectedCategoryType = if (selectedCategoryView === binding.categoryData) Category.Internet else Category.VoiceSms

        fillChartView(this.usageDataModel)
        updateInfoItems( selectedPagePosition, this.usageDataModel )
        // Recomputes the cost total and its completeness for the new category from the details
        // already loaded.
        updateInfoItemsWithCosts(currentMonthDailyActivities, false)
        updateQuickActions()
    }

    private fun onBarItemClicked(position: Int, barData: BarItem) {
        // Reuses the month change path so the view model, info cards and bar selection stay
        // aligned, then moves the selector to match.
        onMonthPageChanged( position )
        binding.monthSelector.position = selectedPagePosition
    }

    private fun onMonthPageChanged(position: Int) {
        selectedPagePosition = position

        viewModel.monthSelected( selectedPagePosition )
        updateInfoItems( selectedPagePosition, usageDataModel )

        binding.chart.selectBarAtIndex( selectedPagePosition )
    }

    private fun onQuickActionButtonPressed(target: QuickActionCardItemView?) {
        // Lazy, so a Navigator is built only when a known action id is matched.
        val navigator by lazy { Navigator(requireContext()) }

        when (target?.id) {
            R.id.action_data_ceiling -> navigator.navigate(Destination.ManageDataCap)
            R.id.action_topup_data -> navigator.navigate(Destination.TopUpData)
            R.id.action_topup_voice -> navigator.navigate(Destination.TopUpVoice)
            R.id.action_change_bundles -> navigator.showChangeBundleScreen()
            R.id.action_add_data_bundle -> navigator.navigate(Destination.ConfigurePrepaidDataBundle)
            R.id.action_pre_to_post -> navigator.navigate(Destination.PrepaidToPostpaid)
        }
    }

    private fun onInformationClicked(target: View) {
        val informationFragment = InformationFragment.newInstance()
        // Pushes the information screen through ScreenFlowManager under its own back-stack tag.
        ScreenFlowManager.getInstance(activity)
            .prepareTransition(informationFragment, informationFragment.arguments,
                "usage_information_fragment", true)
            .commit()
    }

    private fun fillChartView(usageData: UsageDataModel?) {
        val chartData = arrayListOf<BarItem>()

        usageData?.yearlyUsage?.let {
            // True when the first and last keys fall in different years; the key order comes from
            // the sorted map's firstKey and lastKey.
            val multipleYears: Boolean = it.isNotEmpty() && (it.lastKey()?.year != it.firstKey()?.year)

            it.forEach { (day, usage) ->
                val date   = usage?.date?.formattedString(DateFormatting.Month)
                var month = usage?.date?.formattedString(DateFormatting.MonthShort)

                // For example: September '20
                if (multipleYears)
                {
                    // For example, with the last key in 2021, a 2020 bar gets the suffix ‘20 on a
                    // second line, and bars from the last year get an empty second line.
                    val apostrophe = if (it.lastKey()?.year != day?.year)
                    {
                        "‘" + day?.year?.minus(2000).toString()
                    }
                    else
                    {
                        ""
                    }

                    month = month + "\n" + apostrophe
                }

                // Internet bars use the internet item; any other category uses the merged minutes
                // and SMS item.
                val detailsItem: UsageItem? = when (selectedCategoryType) {
                    Category.Internet -> usage?.internet
                    else -> usage?.mergedMinutesSms
                }

                // Months with no item for the category add no bar.
                detailsItem?.let {
                    val insideBundle = it.insideBundleValue
                    val totalBundleValue = it.totalBundleValue
                    // The label is megabytes rounded up for Internet, or the integer total for
                    // voice and SMS.
                    val labelString = if (selectedCategoryType == Category.Internet) Utils.convertBytesToMBsCeil(totalBundleValue).toString() else totalBundleValue.toInt().toString()

                    chartData.add(BarItem(month, totalBundleValue.toFloat(), insideBundle.toFloat(), labelString, date))
                }
            }

            // True when the chart had no data before, so it scrolls to the end only on the first
            // fill and keeps the user's scroll position on later category changes.
            val dataAvailable: Boolean = binding.chart.data.isNullOrEmpty()
            binding.chart.data = chartData

            if (dataAvailable) {
                binding.chart.scrollToEnd()
            }

            // Reapplies the month selection, because replacing the data replaces the bars.
            binding.chart.selectBarAtIndex(selectedPagePosition)
        }
    }

    private fun fillMonthSelectionView(multiYearUsageData: UsageDataModel?) {
        multiYearUsageData?.yearlyUsage?.let { yearlyUsage ->
            val data = arrayOfNulls<PageAdapter.PageData>( yearlyUsage.size )
            val trackingIdentifiers = arrayOfNulls<String>( yearlyUsage.size )
            val trackingLabels = arrayOfNulls<String>( yearlyUsage.size )

            yearlyUsage.keys.forEachIndexed { index, key ->
                val isMultiYear = yearlyUsage.lastKey()?.year != key?.year

                // The key's month is passed reduced by one; a null key or month passes -1.
                var monthName = getLocalizedMonthName(key?.month?.minus(1) ?: -1)

                // For example: September 2020
                if (isMultiYear)
                {
                    val yearShort = key?.year ?: ""

                    monthName = "$monthName $yearShort"
                }

                data[index] = PageAdapter.PageData(null, monthName)
                trackingIdentifiers[index] = "select_month"
                trackingLabels[index] = monthName
            }

            binding.monthSelector.apply {
                trackingIdentifiersList = trackingIdentifiers
                trackingLabelsList = trackingLabels
                // Tracking is paused while the data set is replaced, and one tracking event is
                // sent once scrollToEnd completes.
                pauseTracking = true
                dataSet = data
                pauseTracking = false
                scrollToEnd { this@apply.sendTrackingEvent() }
            }
        }
    }

    private fun updateQuickActions() {
        // When the overview is missing or of another type, neither branch runs and only the enable
        // loop below applies.
        val overviewData = Account.dataModels.overviewDataModel as? OverviewService.OverviewData
        val blocked = overviewData?.simcardStatus?.isBlocked() ?: false

        when (overviewData) {
            is OverviewService.PrepaidOverviewData -> {
                binding.actionDataCeiling.visible = false
                binding.actionTopupData.visible = false
                binding.actionTopupVoice.visible = false
                binding.actionChangeBundles.visible = false
                // For prepaid, the add-data-bundle action appears only when no data bundle exists.
                binding.actionAddDataBundle.visible = overviewData.dataBundle == null
                val excludes = overviewData.tiles?.find { it.content.buttonValue?.contains("/overstappen") == true } // hide action screen to pre-to-post when tile is not present
                binding.actionPreToPost.visible = excludes != null // show only if tile is present
            }
            is OverviewService.PostpaidOverviewData -> {

                // For postpaid, data actions show only on the Internet category and the voice
                // top-up only on VoiceSms with a finite bundle.
                if (overviewData.subscriptionActive) {
                    binding.actionDataCeiling.visible = selectedCategoryType == Category.Internet && !ApiAppConfig.getDisabledDataCap()
                    binding.actionTopupData.visible = overviewData.dataBundle != null && (selectedCategoryType == Category.Internet)
                    binding.actionTopupVoice.visible = overviewData.voiceSmsBundle?.isInfiniteBundle == false && (selectedCategoryType == Category.VoiceSms)
                    binding.actionChangeBundles.visible = true
                    binding.actionAddDataBundle.visible = false
                    binding.actionPreToPost.visible = false
                } else {
                    // Hides the whole container and leaves each item's own visibility unchanged.
                    binding.quickActions.visible = false
                }
            }
        }

        // Disable or enable quick action items.
        val quickActions = binding.quickActions
        // Only visible items are enabled or disabled, by the SIM card's blocked status, and their
        // click listeners are set again on every call.
        for (index in 0 until quickActions.childCount) {
            val item = quickActions.getChildAt(index)
            if (item is QuickActionCardItemView && item.visible) {
                item.isEnabled = !blocked
                item.setOnClickListener { onQuickActionButtonPressed(item) }
            }
        }
    }

    private fun updateInfoItems(pagePosition: Int, usageData: UsageDataModel?) {
        // Values come in map key order, so pagePosition indexes the same month as the selector and
        // chart.
        val perMonthData: Collection<Usage>? = usageData?.yearlyUsage?.values
        val currentPageData: Usage? = perMonthData?.elementAtOrNull( pagePosition )
        val entry: UsageItem?

        val currentTotal: String = when (selectedCategoryType) {
            Category.Internet -> {
                entry  = currentPageData?.internet
                // The byte total is converted to megabytes for the data format string; a missing
                // value counts as 0.
                getString(R.string.usage_format_data, Utils.convertBytesToMBs((currentPageData?.internet?.totalBundleValue ?: 0L).toFloat()).toString())
            }

            Category.VoiceSms -> {
                entry  = currentPageData?.mergedMinutesSms
                getString(R.string.usage_format_voice, (currentPageData?.mergedMinutesSms?.totalBundleValue ?: 0L).toInt().toString())
            }
        }

        // Outside-bundle cost from the monthly summary; updateInfoItemsWithCosts may replace it
        // with the total from the details.
        val outsideBundleCosts = entry?.outsideBundleCost ?: 0.0

        binding.apply {
            postpaidTotal.value = currentTotal
            postpaidOutsideBundle.value = outsideBundleCosts.formattedPrice()
            postpaidOutsideBundle.valueStyle =
                if (outsideBundleCosts > 0.0) ValueStyle.BoldWarning else ValueStyle.Normal
        }
    }

    private fun updateInfoItemsWithCosts(usageDetails: Map<Day, UsageDataModel.UsageDetails>?, updateDailyActivity: Boolean) {
        // Nothing can be computed until the detail data has arrived at least once.
        if( usageDetails == null ) return

        detailedDataNotComplete = false
        var totalAmount = 0.0

        // Keeps only days with a positive total for the selected category. If the monthly totals
        // are not loaded, entries is null, the loop is skipped, and the card below is set to a
        // zero amount.
        val entries: MutableList<Usage?>? = currentMonthlyUsage?.let { usage ->
            val list = mutableListOf<Usage?>()
            usage.values.forEach { item ->
                val total = when (selectedCategoryType) {
                    Category.Internet -> item?.internet?.totalBundleValue ?: 0L
                    else -> item?.mergedMinutesSms?.totalBundleValue ?: 0L
                }
                if (total > 0) {
                    list += item
                }
            }

            list
        }

        entries?.forEach { value: Usage? ->
            val detailType = Day.fromDate(value?.date)
            // Internet sums one detail type, while VoiceSms sums incoming calls, outgoing calls
            // and SMS together.
            val allUsagesForType = if (selectedCategoryType == Category.Internet)
                                        arrayOf(UsageService.UsageDetailType.Internet)
                                    else
                                        arrayOf(UsageService.UsageDetailType.VoiceIncoming, UsageService.UsageDetailType.VoiceOutgoing, UsageService.UsageDetailType.Sms)

            // isInside = false asks for the usage outside the bundle, whose price is summed as
            // cost.
            val totalUsageData = usageDetails[detailType]?.getTotalUsageDetails(allUsagesForType, isInside = false)
            // Once any counted day has no detail entry, the flag stays set for the rest of this
            // pass. All days then get zero costs and the
            // outside-bundle value keeps what updateInfoItems wrote.
            if (totalUsageData == null) {
                detailedDataNotComplete = true
            }
            if (!detailedDataNotComplete) {
                val price = totalUsageData?.price ?: 0.0
                // Writes the cost onto the Usage objects shared through currentMonthlyUsage.
                value?.costsRaw = price
                totalAmount += price
            } else {
                value?.costsRaw = 0.0
            }
        }

        // The total is shown only when every counted day had details. For example, costs of 1.50
        // and 2.00 give 3.50, shown with the warning style.
        if (!detailedDataNotComplete) {
            binding.postpaidOutsideBundle.value = totalAmount.formattedPrice()
            binding.postpaidOutsideBundle.valueStyle = if (totalAmount > 0.0) ValueStyle.BoldWarning else ValueStyle.Normal
        }

    }

    /**
     * Ignores the requested class and always builds a UsageViewModel, casting the repository to
     * UsageRepository.
     */
    class ViewModelFactory<R>(val application: Application, val repository: R) : ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UsageViewModel(application, repository as UsageRepository) as T
        }
    }
}
