/*
 * Shows a bottom sheet that records the user's choice about the complete option. Either button
 * writes true or false into the shared subscription user selection model, runs the optional
 * dismiss callback, then closes the sheet. When the view is created, the sheet sets a tracking
 * identifier that depends on whether the current account is prepaid. The binding exists only
 * between onCreateView and onDestroyView.
 */
package nl.melbelia.mijnsimyo.feature.subscription.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorCompleteEligibleSheetBinding
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.view.core.BottomSheet

class CompleteEligibleSheet : BottomSheet() {

    private var _binding: SubscriptionConfiguratorCompleteEligibleSheetBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    private val userSelection by lazy {
        Account.dataModels.subscriptionUserSelectionDataModel
    }

    private val account by lazy {
        UserManager.getInstance(requireActivity().applicationContext).currentUserAccount
    }

    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SubscriptionConfiguratorCompleteEligibleSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // track screen visit
        val page = screenPage()
        if (page != null) {
            // A null account or a non-prepaid account both give the postpaid identifier.
            page.trackingIdentifier =
                if (account?.prepaid == true) "prepaid_choosecomplete"
                else "postpaid_choosecomplete"
            FirebaseAnalyticsTracker.TrackableObject(page.trackingIdentifier, page)
        }

        binding.buttonCancel.setOnClickListener { onCancelClicked(it) }
        binding.buttonConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the sheet from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun onCancelClicked(v: View?) {
        v?.sendTrackingEvent()
        userSelection.kpnCompleteEnabled = false
        // The callback runs after the flag is set, so a listener already sees the new selection.
        onDismissCallback?.invoke()
        dismiss()
    }

    private fun onConfirmClicked(v: View?) {
        v?.sendTrackingEvent()
        userSelection.kpnCompleteEnabled = true
        onDismissCallback?.invoke()
        dismiss()
    }

    companion object {
        const val BACK_STACK_ID = "subscription_config_complete_eligible_sheet"
    }
}
