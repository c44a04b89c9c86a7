/*
 * Loads the network options as soon as the view model is created and exposes every value the
 * repository flow emits through networkOptions. Saving goes through updateNetworkOptions, whose
 * flow results appear in uploadChanges. Both flows are collected on viewModelScope, so collection
 * ends when the view model is cleared. Every error result from a save is replaced by one built
 * from the screen's own title and body strings.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.repository.SettingsRepository
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService

class NetworkViewModel(app: Application, private val repository: SettingsRepository) : AndroidViewModel(app) {
    /**
     * Kept as a property so the error builders can read string resources after construction.
     */
    var app: Application = app

    private val _networkOptions = MutableLiveData<DataResult>()
    val networkOptions: LiveData<DataResult>
        get() = _networkOptions

    private val _uploadChanges = MutableLiveData<DataResult>()
    val uploadChanges: LiveData<DataResult>
        get() = _uploadChanges

    init {
        fetchNetworkOptions()
    }

    private fun fetchNetworkOptions() {
        val flow = repository.getNetworkOptions(coolDown = 600)
        try {
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, which is why LiveData.value can be
                // set directly instead of through postValue. Each emission replaces the previous
                // one.
                flow.collect { result ->
                    _networkOptions.value = result
                }
            }
        } catch (t: Throwable) {
            // Uses the same title and body strings as saveError.
            val error = nl.melbelia.mijnsimyo.data.Error(app.getString(R.string.settings_network_error_title), app.getString(R.string.settings_network_error_body))
            _networkOptions.value = DataResult.Error(error)
        }
    }

    fun updateNetworkOptions(options: SettingsService.Network) {
        // The same coolDown of 600 is passed as for the fetch.
        val flow = repository.updateNetworkOptions(options, coolDown = 600)
        try {
            viewModelScope.launch {
                flow.collect { result ->
                    // A failed save is told with the screen's own error texts
                    _uploadChanges.value = if (result is DataResult.Error) saveError() else result
                }
            }
        } catch (t: Throwable) {
            _uploadChanges.value = saveError()
        }
    }

    /**
     * A new Error object is built on each call, so every failed save posts a fresh value.
     */
    private fun saveError() = DataResult.Error(nl.melbelia.mijnsimyo.data.Error(app.getString(R.string.settings_network_error_title), app.getString(R.string.settings_network_error_body)))
}
