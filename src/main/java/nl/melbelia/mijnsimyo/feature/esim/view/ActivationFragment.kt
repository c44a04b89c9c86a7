/*
 * A step screen in an eSIM flow that asks ActivationViewModel to download the eSIM profile and
 * shows the reported DownloadStatus in its texts and buttons. onCreate reads the
 * finish-after-porting flag. onViewCreated binds the views and click listeners. onActivityCreated,
 * which runs after that, builds the view model and subscribes to its status LiveData. Each status
 * update is stored in `status`, which the download button, navigation and analytics screen name
 * then read. SUCCESSFUL moves on to SuccessFragment.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.feature.esim.viewmodel.ActivationViewModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.common.LoadableButton
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.common.StepperView
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class ActivationFragment : StepFragment() {
    private lateinit var tvTitle: TextView
    private lateinit var tvBody: TextView
    private lateinit var tvFooter: TextView
    private lateinit var btnClose: View
    private lateinit var btnGotoSettings: ReliefButton
    private lateinit var btnDownloadAndInstall: LoadableButton

    private lateinit var viewModel: ActivationViewModel
    /**
     * Last status received from the view model. It starts as UNDEFINED, so the first download tap
     * takes the else branch and logs the "e-sim_activate" click.
     */
    private var status: DownloadStatus = DownloadStatus.UNDEFINED

    /**
     * When true, the title and body texts are replaced, the replacement flow is off, and close
     * from LoginActivity opens TabActivity.
     */
    private var shouldFinishActivationAfterNumberPorting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the flag stays false.
        arguments?.let {
            shouldFinishActivationAfterNumberPorting =
                it.getBoolean(ARG_KEY_FINISH_ESIM_FLOW)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // This is a replacement flow only inside TabActivity and not after porting. For
            // example, TabActivity with the flag true gives false.
            val isESimReplacementFlow = it is TabActivity && !shouldFinishActivationAfterNumberPorting
            // A custom factory is needed because ActivationViewModel takes constructor arguments.
            // create runs only when no instance is stored for this fragment yet.
            viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ActivationViewModel(requireActivity().application, isESimReplacementFlow) as T
                }
            })[ActivationViewModel::class.java]
            // The observer uses viewLifecycleOwner, and its callbacks write to the lateinit views,
            // so it must be registered after onViewCreated has bound them.
            registerViewModelObservers()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.esim_activation_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.title)
        tvBody = view.findViewById(R.id.body)
        tvFooter = view.findViewById(R.id.footer)
        btnClose = view.findViewById(R.id.close_button)
        btnGotoSettings = view.findViewById(R.id.btn_settings)
        btnDownloadAndInstall = view.findViewById(R.id.btn_download)

        val stepper = view.findViewById<StepperView>(R.id.stepper)
        // Fallbacks when stepsInfo is null: position 2 of 5 steps.
        stepper.position = stepsInfo?.stepPos ?: 2
        stepper.count = stepsInfo?.stepCount ?: 5

        btnGotoSettings.visibility = View.GONE
        btnGotoSettings.style = CustomButtonView.Style.Primary

        if (shouldFinishActivationAfterNumberPorting) {
            tvTitle.text = getString(R.string.e_sim_after_number_porting_title)
            tvBody.text = getString(R.string.e_sim_after_number_porting_body)
        }

        // This runs after the porting override, so the font span is applied to whichever body text
        // is current.
        tvBody.text = Utils.setCustomFontTypeSpan(
            activity,
            tvBody.text.toString(),
            getString(R.string.e_sim_activate_body_boldify),
            "fonts/haffer_semi_bold.ttf"
        )

        btnClose.setOnClickListener { onButtonClosePressed(it) }
        btnDownloadAndInstall.setOnClickListener { onButtonDownloadPressed(it) }
        btnGotoSettings.setOnClickListener { onGotoSettingsPressed(it) }
    }

    private fun registerViewModelObservers() {
        viewModel.getESimDownloadStatus.observe(viewLifecycleOwner) { result: DownloadStatus ->
            Log.d(TAG, "VM received eSIM download status:$result")
            onInstallationStateChanged(result)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onInstallationStateChanged(newState: DownloadStatus) {
        // The state is stored before branching, so later button taps and getAnalyticsScreenName
        // see it.
        status = newState
        // The settings button and primary style are reset on every update, so only an ERROR
        // without an operator shows the settings button.
        btnGotoSettings.visibility = View.GONE
        btnDownloadAndInstall.style = CustomButtonView.Style.Primary

        when (status) {
            DownloadStatus.DOWNLOADING -> {
                btnDownloadAndInstall.loading = true
                tvTitle.text = getString(R.string.e_sim_activate_progress_title)
                tvFooter.text = getString(R.string.e_sim_activate_progress_footer)
                tvBody.text = getString(R.string.e_sim_activate_progress_body)
            }
            DownloadStatus.SUCCESSFUL -> gotoNextStep()
            DownloadStatus.RESOLVABLE_ERROR -> handleResolvableError(status)
            DownloadStatus.ERROR -> {
                // status is already ERROR here, so the screen name resolves to one of the error
                // names.
                FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName())
                btnDownloadAndInstall.loading = false
                btnDownloadAndInstall.text = getString(R.string.e_sim_activate_error_again_btn)

                // A null or empty operator name is treated as no network. The settings button
                // becomes the main action and retry is demoted to secondary.
                val operatorName = nl.melbelia.mijnsimyo.controller.fragments.sim.activation.Utils.GetNetworkOperatorName(activity)
                // No network operator: offer the wireless settings as the main action
                if (operatorName.isNullOrEmpty()) {
                    btnGotoSettings.visibility = View.VISIBLE
                    btnDownloadAndInstall.style = CustomButtonView.Style.Secondary
                } else {
                    btnGotoSettings.visibility = View.GONE
                }
                tvTitle.text = getString(R.string.e_sim_activate_error_title)
                tvBody.text = getString(R.string.e_sim_activate_error_body)
                tvFooter.text = ""
            }
            else -> {}
        }
    }

    private fun handleResolvableError(status: DownloadStatus) {
    }

    private fun onGotoSettingsPressed(view: View) {
        FirebaseAnalyticsTracker.ButtonClick("goto_settings", "button_goto_settings", getAnalyticsScreenName(), null)
        Utils.openWirelessSettings(activity)
    }

    private fun onButtonDownloadPressed(view: View) {
        // The action depends on the last observed status: DOWNLOADING ignores the tap, and both
        // ERROR and other states start a download but log different click events.
        when (status) {
            DownloadStatus.DOWNLOADING -> Log.d(TAG, "Cannot be interrupted. E-SIM Profile is being downloaded or installed on device.")
            DownloadStatus.SUCCESSFUL -> gotoNextStep()
            DownloadStatus.ERROR -> {
                FirebaseAnalyticsTracker.ButtonClick("try_again", "button_tryagain", getAnalyticsScreenName(), null)
                viewModel.downloadESimProfile()
            }
            else -> {
                FirebaseAnalyticsTracker.ButtonClick("e-sim_activate", "button_e-sim_activate", getAnalyticsScreenName(), null)
                viewModel.downloadESimProfile()
            }
        }
    }

    private fun gotoNextStep() {
        // The button is disabled before navigating, so it can no longer be tapped while the next
        // step is pushed.
        btnDownloadAndInstall.isEnabled = false

        // Use the gotoNextStep method from StepFragment
        gotoNextStep(SuccessFragment(), "esim_success_back_stack")
    }

    private fun onButtonClosePressed(view: View) {
        // The close button is disabled at once to ignore repeated taps during navigation.
        view.isEnabled = false
        // TabActivity is opened only on the finish-after-porting path hosted by LoginActivity.
        // Every other case returns to the previous step.
        if (shouldFinishActivationAfterNumberPorting && activity is LoginActivity) {
            startTabActivity()
        } else {
            // Use the goBack method from StepFragment
            goBack()
        }
    }

    private fun startTabActivity() {
        activity?.let {
            if (it is LoginActivity) {
                // The session and the started-from-login flag are set before TabActivity is
                // launched.
                AuthenticatedActivity.startedSession()
                TabActivity.setStartedFromLogin(true)
                it.startTabActivity()
            }
        }
    }

    override fun getAnalyticsScreenName(): String {
        val isLoginActivity = activity is LoginActivity
        // For example, ERROR in LoginActivity gives "e-sim_onboarding_error", ERROR elsewhere
        // gives "e-sim_install_error", and any other status gives "e-sim_activate".
        return if (status == DownloadStatus.ERROR) {
            if (isLoginActivity) "e-sim_onboarding_error" else "e-sim_install_error"
        } else {
            "e-sim_activate"
        }
    }

    companion object {
        /**
         * Argument key for the boolean that onCreate reads into
         * shouldFinishActivationAfterNumberPorting.
         */
        const val ARG_KEY_FINISH_ESIM_FLOW = "ARG_KEY_FINISH_ESIM_FLOW"
        const val BACK_STACK_ID = "e-sim_activation_back_stack"
        const val TAG = "ActivationFragment"
    }
}
