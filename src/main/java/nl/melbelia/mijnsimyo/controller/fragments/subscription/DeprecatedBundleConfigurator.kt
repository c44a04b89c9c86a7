/*
 * Lets a postpaid subscriber change their voice bundle, data bundle and unlimited-SMS add-on, then
 * hands the current and the chosen bundles to a summary screen. On creation it asks the view model
 * for the portfolio. The view observers fill the data and voice BundleListView containers from it,
 * mark the subscriber's current bundles and apply per-category blocking flags. A bundle tap or an
 * SMS checkbox toggle sets userModified, and the next button is enabled only while that flag is
 * true. Pressing next builds two maps keyed "MAIN", "INET_SPEED" and "ADDON_SMS" and pushes
 * SubscriptionNewSummaryFragment.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.controller.fragments.FlowFragment
import nl.melbelia.mijnsimyo.controller.fragments.subscription.data.UserSubscription
import nl.melbelia.mijnsimyo.data.BundleUtils
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.model.subscription.CategoryType
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorBinding
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle as SubscriptionBundle
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.core.CustomButtonView
import nl.melbelia.mijnsimyo.view.subscription.BundleButtonView
import nl.melbelia.mijnsimyo.view.subscription.BundleListView
import org.joda.time.DateTime

@Deprecated("Refactored Configurator available in {feature.subscription.edit} package")
class DeprecatedBundleConfigurator : FlowFragment(), AnalyticsTrackable,
    BundleListView.OnBundleButtonClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Backing field for the view binding. It is null outside the view lifecycle, so the view
     * hierarchy is not held after onDestroyView.
     */
    private var _binding: SubscriptionConfiguratorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every listener and observer
     * that touches it must be tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: DeprecatedConfiguratorViewModel

    /**
     * Set by the category-blocked observers. Both this and voiceBlocked must be true before the
     * all-blocked popup appears.
     */
    private var dataBlocked = false
    private var voiceBlocked = false

    private var portfolio: Portfolio? = null
    /**
     * Holds the subscriber's current bundles and the lists they may choose from. It stays null
     * until the view model emits, and every lookup against it yields null until then.
     */
    private var oldUserSubscription: UserSubscription? = null
    /**
     * Becomes true when the user taps a bundle or toggles the SMS checkbox. It is reset to false
     * whenever a current subscription arrives, which disables the next button again.
     */
    private var userModified = false

    private var screenName = "bundle_change"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fetch is made in onCreate rather than in onViewCreated, so a view recreated from the
        // back stack does not start a new fetch.
        viewModel = ViewModelProviders.of(this).get(DeprecatedConfiguratorViewModel::class.java)
        viewModel.fetchPortfolio(analyticsScreenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionConfiguratorBinding.inflate(inflater, container, false)
        // Makes the binding's bound expressions follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalyticsTracker.ScreenView(screenName)

        // Wraps the legal link text in <u> tags and parses it as HTML, so the link is shown
        // underlined.
        binding.importantInformationLink.text =
            HtmlCompat.fromHtml("<u>" + getString(R.string.postpaid_bundle_configurator_legal_link) + "</u>", 0)

        // Everything starts disabled. The blocked observers re-enable the containers and the SMS
        // check, and only a user change enables the next button.
        binding.apply {
            voiceBundleContainer.isEnabled = false
            dataBundleContainer.isEnabled = false
            unlimitedSmsCheck.isEnabled = false
            nextButton.isEnabled = false
        }

        bindViewEvents()
        registerViewModelObservers()
    }

    /**
     * Hides the tab bar while this screen is started; onStop shows it again.
     */
    override fun onStart() {
        super.onStart()
        hideBottomMenu()
    }

    override fun onStop() {
        super.onStop()
        showBottomMenu()
    }

    private fun bindViewEvents() {
        binding.apply {
            headerBackButton.setOnClickListener(this@DeprecatedBundleConfigurator::onBackButtonPressed)
            // The cast assumes the next button is a CustomButtonView. Any other view type would
            // throw ClassCastException.
            nextButton.setOnClickListener { button ->
                this@DeprecatedBundleConfigurator.onNextButtonPressed(button as CustomButtonView)
            }
            importantInformationLink.setOnClickListener {
                showInfoScreen(
                    R.layout.subscription_info_important,
                    "info_icon_important_information",
                    analyticsScreenName
                )
            }

            infoData.setOnClickListener {
                showInfoScreen(R.layout.subscription_info_inet, "infoIcon_internetbundle", analyticsScreenName)
            }

            infoVoice.setOnClickListener {
                showInfoScreen(R.layout.subscription_info_call, "infoIcon_callbundle", analyticsScreenName)
            }

            // Both containers report taps to onBundleButtonClick, which tells them apart by the
            // categoryId passed in.
            dataBundleContainer.onBundleButtonClickedListener = this@DeprecatedBundleConfigurator
            voiceBundleContainer.onBundleButtonClickedListener = this@DeprecatedBundleConfigurator

            unlimitedSmsCheck.setOnCheckedChangeListener(this@DeprecatedBundleConfigurator)

            // These overlay handlers are clickable only while their category is blocked. A tap on
            // a disabled container therefore reaches them and shows an explanation.
            blockedDataBundleHandler.setOnClickListener(this@DeprecatedBundleConfigurator::onBlockedDataBundleClicked)
            blockedVoiceBundleHandler.setOnClickListener(this@DeprecatedBundleConfigurator::onBlockedVoiceBundleClicked)
        }
    }

    private fun registerViewModelObservers() {

        // Loading drives the spinner. Success passes the payload to onPortfolioSuccess, and a
        // payload that is not a Portfolio arrives as null. Error hides the spinner and only logs.
        observeOnViewCycle(viewModel.portfolio) { dataResult ->
            if (dataResult is DataResult.Loading) {
                binding.spinner.visible = dataResult.loading
            } else if (dataResult is DataResult.Success<*>) {
                binding.spinner.visible = false
                onPortfolioSuccess(dataResult.data as? Portfolio)
            } else if (dataResult is DataResult.Error) {
                binding.spinner.visible = false
                onPortfolioError(dataResult)
            }
        }

        observeOnViewCycle(viewModel.temporaryOfferText) { offerText ->
            updateTemporaryOfferLabel(offerText)
        }

        observeOnViewCycle(viewModel.kpnComplete) { complete ->
            binding.completeLabel.visible = complete
            binding.completeDisclaimer.visible = complete
        }

        // Marks the subscriber's current data and voice bundles as selected and labels them as
        // current. It finds them by looking up their views by bundle id in the containers.
        observeOnViewCycle(viewModel.currentUserSubscription) { userSubscription ->
            oldUserSubscription = userSubscription

            val dataBundleId = oldUserSubscription?.dataBundle?.id
            if(dataBundleId != null) {
                val item = binding.dataBundleContainer.getViewByBundleId(dataBundleId)
                if(item is BundleButtonView) {
                    binding.dataBundleContainer.selectedItem = item
                    item.labelText = getString(R.string.postpaid_bundle_configurator_current_indicator)
                }
            }

            val voiceBundleId = oldUserSubscription?.voiceBundle?.id
            val selectedBundle = binding.voiceBundleContainer.selectedBundle

            val voiceBundleItem = binding.voiceBundleContainer.getViewByBundleId(voiceBundleId)
            if(voiceBundleItem is BundleButtonView) {
                voiceBundleItem.isSelected = true
                voiceBundleItem.labelText = getString(R.string.postpaid_bundle_configurator_current_indicator)
            }

            // A voice size of at least UNLIMITED_SIZE counts as unlimited and hides the SMS
            // add-on. For example, 50000 hides it, while 300 or a null size shows it.
            val voiceBundleSize = oldUserSubscription?.voiceBundle?.size
            val isUnlimited = isUnlimitedSize(voiceBundleSize)

            binding.unlimitedSmsContainer.visible = isUnlimited == false

            // Checking the box here fires onCheckedChanged, which sets userModified. The reset on
            // the next line must therefore come after this step, or the next button would start
            // enabled.
            if(oldUserSubscription?.smsBundle != null) {
                binding.unlimitedSmsCheck.isChecked = true
            }
            userModified = false
            checkValidOrder()
        }

        // A blocked category disables its container and makes its overlay clickable. Each change
        // of the flag rechecks whether voice and data are both blocked.
        observeOnViewCycle(viewModel.voiceCategoryBlocked) { blocked ->
            voiceBlocked = blocked
            binding.voiceBundleContainer.isEnabled = blocked == false
            binding.blockedVoiceBundleHandler.isClickable = blocked == true
            checkAndShowAllBundlesBlockedPopup();
        }

        observeOnViewCycle(viewModel.dataCategoryBlocked) { blocked ->
            dataBlocked = blocked
            binding.dataBundleContainer.isEnabled = blocked == false
            binding.blockedDataBundleHandler.isClickable = blocked == true
            checkAndShowAllBundlesBlockedPopup();
        }

        // SMS blocking only toggles the checkbox and does not count toward the all-blocked popup.
        observeOnViewCycle(viewModel.smsCategoryBlocked) { blocked ->
            binding.unlimitedSmsCheck.isEnabled = blocked == false
        }
    }

    /**
     * Shows the converted offer text. Tapping it logs a link click and opens a fixed tariff
     * document in the browser.
     */
    private fun updateTemporaryOfferLabel(offerText: String?) {
        binding.temporaryOfferMessage.text = decorateTemporaryText(offerText)
        binding.temporaryOfferMessage.setOnClickListener {
            FirebaseAnalyticsTracker.LinkClick(
                "temporary_offer",
                "link_temporary_offer",
                analyticsScreenName,
                null
            )

            Utils.openBrowserActivity(
                "https://www.provider.example/templates/assets/pdf/tarieven/tarieven_abonnementen.pdf?utm_source=app&utm_medium=app&utm_campaign=temporary_offer", activity
            )
        }
    }

    /**
     * Stores the portfolio and fills the containers from its month binding period. A null
     * portfolio clears the stored value and leaves the containers as they were.
     */
    private fun onPortfolioSuccess(portfolio: Portfolio?) {
        this.portfolio = portfolio
        this.portfolio?.let {
            updateBundleComponents(it.monthBindingPeriod)
        }
    }

    /**
     * A failure is only logged. The spinner is already hidden by the caller and the containers
     * stay empty.
     */
    private fun onPortfolioError(error: DataResult.Error) {
        Log.e(this::class.java.simpleName, "portfolioDataResult = " + error.error)
    }

    /**
     * Called by either BundleListView when a bundle is tapped. Any tap counts as a change and
     * enables next.
     */
    override fun onBundleButtonClick(
        container: ViewGroup,
        bundleView: BundleButtonView,
        categoryId: CategoryType?,
        bundleOption: Portfolio.BundleOption
    ) {
        FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, bundleView)

        userModified = true
        checkValidOrder()

        if(categoryId == CategoryType.CALL_CATEGORY_ID) {
            // For the voice category, an unlimited option hides the SMS add-on and any other
            // option shows it.
            binding.unlimitedSmsContainer.visible = bundleOption?.isUnlimited != true
        }
    }

    /**
     * Any toggle counts as a change, including the programmatic check made by the
     * current-subscription observer.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        userModified = true
        checkValidOrder()

        FirebaseAnalyticsTracker.CheckBoxClick("unlimited_sms", "checkbox_unlimited_sms", analyticsScreenName, isChecked)
    }

    private fun onBackButtonPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick("back", "button_back", analyticsScreenName, null)
        goBack()
    }

    private fun onNextButtonPressed(v: CustomButtonView) {
        FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, v)
        // The button is disabled while nothing has changed; this check also guards the transition
        // in code.
        if (userModified != false) {
            gotoNextFragment()
        }
    }

    private fun checkAndShowAllBundlesBlockedPopup() {
        // Called from both blocked observers, so it fires once the second of the two flags turns
        // true. It shows a fixed title and message.
        if (voiceBlocked != false && dataBlocked != false) {
            val maxDate = getMaximEndDateOfBundlesCategory(oldUserSubscription?.availableDataBundles)
            val date = DateTime(maxDate).plusDays(ONE_DAY).toDate()
            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(
                activity, null,
                getString(R.string.postpaid_bundle_configurator_blocked_all_title),
                getString(R.string.postpaid_bundle_configurator_blocked_all_message),
                getString(R.string.generic_button_ok), null
            )
        }
    }

    /**
     * Tells the user when data bundles become changeable again: the latest end date among the
     * available data bundles plus ONE_DAY. For example, a latest end date on the 14th shows the
     * 15th, in "d MMMM yyyy" form with Dutch month names. When no end date exists, Joda reads the
     * null instant as now, so tomorrow is shown.
     */
    private fun onBlockedDataBundleClicked(v: View) {
        if (binding.dataBundleContainer.isEnabled == false) {
            val maxDate = getMaximEndDateOfBundlesCategory(oldUserSubscription?.availableDataBundles)
            val date = DateTime(maxDate).plusDays(ONE_DAY).toDate()

            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(
                activity, null,
                getString(R.string.postpaid_bundle_configurator_blocked_data_title),
                getString(
                    R.string.postpaid_bundle_configurator_blocked_category_message,
                    defaultDateFormatter.format(date)
                ),
                getString(R.string.generic_button_ok), null
            )
        }
    }

    /**
     * Same as the data handler, but it uses the available voice bundles to find the end date.
     */
    private fun onBlockedVoiceBundleClicked(v: View) {
        if (binding.voiceBundleContainer.isEnabled == false) {
            val maxDate = getMaximEndDateOfBundlesCategory(oldUserSubscription?.availableVoiceBundles)
            val date = DateTime(maxDate).plusDays(ONE_DAY).toDate()

            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(
                activity, null,
                getString(R.string.postpaid_bundle_configurator_blocked_voice_title),
                getString(
                    R.string.postpaid_bundle_configurator_blocked_category_message,
                    defaultDateFormatter.format(date)
                ),
                getString(R.string.generic_button_ok), null
            )
        }
    }

    private fun goBack() {
        // Pops the top back stack entry; nothing happens while the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun showBottomMenu() {
        val tabActivity = activity as? TabActivity
        tabActivity?.showTabBar()
    }

    private fun hideBottomMenu() {
        val tabActivity = activity as? TabActivity
        tabActivity?.hideTabBar()
    }

    private fun hideKeyboard(v: View?) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        (inputMethodManager as? InputMethodManager?)?.hideSoftInputFromWindow(v?.windowToken, 0)
    }

    /**
     * Logs the tap with a "button_" prefix on the button name. It then pushes a
     * SubscriptionInfoFragment for the given layout onto the back stack under a fixed tag.
     */
    private fun showInfoScreen(layoutId: Int, analyticsButton: String, infoScreenAnalyticsName: String) {

        FirebaseAnalyticsTracker.ButtonClick(analyticsButton, "button_" + analyticsButton, analyticsScreenName, null)
        val infoFragment = SubscriptionInfoFragment.newInstance(layoutId, infoScreenAnalyticsName)

        ScreenFlowManager.getInstance(activity)
            .prepareTransition(infoFragment, infoFragment.arguments, "SubscriptionInfoFrag", true)
            .commit()
    }

    private fun isUnlimitedSize(size: Int?): Boolean {
        // The threshold is inclusive, so exactly UNLIMITED_SIZE counts as unlimited.
        return size != null && size.toInt() >= UNLIMITED_SIZE
    }

    /**
     * Returns the latest end date in a linear scan, skipping null bundles and null dates because a
     * null maximum is replaced by the next value seen. For example, [null, t2, t1] with t2 after
     * t1 gives t2. A null or empty list gives null.
     */
    private fun getMaximEndDateOfBundlesCategory(bundleList: List<SubscriptionBundle?>?): Date? {
        var maxDate: Date? = null
        bundleList?.let {
            for (bundle in bundleList) {
                if (maxDate == null) {
                    maxDate = bundle?.endDate
                } else {
                    val dt = bundle?.endDate
                    if (dt != null && dt.compareTo(maxDate) > 0) {
                        maxDate = dt
                    }
                }
            }
        }
        return maxDate
    }

    /**
     * Replaces the custom <link> markers with an underline and a fixed-colour font tag, then
     * parses the result as HTML. For example, "See <link>rates</link>" shows "rates" underlined
     * and coloured. Null text gives null, which clears the label.
     */
    private fun decorateTemporaryText(offerDescription: String?): Spanned? {
        var out = offerDescription?.replace("<link>", "<u><font color=#35a3b3>")
        out = out?.replace("</link>", "</font></u>")
        return out?.let { HtmlCompat.fromHtml(it, 0) };
    }

    private fun gotoNextFragment() {
        // Skips everything when the fragment is no longer attached, since the binding and the
        // activity are both needed below.
        if (isAdded != false) {

            val newConfigurationMap = HashMap<String, SubscriptionBundle?>()

            // SELECTED VOICE (CALL) BUNDLE
            val selectedVoiceBundle = oldUserSubscription?.availableVoiceBundles
                ?.find { bundle -> bundle?.id == binding.voiceBundleContainer?.selectedBundle?.id }
            // The selected voice bundle is matched by id among the available voice bundles. With
            // no match, null is stored and later replaced by the current voice bundle.
            newConfigurationMap.put("MAIN", selectedVoiceBundle)

            // SELECTED DATA BUNDLE
            val selectedDataBundle = oldUserSubscription?.availableDataBundles
                ?.find { bundle -> bundle?.id == binding.dataBundleContainer?.selectedBundle?.id }
            newConfigurationMap.put("INET_SPEED", selectedDataBundle)

            // SELECTED SMS BUNDLE
            val selectedSmsBundle = if (binding.unlimitedSmsContainer.visible == true && binding.unlimitedSmsCheck?.isChecked == true) {
                oldUserSubscription?.availableSmsBundles?.firstOrNull()
            } else {
                null
            }
            newConfigurationMap.put("ADDON_SMS", selectedSmsBundle)

            // Falls back to the current bundle, so the new map always names a voice and a data
            // bundle whenever the subscription has them.
            if (newConfigurationMap["MAIN"] == null) {
                newConfigurationMap.put("MAIN", oldUserSubscription?.voiceBundle)
            }
            if (newConfigurationMap["INET_SPEED"] == null) {
                newConfigurationMap.put("INET_SPEED", oldUserSubscription?.dataBundle)
            }

            // Holds the current bundles under the same three keys as the new map.
            val oldConfigurationMap = HashMap<String, SubscriptionBundle?>()
            oldConfigurationMap.put("MAIN", oldUserSubscription?.voiceBundle)
            oldConfigurationMap.put("INET_SPEED", oldUserSubscription?.dataBundle)
            oldConfigurationMap.put("ADDON_SMS", oldUserSubscription?.smsBundle)

            // NO DATA BUNDLE CHOSEN
            if (binding.noDataContainer.visible == true && binding.noDataCheck?.isChecked == true) {
                val name = getString(R.string.new_subscription_configurator_empty_bundle)
                val emptyDataBundle = DeprecatedConfiguratorViewModel.createFakeEmptyDataBundle(name, true)
                newConfigurationMap.put("INET_SPEED", emptyDataBundle)
            }

            // OPEN THE SUMMARY FRAGMENT
            val newConfigurationFragment = SubscriptionNewSummaryFragment()
            newConfigurationFragment.setNewConfiguration(newConfigurationMap)
            newConfigurationFragment.setOldConfiguration(oldConfigurationMap)

            // Pushes the summary onto the back stack under BACK_STACK_ID, then logs the confirm
            // tap.
            ScreenFlowManager.getInstance(activity).prepareTransition(newConfigurationFragment, null, BACK_STACK_ID, true).commit()
            FirebaseAnalyticsTracker.ButtonClick(
                "bundle_change_compare_and_confirm",
                "button_bundle_change_compare_and_confirm",
                analyticsScreenName,
                null
            )
        }
    }

    private fun checkValidOrder() {
        // Next is enabled exactly when userModified is true.
        binding.nextButton.isEnabled = userModified != false
    }

    /**
     * Picks categories by code: internet for the data container, call for the voice container, and
     * the first category with the additional or addon-SMS code for SMS. A missing category leaves
     * its view untouched.
     */
    private fun updateBundleComponents(bindingPeriod: Portfolio.BindingPeriod?) {
        // UPDATE DATA BUNDLE
        val dataBundleOptions = bindingPeriod?.bundleOptionCategories
            ?.find { category -> category.code == CategoryType.INTERNET_CATEGORY_ID }?.bundleOptions

        dataBundleOptions?.let {
            populateBundleContainer(
                binding.dataBundleHeader,
                binding.dataBundleContainer,
                it,
                CategoryType.INTERNET_CATEGORY_ID
            )
        }

        // UPDATE MAIN (VOICE) BUNDLE
        val voiceBundleOptions = bindingPeriod?.bundleOptionCategories
            ?.find { category -> category.code == CategoryType.CALL_CATEGORY_ID }?.bundleOptions

        voiceBundleOptions?.let {
            populateBundleContainer(
                binding.voiceBundleHeader,
                binding.voiceBundleContainer,
                it,
                CategoryType.CALL_CATEGORY_ID
            )
        }

        // UPDATE UNLIMITED SMS
        val smsBundleOptions = bindingPeriod?.bundleOptionCategories
            ?.find { category -> category.code == CategoryType.ADDITIONAL_CATEGORY_ID || category.code == CategoryType.ADDON_SMS_CATEGORY_ID }?.bundleOptions

        smsBundleOptions?.let {
            // Only an unlimited SMS option is offered. Its price is shown formatted with "€", kept
            // as a Float in the view tag, and its container is made visible.
            val option = it.find { option -> option.isUnlimited }
            option?.let{
                val formatedPrice = BundleUtils.GetFormatedPrice(it.price.toFloat(), "€")
                binding.unlimitedSmsPrice.tag = it.price.toFloat()
                binding.unlimitedSmsPrice.text = " + $formatedPrice"
                binding.unlimitedSmsContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun populateBundleContainer(
        headerView: View,
        containerView: BundleListView,
        bundles: List<Portfolio.BundleOption>,
        categoryId: CategoryType
    ){
        // The header and the container are shown only if the container holds child views after the
        // options are assigned; otherwise both are gone.
        containerView.categoryId = categoryId
        containerView.bundleOptions = bundles
        headerView.visibility = if(containerView.childCount > 0) View.VISIBLE else View.GONE
        containerView.visibility = if(containerView.childCount > 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained; binding must not be
        // read after this.
        _binding = null
    }

    override fun getAnalyticsScreenName(): String = screenName

    companion object {

        fun newInstance() : DeprecatedBundleConfigurator {
            return DeprecatedBundleConfigurator()
        }

        /**
         * Uses the Dutch locale, so month names in the blocked-category messages are Dutch.
         */
        private var defaultDateFormatter = SimpleDateFormat("d MMMM yyyy", Locale("nl", "NL"))
        const val BACK_STACK_ID = "deprecated_configurator_back_stack_id"
        /**
         * Voice bundle size at or above which a bundle counts as unlimited.
         */
        const val UNLIMITED_SIZE = 50000
        /**
         * Number of days added to the latest bundle end date before it is shown to the user.
         */
        const val ONE_DAY = 1
    }
}
