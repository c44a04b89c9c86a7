/*
 * Shows a screen for changing a postal address. Each edit to the zip, house number or addition
 * asks the view model for a lookup once zip and house number both validate. A found address is
 * shown read-only; otherwise the street and city inputs appear. The confirm button's state comes
 * from validForUpload, which checks whichever of the two is visible. On confirm, the view model
 * updates the address, and on success the screen calls onChangeAddress and pops itself off the
 * back stack.
 */
package nl.melbelia.mijnsimyo.feature.settings.personal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import java.util.Locale
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.databinding.SettingsChangeAddressFragmentBinding
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.validation.NotEmptyValidator
import nl.melbelia.mijnsimyo.utils.validation.NumericValidator
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView

class ChangeAddressFragment : Fragment(), AnalyticsTrackable, TextWatcher {

    private var _binding: SettingsChangeAddressFragmentBinding? = null
    /**
     * Throws once _binding is null, so it may only be read between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ChangeAddressViewModel

    /**
     * Called after the address update succeeds, just before the screen closes.
     */
    var onChangeAddress: (() -> Unit)? = null
    /**
     * The last lookup result. It is set to null on a lookup error or when the success data is not
     * a SettingsAddressInfo, and it is read by validForUpload and validateAndUpload.
     */
    var addressInfo: SettingsService.SettingsAddressInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsChangeAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a null factory the default factory is used, and the view model is scoped to this
        // fragment. This runs after onViewCreated, so the observers are registered only after the
        // UI events are bound.
        viewModel = ViewModelProviders.of(this, null)
            .get(ChangeAddressViewModel::class.java)

        registerViewModelObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is optional; when it is absent, currentAddress keeps the text from its
        // layout.
        arguments?.getString(ARGS_CURRENT_ADDRESS)?.let {
            binding.currentAddress.text = it
        }

        binding.houseNumberInput.customValidator = NumericValidator()
        // The street and city inputs get the same keyword that ManualAddressValidationWatcher
        // checks for.
        binding.streetInput.customValidator = NotEmptyValidator(arrayOf(ADDRESS_FORBIDDEN_KEYWORD))
        binding.cityInput.customValidator = NotEmptyValidator(arrayOf(ADDRESS_FORBIDDEN_KEYWORD))

        // The button starts disabled. Only the lookup success handler and the manual-input
        // watchers enable it again.
        binding.buttonConfirm.isEnabled = false
        bindUiEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindUiEvents() {
        screenPage()?.backButtonOnClickListener = View.OnClickListener { closeScreenFlow() }
        binding.buttonConfirm.setOnClickListener { onConfirmButtonPress(it) }
        binding.buttonCancel.setOnClickListener { onCancelButtonPress(it) }

        // The fragment is the shared watcher for these three inputs, so a change to any of them
        // goes through afterTextChanged and can start a lookup.
        binding.zipInput.textWatcher = this
        binding.houseNumberInput.textWatcher = this
        binding.houseNumberAddition.textWatcher = this

        // Street and city each get their own watcher instance, carrying that field's own empty and
        // keyword messages.
        binding.streetInput.textWatcher =
            ManualAddressValidationWatcher(
                binding.streetInput,
                R.string.input_street_error_validation.localizedString(),
                R.string.input_street_error_no_postbox.localizedString()
            )
        binding.cityInput.textWatcher =
            ManualAddressValidationWatcher(
                binding.cityInput,
                R.string.input_city_error_validation.localizedString(),
                R.string.input_city_error_no_postbox.localizedString()
            )
    }

    private fun registerViewModelObservers() {
        observeOnViewCycle(viewModel.addressLookup) { result ->
            when (result) {
                is DataResult.Loading -> showLookupLoader(result.loading)
                is DataResult.Success<*> -> {
                    // Null data and an empty result both switch to manual entry. Only a non-empty
                    // result is shown as the found address.
                    addressInfo = result.data as? SettingsService.SettingsAddressInfo
                    addressInfo?.let {
                        if (it.isEmpty()) {
                            showAddressLookup(false)
                        } else {
                            showAddressLookup(true)
                            fillAddressDetail(addressInfo)
                        }
                    } ?: showAddressLookup(false)

                    // This is re-evaluated after the visible container switches, because
                    // validForUpload checks whichever container is shown.
                    binding.buttonConfirm.isEnabled = validForUpload()
                }
                is DataResult.Error -> {
                    // Clearing the old result makes validForUpload fail in lookup mode until a new
                    // lookup succeeds.
                    addressInfo = null
                    showAddressLookup(false)
                }
            }
        }
        observeOnViewCycle(viewModel.addressUpdateResult) { result ->
            when (result) {
                is DataResult.Loading -> showUploadLoader(result.loading)
                is DataResult.Success<*> -> {
                    onChangeAddress?.invoke()
                    closeScreenFlow()
                }
                is DataResult.Error -> result.error.printStackTrace()
            }
        }
    }

    private fun validateAndUpload() {
        if (validForUpload()) {
            var city = binding.cityInput.text.toString()
            var street = binding.streetInput.text.toString()
            // Local snapshot of the property, so the fields read below come from a single lookup
            // result.
            val addressInfo = addressInfo

            // Looked-up city and street take precedence over the manual input
            addressInfo?.city?.takeIf { it.isNotEmpty() }?.let { city = it }
            addressInfo?.street?.takeIf { it.isNotEmpty() }?.let { street = it }
            // Uppercased with Locale.ROOT so the result does not depend on the device locale, for
            // example "1234ab" becomes "1234AB". The lookup in afterTextChanged sends the zip as
            // typed.
            val zipCode = binding.zipInput.text.toString().uppercase(Locale.ROOT)
            val houseNumber = binding.houseNumberInput.text.toString()
            val houseNumberAddition = binding.houseNumberAddition.text.toString()

            viewModel.changeAddress(city, street, zipCode, houseNumber, houseNumberAddition)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // The house number addition is optional, so an empty addition is passed as null and does
        // not block the lookup.
        if (binding.zipInput.validate() && binding.houseNumberInput.validate()) {
            val zipCode = binding.zipInput.text.toString()
            val houseNumber = binding.houseNumberInput.text.toString()
            val houseNumberAddition =
                binding.houseNumberAddition.text.toString().takeIf { it.isNotEmpty() }
            viewModel.getAddressInfo(zipCode, houseNumber, houseNumberAddition)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onConfirmButtonPress(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(getAnalyticsScreenName(), v as? TrackableObject)
        validateAndUpload()
    }

    private fun onCancelButtonPress(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(getAnalyticsScreenName(), v as? TrackableObject)
        closeScreenFlow()
    }

    private fun validForUpload(): Boolean {
        // For example, in manual mode with a valid zip and house number but an empty city, the
        // result is false. In lookup mode the same inputs pass only if a non-empty addressInfo is
        // held.
        var inputsValid = binding.zipInput.validate() && binding.houseNumberInput.validate()

        if (binding.addressManuallyContainer.visible) {
            inputsValid =
                inputsValid && binding.cityInput.validate() && binding.streetInput.validate()
        } else {
            inputsValid = inputsValid && addressInfo != null && addressInfo?.isEmpty() == false
        }
        return inputsValid
    }

    private fun showAddressLookup(addressFound: Boolean) {
        binding.addressLookupContainer.visible = addressFound
        binding.addressManuallyContainer.visible = addressFound.not()
        // If an address is found, focus moves to confirm. Otherwise the scroll is posted so it
        // runs after the manual container's visibility change has been laid out and
        // buttonConfirm.bottom reflects it.
        if (addressFound) {
            binding.buttonConfirm.requestFocus()
        } else {
            binding.scroll.post {
                binding.scroll.smoothScrollTo(0, binding.buttonConfirm.bottom)
            }
        }
    }

    private fun fillAddressDetail(address: SettingsService.SettingsAddressInfo?) {
        address?.let {
            var houseNumber = it.houseNumber
            // The addition is joined without a separator, so "12" and "A" become "12A".
            it.houseNumberAddition?.let { houseNumberAddition ->
                houseNumber += houseNumberAddition
            }
            // Renders two lines, for example "Street 12A" followed by "1234AB City".
            binding.addressDetail.text = "${it.street} $houseNumber\n${it.zipCode} ${it.city}"
        }
    }

    private fun showLookupLoader(loading: Boolean) {
        // The lookup container is forced visible while loading, and the spinner and the address
        // detail swap places. When loading ends, showAddressLookup decides which container stays
        // visible.
        binding.addressLookupContainer.visible = true
        binding.lookupSpinner.visible = loading
        binding.addressDetail.visible = loading.not()
    }

    private fun showUploadLoader(loading: Boolean) {
        binding.buttonConfirm.loading = loading
    }

    private fun closeScreenFlow() {
        try {
            // An exception from popBackStack is caught and printed, so closing the screen never
            // crashes it.
            activity?.supportFragmentManager?.popBackStack()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun getAnalyticsScreenName(): String {
        // Falls back to an empty string when there is no screen page or it has no tracking
        // identifier.
        return (this.screenPage())?.trackingIdentifier.orEmpty()
    }

    inner class ManualAddressValidationWatcher(
        private val inputView: CustomEditTextView,
        private val emptyError: String,
        private val keywordError: String
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // The confirm button is recomputed here only in manual mode. In lookup mode the lookup
            // observer sets it.
            if (binding.addressManuallyContainer.visible) {
                binding.buttonConfirm.isEnabled = validForUpload()
            }

            // Error text is chosen in order: an empty field gets emptyError, text containing the
            // keyword in any case gets keywordError ("Postbus 5" lowercases to a match), and
            // anything else clears the error.
            if (s.isEmpty()) {
                inputView.errorText = emptyError
            } else {
                val lowerCase = s.toString().lowercase(Locale.ROOT)
                if (lowerCase.contains(ADDRESS_FORBIDDEN_KEYWORD)) {
                    inputView.errorText = keywordError
                } else {
                    inputView.errorText = null
                }
            }
        }
    }

    companion object {
        const val ARGS_CURRENT_ADDRESS = "ARGS_CURRENT_ADDRESS"
        const val BACK_STACK_ID = "change_address_fragment"
        /**
         * Kept in lower case because the watcher compares it against lowercased input.
         */
        private const val ADDRESS_FORBIDDEN_KEYWORD = "postbus"

        /**
         * No arguments are attached, so the current-address label keeps its layout text unless the
         * caller sets ARGS_CURRENT_ADDRESS.
         */
        fun newInstance() = ChangeAddressFragment()
    }
}
