/*
 * Shows a subscriber's network settings (domestic and abroad calling and internet switches), with
 * voicemail dial shortcuts and a link to the data cap screen. The view model loads the options,
 * and the observers registered in onActivityCreated pass each result to fillData. fillData merges
 * it into the fragment's networkOptions and binds the merged value to the layout. Toggling a
 * switch uploads a Network with only that field set, and the upload response is merged back the
 * same way. The view binding is usable only between onCreateView and onDestroyView.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.activity.ActivityNotificationPresenter
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.ApiAppConfig
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.databinding.SettingsNetworkFragmentBinding
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.repository.SettingsRemoteDataSource
import nl.melbelia.mijnsimyo.repository.SettingsRepository
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.view.cards.SwitchCardItemView
import nl.melbelia.mijnsimyo.view.core.CustomTextView

class NetworkFragment : ScreenPageFragment(), SwitchCardItemView.OnSwitchCardToggleListener {

    companion object {
        /**
         * Numbers dialled by the voicemail setup, on and off items in onVoicemailItemClick.
         */
        const val VOICEMAIL_SETUP_NUMBER = "1233"
        const val VOICEMAIL_ENABLE_NUMBER = "12331"
        const val VOICEMAIL_DISABLE_NUMBER = "12339"

        /**
         * Formatted into the body text of the rates card in setupUi.
         */
        const val RATE_TOOL_URL =
            "https://www.provider.example/sim-only/roaming?utm_source=provider&utm_medium=app&utm_campaign=internet_and_calling&utm_content=faq"

        /**
         * Key passed to ShowToast for upload error toasts.
         */
        const val TOAST_ID = "settings_network_error_toast"

        const val BACK_STACK_ID = "settings_network_fragment"

        fun newInstance() = NetworkFragment()

        // Values set in another take precedence over those in result
        private fun mergeNetwork(
            result: SettingsService.Network?,
            another: SettingsService.Network?
        ): SettingsService.Network {
            // For each field, the value from another wins unless it is null. Example: result has
            // allowInternet=true and allowCallingAbroad=true, and another has only
            // allowCallingAbroad=false. The merge gives allowInternet=true and
            // allowCallingAbroad=false. A field that is null in both stays null.
            val domesticVoice =
                another?.allowCallingToInformationNumbers ?: result?.allowCallingToInformationNumbers
            val abroadVoice = another?.allowCallingAbroad ?: result?.allowCallingAbroad
            val abroadInternet = another?.allowInternetAbroad ?: result?.allowInternetAbroad
            val domesticInternet = another?.allowInternet ?: result?.allowInternet
            return SettingsService.Network(
                domesticVoice,
                abroadVoice,
                abroadInternet,
                domesticInternet
            )
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws through the !! operator.
     */
    private var _binding: SettingsNetworkFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Running merged state of every loaded or uploaded Network. It starts null, so the first
     * non-null result is copied as is.
     */
    private var networkOptions: SettingsService.Network? = null

    /**
     * Built on first access, which happens in onActivityCreated. The factory ignores the requested
     * class and always builds a NetworkViewModel.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            ViewModelFactory(
                MelbeliaApplication.instance!!,
                SettingsRepository(SettingsRemoteDataSource(ApiClient.instance))
            )
        )[NetworkViewModel::class.java]
    }

    /**
     * Runs after onCreateView, so the binding exists when the observers start calling fillData and
     * the loaders.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsNetworkFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUi() {

        // If the rates card has no content view, the safe call skips setting the text.
        binding.rates
            .findViewById<CustomTextView>(R.id.content)
            ?.setText(
                getString(
                    R.string.settings_network_faq_abroad_rates_body,
                    RATE_TOOL_URL
                )
            )

        binding.abroadNotice
            .setText(
                getString(
                    R.string.settings_network_abroad_notice,
                    "https://www.provider.example/klantenservice/roaming/sim-only?utm_medium=app&utm_campaign=internet_and_calling&utm_content=roaming"
                )
            )

        // The data ceiling card shows only for non-prepaid logins, and only when the app config
        // does not disable the data cap.
        val loginDataModel = AppFacade.getInstance(activity).loginDataModel
        binding.containerDataCeiling.visible =
            !loginDataModel.isPrepaid && !ApiAppConfig.getDisabledDataCap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree, so later binding access fails instead of
        // touching stale views.
        _binding = null
    }

    override fun bindUiEvents() {
        screenPage()?.backButtonOnClickListener = View.OnClickListener { closeScreen() }
        binding.run {
            // All four switches report to onToggle, which tells them apart by view id.
            domesticVoice.toggleListener = this@NetworkFragment
            domesticInternet.toggleListener = this@NetworkFragment
            abroadVoice.toggleListener = this@NetworkFragment
            abroadInternet.toggleListener = this@NetworkFragment
            voicemailSetup.linkOnClickListener = View.OnClickListener { onVoicemailItemClick(it) }
            voicemailOn.linkOnClickListener = View.OnClickListener { onVoicemailItemClick(it) }
            voicemailOff.linkOnClickListener = View.OnClickListener { onVoicemailItemClick(it) }
            dataCeiling.setOnClickListener { onDataCeilingItemClick(it) }
        }
    }

    private fun registerViewModelObservers() {
        // Loading swaps both sections for spinners and Success merges the data. Errors change
        // nothing.
        observeOnViewCycle(viewModel.networkOptions) { result ->
            if (result is DataResult.Loading) {
                showLoader(result.loading)
            } else if (result is DataResult.Success<*>) {
                result.data.let { netData -> fillData(netData as? SettingsService.Network) }
            } else if (result is DataResult.Error) {
                // Load errors are not shown
            }
        }
        // Loading disables the switch containers, Success merges the server's answer into the
        // state, and Error shows a toast.
        observeOnViewCycle(viewModel.uploadChanges) { result ->
            if (result is DataResult.Loading) {
                showUploadLoader(result.loading)
            } else if (result is DataResult.Success<*>) {
                result.data.let { netData -> fillData(netData as? SettingsService.Network) }
            } else if (result is DataResult.Error) {
                showError(result.error)
            }
        }
    }

    override fun onToggle(switchCardView: SwitchCardItemView, newValue: Boolean) {
        // Only the toggled field is set and the rest stay null, so only that one option is sent.
        // An unknown view sends options with every field null.
        val networkOptions: SettingsService.Network? = when (switchCardView.id) {
            R.id.domestic_voice -> {
                SettingsService.Network(allowCallingToInformationNumbers = newValue)
            }

            R.id.domestic_internet -> {
                SettingsService.Network(allowInternet = newValue)
            }

            R.id.abroad_voice -> {
                SettingsService.Network(allowCallingAbroad = newValue)
            }

            R.id.abroad_internet -> {
                SettingsService.Network(allowInternetAbroad = newValue)
            }

            else -> {
                null
            }
        }
        // The upload carries only the one non-null field, so the other settings are not sent.
        viewModel.updateNetworkOptions(networkOptions ?: SettingsService.Network())
        // This card's spinner is cleared only when showUploadLoader(false) runs.
        switchCardView.loading = true
    }

    private fun onVoicemailItemClick(view: View?) {
        // A null view or an unknown id returns without dialling.
        when (view?.id) {
            R.id.voicemail_setup -> {
                Utils.dialPhoneNumber(activity, VOICEMAIL_SETUP_NUMBER)
            }

            R.id.voicemail_on -> {
                Utils.dialPhoneNumber(activity, VOICEMAIL_ENABLE_NUMBER)
            }

            R.id.voicemail_off -> {
                Utils.dialPhoneNumber(activity, VOICEMAIL_DISABLE_NUMBER)
            }

            else -> {
                return
            }
        }
    }

    /**
     * Opens the data cap management destination. The clicked view is not used.
     */
    private fun onDataCeilingItemClick(view: View): Unit =
        Navigator(requireContext()).navigate(Destination.ManageDataCap)

    private fun fillData(data: SettingsService.Network?) {
        // Null data, such as a Success payload that fails the Network cast, leaves the state and
        // the views unchanged.
        if (data == null) return
        // Example: the state is {allowInternet=true, allowCallingAbroad=false} and the upload
        // answer is {allowInternet=false}. The result is {allowInternet=false,
        // allowCallingAbroad=false}.
        networkOptions = mergeNetwork(networkOptions, data)
        binding.networkOptions = networkOptions
    }

    private fun showError(error: Throwable?) {
        // Only nl.melbelia.mijnsimyo.data.Error values are shown. Other throwables and null are
        // dropped quietly.
        val err = error as? nl.melbelia.mijnsimyo.data.Error ?: return
        // Shown on the activity's fragment manager under TOAST_ID, tagged with this screen's
        // analytics name.
        ActivityNotificationPresenter.ShowToast(
            activity?.supportFragmentManager,
            TOAST_ID,
            err.title,
            err.body,
            analyticsScreenName
        )
    }

    private fun showLoader(loading: Boolean) {
        // Content is made INVISIBLE rather than GONE, so the section keeps its size while the
        // spinner shows.
        binding.spinnerDomestic.visible = loading
        binding.containerDomestic.visibility = when (loading) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }
        binding.spinnerAbroad.visible = loading
        binding.containerAbroad.visibility = when (loading) {
            false -> View.VISIBLE
            true -> View.INVISIBLE
        }
    }

    private fun showUploadLoader(loading: Boolean) {
        // Disables input on all switches while an upload runs, so no second toggle is sent before
        // the answer arrives.
        containerEnabled(binding.containerDomestic, !loading)
        containerEnabled(binding.containerAbroad, !loading)
        // Spinners are cleared only at the end of an upload, whether it succeeded or failed,
        // because Loading(false) is what reaches this branch.
        if (!loading) {
            binding.domesticVoice.loading = false
            binding.domesticInternet.loading = false
            binding.abroadVoice.loading = false
            binding.abroadInternet.loading = false
        }
    }

    /**
     * Sets isEnabled only on the direct children of the container. Deeper descendants keep their
     * own state. A null container is skipped.
     */
    private fun containerEnabled(container: ViewGroup?, enabled: Boolean) {
        container?.let { c ->
            for (i in 0 until c.childCount) {
                c.getChildAt(i).isEnabled = enabled
            }
        }
    }

    /**
     * The repository must be a SettingsRepository, because create casts it and a different type
     * fails there.
     */
    class ViewModelFactory<R>(
        val application: Application,
        val repository: R
    ) : ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Every requested class gets a new NetworkViewModel, unchecked-cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NetworkViewModel(
            application,
            repository as SettingsRepository
        ) as T
    }
}
