/*
 * Keeps the app-wide connection state as one LiveData stream: callers report an outcome through a
 * set method, which replaces the value with a new ConnectionStatus, and observers of status
 * receive each change. Only this object can write the value.
 */
package nl.melbelia.mijnsimyo.feature.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel

object NetworkStatus {

    private val _status = MutableLiveData<ConnectionStatus>()
    val status: LiveData<ConnectionStatus> get() = _status

    /**
     * Each subtype fixes its own integer code; three cases also carry the error content they were
     * raised with, which may be null.
     */
    sealed class ConnectionStatus(val code: Int) {
        class Connected : ConnectionStatus(-200)
        class NoConnection : ConnectionStatus(600)
        class SSLError : ConnectionStatus(601)
        class RetryRequest : ConnectionStatus(-100)
        class UnderMaintenance(val errorInfo: ApiErrorModel.ErrorMessageContent?) :
            ConnectionStatus(503)

        class ForceUpdateNeeded(val errorInfo: ApiErrorModel.ErrorMessageContent?) :
            ConnectionStatus(426)

        class ApiError(val errorInfo: ApiErrorModel.ErrorMessageContent?) :
            ConnectionStatus(-300)
    }

    init {
        //connected is default status
        _status.value = ConnectionStatus.Connected()
    }

    /**
     * Every setter writes with LiveData's setValue, which must run on the main thread.
     */
    fun setConnected() {
        _status.value = ConnectionStatus.Connected()
    }

    fun setDisconnected() {
        _status.value = ConnectionStatus.NoConnection()
    }

    fun setForceUpdate(errorInfo: ApiErrorModel.ErrorMessageContent?) {
        _status.value = ConnectionStatus.ForceUpdateNeeded(errorInfo)
    }

    fun setMaintenance(errorInfo: ApiErrorModel.ErrorMessageContent?) {
        _status.value = ConnectionStatus.UnderMaintenance(errorInfo)
    }

    fun setApiError(errorInfo: ApiErrorModel.ErrorMessageContent?) {
        _status.value = ConnectionStatus.ApiError(errorInfo)
    }

    fun setSSLError() {
        _status.value = ConnectionStatus.SSLError()
    }

    fun retryRequest() {
        _status.value = ConnectionStatus.RetryRequest()
    }
}
