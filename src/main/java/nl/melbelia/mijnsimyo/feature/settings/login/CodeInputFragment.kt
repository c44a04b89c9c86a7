/*
 * Runs a two-step PIN entry screen: the first instance takes a new code, and a second instance of
 * the same fragment asks for it again and carries the first code along as an argument. Each
 * entered code goes to CodeInputViewModel.validateCode, and the fragment reacts only to the
 * one-shot events the view model sends back (an error text, a pop-up or a navigation action). A
 * navigation action either opens the repeat instance or pops the back stack. A pop carrying
 * "GoBackId_CloseAll" first enables quick usage or the fingerprint, depending on the purpose
 * worked out in onCreate.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import kotlin.reflect.KClass
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.DialogDescriptor
import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.data.events.GoBackAction
import nl.melbelia.mijnsimyo.data.events.OpenScreenAction
import nl.melbelia.mijnsimyo.databinding.SettingsProfileCodeInputFragmentBinding
import nl.melbelia.mijnsimyo.feature.settings.SettingsQuickUsageFragment
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.view.PopUpDialog

class CodeInputFragment : Fragment(), AnalyticsTrackable, TextWatcher {

    /*
    Show an always active InputField for a Pin-code.
    A new Pin-code is entered first [NewCodeInput], after which a second screen asks to enter the same code again [RepeatCodeInput].

    On closing the flow with a confirmation the next action depends on the initial purpose.
    ChangePinCodeForQuickUsage -> quick-usage is enabled for the user and the quick-usage settings are refreshed.
    ChangeFingerPrint -> the fingerprint is enabled for the user
    */

    enum class ScreenState {NewCodeInput, RepeatCodeInput }
    /**
     * Only ChangeUserPinCode and ChangePinCodeForQuickUsage are assigned in onCreate;
     * closeScreenFlow branches on ChangeFingerPrint and ChangePinCodeForQuickUsage.
     */
    enum class PurposeType {ChangeUserPinCode, ChangePinCodeForQuickUsage, ChangeFingerPrint, ValidateESimCode}

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! operator.
     */
    private var _binding: SettingsProfileCodeInputFragmentBinding? = null
    val binding: SettingsProfileCodeInputFragmentBinding
        get() = _binding!!

    private lateinit var viewModel: CodeInputViewModel

    /**
     * Chosen once in onCreate and read only when the flow closes with "GoBackId_CloseAll".
     */
    private var screenPurpose : PurposeType? = null
    /**
     * Fixed in onCreate from passedCode. It picks the header text, the analytics names and the
     * state handed to validateCode.
     */
    private var screenState = ScreenState.NewCodeInput
    private var passedUserId : String? = null
    private var passedCode : String? = null
    private var screenFlowTitle : String? = null
    /**
     * Baseline bottom padding captured in onViewCreated before any error is shown, so each padding
     * adjustment starts from it instead of adding up.
     */
    private var contentBottomPadding : Int = 0

    companion object {
        const val ARGS_USER_ID = "USER_ID"
        const val ARGS_FLOW_TITLE = "FLOW_TITLE"
        const val ARGS_PASSED_CODE = "ARGS_PASSED_CODE"

        const val BACK_STACK_ID = "input_code_fragment"

        /**
         * A null or empty passedCode makes the new instance start in NewCodeInput; any other value
         * makes it the repeat step.
         */
        fun newInstance(
            title : String?
            , accountId : String?
            , passedCode : String?
        ) : CodeInputFragment {
            val fragment = CodeInputFragment()

            fragment.arguments = Bundle().apply {
                putString(ARGS_FLOW_TITLE, title)
                putString(ARGS_USER_ID, accountId)
                putString(ARGS_PASSED_CODE, passedCode)
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            passedUserId = it.getString(ARGS_USER_ID, null)
            screenFlowTitle = it.getString(ARGS_FLOW_TITLE, null)
            passedCode = it.getString(ARGS_PASSED_CODE)
        }

        // For example, passedCode "1234" gives RepeatCodeInput, while null or "" gives
        // NewCodeInput.
        screenState = if (passedCode.isNullOrEmpty())
            ScreenState.NewCodeInput else ScreenState.RepeatCodeInput

        // Tied to this fragment's lifecycle. A system back press closes the whole flow with a null
        // response, so nothing is enabled; it pops up to and including the
        // "authenticate_password_fragment" entry.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreenFlow(null, "authenticate_password_fragment")
            }
        })

        val quickUsageFragment = activity?.supportFragmentManager?.findFragmentByTag("QuickUsageSettingsFrag")

        // The purpose depends on whether a fragment tagged "QuickUsageSettingsFrag" is added at
        // the moment this fragment is created, not when the flow finishes.
        screenPurpose = if (quickUsageFragment?.isAdded == true)
            PurposeType.ChangePinCodeForQuickUsage else PurposeType.ChangeUserPinCode
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // apply viewModel instance
        viewModel = ViewModelProviders.of(this, null).get(CodeInputViewModel::class.java)
        // Observers are registered only once the view model exists, so this must follow the
        // assignment above.
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsProfileCodeInputFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenPage()?.trackingIdentifier = analyticsScreenName
        // Analytics manual screen view
        FirebaseAnalyticsTracker.ScreenView(analyticsScreenName)

        // Fill the header bar-title dependent of the initial screen-title
        screenFlowTitle?.let {
            screenPage()?.titleBarText = it
        }

        // Set the group-header dependent of the current screen state
        when (screenState) {
            ScreenState.NewCodeInput -> {
                binding.title.setText(getString(R.string.settings_login_code_create))

                FirebaseAnalyticsTracker.FormFieldClick(
                    "new_pincode"
                    ,"formField_new_pincode"
                    ,analyticsScreenName
                    ,null)
            }
            else -> {
                binding.title.setText(getString(R.string.settings_login_code_confirm))

                FirebaseAnalyticsTracker.FormFieldClick(
                    "repeat_new_pincode"
                    ,"formField_repeat_new_pincode"
                    ,analyticsScreenName
                    ,null)
            }
        }

        // Opens the input as soon as the view exists, so the user can type without tapping the
        // field.
        binding.codeInput.openInput()

        // Read here, before showError can change the padding, so it holds the layout's own value.
        contentBottomPadding = binding.content.paddingBottom

        bindUiEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun registerViewModelObservers() {
        // getContentOnce yields each event's content at most once, so a redelivered event does not
        // repeat an error, pop-up or navigation.
        observeOnViewCycle(viewModel.showError) {event -> event.getContentOnce()?.let { showError(it) } }
        observeOnViewCycle(viewModel.showPopupDialog) {event -> event.getContentOnce()?.let { showPopUpDialog(it) } }
        observeOnViewCycle(viewModel.eventAction) {event -> event.getContentOnce()?.let { performAction(it) } }
    }

    private fun bindUiEvents() {
        screenPage()?.backButtonOnClickListener = View.OnClickListener {
            closeScreenFlow(null, "authenticate_password_fragment")
        }

        // Both states send the same call to the view model after logging their own submit event.
        // Only the state, user id, first code and typed code tell the view model which step it is
        // checking.
        binding.codeInput.setEnteredCodeEvent { _, code ->
            when (screenState) {
                ScreenState.NewCodeInput -> {
                    // Analytics new Pin-code typed-in
                    FirebaseAnalyticsTracker.FormFieldSubmit(
                        "submit_new_pincode"
                        ,"formField_submit_new_pincode"
                        ,analyticsScreenName
                        ,null)
                }
                ScreenState.RepeatCodeInput -> {
                    // Analytics repeated Pin-code typed-in
                    FirebaseAnalyticsTracker.FormFieldSubmit(
                        "submit_repeat_new_pincode"
                        ,"formField_submit_repeat_new_pincode"
                        ,analyticsScreenName
                        ,null)
                }
            }

            // Prepare a verification step to check on the typed-in Pin-code
            viewModel.validateCode(screenState, passedUserId, passedCode, code)
        }

        // The fragment is its own TextWatcher; only afterTextChanged does anything, re-running the
        // padding compensation on every edit.
        binding.codeInput.addTextChangedListener(this)
    }

    /**
     * A null action or any other Action type is ignored.
     */
    private fun performAction(action: Action?) {
        if (action is OpenScreenAction) {
            gotoScreen(action.id, action.screenClass)
        } else if (action is GoBackAction) {
            closeScreenFlow(action.id, action.popBackStackTag)
        }
    }

    private fun showError(text: String) {
        // The wrong code is cleared before the error is set, and the padding is then adjusted for
        // the error line that now shows.
        binding.codeInput.text = null
        binding.codeInput.errorText = text
        compensateContentSizeChange()
    }

    private fun showPopUpDialog(dlg: DialogDescriptor) {
        // Dialog buttons map to the descriptor's okAction and cancelAction through performAction,
        // so a dialog can navigate or close the flow the same way a view model event does.
        PopUpDialogPresenter.INSTANCE.showCustomPopUp(activity, dlg.type, dlg.id, dlg.title, dlg.body, dlg.okButton, dlg.cancelButton, object : PopUpDialogPresenter.OnNotificationListener {
            override fun onConfirmed(identifier: String?, ref: PopUpDialog?) {
                dlg.analyticsScreenName?.let {
                    FirebaseAnalyticsTracker.ButtonClick(
                        it
                        ,"${it}_ok"
                        ,it
                        ,null)
                }

                // The ok action runs before the input is reopened. If it pops the back stack, the
                // keyboard reopen below is only a delayed post.
                dlg.okAction?.let {
                    performAction(it)
                }

                // Do not show the keyboard in case of a confirmation PopUp
                if (dlg.type != PopUpDialog.PopUpType.Confirmation) {
                    // Reopen the code input and clear the entered code
                    showKeyboard()

                    // After a non-confirmation pop-up is confirmed, the code is cleared for a
                    // fresh attempt; cancelling reopens the input but keeps the text.
                    binding.codeInput.text = null
                }
            }

            override fun onCanceled(identifier: String?, ref: PopUpDialog?) {
                dlg.cancelAction?.let {
                    performAction(it)
                }

                // Do not show the keyboard in case of a confirmation PopUp
                if (dlg.type != PopUpDialog.PopUpType.Confirmation) {
                    showKeyboard()
                }
            }

            // Dismissal runs no action and does not reopen the keyboard.
            override fun onDismissed(identifier: String?, ref: PopUpDialog?) {}
        }, dlg.analyticsScreenName)
    }

    // Updating the padding of the content-wrapper to compensate for the error text
    override fun afterTextChanged(s: Editable?) {
        compensateContentSizeChange()
    }

    /**
     * When an error is shown, the bottom padding shrinks by the error line height plus box
     * spacing; otherwise the baseline is restored. For example, baseline 48, errorTextHeight 20.6
     * and boxSpacing 8 give toInt(28.6) = 28, so the padding becomes 20.
     */
    private fun compensateContentSizeChange() {
        val container = binding.content

        val height = if (binding.codeInput.errorText.isNullOrEmpty())
            0 else (binding.codeInput.errorTextHeight + binding.codeInput.boxSpacing).toInt()

        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight
            , contentBottomPadding - height)
    }

    // Reopen the code input after a PopUp has been closed
    fun showKeyboard() {
        // Posted with a 100 ms delay so the input opens after the pop-up has closed. If the view
        // is already gone, view is null and nothing is posted.
        view?.postDelayed({
            binding.codeInput.openInput()
        }, 100)
    }

    private fun closeScreenFlow(response: String?, backStackId: String?) {
        try {
            // Only this exact response enables anything; a null response (back press or back
            // button) just pops the stack.
            if (response == "GoBackId_CloseAll") {
                when (screenPurpose) {
                    // Enable the fingerprint for the user
                    PurposeType.ChangeFingerPrint -> {
                        viewModel.enableUserFingerprint(passedUserId)
                    }
                    // Enable quick-usage for the user
                    PurposeType.ChangePinCodeForQuickUsage -> {
                        viewModel.enableQuickUsage(passedUserId)

                        // Notify the quick-usage fragment - in case being added - for refreshing his state
                        val quickUsageFragment = activity?.supportFragmentManager
                            ?.findFragmentByTag("QuickUsageSettingsFrag")
                        // The refresh runs only if the tagged fragment is still added and really
                        // is a SettingsQuickUsageFragment; otherwise the safe cast skips it.
                        if (quickUsageFragment != null && quickUsageFragment.isAdded) {
                            (quickUsageFragment as? SettingsQuickUsageFragment)?.refresh()
                        }
                    }
                    else -> {}
                }
            }

            // Pop the back stack up to and including the given entry
            activity?.supportFragmentManager?.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
            // Any exception is printed and swallowed. If enabling throws, the popBackStack call is
            // skipped too and the screen stays open.
            e.printStackTrace()
        }
    }

    /**
     * Only a request for CodeInputFragment is handled; any other class does nothing.
     */
    private fun gotoScreen(response: String?, clazz: KClass<*>) {
        // Open the repeat screen with the first typed-in code
        if (clazz == CodeInputFragment::class) {
            // The new instance gets the text typed so far as passedCode, so it opens in
            // RepeatCodeInput with the same title and user id. The response value is passed for
            // both of the last two arguments.
            Utils.ShowFragment(
                    this
                    , newInstance(screenFlowTitle, passedUserId, "${binding.codeInput.text}")
                    , response
                    , response
            )
        }
    }

    /**
     * Both screens of the flow report under different names, decided by screenState.
     */
    override fun getAnalyticsScreenName(): String {
        return when (screenState) {
            ScreenState.NewCodeInput -> "settings_change_pincode_new"
            ScreenState.RepeatCodeInput -> "settings_change_pincode_new_confirm"
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
