/*
 * Sends one settings update that marks the SIM card as an eSIM, and exposes the request's progress
 * as a DownloadStatus. The status is IDLE after construction and DOWNLOADING once the request
 * starts. The callbacks then set SUCCESSFUL or ERROR. The subscription is dropped in onCleared.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel.replacement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.observeOnMain

class ReorderWelcomeViewModel(application: Application) :
    AndroidViewModel(application) {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val settingsApi = ApiClient.instance.settingsApi
    private val _uploadStatus = MutableLiveData<DownloadStatus>()
    val getUploadStatus: LiveData<DownloadStatus> get() = _uploadStatus

    fun postSettingsSimCard() {
        // The public entry point always sends true, so this screen can only select eSIM.
        apiPostSettingsSimCard(true)
    }

    private fun apiPostSettingsSimCard(isESim: Boolean) {
        _uploadStatus.value = DownloadStatus.DOWNLOADING
        disposables.add(
            settingsApi.postSettingsSimCard(SettingsService.SimCardParams(isESim)).observeOnMain(
                Consumer {
                    // A null response and success false both end as ERROR, the same result as a
                    // thrown error in the second Consumer.
                    if (it != null && it.success) {
                        _uploadStatus.value = DownloadStatus.SUCCESSFUL
                    } else {
                        _uploadStatus.value = DownloadStatus.ERROR
                    }
                },
                Consumer { _uploadStatus.value = DownloadStatus.ERROR }
            )
        )
    }

    init {
        // IDLE lets observers tell a request that was never started apart from one still loading.
        _uploadStatus.value = DownloadStatus.IDLE
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
