/*
 * Checks a password either against the backend sessions endpoint or against the locally stored
 * account, and reports the outcome through two LiveData streams. dataStatus carries the loading
 * flag and any non-authentication error, while validationSuccess carries the true/false verdict
 * wrapped in an Event. A user id routes the check to the backend, and no user id routes it to the
 * local comparison, which reports after a fixed delay. Backend subscriptions are held in a
 * CompositeDisposable that is cleared in onCleared.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.observeOnMain
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService
import nl.melbelia.mijnsimyo.utils.events.Event

import retrofit2.HttpException

class AuthenticateWithPasswordViewModel(private val app: Application) : AndroidViewModel(app) {

    companion object {
        const val LOCAL_VERIFICATION_DELAY_MS = 1000L
        const val HTTP_CODE_INVALID_PASSWORD = 401
    }

    private val userManager: UserManager by lazy {
        UserManager.getInstance(app.applicationContext)
    }

    private val _validationSuccess = MutableLiveData<Event<Boolean>>()
    val validationSuccess: LiveData<Event<Boolean>> = _validationSuccess

    private val _dataStatus = MutableLiveData<DataResult>()
    val dataStatus: LiveData<DataResult> = _dataStatus

    private val sessionsApi: SessionsService.SessionsApi by lazy {
        ApiClient.instance.sessionsApi
    }

    private val disposables = CompositeDisposable()

    fun verifyPassword(passedUserId: String?, passwordToBeVerified: String) {
        // An empty password posts nothing at all, neither loading nor a verdict, so observers keep
        // their current state.
        if (passwordToBeVerified.isEmpty()) return
        if (passedUserId != null) {
            validatePasswordWithBackend(passedUserId, passwordToBeVerified)
        } else {
            // Without a user id the password is checked against the stored account locally
            val currentUserAccount = userManager.currentUserAccount
            // With no stored account the right side is null, and a non-empty password never equals
            // null, so the verdict is false.
            if (passwordToBeVerified == currentUserAccount?.password) {
                notifyValidationResultDelayed(true)
            } else {
                notifyValidationResultDelayed(false)
            }
        }
    }

    private fun validatePasswordWithBackend(passedUserId: String, passwordToBeVerified: String) {
        // Loading(true) is posted before the request, and both the success and error callbacks
        // post Loading(false) afterwards.
        _dataStatus.value = DataResult.Loading(true)
        val params = SessionsService.SessionsParams(passedUserId, passwordToBeVerified)
        disposables.add(
            sessionsApi.postSession(params).observeOnMain(
                { result ->
                    if (result != null) {
                        _validationSuccess.value = Event(true)
                    } else {
                        _validationSuccess.value = Event(false)
                    }
                    _dataStatus.value = DataResult.Loading(false)
                },
                { throwable ->
                    val httpCode = (throwable as? HttpException)?.code()
                    _dataStatus.value = DataResult.Loading(false)
                    when (httpCode) {
                        // Only a 401 is treated as a wrong password and gives a false verdict;
                        // every other failure becomes DataResult.Error with no verdict posted.
                        HTTP_CODE_INVALID_PASSWORD -> {
                            _validationSuccess.value = Event(false)
                        }
                        else -> {
                            _dataStatus.value = DataResult.Error(throwable)
                        }
                    }
                }
            )
        )
    }

    private fun notifyValidationResultDelayed(result: Boolean) {
        _dataStatus.value = DataResult.Loading(true)
        runDelayedOnMain(LOCAL_VERIFICATION_DELAY_MS) {
            // Loading(false) is posted before the verdict, so the loader is already off when
            // observers react to the result 1000 ms later.
            _dataStatus.value = DataResult.Loading(false)
            _validationSuccess.value = Event(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes any backend request still in flight, so its callbacks no longer run.
        disposables.clear()
    }
}
