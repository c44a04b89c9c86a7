/*
 * Shows the eSIM screen for a device that cannot take an eSIM, with a close button, a call button
 * and a tappable phone-number label. Each tap first logs an analytics click event, then either
 * dials a number through Utils or navigates back through ScreenFlowManager. A screen-view event is
 * logged once the view exists, and the host can react to the screen going away through the
 * runOnClosed callback.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class UnsupportedDeviceFragment : Fragment(), AnalyticsTrackable {

    /**
     * Set by the host and run from onStop, so it fires whenever the fragment stops, not only after
     * the close button, and can run more than once over the fragment's life.
     */
    var runOnClosed: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.esim_unsupported_device_screen, container, false)

        val btnClose: View = view.findViewById(R.id.close_button)
        val btnCall: ReliefButton = view.findViewById(R.id.btn_call)
        val labelCallAbroad: View = view.findViewById(R.id.phone_number)

        btnCall.style = CustomButtonView.Style.Primary

        // Each listener only hands the tapped view to a private handler below; none of the
        // handlers reads it except the close handler, which disables it.
        btnClose.setOnClickListener { onButtonClosePressed(it) }
        btnCall.setOnClickListener { onButtonCallUsPressed(it) }
        labelCallAbroad.setOnClickListener { onLabelCallAbroadPressed(it) }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalyticsTracker.ScreenView(analyticsScreenName)
    }

    override fun onStop() {
        super.onStop()

        runOnClosed?.run()
    }

    private fun onButtonCallUsPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "call_service",
            "button_call_service",
            analyticsScreenName,
            null)

        // A failure to start the dialler is only logged; the screen stays as it is and the user
        // sees nothing.
        try {
            Utils.dialPhoneNumber(activity, "08000000")
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.localizedMessage ?: "")
        }
    }

    /**
     * Logs the same event category and name as the call button, so analytics cannot tell the two
     * taps apart; only the dialled number differs.
     */
    private fun onLabelCallAbroadPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "call_service",
            "button_call_service",
            analyticsScreenName,
            null)

        try {
            Utils.dialPhoneNumber(activity, "0031200000000")
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.localizedMessage ?: "")
        }
    }

    private fun onButtonClosePressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "close",
            "button_close",
            analyticsScreenName,
            null)

        // disable the button immediately
        v.isEnabled = false

        // The disabled close button is never re-enabled here, so a second tap cannot queue another
        // goBack.
        ScreenFlowManager.getInstance(context).goBack()
    }

    /**
     * Used both for the screen-view event and as the screen field of every click event logged
     * above.
     */
    override fun getAnalyticsScreenName(): String = "e-sim_device_not_compatible"

    companion object {
        const val BACK_STACK_ID = "esim_unsupported_device_back_stack"
    }
}
