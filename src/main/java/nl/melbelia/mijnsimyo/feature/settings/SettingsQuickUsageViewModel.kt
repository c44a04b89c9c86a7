/*
 * Loads the account list from UserManager when constructed and exposes it as LiveData for the
 * settings screen. When a quick usage switch changes, updateSettings either saves the new flag at
 * once through UserManager or, when turning it on for an account without a PIN code, publishes a
 * one-time alert event and saves nothing. The alert carries the account, its id as the source
 * component id, and localized texts. userAccount is assigned before the alert is built, and
 * buildSetPinAlert reads that field rather than a parameter.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.utils.events.Event

class SettingsQuickUsageViewModel(application: Application) : AndroidViewModel(application) {

    private val app: Application = application

    /**
     * Lazy, so the UserManager instance is first fetched by the init block's call to
     * getUserListData.
     */
    private val userManager: UserManager by lazy { UserManager.getInstance(app.applicationContext) }

    private val _userList = MutableLiveData<List<Account>?>()
    val userList: LiveData<List<Account>?>
        get() = _userList

    // account whose setting triggered the pin code alert
    private var userAccount: Account? = null

    // data to show an alert in a fragment
    private val _showAlert = MutableLiveData<Event<AlertData?>>()
    val showAlert: LiveData<Event<AlertData?>>
        get() = _showAlert

    init {
        getUserListData()
    }

    /**
     * Replaces the LiveData value with UserManager's current list, so observers get a fresh
     * snapshot after each call.
     */
    fun getUserListData() {
        _userList.value = userManager.userList
    }

    fun updateSettings(account: Account?, newValue: Boolean) {
        if (account == null) return
        userAccount = account
        // Only turning the setting on needs a PIN code; turning it off is always saved. Example:
        // newValue true and no PIN code shows the alert and leaves hasQuickUsage unchanged.
        if (newValue && !account.hasPINCode()) {
            // pin code not set, show alert asking for it
            _showAlert.value = Event(buildSetPinAlert(account.id))
        } else {
            // no pin code needed, store the new setting
            account.hasQuickUsage = newValue
            userManager.updateUserAccount(account)
        }
    }

    /**
     * Takes the account from userAccount, so it must run after updateSettings has assigned that
     * field.
     */
    private fun buildSetPinAlert(switchId: String?): AlertData {
        val res = app.resources
        return AlertData(
            userAccount,
            switchId,
            res.getString(R.string.settings_quick_usage_login_code_popup_title),
            res.getString(R.string.settings_quick_usage_login_code_popup_body),
            res.getString(R.string.settings_quick_usage_login_code_popup_confirm),
            res.getString(R.string.settings_quick_usage_login_code_popup_cancel)
        )
    }

    data class AlertData(
        val account: Account?,
        val srcComponentId: String?,
        val title: String?,
        val body: String?,
        val okButton: String?,
        val cancelButton: String?
    )

}
