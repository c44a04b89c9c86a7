/*
 * Sends two address requests for the settings area: a lookup by zip code and house number, and an
 * update that sends the full address. The public functions normalize their input and pass it to
 * private functions, which build a SettingsService request and subscribe through observeOnMain.
 * Each step publishes DataResult states to its own LiveData: Loading(true) first, then
 * Loading(false) followed by Success or Error. All subscriptions share one CompositeDisposable,
 * which is cleared in onCleared.
 */
package nl.melbelia.mijnsimyo.feature.settings.personal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.observeOnMain
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain
import nl.melbelia.mijnsimyo.utils.trimWhiteSpace
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService

class ChangeAddressViewModel(application: Application) : AndroidViewModel(application) {

    private val app = application

    // Get a reference to the UserManager singleton.
    private val userManager by lazy {
        // Resolved lazily, so the UserManager instance is first fetched only when an address
        // update succeeds.
        UserManager.getInstance(app.applicationContext)
    }

    /**
     * The mutable backing field is written only here; outside code observes it through the
     * read-only LiveData below it.
     */
    internal val _addressLookup = MutableLiveData<DataResult>()
    val addressLookup: LiveData<DataResult> = _addressLookup
    private val _addressUpdateResult = MutableLiveData<DataResult>()
    val addressUpdateResult: LiveData<DataResult> = _addressUpdateResult

    private val settingsApi by lazy {
        ApiClient.instance.settingsApi
    }

    private val disposables = CompositeDisposable()

    /**
     * A null houseNumberAddition stays null and goes into the request unchanged.
     */
    fun getAddressInfo(zipCode: String, houseNumber: String, houseNumberAddition: String?) {
        val zipCodeTrimmed = zipCode.trimWhiteSpace()
        val houseNumberTrimmed = houseNumber.trimWhiteSpace()
        val houseNumberAdditionTrimmed = houseNumberAddition?.trimWhiteSpace()
        apiGetAddressInfo(zipCodeTrimmed, houseNumberTrimmed, houseNumberAdditionTrimmed)
    }

    fun changeAddress(
        city: String,
        street: String,
        zipCode: String,
        houseNumber: String,
        houseNumberAddition: String?
    ) {
        val cityTrimmed = city.trim()
        val streetTrimmed = street.trim()
        val zipCodeTrimmed = zipCode.trimWhiteSpace()
        // removePrefix strips at most one leading "0", so "007" becomes "07". The lookup path does
        // not strip it at all, so one input can reach the two endpoints in different forms.
        val houseNumberTrimmed = houseNumber.trimWhiteSpace().removePrefix("0")
        val houseNumberAdditionTrimmed = houseNumberAddition?.trimWhiteSpace()?.removePrefix("0")
        apiChangeAddress(
            cityTrimmed,
            streetTrimmed,
            zipCodeTrimmed,
            houseNumberTrimmed,
            houseNumberAdditionTrimmed
        )
    }

    // Private functions

    private fun apiGetAddressInfo(
        zipCode: String,
        houseNumber: String,
        houseNumberAddition: String?
    ) {
        // Set synchronously before the request is sent, so observers can show progress at once.
        _addressLookup.value = DataResult.Loading(true)
        val requestBody = SettingsService.SettingsZipCodeAndHouseNumber(zipCode, houseNumber, houseNumberAddition)
        disposables.add(
            settingsApi.getAddressInfoByZipCode(requestBody).observeOnMain(
                onSuccess = {
                    runDelayedOnMain(300) {
                        // Runs 300 after the response through runDelayedOnMain, while the update
                        // path publishes at once. Loading(false) is emitted before the result so
                        // observers see two separate changes.
                        _addressLookup.value = DataResult.Loading(false)
                        _addressLookup.value = DataResult.Success(it)
                    }
                },
                onError = {
                    runDelayedOnMain(300) {
                        _addressLookup.value = DataResult.Loading(false)
                        _addressLookup.value = DataResult.Error(it)
                    }
                }
            )
        )
    }

    private fun apiChangeAddress(
        city: String,
        street: String,
        zipCode: String,
        houseNumber: String,
        houseNumberAddition: String?
    ) {
        // Same state sequence as the lookup, but without the delay.
        _addressUpdateResult.value = DataResult.Loading(true)
        val addressInfo = SettingsService.SettingsAddressInfo(
            city, street, zipCode, houseNumber, houseNumberAddition
        )
        // On success, the account-changed notification is sent only after Success has been
        // published.
        disposables.add(
            settingsApi.updateAddress(addressInfo).observeOnMain(
                onSuccess = { response ->
                    _addressUpdateResult.value = DataResult.Loading(false)
                    _addressUpdateResult.value = DataResult.Success(response)
                    // Notify user manager
                    userManager.notifyAccountChanged()
                },
                onError = { throwable ->
                    _addressUpdateResult.value = DataResult.Loading(false)
                    _addressUpdateResult.value = DataResult.Error(throwable)
                }
            )
        )
    }

    /**
     * clear() disposes the pending subscriptions, so their callbacks do not write to LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // Clean up
        disposables.clear()
    }
}
