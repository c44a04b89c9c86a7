/*
 * Offers the user the choice between going on to e-SIM activation now or leaving it for later. The
 * body text is shown with its price placeholders filled in. The ARG_IS_PENDING_ONBOARDING
 * argument, read in onCreate, decides two things: whether "later" continues onboarding at the
 * password step or leaves the flow, and whether "now" shifts the step position. Leaving the flow
 * depends on the host activity. From LoginActivity it starts the session and launches TabActivity.
 * From TabActivity it pops this step and opens the overview.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.controller.fragments.data.StepsInfo
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class ConnectWithMelbeliaFragment : StepFragment() {

    private lateinit var loginDataModel: LoginDataModel

    private lateinit var textViewBody: TextView
    private lateinit var btnClose: View
    private lateinit var btnNow: ReliefButton
    private lateinit var btnLater: ReliefButton

    /**
     * Stays false when no arguments bundle is supplied. It is set in onCreate, before any button
     * handler can run.
     */
    private var isPendingOnboarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so a bundle without this key behaves
        // like the non-onboarding case.
        arguments?.let { bundle ->
            isPendingOnboarding = bundle.getBoolean(ARG_IS_PENDING_ONBOARDING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.esim_connect_with_melbelia_screen, container, false)

        loginDataModel = AppFacade.getInstance(activity).loginDataModel

        textViewBody = view.findViewById<TextView>(R.id.body)
        btnClose = view.findViewById(R.id.close_button)
        btnNow = view.findViewById(R.id.btn_now)
        btnLater = view.findViewById(R.id.btn_later)

        var bodyText = getString(R.string.e_sim_pending_number_porting_body)
        // Replace {PRICE_PER_MB} and {PRICE_PER_MIN}
        bodyText = bodyText.replace("{PRICE_PER_MB}", "0,15")
        bodyText = bodyText.replace("{PRICE_PER_MIN}", "0,31")
        textViewBody.text = bodyText

        btnNow.style = CustomButtonView.Style.Secondary

        btnClose.setOnClickListener { onButtonClosePressed(it) }
        btnLater.setOnClickListener { onButtonLaterPressed(it) }
        btnNow.setOnClickListener { onButtonNowPressed(it) }

        return view
    }

    private fun onButtonClosePressed(v: View) {
        goBack()
    }

    private fun onButtonLaterPressed(v: View) {
        // After pressing button NO
        // Send Firebase event (e-sim_activate_again - button NO)
        FirebaseAnalyticsTracker.ButtonClick("no_to_overview", "button_no_to_overview", analyticsScreenName, null)
        // If the host is neither LoginActivity nor TabActivity, only the analytics event is sent.
        if (activity is LoginActivity) {
            if (isPendingOnboarding) {
                // From onboarding: continue with the password step
                stepsInfo = StepsInfo(stepsInfo!!.stepPos - 1, 3)
                gotoNextStep(SetPasswordFragment(), "esim_password_back_stack")
            } else {
                // Mark the session as started, flag TabActivity as started from login and launch TabActivity
                AuthenticatedActivity.startedSession()
                // Both flags are set before startTabActivity, so the session and the
                // started-from-login state are in place when TabActivity is launched.
                TabActivity.setStartedFromLogin(true)
                (activity as? LoginActivity)?.let { loginActivity ->
                    loginActivity.startTabActivity()
                }
            }
        } else if (activity is TabActivity) {
            // Goto Overview Screen
            goBack()
            // goBack runs first so this step is popped before the overview screen is opened.
            Utils.GotoOverviewScreen(activity)
        }
    }

    private fun onButtonNowPressed(v: View) {
        // Send Firebase tracking event for "Yes"
        FirebaseAnalyticsTracker.ButtonClick("ja", "button_ja", analyticsScreenName, null)

        // Go to E-SIM Activation screen.
        if (isPendingOnboarding) {
            // From onboarding: keep the step position in line
            stepsInfo = StepsInfo(stepsInfo!!.stepPos - 1, stepsInfo!!.stepCount)
        }
        // On the onboarding path stepsInfo has just been lowered by one with its count kept, so
        // StepsInfo(4, 5) becomes StepsInfo(3, 5). Otherwise it passes through unchanged.
        gotoNextStep(ActivationFragment(), "e-sim_activation_back_stack")
    }

    override fun getAnalyticsScreenName(): String {
        return "e-sim_activate_again"
    }

    companion object {
        /**
         * ContractFragment uses this as the back stack name when it navigates here.
         */
        const val BACK_STACK_ID = "esim_connect_with_melbelia"
        /**
         * ContractFragment sets this key to true when number porting is pending.
         */
        const val ARG_IS_PENDING_ONBOARDING = "ARG_IS_PENDING_ONBOARDING"
    }
}
