/*
 * Styles a CustomTextView from a Style value: each style assignment runs applyStyle, which sets
 * the background, font, size, color, padding and line count for Offer, swaps the background and
 * clears the text for KpnCombo, and changes nothing for Badge. The style and a tracking identifier
 * can come from XML, read during construction.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.styling.AppFonts

/* TagLabelView is a text view that applies a label background and styling according to its style */
class TagLabelView : CustomTextView, TrackableObject {

    override var trackingIdentifier: String? = null

    /**
     * The setter reapplies even an unchanged value. Going back to Badge leaves the earlier style's
     * background, font and padding in place.
     */
    var style: Style = Style.Badge
        set(value) {
            field = value
            applyStyle(value)
        }

    init {
        // This runs after the super call and before the constructor body, so Badge is set first
        // and attributes may override it.
        style = Style.Badge
    }

    override val type = TrackableObject.Type.Screen

    enum class Style {
        Badge,
        Offer,
        KpnCombo
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        this.applyAttributes(attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.applyAttributes(attrs, defStyleAttr)
    }

    private fun applyStyle(newStyle: Style) {
        when (newStyle) {
            Style.Offer -> {
                this.setBackgroundResource(R.drawable.campaign_djdd_v2_configurator_label_bgr)
                this.typeface = AppFonts.hafferSemiBold
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textOfferLabel))
                this.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                this.setPadding(16.toPx(), 8.toPx(), 16.toPx(), 8.toPx())
                this.setLines(1)
            }
            Style.KpnCombo -> {
                this.setBackgroundResource(R.drawable.complete_label_configurator)
                // The text is cleared, so only the background drawable is shown.
                this.text = ""
            }
            Style.Badge -> {
            }
        }
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.TagLabelView, defStyleAttr, 0)
            try {
                trackingIdentifier = a.getString(R.styleable.TagLabelView_tag_tracking_identifier)
                // The integer is used as an enum ordinal, so 1 selects Offer. Values out of range
                // are ignored and the style stays Badge.
                val newStyle: Int = a.getInt(R.styleable.TagLabelView_style, 0)
                if ((newStyle >= 0) && (newStyle < Style.values().size)) {
                    this.style = Style.values()[newStyle]
                }
            } catch (e: Exception) {
                // Errors while reading are printed and swallowed, and the finally block still
                // recycles the array.
                e.printStackTrace()
            } finally {
                a.recycle()
            }
        }
    }
}
