/*
 * Opens the eSIM activation flow by greeting the current user by first name and showing a stepper.
 * On Next it moves to ActivationFragment for prepaid users or ContractFragment for everyone else,
 * through StepFragment's gotoNextStep with a back stack id that matches the chosen screen. The
 * stepper's count is set twice: a fallback in onCreateView, then a prepaid-dependent value in
 * onViewCreated that wins. Prepaid state is read from the app's LoginDataModel, resolved lazily.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.common.StepperView
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class WelcomeFragment : StepFragment() {

    private lateinit var btnNext: ReliefButton
    private lateinit var btnClose: View
    /**
     * Resolved on first use, in onViewCreated or on a Next tap, so the fragment must be attached
     * to an activity by then.
     */
    private val loginDataModel: LoginDataModel by lazy {
        AppFacade.getInstance(activity).loginDataModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.esim_welcome_screen, container, false)

        val title: TextView = view.findViewById(R.id.title)
        btnNext = view.findViewById(R.id.btn)
        btnClose = view.findViewById(R.id.close_button)
        val stepper: StepperView = view.findViewById(R.id.stepper)

        // init stepper
        stepper.position = stepsInfo?.stepPos ?: 0
        // Falls back to 5 when stepsInfo is null; onViewCreated overwrites this count anyway.
        stepper.count = stepsInfo?.stepCount ?: 5

        // init title
        context?.let { context ->
            UserManager.getInstance(context).currentUserAccount?.let {
                // The {VALUE} placeholder is replaced with the first name, so "Hi {VALUE}" with
                // firstName "Sam" gives "Hi Sam"; with no current account the layout's own title
                // stays.
                val welcomeStr = getText(R.string.e_sim_welcome_title).toString()
                    .replace("{VALUE}", it.firstName!!)
                title.text = welcomeStr
            }
        }

        btnNext.style = CustomButtonView.Style.Primary

        btnClose.setOnClickListener { onButtonClosePressed(it) }
        btnNext.setOnClickListener { onButtonNextPressed(it) }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prepaid users get 4 steps and others 5, matching onButtonNextPressed, where prepaid
        // users go straight to activation and everyone else passes through the contract step
        // first.
        view.findViewById<StepperView>(R.id.stepper).count = if (loginDataModel.isPrepaid) 4 else 5
    }

    private fun onButtonNextPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "start_activation",
            "button_yesdoenwe",
            analyticsScreenName,
            null)

        // disable the button immediately
        btnNext.isEnabled = false

        // goto next step
        val fragment: Fragment = if (loginDataModel.isPrepaid)
            ActivationFragment()
        else
            ContractFragment()
        // Chosen by the same isPrepaid check as the fragment above, so the back stack id always
        // pairs with the screen being opened.
        val backStackId: String = if (loginDataModel.isPrepaid)
            "e-sim_activation_back_stack"
        else
            "e-sim_contract_back_stack"
        gotoNextStep(fragment, backStackId)
    }

    /**
     * Unlike the Next button, closing logs no analytics event and leaves navigation to
     * StepFragment's goBack.
     */
    private fun onButtonClosePressed(v: View) {
        // disable the button immediately
        v.isEnabled = false

        // go back
        goBack()
    }

    override fun getAnalyticsScreenName(): String = "e-sim_startactivation"

    companion object {
        const val BACK_STACK_ID = "esim_welcome_back_stack"
    }
}
