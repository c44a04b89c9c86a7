/*
 * Asks the eSIM API to send a new SMS activation code and reports the result through
 * loadingStatus. When the request is answered but unsuccessful, it also publishes a popup
 * descriptor. The popup texts are read from resources once, in init, and reused for every error.
 * The request stays in disposables until onCleared.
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
import nl.melbelia.mijnsimyo.data.PopupDialogDescriptor
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.ESimService
import nl.melbelia.mijnsimyo.utils.observeOnMain

class ResendSMSActivationCodeViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Declared without initializers because they need the application context; init assigns all
     * three.
     */
    private val errorTitleText: String
    private val errorBodyText: String
    private val errorButtonText: String
    private val _status = MutableLiveData<DownloadStatus>()
    val loadingStatus: LiveData<DownloadStatus> get() = _status
    private val _showPopup = MutableLiveData<PopupDialogDescriptor>()
    val showPopup: LiveData<PopupDialogDescriptor>
        get() = _showPopup
    private val disposables = CompositeDisposable()
    private val eSimApi = ApiClient.instance.eSimApi

    /**
     * Returns the Boolean from CompositeDisposable.add. loadingStatus is not set to DOWNLOADING
     * here, so it keeps its previous value until a callback runs.
     */
    fun resendSmsActivationCode(): Boolean {
        return disposables.add(
            eSimApi.postResendSmsValidationCode().observeOnMain(
                Consumer { onPostResendSmsSuccess(it) },
                Consumer { onPostResendSmsFail(it) }
            )
        )
    }

    private fun onPostResendSmsSuccess(response: ESimService.ResendSmsCodeResponse) {
        // On success false, sets ERROR and shows a popup built from the three stored texts, with
        // null as the fourth argument.
        if (response.success) {
            _status.value = DownloadStatus.SUCCESSFUL
        } else {
            _status.value = DownloadStatus.ERROR
            _showPopup.value = PopupDialogDescriptor(
                errorTitleText,
                errorBodyText,
                errorButtonText, null
            )
        }
    }

    /**
     * A transport failure is logged with the class name as tag, using an empty message when there
     * is none. It sets ERROR but shows no popup, unlike an unsuccessful response.
     */
    private fun onPostResendSmsFail(throwable: Throwable) {
        Log.e(this.javaClass.simpleName, throwable.message ?: "")
        _status.value = DownloadStatus.ERROR
    }

    init {
        // Runs after the property initializers above, so the strings are set before any request
        // can start.
        errorTitleText = application.getString(R.string.e_sim_sms_resend_err_title)
        errorBodyText = application.getString(R.string.e_sim_sms_resend_err_body)
        errorButtonText = application.getString(R.string.e_sim_sms_resend_err_btn)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops a pending resend request so its callbacks cannot update LiveData after the view
        // model is cleared.
        disposables.clear()
    }
}
