/*
 * Shows the final success screen of the eSIM flow. Its texts, buttons and next step depend on four
 * flags that onCreate sets before onCreateView reads them: whether the host is LoginActivity
 * (sign-up), whether number porting is pending, whether the user is prepaid, and whether the
 * arguments ask to finish activation for number porting. In sign-up, Next goes either to
 * RemoveSimFragment or to SetPasswordFragment. Outside sign-up, the screen shows reorder texts,
 * Next opens the overview, and a link pops back to the stack's initial fragment.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.controller.fragments.sim.activation.Utils
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.common.StepperView
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class SuccessFragment : StepFragment() {

    private var isSignUpFlow: Boolean = false
    private var isPrepaidUser: Boolean = false
    private var isNumberPorting: Boolean = false
    private var isFinishActivationForNumberPorting = false
    private lateinit var loginDataModel: LoginDataModel

    private lateinit var btnClose: View
    private lateinit var btnNext: ReliefButton
    private lateinit var btnLink: TextView
    private lateinit var txtTitle: TextView
    private lateinit var txtBody: TextView
    private lateinit var txtFooter: TextView
    private lateinit var viewInfo: View

    override fun getAnalyticsScreenName(): String {
        // isSignUpFlow is only set in onCreate, so a call before that returns the download-success
        // name.
        return if (isSignUpFlow) "e-sim_success" else "e-sim_download_success"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, isFinishActivationForNumberPorting stays false.
        arguments?.also { bundle ->
            isFinishActivationForNumberPorting = bundle.getBoolean("ARG_KEY_FINISH_ESIM_FLOW")
        }
        loginDataModel = AppFacade.getInstance(activity).loginDataModel
        isNumberPorting = Utils.IsNumberPortingPending(loginDataModel)
        isPrepaidUser = loginDataModel.isPrepaid
        // Sign-up is inferred only from the type of the host activity.
        isSignUpFlow = activity is LoginActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.esim_generic_success_screen, container, false)
        btnClose = view.findViewById(R.id.close_button)
        btnNext = view.findViewById(R.id.btn_next)
        btnLink = view.findViewById(R.id.link_button)
        txtTitle = view.findViewById(R.id.title)
        txtBody = view.findViewById(R.id.body)
        txtFooter = view.findViewById(R.id.footer)
        viewInfo = view.findViewById(R.id.info_box)

        val stepper = view.findViewById<StepperView>(R.id.stepper)
        stepper.setPosition(stepsInfo?.stepPos ?: 3)
        // Without stepsInfo, the stepper shows step 3 of 5.
        stepper.setCount(stepsInfo?.stepCount ?: 5)

        btnNext.style = CustomButtonView.Style.Primary
        if (isSignUpFlow) {
            // In the finish-porting case, only the body and button texts are changed; the title
            // and footer keep their layout values.
            if (isFinishActivationForNumberPorting) {
                txtBody.text = getString(R.string.e_sim_finished_number_porting_body)
                btnNext.setText(getString(R.string.e_sim_finished_number_porting_btn))
            } else {
                // Porting pending for a postpaid user gives the porting body; a prepaid user with
                // porting pending gets the general body.
                txtBody.text = if (isNumberPorting && !isPrepaidUser) {
                    getString(R.string.e_sim_success_body_number_porting)
                } else {
                    getString(R.string.e_sim_success_body)
                }
                btnNext.setText(getString(R.string.e_sim_success_ok_btn))
            }
        } else {
            // Only in the non-sign-up branch are the info box and link made visible here.
            txtTitle.text = getString(R.string.e_sim_success_title_reorder)
            txtBody.text = getString(R.string.e_sim_success_body_reorder)
            txtFooter.text = getString(R.string.e_sim_success_footer_reorder)
            btnNext.setText(getString(R.string.e_sim_success_btn_reorder))
            viewInfo.visibility = View.VISIBLE
            btnLink.visibility = View.VISIBLE
            // The link text is wrapped in u tags so that HtmlCompat renders it underlined; flag 0
            // is the legacy parsing mode.
            val linkText = String.format("<u>%s</u>", getString(R.string.e_sim_success_link_reorder))
            btnLink.text = HtmlCompat.fromHtml(linkText, 0)
        }

        btnClose.setOnClickListener { v -> onButtonClosePressed(v) }
        btnNext.setOnClickListener { v -> onButtonNextPressed(v) }
        // The link listener is attached in every case, even though only the reorder branch sets
        // the link visible.
        btnLink.setOnClickListener { v -> onButtonLinkPressed(v) }
        return view
    }

    private fun onButtonNextPressed(v: View) {
        // Disabling the button first keeps a second tap from starting another navigation.
        v.isEnabled = false
        if (isSignUpFlow) {
            FirebaseAnalyticsTracker.ButtonClick("configure_password", "button_configure_password", getAnalyticsScreenName(), null)
            if (isFinishActivationForNumberPorting) {
                // Both sign-up routes push the next screen under SetPasswordFragment's back stack
                // name.
                gotoNextStep(RemoveSimFragment(), SetPasswordFragment.BACK_STACK_ID)
            } else {
                startNewUserOnBoardingFlow()
            }
        } else {
            FirebaseAnalyticsTracker.ButtonClick("configure_e-sim", "button_configure_e-sim", getAnalyticsScreenName(), null)
            // The name is fully qualified because the imported Utils refers to the sim activation
            // helper.
            nl.melbelia.mijnsimyo.utils.Utils.GotoOverviewScreen(activity)
        }
    }

    private fun onButtonLinkPressed(v: View) {
        FirebaseAnalyticsTracker.LinkClick("back_to_settings", "link_back_to_settings", getAnalyticsScreenName(), null)
        // POP_BACK_STACK_INCLUSIVE also removes the entry named initialFragmentStackId. If
        // activity is null, nothing is popped, but the bottom menu is still shown.
        activity?.supportFragmentManager?.popBackStack(initialFragmentStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showBottomMenu()
    }

    private fun onButtonClosePressed(v: View) {
        v.isEnabled = false
        goBack()
    }

    private fun startNewUserOnBoardingFlow() {
        gotoNextStep(SetPasswordFragment(), SetPasswordFragment.BACK_STACK_ID)
    }

    companion object {
        const val BACK_STACK_ID = "esim_success_back_stack"
    }
}
