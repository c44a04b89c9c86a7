/*
 * Builds a bottom sheet summarising the chosen subscription configuration: the binding duration,
 * the data and voice bundles with struck-through original volumes and prices where deals apply, a
 * total of the bundle prices, the connection fee and, for prepaid overviews, the current balance.
 * All values come from shared data models on Account. They are read once by updateData, which
 * onViewCreated calls after the deal backgrounds are set. Views are reachable only between
 * onCreateView and onDestroyView.
 */
package nl.melbelia.mijnsimyo.feature.subscription.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.subscription.BindingPeriodType
import nl.melbelia.mijnsimyo.databinding.SubscriptionEditOrderOverviewSheetBinding
import nl.melbelia.mijnsimyo.utils.formattedPrice
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService
import nl.melbelia.mijnsimyo.view.core.BottomSheet
import nl.melbelia.mijnsimyo.view.core.TooltipView
import nl.melbelia.mijnsimyo.view.drawables.CapsuleDrawable

class ConfiguratorOrderOverviewSheet : BottomSheet() {

    companion object {
        const val BACK_STACK_ID = "subscription_config_order_overview_sheet"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: SubscriptionEditOrderOverviewSheetBinding? = null

    /**
     * Lazy, so each model is first read when updateData runs, not when the fragment is
     * constructed.
     */
    private val userSelectionDataModel by lazy { Account.dataModels.subscriptionUserSelectionDataModel }
    private val portfolioDataModel by lazy { Account.dataModels.subscriptionPortfolioDataModel }
    private val overviewDataModel by lazy { Account.dataModels.overviewDataModel }
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionEditOrderOverviewSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createDealBackground returns a new drawable on each call, so the two deal views do not
        // share one instance.
        binding.dataDeal.background = createDealBackground()
        binding.voiceDeal.background = createDealBackground()
        updateData()

        // The tooltip is anchored to the clicked view, passed in as button.
        binding.creditInfo.setOnClickListener { button ->
            TooltipView.newInstance(
                requireContext(),
                R.string.subscription_configurator_order_overview_prepaid_balance_button.localizedString(),
                R.string.subscription_configurator_order_overview_prepaid_balance_explanation.localizedString(),
                button
            ).show()
        }
    }

    private fun updateData() {
        // Read once so the data and voice rows use the same flag.
        val kpnCompleteEnabled = userSelectionDataModel.kpnCompleteEnabled
        // Sums only the data and voice bundle prices; the connection fee is not added. For
        // example, data 10.0 plus voice 5.0 shows 15.0, and with no bundles the total shows 0.0.
        var total = 0.0
        binding.run {

            title.run {
                // The duration title is hidden when neither bundle is selected.
                visible = userSelectionDataModel.dataBundle != null || userSelectionDataModel.voiceBundle != null
                // A null durationPeriod, or any type other than month or year, falls through to
                // the two-year text.
                text = when (userSelectionDataModel.durationPeriod?.type) {
                    BindingPeriodType.BINDING_PERIOD_MONTH ->
                        R.string.subscription_configurator_order_overview_duration_month.localizedString()
                    BindingPeriodType.BINDING_PERIOD_YEAR ->
                        R.string.subscription_configurator_order_overview_duration_year.localizedString()
                    else ->
                        R.string.subscription_configurator_order_overview_duration_two_year.localizedString()
                }
            }

            userSelectionDataModel.dataBundle?.let { bundle ->
                dataDeal.visible = bundle.hasVolumeDeal
                dataRow.visible = true

                // Without both the flag and the complete addition, the original-volume view is
                // left as the layout defines it.
                if (kpnCompleteEnabled && bundle.hasCompleteAddition) {
                    dataVolumeOriginal.run {
                        visible = bundle.hasVolumeDeal
                        text = getString(R.string.bundle_format_data, bundle.originalSizeInUnits.toInt().toString())
                        applyStrikeThrough()
                    }
                }

                // The total size is truncated by toInt, so 2.5 is shown as 2.
                dataVolume.text = getString(
                    R.string.bundle_format_data, bundle.getTotalSize(kpnCompleteEnabled).toInt().toString()
                )
                dataPriceDeal.run {
                    visible = bundle.hasPriceDeal
                    // With a null originalPrice the struck-through text is null.
                    text = bundle.originalPrice?.formattedPrice()
                    applyStrikeThrough()
                }
                dataPrice.text = bundle.price.formattedPrice()
                total += bundle.price
            }

            userSelectionDataModel.voiceBundle?.let { bundle ->
                voiceDeal.visible = bundle.hasVolumeDeal
                voiceRow.visible = true

                if (kpnCompleteEnabled && bundle.hasCompleteAddition) {
                    voiceVolumeOriginal.run {
                        visible = bundle.hasVolumeDeal
                        // Unlike the data row, the voice original volume is the bare number with
                        // no unit format.
                        text = bundle.originalSizeInUnits.toInt().toString()
                        applyStrikeThrough()
                    }
                }

                // Unlimited bundles show the unlimited text regardless of their size.
                voiceVolume.text = when {
                    bundle.isUnlimited -> R.string.bundle_format_voice_unlimited.localizedString()
                    else -> getString(R.string.bundle_format_voice, bundle.getTotalSize(kpnCompleteEnabled).toInt().toString())
                }
                voicePriceDeal.run {
                    visible = bundle.hasPriceDeal
                    text = bundle.originalPrice?.formattedPrice()
                    applyStrikeThrough()
                }
                voicePrice.text = bundle.price.formattedPrice()
                total += bundle.price
            }

            totalPrice.text = total.formattedPrice()

            // When the portfolio model is null, the fee and balance views keep their layout state.
            portfolioDataModel?.let { portfolio ->
                // The original fee is only shown, struck through, when it differs from the current fee
                val priceChanged = portfolio.connectionFee != portfolio.originalConnectionFee &&
                    portfolio.originalConnectionFee != null
                val fee = portfolio.connectionFee ?: 0f
                val originalFee = (portfolio.originalConnectionFee ?: 0f)
                originalConnectionFee.run {
                    if (priceChanged) {
                        text = originalFee.toDouble().formattedPrice()
                        applyStrikeThrough()
                    } else {
                        text = null
                    }
                }
                // Compares the nullable fee, so a null fee shows a formatted 0 (via fee) rather
                // than the free text.
                connectionFee.text = if (portfolio.connectionFee == 0f) {
                    R.string.subscription_configurator_order_overview_free.localizedString()
                } else {
                    fee.toDouble().formattedPrice()
                }

                val dataModel = overviewDataModel
                // The balance is shown only for prepaid overview data, and only when a portfolio
                // model exists, since this check sits inside its let.
                if (dataModel is OverviewService.PrepaidOverviewData) {
                    balanceContainer.visible = true
                    balance.text = getString(R.string.subscription_configurator_order_overview_format_prepaid_balance,
                        dataModel.balance.formattedPrice())
                }
            }

        }
    }

    private fun createDealBackground() = CapsuleDrawable(
        ContextCompat.getColor(requireContext(), R.color.Primary)
    )
}
