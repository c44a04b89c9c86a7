/*
 * Runs the eSIM profile download and exposes its progress as LiveData. downloadESimProfile sets
 * DOWNLOADING, fetches an activation code from the eSIM API, strips its LPA: prefix and hands it
 * to Subscription.downloadSubscription, then observes Subscription's euiccDownloadStatus. Statuses
 * other than SUCCESSFUL are passed straight through to the exposed LiveData. A SUCCESSFUL download
 * instead triggers a report to the backend and marks the user account as finished, and only the
 * backend's reply makes the exposed status SUCCESSFUL. onCleared removes the observer and cancels
 * pending calls.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.feature.esim.model.Subscription
import nl.melbelia.mijnsimyo.utils.observeOnMain
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.ESimService

/**
 * isEsimReorderFlow only decides which "profile installed" endpoint apiPostProfileInstallation
 * calls.
 */
class ActivationViewModel(application: Application, private val isEsimReorderFlow : Boolean) :
    AndroidViewModel(application), Observer<DownloadStatus> {

    private val subscription: Subscription by lazy { Subscription.getInstance(application.applicationContext) }
    private val userManager: UserManager by lazy {UserManager.getInstance(application.applicationContext)}
    /**
     * Read eagerly at construction, unlike the lazily created subscription and userManager.
     */
    private val eSimApi: ESimService.ESimApi = ApiClient.instance.eSimApi
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val _eSimDownloadStatus = MutableLiveData<DownloadStatus>()

    init {
        // Starts at IDLE so an observer gets a defined value before any download begins.
        _eSimDownloadStatus.value = DownloadStatus.IDLE
    }

    fun isEsimModuleAvailable() = subscription.isEuiccEnabled

    val getESimDownloadStatus: LiveData<DownloadStatus>
        get() = _eSimDownloadStatus

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun downloadESimProfile() {
        _eSimDownloadStatus.value = DownloadStatus.DOWNLOADING
        apiGetByCustomer()
    }

    private fun apiGetByCustomer(): Boolean {
        // The call is kept in disposables so onCleared can cancel it before its callbacks touch
        // the LiveData.
        return disposables.add(
            eSimApi.getByCustomer().observeOnMain(
                { response -> onGetActivationCodeSuccess(response) },
                { throwable -> onGetActivationCodeError(throwable) },
            )
        )
    }

    private fun onGetActivationCodeSuccess(response: ESimService.GetActivationCodeResponse) {
        // Both an unsuccessful response and a missing code end in ERROR with the same log message.
        if (response.success) {
            val activationCode = parseActivationCode(response.activationCode)
            if (activationCode != null) {
                subscription.downloadSubscription(activationCode, true)
                // observeForever is used because a ViewModel has no lifecycle owner, so the
                // registration lasts until onCleared removes it.
                subscription.euiccDownloadStatus.observeForever(this)
                return
            }
        }
        _eSimDownloadStatus.value = DownloadStatus.ERROR
        Log.e(this.javaClass.simpleName, "Activation Code is @null")
    }

    private fun onGetActivationCodeError(throwable: Throwable) {
        Log.e(this.javaClass.simpleName, throwable.message ?: "")
        _eSimDownloadStatus.value = DownloadStatus.ERROR
    }

    private fun apiPostProfileInstallation() {
        val apiObservable: Observable<ESimService.Response> = if (isEsimReorderFlow)
            eSimApi.postReorderProfileInstalled()
        else
            eSimApi.postProfileInstalled()
        disposables.add(
            apiObservable.observeOnMain(
                { response -> onPostProfileInstalledSuccess(response) },
                { throwable -> onPostProfileInstalledError(throwable) }
            )
        )
    }

    private fun onPostProfileInstalledSuccess(response: ESimService.Response) {
        // The response body is not inspected; any delivered response counts as success.
        _eSimDownloadStatus.value = DownloadStatus.SUCCESSFUL
    }

    private fun onPostProfileInstalledError(throwable: Throwable) {
        _eSimDownloadStatus.value = DownloadStatus.ERROR
    }

    override fun onChanged(status: DownloadStatus) {
        // Subscription's own SUCCESSFUL is held back, so the UI sees SUCCESSFUL only after the
        // backend call returns, while the account flag is set right away whatever that call's
        // outcome.
        if (status == DownloadStatus.SUCCESSFUL) {
            apiPostProfileInstallation()
            setFinishedESIMFlag()
        } else
            _eSimDownloadStatus.value = status
    }

    /**
     * For example "LPA:ABC" becomes "ABC"; null and codes without the prefix pass through
     * unchanged.
     */
    private fun parseActivationCode(activationCode: String?): String? {
        //we need to remove the LPA prefix
        return if (activationCode != null && activationCode.startsWith(LPA_PREFIX))
            activationCode.removePrefix(LPA_PREFIX)
        else
            activationCode
    }

    private fun setFinishedESIMFlag() {
        // With no current account nothing is stored.
        userManager.currentUserAccount?.let {
            it.eSimFlowFinished = true
            userManager.updateUserAccount(it)
        }
    }


    override fun onCleared() {
        // Without this, the observeForever registration would keep this ViewModel referenced and
        // receiving statuses after it is cleared; clearing the disposables drops any pending API
        // callbacks.
        subscription.euiccDownloadStatus.removeObserver(this)
        disposables.clear()
    }

    companion object {
        const val LPA_PREFIX = "LPA:"
    }
}
