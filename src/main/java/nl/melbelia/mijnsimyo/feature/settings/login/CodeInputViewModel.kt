/*
 * Drives a two-step PIN entry. In the first step validateCode checks the new code's format and, if
 * it passes, emits an action that opens the input screen again in its repeat state. In that state
 * it compares the repeat with the first code and stores the PIN. Results reach the screen only
 * through three one-shot LiveData channels: an inline error text, a popup built from a
 * DialogDescriptor, or a navigation action. Both success dialogs carry one shared close action.
 * The enable methods set flags on the account found by userId, or on the current account when that
 * lookup yields null.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.DialogDescriptor
import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.data.events.GoBackAction
import nl.melbelia.mijnsimyo.data.events.OpenScreenAction
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.events.Event
import nl.melbelia.mijnsimyo.view.PopUpDialog

class CodeInputViewModel(private val app: Application) : AndroidViewModel(app) {
    private val _showError = MutableLiveData<Event<String?>>()
    val showError: LiveData<Event<String?>> = _showError

    private val _showPopupDialog = MutableLiveData<Event<DialogDescriptor>>()
    val showPopupDialog: LiveData<Event<DialogDescriptor>> = _showPopupDialog

    private val _eventAction = MutableLiveData<Event<Action>>()
    val eventAction: LiveData<Event<Action>> = _eventAction

    /**
     * Resolved on first use, so the singleton is fetched only once one of the methods below needs
     * it.
     */
    private val userManager by lazy { UserManager.getInstance(app.applicationContext) }

    companion object {
        const val OpenScreenId_RepeatCode = "OpenScreenId_RepeatCode"

        const val GoBackId_CloseAll = "GoBackId_CloseAll"
        /**
         * Shared by both success dialogs. The second argument matches the back-stack name
         * LoginDataFragment uses when it opens the password screen, so closing unwinds to that
         * entry.
         */
        private val closeScreensAction = GoBackAction(
            GoBackId_CloseAll,
            "authenticate_password_fragment"
        )
    }

    fun enableUserFingerprint(userId: String?) {
        userManager.changeFingerprint(userManager.getUserAccountById(userId) ?: userManager.currentUserAccount, true)
    }

    fun enableQuickUsage(userId: String?) {
        val account = userManager.getUserAccountById(userId) ?: userManager.currentUserAccount
        // If neither lookup returns an account, no flag is set, but updateUserAccount is still
        // called with null.
        account?.hasQuickUsage = true
        userManager.updateUserAccount(account)
    }

    /**
     * oldCode is the code typed in the first step and is read only in the repeat state. For
     * example, a first entry of 1357 and a repeat of 1358 post the confirm-error text and store
     * nothing.
     */
    fun validateCode(state: CodeInputFragment.ScreenState, userId: String?, oldCode: String?, newCode: String) {
        when (state) {
            CodeInputFragment.ScreenState.NewCodeInput -> {
                if (Utils.ValidatePINCode(newCode)) _eventAction.value = ValidationSuccessEvent()
                else _showPopupDialog.value = UnsupportedSequenceEvent(app)
            }
            CodeInputFragment.ScreenState.RepeatCodeInput -> {
                if (newCode == oldCode) {
                    // Posts an event with a null payload before the dialog, so a matching repeat
                    // leaves the error channel without a message.
                    _showError.value = EmptyEvent()

                    // Without a user id the code of the current user is changed
                    if (userId.isNullOrEmpty()) {
                        userManager.changeUserPinCode(userManager.currentUserAccount, newCode)
                        _showPopupDialog.value = CodeChangedEvent(app)
                    } else {
                        // The account lookup result is passed straight to changeUserPinCode, with
                        // no fallback to the current account here.
                        userManager.changeUserPinCode(userManager.getUserAccountById(userId), newCode)
                        _showPopupDialog.value = CodeChangedForAnotherUserEvent(app)
                    }
                } else _showError.value = Event(
                    app.getString(R.string.settings_login_code_confirm_error)
                )
            }
        }
    }

    /**
     * Its null payload is what the error channel carries after a successful match.
     */
    private class EmptyEvent : Event<String?>(null)

    /**
     * Reopens CodeInputFragment under OpenScreenId_RepeatCode, which is how the repeat step
     * begins.
     */
    private class ValidationSuccessEvent : Event<Action>(
        OpenScreenAction(OpenScreenId_RepeatCode, CodeInputFragment::class)
    )

    /**
     * Shown when Utils.ValidatePINCode rejects the first entry. It has only an OK button and no
     * close action, so the user stays on the input step.
     */
    private class UnsupportedSequenceEvent(app: Application) : Event<DialogDescriptor>(
        DialogDescriptor(
            type = PopUpDialog.PopUpType.Error,
            title = app.getString(R.string.settings_login_code_create_error_title),
            body = app.getString(R.string.settings_login_code_create_error_body),
            okButton = app.getString(R.string.settings_login_code_create_error_button),
            id = "pincode_unsupported_sequence"
        )
    )

    /**
     * Both the OK button and cancelling (back press or outside touch) lead back to the password
     * screen, so either way of closing unwinds the PIN flow.
     */
    private class CodeChangedEvent(app: Application) : Event<DialogDescriptor>(
        DialogDescriptor(
            type = PopUpDialog.PopUpType.Confirmation,
            title = app.getString(R.string.settings_login_code_success_title),
            body = app.getString(R.string.settings_login_code_success_body),
            okButton = app.getString(R.string.settings_login_code_success_button),
            cancelAction = closeScreensAction,
            okAction = closeScreensAction,
            id = "settings_change_pincode_confirmation"
        )
    )

    /**
     * Has the same content, actions and id as CodeChangedEvent. Only the class differs, and it is
     * chosen when a userId was given.
     */
    private class CodeChangedForAnotherUserEvent(app: Application) : Event<DialogDescriptor>(
        DialogDescriptor(
            type = PopUpDialog.PopUpType.Confirmation,
            title = app.getString(R.string.settings_login_code_success_title),
            body = app.getString(R.string.settings_login_code_success_body),
            okButton = app.getString(R.string.settings_login_code_success_button),
            cancelAction = closeScreensAction,
            okAction = closeScreensAction,
            id = "settings_change_pincode_confirmation"
        )
    )
}
