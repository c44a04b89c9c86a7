/*
 * Shows a receipt for the subscription the user is configuring. The total is the sum of the chosen
 * data and voice bundle prices, and the connection fee is shown with the original fee struck
 * through when the two differ. Prices come from the shared models on Account.dataModels. The
 * screen name is passed in through the arguments by newInstance, read in onCreate and reported as
 * this fragment's analytics screen name. Tapping the receipt logs the tap and opens the order
 * overview sheet.
 */
package nl.melbelia.mijnsimyo.feature.subscription.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionUserSelectionDataModel
import nl.melbelia.mijnsimyo.databinding.SubscriptionOverviewFragmentBinding
import nl.melbelia.mijnsimyo.utils.formattedPrice
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.visible

class SubscriptionOverviewFragment : Fragment(), AnalyticsTrackable {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the view is not retained after
     * it is destroyed.
     */
    private var _binding: SubscriptionOverviewFragmentBinding? = null

    /**
     * Stays null when the fragment is created without arguments or with a null name.
     */
    var parentTrackableScreenName: String? = null
    override fun getAnalyticsScreenName(): String? = parentTrackableScreenName

    /**
     * The lazy delegate reads the model on first use and then keeps that same reference, even if
     * Account.dataModels later returns a different object.
     */
    private val userSelectionDataModel: SubscriptionUserSelectionDataModel by lazy {
        Account.dataModels.subscriptionUserSelectionDataModel
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            parentTrackableScreenName = it.getString(ARGS_SCREEN_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionOverviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because it writes to the binding, which exists only
        // from onCreateView on.
        updateReceiptData()
        binding.receiptContainer.receipt.setOnClickListener {
            onReceiptClicked(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onReceiptClicked(view: View) {
        val trackableObject = TrackableObject.createTrackableObject(TrackableObject.Type.Button, "order_status", null)
        FirebaseAnalyticsTracker.TrackableObject(analyticsScreenName, trackableObject)
        val sheet = ConfiguratorOrderOverviewSheet()
        // Uses the activity's fragment manager, so the sheet is shown by the activity and not as a
        // child of this fragment.
        sheet.show(requireActivity().supportFragmentManager, "subscription_config_order_overview_sheet")
    }

    /**
     * Public, so other code can refresh the receipt. If the options model is null, nothing changes
     * and the receipt keeps its current visibility and texts.
     */
    fun updateReceiptData() {
        val subscriptionOptionsDataModel = Account.dataModels.subscriptionOptionsDataModel
        if (subscriptionOptionsDataModel != null) {
            val receipt = binding.receiptContainer.receipt
            receipt.visible = true
            // update total price
            var totalPrice = 0.0
            // A missing bundle adds nothing: a 10.0 data bundle with no voice bundle gives 10.0,
            // and two missing bundles give 0.0.
            userSelectionDataModel.dataBundle?.let { totalPrice += it.price }
            userSelectionDataModel.voiceBundle?.let { totalPrice += it.price }
            binding.receiptContainer.receiptTotalPrice.text = totalPrice.formattedPrice()
            // check price for connection fee
            val hasDiscount = subscriptionOptionsDataModel.connectionFee != subscriptionOptionsDataModel.originalConnectionFee &&
                    subscriptionOptionsDataModel.originalConnectionFee != null
            // The 0F fallback is never shown, because a null original fee makes hasDiscount false.
            val originalPrice = subscriptionOptionsDataModel.originalConnectionFee ?: 0F
            val originalPriceTextView = binding.receiptContainer.receiptOriginalConnectionFee
            // Any difference counts as a discount: an original fee of 25F with a current fee of 0F
            // shows 25 struck through, next to the free label.
            if (hasDiscount) {
                originalPriceTextView.text = originalPrice.toDouble().formattedPrice()
                originalPriceTextView.applyStrikeThrough()
            } else {
                originalPriceTextView.text = null
            }
            // Only a fee of exactly 0F shows the localized free text. Any other value is formatted
            // as a price.
            binding.receiptContainer.receiptConnectionFee.text = if (subscriptionOptionsDataModel.connectionFee == 0F) {
                R.string.subscription_configurator_order_overview_free.localizedString()
            } else {
                subscriptionOptionsDataModel.connectionFee.toDouble().formattedPrice()
            }
        }
    }

    companion object {
        const val ARGS_SCREEN_NAME = "Args_Screen_Name"

        /**
         * Storing the name in the arguments bundle lets Android restore it when it recreates the
         * fragment, and onCreate reads it back.
         */
        fun newInstance(parentScreenName: String?): SubscriptionOverviewFragment {
            val fragment = SubscriptionOverviewFragment()
            val args = Bundle()
            args.putString(ARGS_SCREEN_NAME, parentScreenName)
            fragment.arguments = args
            return fragment
        }
    }

}
