/*
 * Handles a new-password form. It checks that the two entries match and meet the password rules,
 * then sends the password to the settings API. Validation failures go to getErrorText as localized
 * strings. API progress moves status to DOWNLOADING and then to SUCCESSFUL or ERROR. On success
 * the password is also stored for the current user account, and the stored user list is
 * synchronized in the background. A styled footer describing the rules is built once at
 * construction.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.observeOnMain
import nl.melbelia.mijnsimyo.utils.validation.PasswordValidator

class SetPasswordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set just before the request is sent, so the success callback can store the same password
     * locally.
     */
    private var selectedPassword: String? = null

    private val footerText = MutableLiveData<SpannableStringBuilder>()
    val getFooterText : LiveData<SpannableStringBuilder> get() = footerText

    private val errorText = MutableLiveData<String>()
    val getErrorText : LiveData<String> get() = errorText

    private val status = MutableLiveData<DownloadStatus>()
    val getStatus : LiveData<DownloadStatus> get() = status

    private val disposables = CompositeDisposable()
    private val settingsApi: SettingsService.SettingsApi = ApiClient.instance.settingsApi

    init {
        footerText.value = decorateFooterText()
    }

    companion object{
        const val TAG = "SetPasswordViewModel"
    }

    /**
     * The match check runs first, so a mismatch is reported even when both entries also break the
     * rules. Only when both checks pass is a request sent, and errorText is left as it was in that
     * case.
     */
    fun updatePassword(newPassword: String, repeatPassword: String) {
        if (!checkEqualPasswordInputs(newPassword, repeatPassword)) {
            errorText.value = getApplication<Application>().resources.getString( //not equal passwords
                R.string.activate_sim_new_password_match_error)
        } else if (!validatePasswordInputs(newPassword, repeatPassword)) {
            errorText.value = getApplication<Application>().resources.getString(
                R.string.activate_sim_new_password_requirements_error)
        } else
            apiUpdatePassword(newPassword)
    }

    private fun apiUpdatePassword(newPassword: String){
        if(TextUtils.isEmpty(newPassword)) Log.e(TAG, "selected password is empty.")
        selectedPassword = newPassword
        status.value = DownloadStatus.DOWNLOADING
        val password = SettingsService.SettingsPassword(newPassword)
        disposables.add(settingsApi.updatePassword(password).observeOnMain(
            {
                onSetPasswordSuccess()
                status.value = DownloadStatus.SUCCESSFUL
            },
            {
                onSetPasswordFail(it)
                status.value = DownloadStatus.ERROR
            }))
    }

    private fun onSetPasswordSuccess() {
        val userManager = UserManager.getInstance(getApplication())
        val currentUser = userManager.currentUserAccount
        userManager.changeUserPassword(currentUser, selectedPassword!!)
        // The synchronization runs in GlobalScope, so it keeps going if this ViewModel is cleared;
        // clearing disposables does not cancel it.
        GlobalScope.launch {
            userManager.synchronizeUserListWithStorage()
        }
    }

    private fun onSetPasswordFail(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * Whether the entered passwords of the 2 "boxes" are the same
     */
    private fun checkEqualPasswordInputs(newPassword: String?, repeatPassword: String?): Boolean {
        // A null first entry always counts as a mismatch, e.g. (null, null) gives false. Otherwise
        // this is plain string equality, so case and whitespace matter.
        return if (newPassword != null) {newPassword == repeatPassword} else false
    }

    /**
     * To validate the entered passwords meet the password requirements
     */
    private fun validatePasswordInputs(newPassword: String?, repeatPassword: String?): Boolean {
        val validator = PasswordValidator()
        // Null entries are validated as empty strings, and both entries must pass.
        return validator.validate(newPassword ?: "") && validator.validate(repeatPassword ?: "")
    }

    /**
     * Gives the whole footer string the regular font, then swaps each rule phrase for a semi-bold
     * copy of itself. Each replacement is the same length as the text it replaces, so offsets
     * found with indexOf on the unmodified string stay valid in the builder. For example, "8
     * karakters" found at index 10 replaces positions 10 to 21, and later positions do not shift.
     */
    private fun decorateFooterText(): SpannableStringBuilder {
        val bullet = getApplication<Application>().resources.getString(R.string.activate_sim_new_password_footer)
        val builder = Utils.setCustomFontTypeSpan(
            getApplication(), bullet, bullet, "fonts/haffer_regular.ttf"
        )
        var sub = "8 karakters"
        builder.replace(
            bullet.indexOf(sub),
            bullet.indexOf(sub) + sub.length,
            Utils.setCustomFontTypeSpan(
                getApplication(), sub, sub, "fonts/haffer_semi_bold.ttf"
            )
        )
        sub = "1 hoofdletter"
        builder.replace(
            bullet.indexOf(sub),
            bullet.indexOf(sub) + sub.length,
            Utils.setCustomFontTypeSpan(
                getApplication(), sub, sub, "fonts/haffer_semi_bold.ttf"
            )
        )
        sub = "1 kleine letter"
        builder.replace(
            bullet.indexOf(sub),
            bullet.indexOf(sub) + sub.length,
            Utils.setCustomFontTypeSpan(
                getApplication(), sub, sub, "fonts/haffer_semi_bold.ttf"
            )
        )
        sub = "1 cijfer"
        builder.replace(
            bullet.indexOf(sub),
            bullet.indexOf(sub) + sub.length,
            Utils.setCustomFontTypeSpan(
                getApplication(), sub, sub, "fonts/haffer_semi_bold.ttf"
            )
        )
        return builder
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the settings request callbacks from changing status after the
        // ViewModel is cleared.
        disposables.clear()
    }
}
