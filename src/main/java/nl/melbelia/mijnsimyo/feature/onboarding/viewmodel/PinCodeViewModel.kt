/*
 * Validates a PIN entered during onboarding with Utils.ValidatePINCode. An accepted PIN is saved
 * for the current account and gotoNextScreen is set to true. A rejected PIN leaves the account
 * unchanged and emits a PopupDialogDescriptor built from the unsupported-sequence title and body
 * strings, with an OK button and a null fourth argument.
 */
package nl.melbelia.mijnsimyo.feature.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.PopupDialogDescriptor
import nl.melbelia.mijnsimyo.utils.Utils

class PinCodeViewModel(application: Application) : AndroidViewModel(application) {

    private val userManager: UserManager by lazy { UserManager.getInstance(getApplication()) }

    private val _showPopup = MutableLiveData<PopupDialogDescriptor>()
    private val _gotoNextScreen = MutableLiveData<Boolean>()

    val showPopup: LiveData<PopupDialogDescriptor> = _showPopup
    val gotoNextScreen: LiveData<Boolean> = _gotoNextScreen

    fun eventPinCodeInserted(value: String) {
        val isValid = Utils.ValidatePINCode(value)

        if (isValid) {
            // store the pin code of currently logged in account
            val user = userManager.getCurrentUserAccount()
            // The PIN is stored before the navigation flag is set, so observers of gotoNextScreen
            // see it only after changeUserPinCode has returned.
            userManager.changeUserPinCode(user, value)

            _gotoNextScreen.value = true
        } else {
            val app = getApplication<MelbeliaApplication>()
            _showPopup.value = PopupDialogDescriptor(
                app.getString(R.string.login_pin_unsupported_sequence_title),
                app.getString(R.string.login_pin_unsupported_sequence_body),
                app.getString(R.string.generic_button_ok), null
            )
        }
    }

}
