/*
 * Shows a screen with a close button that goes back one step and a primary button that leaves the
 * e-SIM flow for the overview. Each handler disables the tapped button before acting. Leaving
 * depends on the host activity: from LoginActivity it starts the session and launches TabActivity,
 * and from TabActivity it pops this step and opens the overview.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class RemoveSimFragment : StepFragment() {

    private lateinit var btnClose: View
    private lateinit var btnNext: ReliefButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.esim_remove_sim_screen, container, false)

        btnClose = view.findViewById(R.id.close_button)
        btnNext = view.findViewById(R.id.btn_next)

        btnNext.style = CustomButtonView.Style.Primary

        btnClose.setOnClickListener { onButtonClosePressed(it) }
        btnNext.setOnClickListener { onButtonNextPressed(it) }

        return view
    }

    /**
     * The button is disabled before navigating, so repeated taps cannot trigger the overview
     * twice.
     */
    private fun onButtonNextPressed(v: View) {
        // Send Firebase event (remove_simcard - button_to_overview)
        FirebaseAnalyticsTracker.ButtonClick("to_overview", "button_to_overview", analyticsScreenName, null)

        // Disable button
        v.isEnabled = false

        gotoOverviewScreen()
    }

    /**
     * Disabling the close button keeps a double tap from calling goBack twice and popping an extra
     * step.
     */
    private fun onButtonClosePressed(v: View) {
        // Disable button
        v.isEnabled = false

        // Go back
        goBack()
    }

    private fun gotoOverviewScreen() {
        // If the host is neither activity, nothing happens after the button is disabled, and it
        // stays disabled.
        if (activity is LoginActivity) {
            // Mark the session as started, flag TabActivity as started from login and launch TabActivity
            AuthenticatedActivity.startedSession()
            // Both flags are set before startTabActivity, so they are in place when TabActivity is
            // launched.
            TabActivity.setStartedFromLogin(true)
            (activity as? LoginActivity)?.let { loginActivity ->
                loginActivity.startTabActivity()
            }
        } else if (activity is TabActivity) {
            // Remove this fragment from the stack
            goBack()
            // goBack first removes this fragment, then the overview screen is opened.
            Utils.GotoOverviewScreen(activity)
        }
    }

    override fun getAnalyticsScreenName(): String {
        // Also passed as the screen name with the button click event.
        return "remove_simcard"
    }

    companion object {
        const val BACK_STACK_ID = "esim_remove_sim_back_stack"
    }
}
