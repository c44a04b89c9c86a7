/*
 * Runs the password step of the eSIM flow: the user types a new password twice, and the view model
 * checks and submits it. onCreateView binds the views before onActivityCreated fetches the view
 * model and subscribes. That order matters because the observers write to footerView and btnNext
 * and use viewLifecycleOwner, which only exists once a view has been created. The status stream
 * drives the button spinner, and SUCCESSFUL hands off to the PIN code onboarding flow. Error text
 * appears under the repeat field.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.feature.esim.viewmodel.SetPasswordViewModel
import nl.melbelia.mijnsimyo.feature.onboarding.view.PinCodeFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.common.CustomPasswordView
import nl.melbelia.mijnsimyo.view.common.LoadableButton
import nl.melbelia.mijnsimyo.view.common.StepperView

class SetPasswordFragment : StepFragment() {

    private lateinit var btnNext: LoadableButton
    private lateinit var btnClose: View
    private lateinit var newPasswordInput: CustomPasswordView
    private lateinit var repeatPasswordInput: CustomPasswordView
    private lateinit var scrollView: ScrollView
    private lateinit var footerView: TextView
    private lateinit var viewModel: SetPasswordViewModel

    override fun getAnalyticsScreenName(): String {
        return "e-sim_update_password"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it is only recreated when the fragment
        // itself is.
        viewModel = ViewModelProviders.of(this, null).get(SetPasswordViewModel::class.java)
        subscribeToModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.esim_new_password, container, false)
        AppFacade.getInstance(activity).loginDataModel
        btnNext = view.findViewById(R.id.btn_next)
        btnClose = view.findViewById(R.id.close_button)
        newPasswordInput = view.findViewById(R.id.password_new)
        repeatPasswordInput = view.findViewById(R.id.password_repeat)
        scrollView = view.findViewById(R.id.scroller)
        footerView = view.findViewById(R.id.footer)

        val stepper = view.findViewById<StepperView>(R.id.stepper)
        // When stepsInfo is null, the stepper falls back to step 3 of 4.
        stepper.setPosition(stepsInfo?.stepPos ?: 3)
        stepper.setCount(stepsInfo?.stepCount ?: 4)

        repeatPasswordInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // Pressing Done on the keyboard in the second field submits the same way as tapping Next.
        repeatPasswordInput.actionKeyListener = { v, actionId ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onButtonNextPressed(v)
            }
        }
        btnClose.setOnClickListener { v -> onButtonClosePressed(v) }
        btnNext.setOnClickListener { v -> onButtonNextPressed(v) }

        return view
    }

    private fun subscribeToModel() {
        viewModel.getFooterText.observe(viewLifecycleOwner) { newText ->
            footerView.text = newText
        }
        viewModel.getStatus.observe(viewLifecycleOwner) { newStatus ->
            when (newStatus) {
                // While the status is DOWNLOADING, the button shows its loading state; every
                // status other than SUCCESSFUL clears it.
                DownloadStatus.DOWNLOADING -> btnNext.loading = true
                DownloadStatus.ERROR -> btnNext.loading = false
                DownloadStatus.SUCCESSFUL -> startNewUserOnBoardingFlow()
                else -> btnNext.loading = false
            }
        }
        viewModel.getErrorText.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun onButtonNextPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick("update_password", "button_update_password", getAnalyticsScreenName(), null)
        // If either field's text is null, nothing reaches the view model, but the keyboard is
        // still hidden.
        if (newPasswordInput.text != null) {
            if (repeatPasswordInput.text != null) {
                viewModel.updatePassword(newPasswordInput.text.toString(), repeatPasswordInput.text.toString())
            }
        }
        Utils.HideKeyboard()
    }

    private fun onButtonClosePressed(v: View) {
        // The button is disabled first, so repeated taps cannot call goBack more than once.
        v.isEnabled = false
        goBack()
    }

    private fun startNewUserOnBoardingFlow() {
        PinCodeFragment().startScreenFlow(activity, "onboarding_pincode_back_stack", null)
    }

    private fun showError(error: String) {
        repeatPasswordInput.errorText = error
        // The full scroll to the bottom is posted 300 ms later rather than done at once.
        scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 300)
        Utils.HideKeyboard()
    }

    companion object {
        /**
         * SuccessFragment pushes this screen under this back stack name, and it also uses the name
         * when it goes to RemoveSimFragment.
         */
        const val BACK_STACK_ID = "esim_password_back_stack"
    }
}
