/*
 * A selectable card for one bundle option that shows volume, struck-through old volume, price and
 * old price, a deal and social-proof header and a "now" badge. Each public property stores its
 * value in a child view looked up in inflate(), and its setter calls updateAccessibility() to
 * rebuild contentDescription from those views. Builder turns a Portfolio.BundleOption into a
 * sequence of these setter calls. The background is a StateListDrawable rebuilt from three
 * drawables whenever one changes, and isChecked drives its selected state.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.utils.dimenToPx
import nl.melbelia.mijnsimyo.utils.formattedPrice
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.core.CustomRadioView
import nl.melbelia.mijnsimyo.view.drawables.CapsuleDrawable
import nl.melbelia.mijnsimyo.view.drawables.RoundedRectDrawable
import nl.melbelia.mijnsimyo.view.shapes.BasicShapeView

class BundleCardItemView : CardItemView {

    /**
     * Has no backing field: the value is the visibility of nowTextView, so it reads false while
     * that view is missing.
     */
    var isCurrentBundle: Boolean
        get() = nowTextView?.visible ?: false
        set(value) { nowTextView?.visible = value; updateAccessibility() }

    /**
     * Stored only as the text of dealLabelView; a non-empty value also makes the header visible.
     */
    var dealLabel: String?
        get() = dealLabelView?.text?.toString()
        set(value) {
            dealLabelView?.text = value
            updateHeaderVisibility()
            updateAccessibility()
        }

    var socialProof: String?
        get() = socialProofTextView?.text?.toString()
        set(value) {
            // INVISIBLE rather than GONE keeps the container's layout space when there is no text.
            socialProofContainer?.visibility = when (value.isNullOrEmpty()) {
                true -> View.INVISIBLE
                else -> View.VISIBLE
            }
            socialProofTextView?.text = value
            updateHeaderVisibility()
            updateAccessibility()
        }

    /**
     * Only a changed value is applied. The whole text gets a StrikethroughSpan; null becomes an
     * empty string with a zero-length span while the view is hidden.
     */
    var oldVolume: String? = null
        set(value) {
            if (field != value) {
                field = value
                oldSizeTextView?.visible = !value.isNullOrEmpty()
                oldSizeTextView?.setText(SpannableString(oldVolume ?: "").apply {
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }, TextView.BufferType.SPANNABLE)
                updateAccessibility()
            }
        }
    var volume: String?
        get() = sizeTextView?.text?.toString()
        set(value) { sizeTextView?.text = value; updateAccessibility() }

    /**
     * Only strictly positive values show the struck-through label, so 0f (the default, and the
     * Builder's fallback when originalPrice is null) hides it.
     */
    var oldPrice: Float = 0f
        set(value) {
            field = value
            oldPriceTextView?.text = value.toDouble().formattedPrice()
            oldPriceTextView?.visible = oldPrice > 0f
            updateAccessibility()
        }
    var price: Float = 0f
        set(value) {
            field = value
            priceTextView?.text = value.toDouble().formattedPrice()
            updateAccessibility()
        }

    private var radioView: CustomRadioView? = null
    private var dealLabelView: TextView? = null
    private var socialProofContainer: ViewGroup? = null
    private var socialProofTextView: TextView? = null
    private var oldSizeTextView: TextView? = null
    private var sizeTextView: TextView? = null
    private var nowTextView: TextView? = null
    private var oldPriceTextView: TextView? = null
    private var priceTextView: TextView? = null
    private var headerContainer: ViewGroup? = null

    /**
     * The getter reads the radio view, not the field. Setting isSelected lets the selector show
     * selectedDrawable.
     */
    var isChecked: Boolean = false
        get() = radioView?.isChecked ?: false
        set(value) {
            field = value
            radioView?.isChecked = field
            isSelected = field
            updateAccessibility()
        }

    /**
     * Each of the three drawables rebuilds the background only when set to a different instance.
     */
    var defaultDrawable = makeBgrDrawable(
        ContextCompat.getColor(context, R.color.BackgroundLight),
        ContextCompat.getColor(context, R.color.Shadow)
    )
        set(value) {
            if (field != value) {
                field = value
                updateBackground()
            }
        }
    var selectedDrawable = RoundedRectDrawable(R.dimen.itemCornerRadius.dimenToPx().toFloat(),
        ContextCompat.getColor(context, R.color.BackgroundPrimary), ContextCompat.getColor(context, R.color.Primary),
        2.toPx().toFloat(), BasicShapeView.CornerType.All)
        set(value) {
            if (field != value) {
                field = value
                updateBackground()
            }
        }
    var disabledDrawable = RoundedRectDrawable(R.dimen.itemCornerRadius.dimenToPx().toFloat(),
        ContextCompat.getColor(context, R.color.Shadow))
        set(value) {
            if (field != value) {
                field = value
                updateBackground()
            }
        }

    /**
     * The Builder sets this to the bundle size as a string.
     */
    var compareKey: String? = null

    /**
     * completeEnabled decides whether the complete multipliers and additions of the bundle apply
     * to volumes and deal percentages.
     */
    data class Builder(val bundle: Portfolio.BundleOption, val completeEnabled: Boolean) {
        var ctx: Context? = null

        /**
         * Truncates to Int, so 2.5 gives "2". Returns null while ctx is unset, which is why build
         * assigns ctx first.
         */
        private fun formattedVolume(value: Double): String? {
            val res = when (bundle.isData()) {
                true -> R.string.bundle_format_data
                else -> R.string.bundle_format_voice
            }
            return ctx?.getString(res, value.toInt().toString())
        }

        fun build(context: Context): BundleCardItemView {
            val v = BundleCardItemView(context).apply {
                this@Builder.ctx = context
                val resId = when (bundle.isData()) {
                    true -> R.string.bundle_format_data
                    else -> R.string.bundle_format_voice
                }
                // A price deal wins over a volume deal, so at most one deal label is set.
                if (bundle.hasPriceDeal) {
                    dealLabel = context.getString(
                        R.string.subscription_configurator_deal_price,
                        bundle.discount.formattedPrice()
                    )
                    oldPrice = bundle.originalPrice?.toFloat() ?: 0f
                } else if (bundle.hasVolumeDeal) {
                    val percentage = bundle.getVolumeDeal(completeEnabled).toInt()
                    // For example, 5 original units with a multiplier of 2 gives 10.
                    val volume = bundle.originalSizeInUnits * bundle.getCompleteMultiplier(completeEnabled)
                    dealLabel = context.getString(
                        R.string.subscription_configurator_deal_volume,
                        when (bundle.isData()) {
                            true -> formattedVolume(volume)
                            else -> volume.toInt().toString()
                        },
                        context.getString(resId, percentage.toString())
                    )
                }
                socialProof = bundle.promotion
                // Unlimited bundles skip oldVolume entirely. Limited ones get a struck-through
                // original size only when the complete addition applies.
                volume = when(bundle.isUnlimited) {
                    true -> R.string.bundle_format_voice_unlimited.localizedString()
                    else -> {
                        if (completeEnabled && bundle.hasCompleteAddition) {
                            oldVolume = when (bundle.isData()) {
                                true -> context.getString(
                                    R.string.bundle_format_data,
                                    bundle.originalSizeInUnits.toInt().toString()
                                )
                                else -> bundle.originalSizeInUnits.toInt().toString()
                            }
                        }
                        formattedVolume(bundle.getTotalSize(completeEnabled))
                    }
                }
                price = bundle.price.toFloat()
                tag = bundle.id
                compareKey = bundle.size.toString()
                // The data check comes first, so a data bundle never gets the unlimited call
                // identifier.
                trackingIdentifier = when {
                    // For example, a size of 5000 gives "inet_5_gb".
                    bundle.isData() -> "inet_${bundle.size / 1000}_gb"
                    bundle.isUnlimited -> "call_unlimited_min_sms"
                    else -> "call_${bundle.size}_min_sms"
                }
            }
            return v
        }
    }

    companion object {
        /**
         * The shadow layer fills the bounds and the colored layer is inset at the bottom by
         * offsetShadow, so a strip of shadow shows below the card.
         */
        fun makeBgrDrawable(color: Int, shadowColor: Int): LayerDrawable {
            val res = kotlin.run {
                val radius = R.dimen.itemCornerRadius.dimenToPx().toFloat()
                LayerDrawable(arrayOf(
                    RoundedRectDrawable(radius, shadowColor),
                    RoundedRectDrawable(radius, color)
                )).apply {
                    setLayerInset(1, 0, 0, 0, R.dimen.offsetShadow.dimenToPx())
                }
            }
            return res
        }

        fun makeSelector(
            defaultState: Drawable,
            selectedState: Drawable,
            disabledState: Drawable
        ): StateListDrawable {
            // StateListDrawable uses the first state that matches, in the order added. A selected
            // card therefore shows selectedState even when disabled, and the empty wildcard state
            // must stay last.
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), selectedState)
                addState(intArrayOf(-android.R.attr.state_enabled), disabledState)
                addState(intArrayOf(), defaultState)
            }
        }
    }

    /**
     * updateBackground runs before applyAttributes, so the selector exists before any state is
     * applied.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = VERTICAL
        setPadding(0, 0, 0, 0)
        updateBackground()
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        orientation = VERTICAL
        setPadding(0, 0, 0, 0)
        updateBackground()
        applyAttributes(attrs)
    }

    /**
     * Constructor that is called when instantiating the view programmatically.
     */
    constructor(context: Context) : this(context, null) {}

    /**
     * Passes defStyle 0, so only attributes from XML and the theme apply.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_bundle_card_item, this, true)

        headerContainer = findViewById(R.id.header)
        socialProofContainer = findViewById(R.id.social_proof_container)
        radioView = findViewById(R.id.radio_button)
        dealLabelView = findViewById(R.id.deal_label)
        socialProofTextView = findViewById(R.id.social_proof_label)
        oldSizeTextView = findViewById(R.id.old_size_label)
        sizeTextView = findViewById(R.id.size_label)
        nowTextView = findViewById(R.id.now_label)
        // The old price is struck through with a paint flag, unlike oldVolume, which uses a span.
        oldPriceTextView = findViewById<TextView>(R.id.old_price_label)?.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        priceTextView = findViewById(R.id.price_label)

        val radius = R.dimen.itemCornerRadius.dimenToPx().toFloat()
        headerContainer?.background =
            RoundedRectDrawable(
                radius,
                ContextCompat.getColor(context, R.color.Primary),
                0, 0f,
                BasicShapeView.CornerType.Top
            )
        nowTextView?.setBackgroundDrawable(CapsuleDrawable(ContextCompat.getColor(context, R.color.SecondaryDark)))
        socialProofTextView?.background =
            RoundedRectDrawable(
                6.toPx().toFloat(),
                ContextCompat.getColor(context, R.color.BackgroundLight),
                0, 0f,
                BasicShapeView.CornerType.Bottom
            )
    }

    /**
     * Joins the non-null, non-empty deal label, volume, "now" text (only for the current bundle)
     * and price with ", ". Old price and old volume are left out. For example, with no deal,
     * volume "10" and price text "P", the result is "10, P".
     */
    override fun updateAccessibility() {
        contentDescription = listOfNotNull<CharSequence>(
            dealLabel,
            volume,
            nowTextView?.text?.takeIf { isCurrentBundle },
            priceTextView?.text
        ).filter { it.isNotEmpty() }.joinToString(", ")
    }

    /**
     * Reports the card as a checkable item whose state follows isChecked.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = isChecked
    }

    /**
     * The card's own alpha stays at 1 and disabled dimming (0.64) is applied to each child
     * instead. nowTextView and the header and social-proof containers stay fully opaque.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = 1f
        val alpha = if (enabled) 1f else 0.64f
        radioView?.alpha = alpha
        dealLabelView?.alpha = alpha
        socialProofTextView?.alpha = alpha
        oldSizeTextView?.alpha = alpha
        sizeTextView?.alpha = alpha
        oldPriceTextView?.alpha = alpha
        priceTextView?.alpha = alpha
        nowTextView?.alpha = 1f
    }

    /**
     * The styleable indices are hard-coded. A null attrs does nothing. Missing string attributes
     * arrive as null and clear their values, while the boolean and float attributes fall back to
     * the current values.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BundleCardItemView,
                0,
                0
            )
            // Indices into the BundleCardItemView styleable
            try {
                isCurrentBundle = a.getBoolean(2, isCurrentBundle)
                dealLabel = a.getString(0)
                socialProof = a.getString(6)
                oldVolume = a.getString(4)
                volume = a.getString(7)
                oldPrice = a.getFloat(3, oldPrice)
                price = a.getFloat(5, price)
            } finally {
                // Recycling in finally returns the TypedArray even if a setter throws.
                a.recycle()
            }
        }
    }

    private fun updateBackground() {
        // Builds a new selector each time, so changes to any of the three drawables take effect.
        background = makeSelector(defaultDrawable, selectedDrawable, disabledDrawable)
    }

    private fun updateHeaderVisibility() {
        // The header shows when either the deal label or the social proof is non-empty.
        headerContainer?.visible = !dealLabel.isNullOrEmpty() || !socialProof.isNullOrEmpty()
    }

}
