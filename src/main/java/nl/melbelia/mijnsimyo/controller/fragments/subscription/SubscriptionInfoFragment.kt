/*
 * Shows one subscription information screen, with the layout picked by the caller through fragment
 * arguments, and fills its text from USPS data once that data has loaded. newInstance stores the
 * layout id and an optional analytics name. onCreateView inflates the layout, wires the close
 * button and logs a screen view. onViewCreated keeps the loader showing until UspsData.get
 * answers, then rewrites the layout's own text as markdown with the placeholders filled in. If no
 * data arrives, the screen navigates back.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lormero.simplemarkdownparser.conversion.SimpleMarkdownConverter

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.data.UspsData
import nl.melbelia.mijnsimyo.utils.MarkdownGenerator
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.service.UspsService
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomTextView

class SubscriptionInfoFragment: Fragment(), AnalyticsTrackable {

    companion object {
        const val BACK_STACK_ID = "SubscriptionInfoFrag"
        const val ARGS_LAYOUT_ID = "ARGS_LAYOUT_ID"
        const val ARGS_ANALYTICS_NAME = "ARGS_ANALYTICS_NAME"

        /**
         * The analytics name is stored only when non-null, so that getAnalyticsScreenName falls
         * back to the mapping by layout.
         */
        fun newInstance(layoutId: Int, analyticsName: String? = null): SubscriptionInfoFragment {
            val frag = SubscriptionInfoFragment()
            frag.arguments = Bundle().apply {
                putInt(ARGS_LAYOUT_ID, layoutId)
                analyticsName?.let {
                    putString(ARGS_ANALYTICS_NAME, it)
                }
            }
            return frag
        }
    }

    /**
     * Stays null until the UspsData.get callback delivers a value; every later read uses safe
     * calls.
     */
    private var usps: UspsService.USPS? = null

    /**
     * Read once and cached; the contract layout is used when the fragment has no arguments at all.
     */
    private val layoutId by lazy {
        arguments?.getInt(ARGS_LAYOUT_ID) ?: R.layout.subscription_info_contract
    }

    /**
     * Lazy, so the activity is needed only when markdown is first applied, which happens after the
     * data has loaded.
     */
    private val markdownGenerator: MarkdownGenerator by lazy {
        MarkdownGenerator(
            activity!!.applicationContext,
            "haffer_medium",
            null,
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v: View = inflater.inflate(layoutId, container, false)

        // Navigates back first and then logs the click, tagged with this screen's analytics name.
        v.findViewById<View>(R.id.close_button).setOnClickListener {
            goBack()
            FirebaseAnalyticsTracker.ButtonClick(
                "close_information",
                "button_close_information",
                analyticsScreenName,
                null
            )
        }

        // An empty listener makes the root clickable, so taps on blank areas are consumed here
        // instead of reaching views underneath.
        v.setOnClickListener { }

        FirebaseAnalyticsTracker.ScreenView(analyticsScreenName)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the content and shows the loader until data is available.
        setContentVisible(false)
        // On null data the fragment goes back only while it is still added and not being removed,
        // so a late callback does not navigate from a detached screen.
        UspsData.get { u ->
            if (u != null) {
                usps = u
                setContentVisible(true)
                buildTextContent()
            } else if (isAdded && !isRemoving) {
                goBack()
            }
        }
    }

    private fun setContentVisible(visible: Boolean) {
        // If the view has already been destroyed, view is null and neither toggle has any effect.
        view?.findViewById<View>(R.id.content)?.visible = visible
        view?.findViewById<View>(R.id.loader)?.visible = !visible
    }

    private fun buildTextContent() {
        // Only these four layouts get their text processed; for example,
        // subscription_info_complete_offer has an analytics name but keeps its text as it is.
        when (layoutId) {
            R.layout.subscription_info_contract,
            R.layout.subscription_info_call,
            R.layout.subscription_info_important,
            R.layout.subscription_info_inet -> {
                // A lookup returns null when the current layout lacks that id, and
                // applyMarkDownText then does nothing.
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_top))
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_duration))
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_internet_1))
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_internet_2))
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_calling_1))
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_calling_2))
                applyMarkDownText(view?.findViewById<CustomTextView>(R.id.content_payment))
                // The campaign paragraph is removed from the layout when there is no campaign;
                // otherwise it is rendered with {CAMPAIGN} filled in.
                view?.findViewById<CustomTextView>(R.id.content_campaign)?.let { view ->
                    if (usps?.specialOfferCampaign == null) {
                        view.visibility = View.GONE
                    } else {
                        applyMarkDownText(view)
                    }
                }
                view?.findViewById<CustomTextView>(R.id.extra_inet_size)?.let {
                    // For example, a size of 1 and a unit of GB show "1 GB".
                    it.text = "${usps?.extraDataBundleSize} ${usps?.extraDataBundleUnit}"
                }
                view?.findViewById<CustomTextView>(R.id.extra_inet_price)?.let {
                    // A missing price is formatted as 0.
                    it.text = Utils.formatFloat(usps?.extraDataBundlePrice?.toFloat() ?: 0f, false)
                }
                view?.findViewById<CustomTextView>(R.id.extra_call_size)?.let {
                    // The unit goes through translateUnits, so only "min/sms" produces visible
                    // unit text.
                    it.text = "${usps?.extraVoiceBundleSize} ${translateUnits(usps?.extraVoiceBundleUnit)}"
                }
                view?.findViewById<CustomTextView>(R.id.extra_call_price)?.let {
                    it.text = Utils.formatFloat(
                        usps?.extraVoiceBundlePrice?.toFloat() ?: 0f,
                        false
                    )
                }
            }
        }
    }

    /*
    * Apply markdown
    * */
    private fun applyMarkDownText(textView: CustomTextView?) {
        textView?.let {
            // The text already in the layout serves as the template, and it is replaced by the
            // rendered result.
            val input = replacePlaceholders(textView.text.toString())
            val markdown = SimpleMarkdownConverter.toSpannable(input, markdownGenerator)
            textView.setText(markdown, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod, link spans in the markdown would not respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun replacePlaceholders(input: String?): String {
        return if (input == null) {
            ""
        } else {
            // Every occurrence of each placeholder is replaced. A missing connection type or speed
            // unit becomes an empty string, and missing connection fees fall back to 14.99.
            input.replace(
                "{DATA_CONNECTION_TYPE}",
                usps?.dataConnectionType ?: ""
            )
                .replace("{DATA_DOWNLOAD_SPEED}", "${usps?.maxDataDownloadSpeed}")
                .replace("{DATA_UPLOAD_SPEED}", "${usps?.maxDataUploadSpeed}")
                .replace("{DATA_SPEED_UNIT}", Utils.capitalizeFirstLetter(usps?.dataSpeedUnit ?: ""))
                .replace("{DATA_COST_OUTSIDE_BUNDLE}", "${usps?.dataCostOutsideBundle}")
                .replace("{VOICE_COST_OUTSIDE_BUNDLE}", "${usps?.voiceCostOutsideBundle}")
                .replace("{VOICE_COST_EUROPE}", "${usps?.voiceCostEurope}")
                .replace("{CAMPAIGN}", "${usps?.specialOfferCampaign}")
                .replace(
                    "{CAMPAIGN_DATE}",
                    Utils.formatStringDateShort(usps?.specialOfferEndDate ?: "")
                )
                .replace("{CONNECTION_FEES}", Utils.formatFloat(UspsData.connectionFees ?: 14.99f))
        }
    }

    private fun translateUnits(units: String?): String {
        // Any other unit, including null, maps to an empty string.
        return when(units) {
            "min/sms" -> getString(R.string.legal_info_min_sms)
            else -> ""
        }
    }

    private fun goBack() {
        ScreenFlowManager.getInstance(activity).goBack()
    }

    /*
     * Screen tracking
     * */
    override fun getAnalyticsScreenName(): String? {
        // An analytics name passed in the arguments takes precedence over the mapping by layout.
        arguments?.getString(ARGS_ANALYTICS_NAME)?.let {
            return it
        }
        return analyticsNameForLayout()
    }

    private fun analyticsNameForLayout(): String? {
        // A layout not listed here yields null.
        return when (layoutId) {
            R.layout.subscription_info_complete_offer -> "info_icon_compleet"
            R.layout.subscription_info_contract -> "info_icon_duration"
            R.layout.subscription_info_inet -> "info_icon_4g_bundle"
            R.layout.subscription_info_call -> "info_icon_bundle"
            R.layout.subscription_info_important -> "info_icon_important_information"
            else -> null
        }
    }
}
