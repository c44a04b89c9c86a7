/*
 * The subscription duration is read once in onCreate and selects both the body text and the
 * analytics screen name. Tapping download asks the view model for the contract. The bytes come
 * back through LiveData observed in subscribeToModel, are written as a cached PDF and then opened.
 * Conversion or opening failures are only logged. The view model's loading flag drives the accept
 * button's spinner. Accepting branches on number porting status to pick the next step.
 */
package nl.melbelia.mijnsimyo.feature.esim.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.feature.esim.viewmodel.ContractViewModel
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.SubscriptionDurationType
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.common.LoadableButton
import nl.melbelia.mijnsimyo.view.common.StepperView

/**
 * Shows the contract text for the subscription duration and lets the user download it as a PDF.
 * Accept continues to activation, or to ConnectWithMelbeliaFragment when number porting is pending.
 */
class ContractFragment : StepFragment() {

    /**
     * Lazy, so AppFacade is first queried in onCreate, when the fragment already has its activity.
     */
    private val loginDataModel by lazy {
        AppFacade.getInstance(activity).loginDataModel
    }

    private lateinit var viewModel: ContractViewModel

    private lateinit var btnClose: View
    private lateinit var btnDownload: TextView
    private lateinit var tvBody: TextView
    private lateinit var btnAccept: LoadableButton

    /**
     * MONTHLY is the fallback, kept when the login data model or its duration is null.
     */
    private var durationType = SubscriptionDurationType.MONTHLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        durationType = loginDataModel?.subscriptionDurationType ?: durationType
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so btnAccept is bound and viewLifecycleOwner exists before
        // the observers in subscribeToModel are registered.
        viewModel = ViewModelProviders.of(this, null).get(ContractViewModel::class.java)
        subscribeToModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.esim_contract_screen, container, false)

        btnClose = view.findViewById(R.id.close_button)
        tvBody = view.findViewById(R.id.body)
        btnDownload = view.findViewById(R.id.download)
        btnAccept = view.findViewById(R.id.btn)
        val stepper = view.findViewById<StepperView>(R.id.stepper)
        // Falls back to step 1 of 5 when no stepsInfo was supplied.
        stepper.position = stepsInfo?.stepPos ?: 1
        stepper.count = stepsInfo?.stepCount ?: 5

        // Underline the download link text
        val htmlText = String.format("<u>%s</u>", btnDownload.text)
        // The existing label is wrapped in u tags, so "Download" becomes "<u>Download</u>".
        // fromHtml with flags 0 turns the tags into an underline span. Any HTML characters in the
        // label would be parsed too.
        val underlined = HtmlCompat.fromHtml(htmlText, 0)
        btnDownload.text = underlined

        // The body text depends on the selected subscription duration
        val bodyTextRes = when (durationType) {
            // The when is exhaustive over the enum. A new duration value needs a branch here and
            // in getAnalyticsScreenName.
            SubscriptionDurationType.MONTHLY -> R.string.e_sim_contract_body
            SubscriptionDurationType.YEARLY -> R.string.e_sim_contract_body_year_contract
            SubscriptionDurationType.TWOYEARLY -> R.string.e_sim_contract_body_two_year_contract
        }

        // Set body text
        tvBody.text = getString(bodyTextRes)

        btnDownload.setOnClickListener { onButtonDownloadPressed(it) }
        btnClose.setOnClickListener { onButtonClosePressed(it) }
        btnAccept.setOnClickListener { onButtonNextPressed(it) }

        return view
    }

    private fun subscribeToModel() {
        // When detached, no observers are registered.
        if (activity == null) {
            return
        }

        // The accept button's loading state mirrors the view model flag for as long as the view
        // lifecycle is active.
        viewModel.isLoadingData.observe(viewLifecycleOwner) { isLoading: Boolean? -> btnAccept.loading = isLoading!! }

        // The same cache file name is passed to the conversion and to the opener, so the file just
        // written is the one opened. Each step is checked against NO_ERROR, and a failure only
        // writes a log line.
        viewModel.onShowDownloadedContract.observe(viewLifecycleOwner) { bytes: ByteArray? ->
            val errorType =
                Utils.ConvertDownloadedStreamToPDF(
                        activity, bytes, PDF_CACHE_CONTRACT_FILENAME
                )
            if (errorType == BaseFragment.ErrorType.NO_ERROR) {
                if (Utils.openDownloadedPDF(
                        activity, PDF_CACHE_CONTRACT_FILENAME
                    ) != BaseFragment.ErrorType.NO_ERROR
                ) {
                    Log.e(
                        TAG,
                        "Could not open downloaded and converted PDF contract!"
                    )
                }
            } else {
                Log.e(TAG, "Could not convert downloaded data in PDF file!")
            }
        }
    }

    private fun onButtonDownloadPressed(view: View) {
        // Firebase
        FirebaseAnalyticsTracker.LinkClick("view_contract", "link_view_contract", analyticsScreenName, null)

        // Send API request for the (E-Sim) contract
        viewModel.apiDownloadSimContract()
    }

    /**
     * The accept button is disabled before navigating, so a second tap cannot start the next step
     * again.
     */
    private fun onButtonNextPressed(v: View) {
        // Firebase
        FirebaseAnalyticsTracker.ButtonClick("confirm_contract", "button_confirmcontract", analyticsScreenName, null)

        // Disable E-Sim button
        btnAccept.isEnabled = false

        // Go to next onboarding screen
        gotoNextStep()
    }

    private fun onButtonClosePressed(v: View) {
        // Disable button
        v.isEnabled = false

        // Go back
        goBack()
    }

    /**
     * This no-argument overload picks the target. If number porting is pending it opens
     * ConnectWithMelbeliaFragment with the onboarding flag set to true, so that screen continues
     * onboarding. Otherwise it goes straight to ActivationFragment.
     */
    private fun gotoNextStep() {
        // Go to "Activation" screen or to "Connect with melbelia" screen
        if (nl.melbelia.mijnsimyo.controller.fragments.sim.activation.Utils.IsNumberPortingPending(loginDataModel)) {
            val args = Bundle()
            args.putBoolean(ConnectWithMelbeliaFragment.ARG_IS_PENDING_ONBOARDING, true)
            gotoNextStep(
                ConnectWithMelbeliaFragment(), ConnectWithMelbeliaFragment.BACK_STACK_ID, args
            )
        } else {
            gotoNextStep(ActivationFragment(), "e-sim_activation_back_stack")
        }
    }

    override fun getAnalyticsScreenName(): String {
        // Uses the same durationType that chose the body text, so the tracked screen matches the
        // text shown.
        return when (durationType) {
            SubscriptionDurationType.MONTHLY -> "e-sim_confirmcontract_monthly"
            SubscriptionDurationType.YEARLY -> "e-sim_confirmcontract_yearly"
            SubscriptionDurationType.TWOYEARLY -> "e-sim_confirmcontract_twoyearly"
        }
    }

    companion object {
        const val TAG = "E-simContractFragment"
        const val BACK_STACK_ID = "e-sim_contract_back_stack"
        /**
         * Used as the cache file name for both writing and opening the contract PDF.
         */
        private const val PDF_CACHE_CONTRACT_FILENAME = "Melbelia_Sim_Activation_Contract"
    }
}
