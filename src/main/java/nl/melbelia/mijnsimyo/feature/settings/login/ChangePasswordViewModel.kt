/*
 * Validates a new password locally, sends it to the settings API and reports the outcome through
 * two LiveData streams of Event-wrapped values. updatePassword is the entry point: a failed local
 * check posts an error straight away, otherwise apiUpdatePassword posts Loading, then either
 * Success followed by a go-back action, or an error carrying a localized message. The pending
 * request is held in one CompositeDisposable that is cleared with the ViewModel.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.data.events.GoBackAction
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.events.Event
import nl.melbelia.mijnsimyo.utils.observeOnMain
import nl.melbelia.mijnsimyo.utils.validation.PasswordValidator

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val app: Application = application
    private val userManager: UserManager by lazy {
        UserManager.getInstance(app.applicationContext)
    }

    private val _eventAction = MutableLiveData<Event<Action>>()
    val eventAction: LiveData<Event<Action>>
        get() = _eventAction
    private val _passwordChanged = MutableLiveData<Event<DataResult>>()
    val passwordChanged: LiveData<Event<DataResult>>
        get() = _passwordChanged

    private val settingsApi: SettingsService.SettingsApi by lazy {
        ApiClient.instance.settingsApi
    }
    private val disposables = CompositeDisposable()

    fun updatePassword(newPassword: String) {
        val validator = PasswordValidator()
        if (validator.validate(newPassword)) {
            apiUpdatePassword(newPassword)
        } else {
            // The error's Throwable has neither message nor cause, unlike the API failure path,
            // which carries a localized string.
            _passwordChanged.value = Event(DataResult.Error(Throwable(null, null)))
        }
    }

    private fun apiUpdatePassword(newPassword: String) {
        // Loading is set via value before the request starts, so this must run on the main thread,
        // as LiveData.setValue requires.
        _passwordChanged.value = Event(DataResult.Loading(true))
        val settingsPassword = SettingsService.SettingsPassword(newPassword)

        disposables.add(settingsApi.updatePassword(settingsPassword)
            .observeOnMain({ _ ->
                // success
                val currentUser = userManager.currentUserAccount
                // Stored credentials change only when an account is current, but the Success and
                // go-back events are posted either way.
                if (currentUser != null) {
                    userManager.changeUserPassword(currentUser, newPassword)
                    userManager.disableAutoLogin()
                }
                _passwordChanged.value = Event(DataResult.Success(true))
                // Posted after Success, so passwordChanged observers see the result before the
                // flow-closing action arrives.
                _eventAction.value = PasswordChangeSuccessEvent()
            }, { _ ->
                // failure
                _passwordChanged.value = ApiErrorEvent(app)
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending request stops its callbacks from touching LiveData after the
        // ViewModel is cleared.
        disposables.clear()
    }

    private class PasswordChangeSuccessEvent : Event<Action>(
        GoBackAction(
            GoBackActionId_CloseFlow,
            "authenticate_password_fragment"
        )
    )

    /**
     * The message is resolved from string resources each time a failure is built.
     */
    private class ApiErrorEvent(app: Application) : Event<DataResult.Error>(
        DataResult.Error(Throwable(app.getString(R.string.settings_login_authenticate_error)))
    )

    companion object {
        const val GoBackActionId_CloseFlow = "GoBackActionId_CloseFlow"
    }
}
