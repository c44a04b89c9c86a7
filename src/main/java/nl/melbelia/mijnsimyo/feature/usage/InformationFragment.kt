/*
 * Postpaid usage information page with buttons for data usage, call history and buying extra data
 * or minutes. setupUi hides the buy buttons when the postpaid overview has no bundle to top up.
 * bindUiEvents wires the close icon and the four buttons. Each click logs an analytics event when
 * the view is a TrackableObject, then navigates through a new Navigator for the current activity.
 */
package nl.melbelia.mijnsimyo.feature.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.databinding.PostpaidUsageInformationBinding
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService
import nl.melbelia.mijnsimyo.utils.visible

class InformationFragment : ScreenPageFragment() {

    private var _binding: PostpaidUsageInformationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PostpaidUsageInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUi() {
        // When there is no overview or it is not postpaid data, both buy buttons keep their layout
        // visibility.
        Account.dataModels.overviewDataModel?.let {
            if (it is OverviewService.PostpaidOverviewData) {
                binding.btnBuyExtraMbs.visible = it.dataBundle != null
                // Hidden when there is no voice/SMS bundle or when that bundle is infinite.
                // Otherwise it is shown.
                binding.btnBuyExtraMinutes.visible = it.voiceSmsBundle != null && !it.voiceSmsBundle.isInfiniteBundle
            }
        }
    }

    override fun bindUiEvents() {
        // The safe call skips the close handler when screenPage is null.
        screenPage?.rightIconOnClickListener = View.OnClickListener {
            closeScreen()
        }
        binding.btnDataUsage.setOnClickListener {
            onDataUsageClick(it)
        }
        binding.btnCallHistory.setOnClickListener {
            onVoiceUsageClick(it)
        }
        binding.btnBuyExtraMinutes.setOnClickListener {
            onBuyMinutesClick(it)
        }
        binding.btnBuyExtraMbs.setOnClickListener {
            onBuyDataClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onDataUsageClick(view: View) {
        // Views that do not implement TrackableObject still navigate, but no analytics event is
        // logged.
        if (view is TrackableObject) {
            FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, view)
        }
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        Navigator(requireActivity()).redirectToDataUsage()
    }

    private fun onVoiceUsageClick(view: View) {
        if (view is TrackableObject) {
            FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, view)
        }
        Navigator(requireActivity()).redirectToCallLog()
    }

    private fun onBuyMinutesClick(view: View) {
        if (view is TrackableObject) {
            FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, view)
        }
        // Buying minutes and buying data go to different top-up destinations through the generic
        // navigate call, while the two usage buttons use dedicated redirect methods.
        Navigator(requireActivity()).navigate(Destination.TopUpVoice)
    }

    private fun onBuyDataClick(view: View) {
        if (view is TrackableObject) {
            FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, view)
        }
        Navigator(requireActivity()).navigate(Destination.TopUpData)
    }

    companion object {

        const val BACK_STACK_ID = "usage_information_fragment"

        /**
         * Takes no arguments, so the page depends only on the shared Account models.
         */
        fun newInstance(): InformationFragment {
            return InformationFragment()
        }

    }
}
