/*
 * A horizontal card row that shows how much of one bundle is left, using a progress indicator and
 * text labels that are filled from a BundleBalance. Setting bundle works out whether the bundle is
 * unlimited, picks the indicator type, and then sets initial and usage. Those setters recompute
 * progress and rewrite the labels from whatever bundleType, style, gift and unlimitedSms hold at
 * that moment, so the order in which properties are set decides what text appears. The
 * constructors inflate the layout before reading XML attributes, so the setters can already reach
 * the child views. Clicks are reported through TrackableObject tracking.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.sendTrackingEvent
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.service.BalanceService
import nl.melbelia.mijnsimyo.view.core.BundleProgressIndicatorView
import nl.melbelia.mijnsimyo.view.core.BundleProgressIndicatorView.BundleType
import nl.melbelia.mijnsimyo.view.core.BundleProgressIndicatorView.Style
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class UsageStatusCardItemView : LinearLayout, TrackableObject {

    /**
     * Child views stay null until the constructor looks them up after inflation; every use goes
     * through a safe call, so updates made before then do nothing.
     */
    private var progressView: BundleProgressIndicatorView? = null
    private var usageTextView: CustomTextView? = null
    private var initialTextView: CustomTextView? = null
    private var daysLeftView: CustomTextView? = null
    private var giftContainerView: View? = null
    private var giftTextView: CustomTextView? = null
    private var chevronView: View? = null
    private var unlimitedSMSView: CustomTextView? = null

    /**
     * Fraction of the bundle used, usage divided by initial; for example 800 used of 1000 gives
     * 0.8. It can go above 1 when usage exceeds initial.
     */
    private var progress: Float = 0f
    /**
     * Setting this refreshes the total label and the progress, but not the usage text, which is
     * only rewritten when usage is set.
     */
    var initial: Long = 1
        set(value) {
            field = value
            initialTextView?.text = totalTextFormatted
            computeProgress()
        }
    var usage: Long = 0
        set(value) {
            field = value
            computeProgress()

            usageTextView?.apply {
                // A null result means the bundle is finite, so the remaining amount is shown as a
                // number. For example, a Voice bundle with initial 100 and usage 30 animates from
                // 100 to 70, then the text becomes "70".
                when (val usageTextFormatted = usageTextFormatted) {
                    null, "" -> {
                        animateValue(
                            formatUsage(initial).toInt(),
                            formatUsage(initial - usage).toInt(),
                        )
                        text = formatUsage(initial - usage).toInt().toString()
                    }
                    else -> text = usageTextFormatted
                }
                // The colour is applied after computeProgress so that isLowBundle reads the new
                // progress.
                setTextColor(usageTextColor)
            }
        }

    override var trackingIdentifier: String? = null
    override val type: TrackableObject.Type = TrackableObject.Type.Button

    /**
     * The tracking event is sent after the normal click handling, and the result from super is
     * returned unchanged.
     */
    override fun performClick(): Boolean {
        val result = super.performClick()
        sendTrackingEvent()
        return result
    }

    var bundle: BalanceService.Balance.BundleBalance? = null
        set(value) {
            field = value
            // The bundle counts as unlimited if it is flagged infinite or its voice type is
            // PostpaidInfinite.
            isUnlimited = value?.isInfiniteBundle == true || value?.voiceTypeValue == BalanceService.Balance.VoiceType.PostpaidInfinite
            // PrepaidMutual only changes the indicator's type. This view's own bundleType is left
            // as it is, so text formatting still follows bundleType.
            progressView?.type = if (value?.voiceTypeValue == BalanceService.Balance.VoiceType.PrepaidMutual) {
                BundleType.Mutual
            } else {
                bundleType
            }
            progressView?.setUnlimited(isUnlimited)
            // A null bundle resets the values to initial 1 and usage 0. Initial is set before
            // usage so that the usage text is computed against the new total.
            initial = value?.initial ?: 1
            usage = value?.used ?: 0
            computeProgress()
        }

    /**
     * This only recolours the indicator and the usage text; labels that were already formatted are
     * not rebuilt. Set it before the values whose text depends on it.
     */
    var bundleType: BundleType = BundleType.Data
        set(value) {
            field = value
            applyBundleType(value)
        }

    var style: Style = Style.Normal
        set(value) {
            field = value
            applyStyle(value)
        }

    // A finite bundle counts as low once more than 80% of it is used
    fun isLowBundle(): Boolean = bundle?.isInfiniteBundle == false && progress > 0.8f

    var isUnlimited: Boolean = false
        set(value) {
            field = value
            progressView?.setUnlimited(value)
        }

    /**
     * Visibility is decided from the style at the moment this is set, and later style changes do
     * not update it. Null gives blank text, 0 uses the "today" string, 1 uses the "tomorrow"
     * string, and larger counts go into the formatted string.
     */
    var daysLeft: Int? = null
        set(value) {
            field = value
            daysLeftView?.visible = style == Style.Normal
            when (field) {
                null -> daysLeftView?.text = ""
                0 -> daysLeftView?.setText(R.string.usage_status_card_item_days_valid_today)
                1 -> daysLeftView?.setText(R.string.usage_status_card_item_days_valid_tomorrow)
                else -> daysLeftView?.text = resources.getString(R.string.usage_status_card_item_days_valid, field)
            }
        }

    var showChevron: Boolean
        get() = chevronView?.visible ?: false
        set(value) {
            chevronView?.visible = value
        }

    /**
     * The gift container is shown only for positive amounts. The total label subtracts the gift,
     * so initial 5000 with gift 1000 shows 4000 as the base amount.
     */
    var gift: Long = 0
        set(value) {
            field = value
            giftContainerView?.visible = value > 0
            giftTextView?.text = giftTextFormatted
            initialTextView?.text = totalTextFormatted
        }

    var unlimitedSms: Boolean = false
        set(value) {
            field = value
            unlimitedSMSView?.visible = value
        }

    companion object {
        const val ONE_DAY = 1
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * The layout is inflated into this view and the children are looked up before applyAttributes
     * runs, because the attribute setters write to those children.
     */
    constructor(context: Context, set: AttributeSet?, defAttrStyle: Int) : super(context, set, defAttrStyle) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_usage_status_card_item, this, true)
        progressView = findViewById(R.id.progress)
        usageTextView = findViewById(R.id.usage)
        initialTextView = findViewById(R.id.initial)
        daysLeftView = findViewById(R.id.days_left)
        giftContainerView = findViewById(R.id.gift_container)
        giftTextView = findViewById(R.id.gift_label)
        chevronView = findViewById(R.id.chevron)
        unlimitedSMSView = findViewById(R.id.unlimited_sms)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        applyAttributes(set)
    }

    /**
     * Does the same setup as the three-argument constructor, and also passes defStyleRes to
     * LinearLayout.
     */
    constructor(context: Context, set: AttributeSet?, defAttrStyle: Int, defStyleRes: Int) :
            super(context, set, defAttrStyle, defStyleRes) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_usage_status_card_item, this, true)
        progressView = findViewById(R.id.progress)
        usageTextView = findViewById(R.id.usage)
        initialTextView = findViewById(R.id.initial)
        daysLeftView = findViewById(R.id.days_left)
        giftContainerView = findViewById(R.id.gift_container)
        giftTextView = findViewById(R.id.gift_label)
        chevronView = findViewById(R.id.chevron)
        unlimitedSMSView = findViewById(R.id.unlimited_sms)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        applyAttributes(set)
    }

    /**
     * Does nothing without an AttributeSet. Initial and usage are applied before bundleType and
     * style, so the text they produce is formatted with the default Data type and Normal style.
     */
    private fun applyAttributes(set: AttributeSet?) {
        if (set != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(set, R.styleable.UsageStatusCardItemView, 0, 0)
            try {
                // Indices into R.styleable.UsageStatusCardItemView
                initial = typedArray.getInt(4, 0).toLong()
                usage = typedArray.getInt(2, 0).toLong()
                // Ordinals outside the enum range are ignored, and the current value is kept.
                typedArray.getInt(1, 0)
                    .takeIf { it >= 0 && it < BundleType.values().size }
                    ?.let { bundleType = BundleType.values()[it] }
                typedArray.getInt(0, 0)
                    .takeIf { it >= 0 && it < Style.values().size }
                    ?.let { style = Style.values()[it] }
                trackingIdentifier = typedArray.getString(3)
            } finally {
                // The TypedArray is recycled in finally, so it is released even if a setter
                // throws.
                typedArray.recycle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled view is drawn at half opacity, and the indicator and usage text get the same
        // enabled state.
        alpha = if (isEnabled) 1.0f else 0.5f
        progressView?.isEnabled = isEnabled
        usageTextView?.isEnabled = isEnabled
    }

    private fun computeProgress() {
        // A zero initial gives 0 progress instead of dividing by zero; 250 used of 1000 gives
        // 0.25.
        val newProgress = if (initial != 0L) (usage.toFloat()) / initial else 0f
        progress = newProgress
        progressView?.used = newProgress
    }

    /**
     * Data values are converted from bytes to MB through Utils and truncated to a Long; Voice and
     * Mutual counts are returned unchanged.
     */
    private fun formatUsage(value: Long): Long {
        return when (bundleType) {
            BundleType.Data -> Utils.convertBytesToMBs(value.toFloat()).toLong()
            BundleType.Voice -> value
            BundleType.Mutual -> value
        }
    }

    /**
     * Low bundles use the Error colour; all others use the colour of the bundle type.
     */
    private val usageTextColor: Int
        get() = ContextCompat.getColor(
            context,
            if (isLowBundle()) { R.color.Error } else { bundleType.colorRes }
        )

    /**
     * Returns a type-specific "unlimited" string, or null for finite bundles, and that null tells
     * the usage setter to show a number.
     */
    private val usageTextFormatted: String?
        get() = if (isUnlimited) {
            when (bundleType) {
                BundleType.Data -> resources.getString(R.string.usage_status_card_item_unlimited_data)
                BundleType.Voice -> resources.getString(R.string.usage_status_card_item_unlimited_voice)
                BundleType.Mutual -> resources.getString(R.string.usage_status_card_item_unlimited_voice)
            }
        } else {
            null
        }

    private val totalTextFormatted: String
        get() {
            // Every finite total shows initial minus gift, because the gift appears in its own
            // label.
            val formattedInitial = initial - gift
            return when (bundleType) {
                BundleType.Data ->
                    if (isUnlimited) {
                        resources.getString(R.string.usage_status_card_item_data_unlimited_additional)
                    } else {
                        val stringRes = when (style) {
                            Style.Small -> R.string.usage_status_card_item_data_format_short
                            else -> R.string.usage_status_card_item_data_format
                        }
                        resources.getString(
                            stringRes,
                            Utils.convertBytesToMBs(formattedInitial.toFloat()).toString()
                        )
                    }
                BundleType.Voice -> {
                    // The short call-only format is kept here for the Small-style branch when SMS
                    // is unlimited.
                    val stringRes = R.string.usage_status_card_item_voice_call_only_format_short
                    if (isUnlimited) {
                        resources.getString(R.string.usage_status_card_item_voice_unlimited_additional)
                    } else {
                        if (unlimitedSms) {
                            val stringRes =
                                if (style == Style.Small) stringRes else R.string.usage_status_card_item_voice_call_only_format
                            // With unlimited SMS, the call-only wording is used, so only calls are
                            // counted in the total.
                            resources.getString(stringRes, formattedInitial)
                        } else {
                            val stringRes = when (style) {
                                Style.Small -> R.string.usage_status_card_item_voice_format_short
                                else -> R.string.usage_status_card_item_voice_format
                            }
                            resources.getString(stringRes, formattedInitial)
                        }
                    }
                }
                BundleType.Mutual -> {
                    val stringRes = when (style) {
                        Style.Small -> R.string.usage_status_card_item_voice_call_only_format_short
                        else -> R.string.usage_status_card_item_voice_call_only_format
                    }
                    resources.getString(stringRes, formattedInitial)
                }
            }
        }

    private val giftTextFormatted: String
        get() = when (bundleType) {
            BundleType.Data -> resources.getString(
                R.string.usage_status_card_item_gift_data_format,
                Utils.convertBytesToMBs(gift.toFloat()).toString()
            )
            BundleType.Voice -> {
                // Unlimited voice or unlimited SMS uses the call-only gift wording; otherwise the
                // general voice wording is used.
                if (isUnlimited || unlimitedSms) resources.getString(R.string.usage_status_card_item_gift_voice_call_only_format, gift.toString())
                else resources.getString(R.string.usage_status_card_item_gift_voice_format, gift.toString())
            }
            BundleType.Mutual -> resources.getString(R.string.usage_status_card_item_gift_voice_call_only_format, gift.toString())
        }

    /**
     * Normal style uses large usage text and shows the chevron; Small uses smaller text and a
     * narrower margin and hides it. Labels already formatted are not rebuilt here.
     */
    private fun applyStyle(newStyle: Style) {
        progressView?.style = newStyle
        when (newStyle) {
            Style.Normal -> {
                usageTextView?.typeface = AppFonts.hafferSemiBold
                usageTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.textLargeTitle)
                )
                initialTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text)
                )
                unlimitedSMSView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text)
                )
                progressView?.setRightMargin(resources.getDimension(R.dimen.paddingCardItem).toInt())
                showChevron = true
            }
            Style.Small -> {
                usageTextView?.typeface = AppFonts.hafferSemiBold
                usageTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text)
                )
                initialTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.textExplanation)
                )
                unlimitedSMSView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.textExplanation)
                )
                progressView?.setRightMargin(resources.getDimension(R.dimen.spacingComponent).toInt())
                showChevron = false
            }
        }
    }

    private fun applyBundleType(newType: BundleType) {
        progressView?.apply {
            type = newType
            // The usage text takes the indicator's colour after the type changes, which replaces
            // any low-bundle red until usage is set again.
            usageTextView?.setTextColor(color)
        }
    }

    private fun BundleProgressIndicatorView.setRightMargin(amount: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            rightMargin = amount
            layoutParams = this
        }
    }
}
