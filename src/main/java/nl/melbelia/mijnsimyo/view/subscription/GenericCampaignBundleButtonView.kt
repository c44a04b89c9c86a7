/*
 * Bundle button with an extra white label, added to contentContainer, that advertises a campaign
 * deal. BundleListView creates it only through the two instance factories. One factory fills the
 * label with a formatted price cut and aligns it right; the other fills it with the original and
 * extra size and aligns it left. Both constructors that take a style attribute build the same
 * label and turn off clipping on the button. BundleListView reads that setting to turn off its own
 * clipping so the label can draw outside the button.
 */
package nl.melbelia.mijnsimyo.view.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.formattedPrice
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class GenericCampaignBundleButtonView : BundleButtonView {
    /**
     * Label view, assigned in both full constructors before it is added to contentContainer.
     */
    private val campaignView: CustomFontTextView
    /**
     * Gravity for the label. The setter applies it only when the label's layout params are
     * FrameLayout params; otherwise only the field is stored.
     */
    var campaignAlignment = 0
        set(value) {
            field = value
            
            var layoutParams = campaignView.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = value
                campaignView.layoutParams = layoutParams
            }
        }

    /**
     * Reports this view as a button to analytics tracking.
     */
    override val type: TrackableObject.Type = TrackableObject.Type.Button

    constructor(context: Context) : this(
            context,
            null
    )

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(
            context,
            attrs,
            0
    )

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        campaignView = CustomFontTextView(context)
        // Button padding is 16 horizontally and 4 vertically, converted with toPx.
        val horizontal = 16.toPx()
        val vertical = 4.toPx()
        setPadding(
                horizontal,
                vertical,
                horizontal,
                vertical
        )
        // Turning off clipping lets the label and its background draw past the button's padding
        // and bounds. BundleListView checks clipChildren to decide its own clipping.
        clipChildren = false
        clipToPadding = false

        // The label wraps its text, has margins of 12 on both sides and is centered vertically.
        var w = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        w.rightMargin = 12.toPx()
        w.leftMargin = 12.toPx()
        w.gravity = Gravity.CENTER_VERTICAL
        campaignView.layoutParams = w

        campaignView.setTextSize(15f)
        campaignView.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.white
                )
        )
        campaignView.setCustomFont(context, "haffer_semi_bold.ttf")
        campaignView.setVisibility(VISIBLE)
        campaignView.setBackgroundResource(R.drawable.campaign_generic_configurator_label_bgr)
        campaignView.setPadding(
                12.toPx(),
                4.toPx(),
                12.toPx(),
                7.toPx()
        )


        // The label is added to contentContainer rather than to this view directly, so it sits
        // among the button's own content.
        contentContainer.addView(campaignView)
    }

    /**
     * Builds the same label as the three-argument constructor and also passes a style resource.
     */
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        campaignView = CustomFontTextView(context)
        val horizontal = 16.toPx()
        val vertical = 4.toPx()
        setPadding(
                horizontal,
                vertical,
                horizontal,
                vertical
        )
        clipChildren = false
        clipToPadding = false

        var w = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        w.rightMargin = 12.toPx()
        w.leftMargin = 12.toPx()
        w.gravity = Gravity.CENTER_VERTICAL
        campaignView.layoutParams = w

        campaignView.setTextSize(15f)
        campaignView.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.white
                )
        )
        campaignView.setCustomFont(context, "haffer_semi_bold.ttf")
        campaignView.setVisibility(VISIBLE)
        campaignView.setBackgroundResource(R.drawable.campaign_generic_configurator_label_bgr)
        campaignView.setPadding(
                12.toPx(),
                4.toPx(),
                12.toPx(),
                7.toPx()
        )


        contentContainer.addView(campaignView)
    }

    companion object {
        /**
         * Price-discount tag: the formatted price cut is inserted into the discount format string,
         * and the label is right-aligned.
         */
        fun instance(context: Context, discountedPrice: Float): GenericCampaignBundleButtonView {
            val view =
                    GenericCampaignBundleButtonView(
                            context
                    )

            view.campaignView.text = String.format(
                    view.resources.getString(R.string.campaign_generic_deal_bundle_discount_tag_format),
                    discountedPrice.toDouble().formattedPrice()
            )
            view.campaignAlignment = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            return view
        }

        /**
         * Extra-size tag: both sizes are truncated to Int and formatted with
         * BundleListView.formatBundleOriginalSize. For example, originalSize 5000 and discount
         * 5000 in MB without doubling give "5 GB" twice. The label is left-aligned.
         */
        fun instance(
                context: Context,
                originalSize: Float,
                discount: Float,
                units: String,
                doubled: Boolean
        ): GenericCampaignBundleButtonView {
            val view =
                    GenericCampaignBundleButtonView(
                            context
                    )

            view.campaignView.text = String.format(
                    view.resources.getString(R.string.campaign_generic_deal_bundle_extra_tag_format),
                    BundleListView.formatBundleOriginalSize(
                            originalSize.toInt(),
                            units,
                            doubled
                    ),
                    BundleListView.formatBundleOriginalSize(
                            discount.toInt(),
                            units,
                            doubled
                    )
            )
            view.campaignAlignment = Gravity.CENTER_VERTICAL or Gravity.LEFT
            return view
        }
    }
}
