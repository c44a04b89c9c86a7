/*
 * Runs the onboarding passcode step. PinCodeInputView hands each entered code to PinCodeViewModel,
 * and the fragment answers the view model's LiveData by showing an error pop-up or moving on to
 * the profile picture step. The view model is created and observed in onActivityCreated, after
 * onViewCreated has wired the input callback that uses it. Skip goes to the same next step without
 * a code. Any answer to the pop-up clears the input and reopens it.
 */
package nl.melbelia.mijnsimyo.feature.onboarding.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.data.PopupDialogDescriptor
import nl.melbelia.mijnsimyo.feature.onboarding.viewmodel.PinCodeViewModel
import nl.melbelia.mijnsimyo.view.PopUpDialog
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView
import nl.melbelia.mijnsimyo.view.common.StepperView

class PinCodeFragment : StepFragment() {

    companion object {
        const val BACK_STACK_ID: String = "onboarding_pincode_back_stack"
    }

    private lateinit var viewModel: PinCodeViewModel
    private lateinit var inputView: PinCodeInputView
    private lateinit var btnClose: View
    private lateinit var btnSkip: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment. The null
        // factory selects the default one.
        viewModel = ViewModelProviders.of(this, null).get(PinCodeViewModel::class.java)
        // Has to follow the assignment above, and viewLifecycleOwner already exists here because
        // onViewCreated has run.
        registerViewModelObservers()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.onboarding_pincode_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inputView = view.findViewById(R.id.pin_and_pass)
        btnClose = view.findViewById(R.id.close_button)
        btnSkip = view.findViewById(R.id.btn_skip)
        val stepper = view.findViewById<StepperView>(R.id.stepper)

        // stepsInfo comes from StepFragment. Without it, the step indicator is hidden rather than
        // left empty.
        if (stepsInfo != null) {
            stepper.setPosition(stepsInfo.stepPos)
            stepper.setCount(stepsInfo.stepCount)
        } else {
            stepper.visibility = View.GONE
        }

        inputView.setEnteredCodeEvent { _, code -> viewModel.eventPinCodeInserted(code) }

        btnClose.setOnClickListener { onButtonClosePressed(it) }

        btnSkip.setOnClickListener { onButtonSkipPressed(it) }
    }

    private fun registerViewModelObservers() {
        viewModel.showPopup.observe(
            viewLifecycleOwner,
            Observer<PopupDialogDescriptor> { descriptor -> showErrorPopUp(descriptor) })

        // Resetting the flag to false before navigating means a true value redelivered to a new
        // observer does not push the next step again. The reset only happens if the exposed
        // LiveData is actually mutable.
        viewModel.gotoNextScreen.observe(
            viewLifecycleOwner,
            Observer<Boolean> { gotoNextScreen ->
                gotoNextScreen
                    .takeIf { it }
                    ?.let {
                        (viewModel.gotoNextScreen as? MutableLiveData<Boolean>)?.value = false
                        saveAndGotoNextScreen()
                    }
            })
    }

    private fun onButtonClosePressed(v: View) {
        v.isEnabled = false
        goBack()
    }

    private fun onButtonSkipPressed(v: View) {
        FirebaseAnalyticsTracker.LinkClick(
            "skip_passcode",
            "link_skip_passcode",
            analyticsScreenName,
            null
        )
        // Disabled first, so a second tap cannot push the profile picture step twice.
        v.isEnabled = false
        saveAndGotoNextScreen()
    }

    private fun saveAndGotoNextScreen() {
        // Both a code accepted by the view model and Skip end here, pushing a new
        // ProfilePictureFragment under its own back stack name.
        gotoNextStep(
            ProfilePictureFragment(),
            "onboarding_profile_picture_back_stack"
        )
    }

    private fun showErrorPopUp(descriptor: PopupDialogDescriptor?) {
        // A null descriptor shows nothing. The same fixed string serves as the dialog id, the
        // analytics names and the final argument.
        if (descriptor != null) {
            PopUpDialogPresenter.INSTANCE.showCustomPopUp(
                activity,
                PopUpDialog.PopUpType.Error,
                "pincode_unsupported_sequence",
                descriptor!!.title,
                descriptor.body,
                descriptor.okButton,
                descriptor.cancelButton, object : PopUpDialogPresenter.OnNotificationListener {
                    // Confirm clears the input and logs a click. Cancel only clears it. Dismiss
                    // does nothing, so the rejected code stays in the field.
                    override fun onConfirmed(id: String, dialog: PopUpDialog) {
                        resetInput()
                        FirebaseAnalyticsTracker.ButtonClick(
                            "pincode_unsupported_sequence",
                            "button_" + "pincode_unsupported_sequence",
                            "pincode_unsupported_sequence",
                            null
                        )
                    }

                    override fun onCanceled(id: String, dialog: PopUpDialog) {
                        resetInput()
                    }

                    override fun onDismissed(id: String, dialog: PopUpDialog) {

                    }
                }, "pincode_unsupported_sequence"

            )
        }
    }

    private fun resetInput() {
        // An empty SpannableStringBuilder wipes the entered digits, and openInput then reopens
        // entry for a new code.
        inputView.text = SpannableStringBuilder()
        inputView.openInput()
    }

    override fun getAnalyticsScreenName(): String {
        return "configure_passcode"
    }
}
