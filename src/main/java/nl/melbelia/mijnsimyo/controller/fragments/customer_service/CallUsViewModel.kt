/*
 * Fetches the customer-support queue time and exposes it to the call-us screen as a sequence of
 * DataResult values. fetchWaitingTime first sets Loading(true), then on the main thread sets
 * either Success with formatted text or Error, each followed by Loading(false). The request's
 * subscription is held in a CompositeDisposable that is cleared together with the ViewModel.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.CustomerSupportService
import nl.melbelia.mijnsimyo.utils.observeOnMain

class CallUsViewModel(application: Application) : AndroidViewModel(application) {

    private val resources = application.resources
    private val customerSupportApi: CustomerSupportService.CustomerSupportApi =
        ApiClient.instance.customerSupportApi
    /**
     * Holds in-flight requests so that onCleared can dispose of them.
     */
    private val disposables = CompositeDisposable()

    private val _waitingTimeText = MutableLiveData<DataResult>()
    val onWaitingTimeText: LiveData<DataResult>
        get() = _waitingTimeText

    fun fetchWaitingTime() {
        _waitingTimeText.value = DataResult.Loading(true)
        disposables.add(
            customerSupportApi.getQueueTime()
                .observeOnMain({
                    // Success is set before Loading(false), so the text is already in place when
                    // the observer makes the label visible.
                    _waitingTimeText.value = DataResult.Success(constructWaitingTimeText(it))
                    _waitingTimeText.value = DataResult.Loading(false)
                }, {
                    _waitingTimeText.value = DataResult.Error(it)
                    _waitingTimeText.value = DataResult.Loading(false)
                })
        )
    }

    private fun constructWaitingTimeText(data: CustomerSupportService.QueueTimeResponse?): String {
        // Null data and any queueTime of zero or below fall through to the no-wait text. For
        // queueTime 135, the wait-time string receives the arguments "2" and "15".
        return if (data != null && data.queueTime > 0) {
            // Queue time split into whole minutes and the remainder
            val resource: String = resources.getString(
                R.string.service_call_us_wait_time,
                (data.queueTime / 60).toString() + "", (data.queueTime % 60).toString() + ""
            )
            resource
        } else {
            resources.getString(R.string.service_call_us_no_wait)
        }
    }

    override fun onCleared() {
        // Clearing disposes of a pending request, so no callback writes to the LiveData after the
        // ViewModel is gone.
        disposables.clear()
    }
}
