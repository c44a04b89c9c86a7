/*
 * Downloads the SIM card contract and hands it to observers as raw PDF bytes.
 * apiDownloadSimContract raises the loading flag, starts the request and keeps its subscription in
 * a CompositeDisposable. Either callback then clears the flag. On success the base64 payload is
 * decoded and published through onShowDownloadedContract, while a failure is only logged.
 * onCleared drops any pending subscription.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.ESimService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService
import nl.melbelia.mijnsimyo.utils.observeOnMain

class ContractViewModel(application: Application) : AndroidViewModel(application) {

    private var loginDataModel: LoginDataModel = AppFacade.getInstance(application).loginDataModel

    private val eSimApi: ESimService.ESimApi
    private val subscriptionApi: SubscriptionService.SubscriptionApi
    private val disposables = CompositeDisposable()

    private val loadingData by lazy { MutableLiveData<Boolean>() }
    val isLoadingData : LiveData<Boolean> get() = loadingData

    private val showDownloadedContract by lazy { MutableLiveData<ByteArray>() }
    val onShowDownloadedContract: LiveData<ByteArray> get() = showDownloadedContract

    /**
     * Evaluated once at construction, from whether the login data holds a port date; later changes
     * to that data are not reflected here.
     */
    private var isNumberPorting = loginDataModel.portDateConfirmed != null


    init {
        val apiClient = ApiClient.instance
        subscriptionApi = apiClient.subscriptionApi
        eSimApi = apiClient.eSimApi
    }

    fun apiDownloadSimContract() {
        // Both callbacks assign LiveData values directly, which LiveData allows only on the main
        // thread. The flag is reset in both callbacks, so the loading indicator is turned off
        // after a success as well as after a failure.
        loadingData.value = true
        disposables.add(
                subscriptionApi.getSimcardContract().observeOnMain(
                        { response: SubscriptionService.PdfBase64Response ->
                            loadingData.value = false
                            onDownloadContractSuccess(response)
                        },
                        { error: Throwable ->
                            loadingData.value = false
                            onDownloadContractError(error)
                        }
                )
        )
    }

    private fun onDownloadContractSuccess(response: SubscriptionService.PdfBase64Response) {
        // response.key carries the PDF as base64 text, and the decoded bytes are what observers of
        // onShowDownloadedContract receive.
        val pdfByteArray = Utils.Base64ToBytes(response.key)
        showDownloadedContract.value = pdfByteArray
    }

    private fun onDownloadContractError(throwable: Throwable) {
        Log.e(javaClass.simpleName, throwable.toString())
    }


    override fun onCleared() {
        // Disposes pending requests so their callbacks no longer update this ViewModel's LiveData.
        disposables.clear()
    }
}
