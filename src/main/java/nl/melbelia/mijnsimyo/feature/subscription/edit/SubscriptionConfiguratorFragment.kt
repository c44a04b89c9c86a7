/*
 * Lets the user configure a subscription: it loads subscription options through a view model, then
 * builds selectable cards for contract duration, data bundle and voice bundle, plus an on/off
 * toggle for the complete offer. Choices are written into the shared userSelection model, and the
 * selected*View fields track which card is currently checked. Data arrives through
 * observeDataResult into onDataLoading, onDataSuccess and onDataFail. onDataSuccess stores the
 * options, and refreshScreenData rebuilds every bundle card from them and from userSelection. The
 * confirm button is enabled only while both a data card and a voice card are selected, and
 * confirming hands userSelection to the view model.
 */
package nl.melbelia.mijnsimyo.feature.subscription.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.FragmentFlowActivity
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.fragments.subscription.SubscriptionInfoFragment
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionOptionsDataModel
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionOrderType
import nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorFragmentBinding
import nl.melbelia.mijnsimyo.model.common.SubscriptionDurationType
import nl.melbelia.mijnsimyo.repository.OverviewRemoteDataSource
import nl.melbelia.mijnsimyo.repository.OverviewRepository
import nl.melbelia.mijnsimyo.repository.SubscriptionRemoteDataSource
import nl.melbelia.mijnsimyo.repository.SubscriptionRepository
import nl.melbelia.mijnsimyo.utils.ImageResource
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.dimenToPx
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.cards.BundleCardItemView
import nl.melbelia.mijnsimyo.view.cards.RadioCardItemView
import nl.melbelia.mijnsimyo.view.pages.ScreenPage

class SubscriptionConfiguratorFragment : ScreenPageFragment() {

    /**
     * Resolved from Account.dataModels, so this is a shared object: property changes made here are
     * seen by any other code that reads the same model.
     */
    private val userSelection by lazy { Account.dataModels.subscriptionUserSelectionDataModel }
    /**
     * Created on first access in onActivityCreated. It reads the order type from the activity's
     * initial args again before building the factory, so the view model always receives it.
     * Scoping through ViewModelProviders.of(this) keeps the instance across configuration changes
     * of this fragment.
     */
    private val viewModel by lazy {
        val repository = OverviewRepository(OverviewRemoteDataSource(ApiClient.instance))
        val subscriptionRepository = SubscriptionRepository(SubscriptionRemoteDataSource(ApiClient.instance))
        (activity as? FragmentFlowActivity)?.initialArgs
            ?.getInt(ARGS_SUBSCRIPTION_TYPE)
            ?.let { value ->
                subscriptionOrderType = SubscriptionOrderType.values().find { it.ordinal == value }
                    ?: SubscriptionOrderType.Unknown
            }
        val factory = SubscriptionConfiguratorViewModel.ViewModelFactory(
            MelbeliaApplication.instance!!, repository, subscriptionRepository, subscriptionOrderType
        )
        ViewModelProviders.of(this, factory)[SubscriptionConfiguratorViewModel::class.java]
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: SubscriptionConfiguratorFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays Unknown unless the hosting activity is a FragmentFlowActivity with initial args.
     */
    var subscriptionOrderType: SubscriptionOrderType = SubscriptionOrderType.Unknown
    /**
     * Null until the first successful load; refreshScreenData does nothing while it is null.
     */
    private var subscriptionOptionsData: SubscriptionOptionsDataModel? = null
    /**
     * Each of these holds the currently checked card of one group, so a new selection can uncheck
     * the old card without scanning the container.
     */
    private var selectedDurationView: RadioCardItemView? = null
    private var selectedDataBundleView: BundleCardItemView? = null
    private var selectedVoiceBundleView: BundleCardItemView? = null

    /**
     * Maps the stored int to an enum by ordinal: for example, 1 selects the second constant. A
     * missing key reads as 0 through Bundle.getInt and so selects the first constant; Unknown is
     * used only when the number matches no ordinal.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? FragmentFlowActivity)?.initialArgs
            ?.getInt(ARGS_SUBSCRIPTION_TYPE)
            ?.let { value ->
                subscriptionOrderType = SubscriptionOrderType.values().find { it.ordinal == value }
                    ?: SubscriptionOrderType.Unknown
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SubscriptionConfiguratorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenPage?.apply {
            // Picks the analytics screen name from the order type read in onCreate; any type other
            // than the two listed, Unknown included, is tracked as "bundle_change".
            trackingIdentifier = when (subscriptionOrderType) {
                SubscriptionOrderType.DiscountTogether -> "family_proposition_step2"
                SubscriptionOrderType.PostpaidMigration -> "prepaid_choosesubscription"
                else -> "bundle_change"
            }

            FirebaseAnalyticsTracker.TrackableObject(trackingIdentifier, this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // First access to viewModel, so the view model is created here with the order type already
        // resolved.
        observeDataResult(viewModel.subscriptionData)
    }

    override fun setupUi() {
        // The custom title bar with back and close buttons is set up only when this screen is not
        // a step of a fragment flow; a null flag also counts as not a step.
        if (isFragmentFlowStep == false) {
            screenPage?.apply {
                showTitleBar = true
                titleBarColor = ContextCompat.getColor(context, R.color.transparent_color)
                titleBarDrawable = ContextCompat.getDrawable(context, R.drawable.bgr_rounded_top_white_smoke_light)

                titleBarBackButtonVisible = true
                titleBarBackButtonDrawable = ContextCompat.getDrawable(context, R.drawable.icon_arrow_left)
                titleBarBackButtonTintColor = ContextCompat.getColor(context, R.color.SecondaryDark)
                titleBarBackButtonPadding = 4.toPx()

                titleBarRightButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_close)
                rightButtonTrackingIdentifier = "close"
                rightButtonAccessibility = R.string.accessibility_android_action_navigate_back.localizedString()
            }
        }
        // Two years starts checked and is stored as the selected duration, so the first tap on
        // another duration unchecks it. Its tag is set only once it has been tapped.
        selectedDurationView = binding.durationTwoYears.apply { isChecked = true }
        binding.dataKpnEligible.visible = userSelection.kpnCompleteEnabled
        binding.voiceKpnEligible.visible = userSelection.kpnCompleteEnabled
        // No bundle cards exist yet, so this disables confirm until the data arrives.
        checkValidSelection()
    }

    override fun bindUiEvents() {
        screenPage?.apply {
            rightIconOnClickListener = View.OnClickListener { closeScreen() }
        }
        // Both toggle cards only flip the shared flag; refreshScreenData then sets which one is
        // checked.
        binding.completeOn.setOnClickListener { onCompleteSelected(it as? RadioCardItemView, true) }
        binding.completeOff.setOnClickListener { onCompleteSelected(it as? RadioCardItemView, false) }
        binding.durationTwoYears.setOnClickListener { onDurationSelected(it as? RadioCardItemView, SubscriptionDurationType.TWOYEARLY) }
        binding.durationYear.setOnClickListener { onDurationSelected(it as? RadioCardItemView, SubscriptionDurationType.YEARLY) }
        binding.durationMonth.setOnClickListener { onDurationSelected(it as? RadioCardItemView, SubscriptionDurationType.MONTHLY) }
        binding.buttonConfirm.setOnClickListener { onConfirmClicked(it) }
        // Each info icon sends a button-click event and opens its own info layout under its own
        // analytics name.
        binding.infoKpnComplete.setOnClickListener { showInfoScreen(R.layout.subscription_info_complete_offer, "infoIcon_complete", "family_info_compleet") }
        binding.infoDuration.setOnClickListener { showInfoScreen(R.layout.subscription_info_contract, "infoIcon_contractterm", "family_info_duration") }
        binding.infoData.setOnClickListener { showInfoScreen(R.layout.subscription_info_inet, "infoIcon_internetbundle", "family_info_4g_bundle") }
        binding.infoVoice.setOnClickListener { showInfoScreen(R.layout.subscription_info_call, "infoIcon_callbundle", "family_info_bundle") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after the view is
        // destroyed.
        _binding = null
    }

    override fun onBackButtonClick(v: View) {
        (activity as? FragmentFlowActivity)?.goBack()
    }

    override fun onDataLoading(loading: Boolean, liveData: LiveData<DataResult>) {
        // The loader uses INVISIBLE, so it keeps its layout space while hidden.
        binding.contentContainer.visible = !loading
        binding.loader.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    override fun onDataSuccess(data: Any?, liveData: LiveData<DataResult>) {
        (data as? SubscriptionOptionsDataModel)?.let { subscriptionOptionsData ->
            this.subscriptionOptionsData = subscriptionOptionsData

            // The banner is drawn before the cards; refreshScreenData needs the stored options set
            // just above.
            updateBannerView(subscriptionOptionsData.banner)
            refreshScreenData()

            // check kpn complete
            val isKpnCompleteEliglible = this.subscriptionOptionsData?.isKpnCompleteEligible ?: false
            // The eligibility sheet appears only when the shared allow flag is still set; clearing
            // it after show stops later successful loads from showing it again.
            if (userSelection.kpnCompleteAllowToShow && isKpnCompleteEliglible) {
                val dialog = CompleteEligibleSheet().apply {
                    isCancelable = false
                    // The sheet cannot be cancelled, so it closes only through its own dismissal.
                    // The cards are then redrawn from userSelection, but only if this fragment is
                    // still attached, since refreshScreenData needs the binding and a context.
                    onDismissCallback = {
                        if (this@SubscriptionConfiguratorFragment.isAdded) {
                            refreshScreenData()
                        }
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, "subscription_config_complete_eligible_sheet")
                userSelection.kpnCompleteAllowToShow = false
            }

            // show kpn complete container if eligible
            binding.kpnCompleteContainer.visible = isKpnCompleteEliglible
        }
    }

    override fun onDataFail(error: Throwable, liveData: LiveData<DataResult>) {
        // A failed load is only logged, so the loader state is whatever onDataLoading last set.
        error.printStackTrace()
    }

    /**
     * Nothing happens when the banner or its resource is null. A null resource type selects no
     * view, so the link and title are then ignored.
     */
    private fun updateBannerView(bannerData: Portfolio.Banner?) {
        bannerData?.let { banner ->
            banner.resource?.let { resource ->
                var bannerView: View? = null
                when (resource.type) {
                    Portfolio.Resource.Type.Animation -> {
                        bannerView = binding.animationBanner.apply {
                            if (!resource.url.isNullOrEmpty()) {
                                setAnimationFromUrl(resource.url)
                            }
                        }
                    }
                    Portfolio.Resource.Type.Image -> {
                        binding.imageBanner.also {bannerView = it}.apply {
                            // Posting defers the request until layout has run, so width holds the
                            // measured size instead of 0.
                            post {
                                if (!resource.url.isNullOrEmpty()) {
                                    // Appends the width parameter with the right separator. For
                                    // example, "a.png" at width 300 becomes "a.png?tr=w-300", and
                                    // "a.png?v=2" becomes "a.png?v=2&tr=w-300".
                                    val mode = if (resource.url!!.contains("?")) "&" else "?"
                                    val imageUrl = "${resource.url}${mode}tr=w-${width}"
                                    ImageResource.getImage(imageUrl, requireActivity(), this, 0)
                                }
                            }
                        }
                    }
                    null -> {}
                }
                // The banner view is made visible and clickable only when the banner has a link.
                banner.link?.let {
                    bannerView?.visible = true
                    bannerView?.setOnClickListener { view -> onBannerClicked(view, it) }
                }
                banner.title?.let { bannerView?.contentDescription = it }
            }
        }
    }

    private fun onBannerClicked(v: View, url: String?) {

        // The click is logged under this screen's analytics name before any navigation.
        TrackableObject.createTrackableObject(TrackableObject.Type.Button, "special_offer_banner", null)
                .let { trackableObject ->
                    FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, trackableObject)
                }

        url?.let {
            // A null or empty link is logged but opens nothing.
            if (url.isNotEmpty()) {
                Utils.OpenInAppBrowserWithEasyLogin(url, requireActivity())
            }
        }
    }

    private fun onCompleteSelected(v: RadioCardItemView?, active: Boolean) {
        // The clicked view is not used; the card state comes from the shared flag, because
        // refreshScreenData rebuilds all bundle cards with prices for the new setting.
        userSelection.kpnCompleteEnabled = active
        refreshScreenData()
    }

    private fun onDurationSelected(v: RadioCardItemView?, durationType: SubscriptionDurationType) {
        // Tapping the duration that is already selected does nothing, so the view model is told
        // only about real changes.
        if (v != selectedDurationView) {
            selectedDurationView?.isChecked = false
            selectedDurationView = v
            selectedDurationView?.isChecked = true
            selectedDurationView?.tag = durationType
            viewModel.durationPeriodChanged(durationType)
        }
    }

    /**
     * A null bundle stands for the "no data" card. The previous card is unchecked even when it is
     * the same view, and the following line checks it again.
     */
    private fun onDataBundleSelected(bundleCardItemView: BundleCardItemView?, bundle: Portfolio.BundleOption?) {
        userSelection.dataBundle = bundle

        selectedDataBundleView?.isChecked = false
        selectedDataBundleView = bundleCardItemView
        selectedDataBundleView?.isChecked = true

        // After every selection, confirm is re-evaluated and the receipt is redrawn from the
        // updated userSelection.
        checkValidSelection()
        updateReceiptView()
    }

    private fun onVoiceBundleSelected(bundleCardItemView: BundleCardItemView?, bundle: Portfolio.BundleOption?) {
        userSelection.voiceBundle = bundle

        selectedVoiceBundleView?.isChecked = false
        selectedVoiceBundleView = bundleCardItemView
        selectedVoiceBundleView?.isChecked = true

        checkValidSelection()
        updateReceiptView()
    }

    private fun onConfirmClicked(v: View) {
        // The view model receives the current selection before any navigation. Outside a flow step
        // the screen closes by popping the activity's back stack, whether or not it is an overlay.
        viewModel.onBundlesSelected(userSelection)

        if (isFragmentFlowStep == true) {
            (activity as? FragmentFlowActivity)?.let {
                viewModel.subscriptionOrderType.ordinal
            }
        } else if (isFragmentFlowOverlay == true) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun refreshScreenData() {
        // Does nothing before the first successful load.
        subscriptionOptionsData?.let { subscriptionOptionsData ->

            // set kpn complete
            binding.completeOn.isChecked = userSelection.kpnCompleteEnabled
            binding.completeOff.isChecked = !userSelection.kpnCompleteEnabled
            binding.dataKpnEligible.visible = userSelection.kpnCompleteEnabled
            binding.voiceKpnEligible.visible = userSelection.kpnCompleteEnabled

            // set receipt
            updateReceiptView()

            // rebuild data options, keeping the current or preselected option selected
            val currentDataBundleKey = selectedDataBundleView?.compareKey
            // The old card's compareKey survives the rebuild. The bundle is taken from
            // userSelection, or from the server's preselected bundle when the user has chosen
            // none.
            val currentDataBundle = userSelection.dataBundle ?: subscriptionOptionsData.preselectedDataBundle

            // All cards are recreated, because their content depends on the complete-offer flag
            // passed to the Builder.
            binding.dataOptions.removeAllViews()
            subscriptionOptionsData.dataBundles?.onEach { dataBundle ->
                dataBundle?.let {
                    val view = BundleCardItemView.Builder(dataBundle, userSelection.kpnCompleteEnabled).build(requireContext())
                    // A card is reselected when its key matches the old selection or its tag
                    // matches the bundle id. If several cards match, the last one wins, because
                    // each call unchecks the previous one. Selecting goes through
                    // onDataBundleSelected, so userSelection and the receipt are updated as well.
                    if (view.compareKey == currentDataBundleKey || view.tag == currentDataBundle?.id) {
                        onDataBundleSelected(view, dataBundle)
                    }
                    view.setOnClickListener { onDataBundleSelected(view, dataBundle) }
                    // Every data card gets a bottom margin, because the "no data" card always
                    // follows it.
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        it.setMargins(0, 0, 0, R.dimen.spacingComponentGroup.dimenToPx())
                    }
                    view.layoutParams = layoutParams
                    view.clipChildren = false
                    view.clipToPadding = false
                    binding.dataOptions.addView(view)
                }
            }

            // add the "no data" option
            val view = BundleCardItemView(requireContext()).apply {
                // A zero-price card that is built by hand. It has no tag, so it is reselected only
                // by its key "0", and only when it was the checked card before this rebuild.
                volume = R.string.bundle_format_data_none.localizedString()
                price = 0f
                setOnClickListener { onDataBundleSelected(this, null) }
                tag = null
                compareKey = "0"
                if (compareKey == currentDataBundleKey) {
                    onDataBundleSelected(this, null)
                }
                trackingIdentifier = "inet_0_gb"
            }
            binding.dataOptions.addView(view)

            val currentVoiceBundleKey = selectedVoiceBundleView?.compareKey
            // Same lookup as for data: the previous card's key, then the user's voice bundle, then
            // the preselected one.
            val currentVoiceBundle = userSelection.voiceBundle ?: subscriptionOptionsData.preselectedVoiceBundle
            binding.voiceOptions.removeAllViews()
            subscriptionOptionsData.voiceBundles?.forEachIndexed { i, voiceBundle ->
                voiceBundle?.let { option ->
                    val view = BundleCardItemView.Builder(option, userSelection.kpnCompleteEnabled).build(requireContext())
                    if (view.compareKey == currentVoiceBundleKey || view.tag == currentVoiceBundle?.id) {
                        onVoiceBundleSelected(view, option)
                    }
                    view.setOnClickListener { onVoiceBundleSelected(view, option) }
                    // The last voice card gets no bottom margin, since nothing follows it.
                    if (i != subscriptionOptionsData.voiceBundles?.lastIndex) {
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { layoutParams ->
                            layoutParams.setMargins(0, 0, 0, R.dimen.spacingComponentGroup.dimenToPx())
                        }
                        view.layoutParams = layoutParams
                    }
                    view.clipChildren = false
                    view.clipToPadding = false
                    binding.voiceOptions.addView(view)
                }
            }

            // Run at the end, so confirm reflects whichever cards were reselected during the
            // rebuild.
            checkValidSelection()
        }
    }

    private fun updateReceiptView() {
        (childFragmentManager.findFragmentById(R.id.receipt_fragment) as? SubscriptionOverviewFragment)?.let { fragment ->
            fragment.parentTrackableScreenName = screenPage?.trackingIdentifier
            fragment.updateReceiptData()
        }
    }

    private fun checkValidSelection() {
        // Requires a checked card in both groups. The "no data" card counts, because it is a real
        // view even though its bundle is null.
        binding.buttonConfirm.isEnabled = selectedDataBundleView != null && selectedVoiceBundleView != null
    }

    /**
     * trackingType defaults to Button, so the callers here log a button click whose second
     * argument is prefixed: "infoIcon_contractterm" is sent as "button_infoIcon_contractterm".
     */
    private fun showInfoScreen(@LayoutRes layoutId: Int, analyticsButton: String, infoScreenAnalyticsName: String, trackingType: TrackableObject.Type = TrackableObject.Type.Button) {
        when (trackingType) {
            TrackableObject.Type.Link -> FirebaseAnalyticsTracker.LinkClick(analyticsButton, "link_$analyticsButton", analyticsScreenName, null)
            else -> FirebaseAnalyticsTracker.ButtonClick(analyticsButton, "button_$analyticsButton", analyticsScreenName, null)
        }

        val infoFragment = SubscriptionInfoFragment.newInstance(layoutId, infoScreenAnalyticsName)
        ScreenFlowManager.getInstance(activity).prepareTransition(infoFragment, infoFragment.arguments, "SubscriptionInfoFrag", true).commit()
    }

    companion object {
        /**
         * The key under which the order type's ordinal is read from the activity's initial args.
         */
        const val ARGS_SUBSCRIPTION_TYPE: String = "ARGS_SUBSCRIPTION_TYPE"
        const val BACK_STACK_ID: String = "subscription_config_fragment"
        /**
         * Takes no arguments, because the order type comes from the hosting activity and not from
         * fragment arguments.
         */
        fun newInstance(): SubscriptionConfiguratorFragment = SubscriptionConfiguratorFragment()
    }
}
