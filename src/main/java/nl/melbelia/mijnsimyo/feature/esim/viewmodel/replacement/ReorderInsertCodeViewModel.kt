/*
 * Checks a verification code typed by the user and reports the outcome to the view through
 * LiveData. Empty input is rejected locally. Any other code is posted to the eSIM API, and the
 * response callbacks choose which LiveData changes. remainingTrialsCount starts from the stored
 * login data and is replaced by the server's count after each answered request. Pending requests
 * sit in disposables until onCleared.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel.replacement

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.ESimService
import nl.melbelia.mijnsimyo.utils.observeOnMain

class ReorderInsertCodeViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Set by validateCode just before each request is sent.
     */
    private var codeToBeVerified: String? = null
    /**
     * Lazy, but its first access is in init, so the login data is read when the view model is
     * constructed.
     */
    private val loginDataModel: LoginDataModel by lazy { AppFacade.getInstance(application).loginDataModel }
    /**
     * One message serves empty input, unknown server error codes and transport failures.
     */
    private val errorString: String by lazy {
        application.resources.getString(
            R.string.e_sim_reorder_set_code_error
        )
    }
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val eSimApi = ApiClient.instance.eSimApi
    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText
    private val _status = MutableLiveData<DownloadStatus>()
    val loadingStatus: LiveData<DownloadStatus> get() = _status
    private val _remainingTrialsCount = MutableLiveData<Int>()
    val remainingTrialsCount: LiveData<Int> get() = _remainingTrialsCount
    private val _showCodeExpiredScreen = MutableLiveData<Boolean>()
    val showCodeExpiredScreen: LiveData<Boolean> get() = _showCodeExpiredScreen

    /**
     * A null or empty code, for example "", sets only errorText; no request is sent and
     * loadingStatus keeps its previous value.
     */
    fun validateCode(code: String?) {
        if (code == null || code.isEmpty()) {
            Log.e(TAG, "selected code is empty.")
            _errorText.value = this.errorString
            return
        }
        codeToBeVerified = code
        apiVerifyCode(code)
    }

    private fun apiVerifyCode(code: String) {
        // Set before subscribing so the view can show progress until a callback replaces it.
        _status.value = DownloadStatus.DOWNLOADING
        disposables.add(
            eSimApi.postVerifyCode(ESimService.ParamsVerifyCode(code)).observeOnMain(
                Consumer { onValidateCodeSuccess(it) },
                Consumer { onValidateCodeFail(it) }
            )
        )
    }

    /**
     * A response with success false is still an answered request, so errorCode decides the
     * reaction instead of the failure handler.
     */
    private fun onValidateCodeSuccess(response: ESimService.VerifySmsCodeResponse) {
        if (response.success) {
            _status.value = DownloadStatus.SUCCESSFUL
        } else {
            when (response.errorCode) {
                // These codes and the expired code leave loadingStatus at DOWNLOADING, and only
                // other error codes move it to ERROR.
                ESimService.MAX_NUMBER_OF_TRIES_REACHED, ESimService.MAX_NUMBER_OF_ATTEMPTS_REACHED -> _remainingTrialsCount.value = 0
                ESimService.VALIDATION_CODE_EXPIRED -> _showCodeExpiredScreen.value = true
                else -> {
                    _status.value = DownloadStatus.ERROR
                    _errorText.value = errorString
                }
            }
        }
        // Runs after the when for every response, so the last value posted is the server's count;
        // for the two max-tries codes, 0 is posted first and then replaced by this value.
        _remainingTrialsCount.value = response.remainingNumberOfTries
    }

    /**
     * A transport or parse failure gives the same status and text as an unknown errorCode and
     * leaves remainingTrialsCount unchanged.
     */
    private fun onValidateCodeFail(throwable: Throwable?) {
        throwable?.printStackTrace()
        _status.value = DownloadStatus.ERROR
        _errorText.value = errorString
    }

    init {
        // Lets the view show the remaining tries before any request has been answered.
        _remainingTrialsCount.value = loginDataModel.remainingNumberOfTries
    }

    override fun onCleared() {
        super.onCleared()
        // Drops pending requests so their callbacks no longer post to the LiveData of a cleared
        // view model.
        disposables.clear()
    }

    companion object {
        const val TAG = "InsertPasswordViewModel"
    }
}
