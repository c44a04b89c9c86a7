/*
 * Runs one step of SIM activation: it shows contract text chosen by subscription duration, lets
 * the user download the contract as a PDF, and lets them accept it. Accepting posts the contract,
 * and on success fetches the SIM card settings and passes the PIN and ICC on to a
 * SuccessfulFragment step. Every request subscribes on the io scheduler, delivers on the main
 * thread, and is held in one CompositeDisposable that onStop clears. Each callback checks isAdded
 * before it touches the binding or the loader.
 */
package nl.melbelia.mijnsimyo.controller.fragments.sim.activation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.databinding.SimActivationConfirmContractBinding
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.SubscriptionDurationType
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

@Deprecated( message = "Remove" )
class ConfirmContractFragment : StepFragment() {
    private var _binding: SimActivationConfirmContractBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the facade is first looked up in onCreateView, when the activity is attached. If
     * the model is null, the body text falls back to the monthly wording.
     */
    private val loginDataModel by lazy { AppFacade.getInstance( activity ).getLoginDataModel() }

    /**
     * Both are set only in onGetSimCardInfoSuccess, right before gotoSuccessfulScreen reads them.
     */
    private var icc: String? = null
    private var pinCode: String? = null

    /**
     * Taken from ApiClient in onCreate. If either is null, the request methods that use it do
     * nothing.
     */
    private var subscriptionApi: SubscriptionService.SubscriptionApi? = null
    private var settingsApi: SettingsService.SettingsApi? = null

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )

        subscriptionApi = ApiClient.instance.subscriptionApi
        settingsApi = ApiClient.instance.settingsApi
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SimActivationConfirmContractBinding.inflate( inflater, container, false )

        // Wraps the layout's own label in u tags and parses it in legacy mode (flag 0), so the
        // link shows underlined.
        binding.download.text = HtmlCompat.fromHtml(
            String.format( "<u>%s</u>", binding.download.text ),
            0
        )

        // TWOYEARLY and YEARLY get the yearly text. Any other value, including a null model or
        // type, gets the monthly text.
        binding.body.text = when (loginDataModel?.getSubscriptionDurationType()) {
            SubscriptionDurationType.TWOYEARLY,
            SubscriptionDurationType.YEARLY -> getString( R.string.activate_sim_contract_body_yearly )
            else -> getString( R.string.activate_sim_contract_body_monthly )
        }

        binding.closeButton.setOnClickListener { view -> onButtonClosePressed( view ) }
        // The cast assumes the view behind the button is a CustomButtonView; any other view type
        // would throw here.
        binding.button.setOnClickListener { view -> onButtonNextPressed( view as CustomButtonView ) }
        binding.download.setOnClickListener { view -> onDownloadLinkPressed( view ) }

        return binding.root
    }

    override fun onStop() {
        // Pending requests are cancelled here, so their callbacks never run after the fragment
        // stops. Clear, unlike dispose, keeps the container usable for requests made after a
        // restart. The loader and button are reset because no callback will do it.
        disposables.clear()
        hideLoader()
        _binding?.button?.isEnabled = true
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onButtonClosePressed( view: View ) {
        goBack()
    }

    private fun onDownloadLinkPressed( view: View ) {
        FirebaseAnalyticsTracker.LinkClick(
            "download_contract",
            "link_download_contract",
            getAnalyticsScreenName(),
            null
        )
        apiDownloadContract()
    }

    private fun onButtonNextPressed( view: CustomButtonView ) {
        FirebaseAnalyticsTracker.TrackableObject( getAnalyticsScreenName(), view )

        apiAcceptContract()
        // Disabled after the request starts, so a second tap cannot post the contract again while
        // one is pending. The result callbacks or onStop enable it again.
        binding.button.isEnabled = false
    }

    private fun apiAcceptContract() {
        if ( subscriptionApi != null ) {
            showLoader()

            // The loader shown above stays up through the follow-up SIM card request. Only that
            // request's callbacks, or a failed result here, hide it.
            val handler = subscriptionApi!!.postSimcardContract()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(
                    { response -> onAcceptContractSuccess( response ) },
                    { throwable -> onAcceptContractFail( throwable ) }
                )
            disposables.add( handler )
        }
    }

    private fun onAcceptContractSuccess( response: SubscriptionService.ResponseDTO ) {
        if ( !isAdded ) return

        binding.button.isEnabled = true

        // If the server reports no success, the loader is hidden and the button is already
        // enabled, so the user stays on this screen with no message.
        if ( response.success ) {
            apiGetSimCardInfo()
        } else {
            hideLoader()
        }
    }

    private fun onAcceptContractFail( throwable: Throwable ) {
        if ( !isAdded ) return

        hideLoader()
        binding.button.isEnabled = true
    }

    private fun apiGetSimCardInfo() {
        if ( settingsApi != null ) {
            // No showLoader here, because the loader from apiAcceptContract is still visible.
            val handler = settingsApi!!.getSettingsSimCard()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(
                    { response -> onGetSimCardInfoSuccess( response ) },
                    { throwable -> onGetSimCardInfoFail( throwable ) }
                )
            disposables.add( handler )
        }
    }

    private fun onGetSimCardInfoSuccess( response: SettingsService.SimCardGetResponse? ) {
        if ( !isAdded ) return

        hideLoader()

        // On a null response the loader is hidden but the screen does not move on.
        if ( response != null ) {
            // The PIN is turned into a string so it can be put in the Bundle next to the ICC.
            pinCode = response.pin.toString()
            icc = response.icc
            gotoSuccessfulScreen()
        }
    }

    private fun onGetSimCardInfoFail( throwable: Throwable ) {
        if ( !isAdded ) return

        hideLoader()
        binding.button.isEnabled = true
    }

    private fun apiDownloadContract() {
        if ( subscriptionApi != null ) {
            showLoader()

            val handler = subscriptionApi!!.getSimcardContract()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(
                    { response -> onDownloadContractSuccess( response ) },
                    { throwable -> onDownloadContractFail( throwable ) }
                )
            disposables.add( handler )
        }
    }

    private fun onDownloadContractSuccess( response: SubscriptionService.PdfBase64Response ) {
        if ( !isAdded ) return

        hideLoader()
        binding.button.isEnabled = true

        // response.key holds the Base64-encoded PDF. It is decoded, written to the cache under
        // PDF_CACHE_CONTRACT_FILENAME, and then opened by that same name. Failures at either step
        // are only logged.
        val data = Utils.Base64ToBytes( response.key )
        val err = Utils.ConvertDownloadedStreamToPDF(
            context,
            data,
            PDF_CACHE_CONTRACT_FILENAME
        )
        if ( err == BaseFragment.ErrorType.NO_ERROR ) {
            if ( Utils.openDownloadedPDF(
                    context,
                    PDF_CACHE_CONTRACT_FILENAME
                ) != BaseFragment.ErrorType.NO_ERROR
            ) {
                Log.e( TAG, "Could not open downloaded and converted PDF contract!" )
            }
        } else {
            Log.e( TAG, "Could not convert downloaded data in PDF file!" )
        }
    }

    private fun onDownloadContractFail( throwable: Throwable ) {
        // Logged before the isAdded check, so the error is still recorded after the fragment has
        // detached.
        Log.e( TAG, throwable.toString() )

        if ( !isAdded ) return

        hideLoader()
        binding.button.isEnabled = true
    }

    private fun gotoSuccessfulScreen() {
        val arguments = Bundle()
        // The next step receives these values under these keys, in a back stack entry separate
        // from BACK_STACK_ID.
        arguments.putString( "ARG_PINCODE", pinCode )
        arguments.putString( "ARG_ICC", icc )
        gotoNextStep( SuccessfulFragment(), "sim_activation_successful_back_stack", arguments )
    }

    /**
     * The name is used both for the download link event and for the accept button tracking.
     */
    override fun getAnalyticsScreenName() = "confirm_contract"

    companion object {
        const val BACK_STACK_ID = "sim_activation_contract_back_stack"

        const val TAG = "SimActivateContractFrag"
        /**
         * Shared by the convert and open calls, so both refer to the same cached file.
         */
        const val PDF_CACHE_CONTRACT_FILENAME = "Melbelia_Sim_Activation_Contract"
    }
}
