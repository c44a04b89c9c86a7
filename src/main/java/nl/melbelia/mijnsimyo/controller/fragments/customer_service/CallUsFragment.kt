/*
 * Shows a call-us screen whose waiting-time label is driven by CallUsViewModel and whose controls
 * dial one of two phone numbers or go back. The view is inflated into a binding in onCreateView,
 * and the ViewModel and static message are set up in onViewCreated. Click listeners, the LiveData
 * observer and the waiting-time fetch are started in onActivityCreated. The ViewModel reports
 * progress as DataResult values, which the observer maps onto the loader, the waiting-time text
 * and which of the two is visible.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.databinding.SettingsCallUsScreenBinding
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class CallUsFragment : Fragment(), AnalyticsTrackable {

    private lateinit var viewModel: CallUsViewModel

    private var _binding: SettingsCallUsScreenBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView has set it.
     */
    private val binding: SettingsCallUsScreenBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsCallUsScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same CallUsViewModel and its last result are kept across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(
            this, null
        ).get(CallUsViewModel::class.java)
        // The string resource is parsed as HTML into styled text; flag 0 is the legacy parsing
        // mode.
        binding.message.text =
            HtmlCompat.fromHtml(getString(R.string.service_call_us_content_first), 0)
        FirebaseAnalyticsTracker.TrackableObject(
            analyticsScreenName,
            TrackableObject.createTrackableObject(
                TrackableObject.Type.Screen,
                analyticsScreenName,
                null
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewEvents()
        registerViewModelObservers()
        // Each call starts a new request, including when the activity is recreated.
        viewModel.fetchWaitingTime()
    }


    private fun bindViewEvents() {
        binding.closeButton.setOnClickListener(this::onButtonClosePressed)
        // The cast assumes btnCall is a CustomButtonView; any other view type would throw
        // ClassCastException on click.
        binding.btnCall.setOnClickListener { onButtonCallUsPressed(it as CustomButtonView) }
        // The number label sits inside the abroad component and is looked up by id; if that id is
        // absent, the safe call leaves it without a listener.
        binding.abroadComponent.findViewById<View>(R.id.phone_number)?.setOnClickListener(this::onLabelCallAbroadPressed)
    }

    private fun registerViewModelObservers() {
        observeOnViewCycle(viewModel.onWaitingTimeText) { result ->
            when (result) {
                is DataResult.Loading -> {
                    // Loader and label are shown one at a time: Loading(true) hides the label, and
                    // Loading(false) reveals it with whatever text Success or Error has just set.
                    binding.loader.visible = result.loading
                    binding.waitingTime.visible = !result.loading
                }
                is DataResult.Success<*> -> {
                    // The String comes from CallUsViewModel's formatting and is parsed as HTML
                    // before display.
                    binding.waitingTime.text = HtmlCompat.fromHtml(result.data as String, 0)
                }
                is DataResult.Error -> {
                    // On error the label is emptied rather than showing a message, and the
                    // Loading(false) that follows still makes the empty label visible.
                    binding.waitingTime.text = ""
                }
            }
        }
    }

    private fun onButtonCallUsPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick("call_service", "button_call_service", analyticsScreenName, null)
        // Any exception from dialing is logged under the class name and swallowed, so a failed
        // dial leaves the screen as it is.
        try {
            Utils.dialPhoneNumber(activity, "08001234567")
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.localizedMessage ?: "")
        }
    }

    private fun onLabelCallAbroadPressed(v: View) {
        FirebaseAnalyticsTracker.LinkClick("call_service", "button_call_service", analyticsScreenName, null)
        try {
            Utils.dialPhoneNumber(activity, "0031201234567")
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.localizedMessage ?: "")
        }
    }

    private fun onButtonClosePressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick("close", "button_close", analyticsScreenName, null)
        // Disabling the button keeps a second tap from calling goBack again while the transition
        // runs.
        v.isEnabled = false
        ScreenFlowManager.getInstance(context).goBack()
    }

    override fun getAnalyticsScreenName(): String {
        return "call_us"
    }

    companion object {
        const val BACK_STACK_ID = "call_us_back_stack"
    }
}
