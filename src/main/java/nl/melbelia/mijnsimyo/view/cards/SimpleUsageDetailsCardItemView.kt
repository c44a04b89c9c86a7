/*
 * A horizontal usage-details row showing a label, a cost and a volume, which can act as a heading
 * or highlight its cost. The three text properties have no backing fields. They read and write the
 * child views bound in inflate(), hide a view when its value is empty, attach sorting on sortable
 * cards and rebuild the content description. heading and highlightCost both set the cost typeface,
 * and each setter checks the other, so the result does not depend on which is set first. XML
 * attributes go through applyAttributes into these same setters.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.parentVisible
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class SimpleUsageDetailsCardItemView : UsageCardItemView {

    /**
     * Identifier reported for tracking; it stays null unless a caller assigns it.
     */
    override var trackingIdentifier: String? = null

    override val type: TrackableObject.Type = TrackableObject.Type.Item

    /**
     * Because the getter reads labelView, it returns null before inflate() has bound the view,
     * even after a value was assigned.
     */
    var label: CharSequence?
        get() = labelView?.text
        set(value) {
            labelView?.text = value
            labelView?.parentVisible = !value.isNullOrEmpty()
            // Sorting is attached only for a non-empty label on a sortable card, passing the
            // matching arrow view looked up by id.
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(labelView, findViewById(R.id.label_arrow))
            updateAccessibility()
        }

    var heading: Boolean = false
        set(value) {
            field = value
            labelView?.setTextColor(
                    ContextCompat.getColor(
                            this.context,
                            if (value) R.color.Text else R.color.TextLight
                    )
            )
            labelView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            volumeValueView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            // Cost stays semi-bold while highlightCost is true even when heading is false; for
            // example, highlightCost=true with heading=false still gives hafferSemiBold.
            costValueView?.typeface = if (value || highlightCost) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            // disable click and chevron
            isClickable = !value
            // The chevron is made INVISIBLE rather than GONE, so it still takes up its space in
            // the row.
            if (value && showChevron)
                chevronView?.visibility = View.INVISIBLE
        }

    var costValue: CharSequence?
        get() = costValueView?.text
        set(value) {
            costValueView?.text = value
            costValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(costValueView, findViewById(R.id.cost_arrow))
            updateAccessibility()
        }

    var volumeValue: CharSequence?
        get() = volumeValueView?.text
        set(value) {
            volumeValueView?.text = value
            volumeValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(volumeValueView, findViewById(R.id.volume_arrow))
            updateAccessibility()
        }

    var highlightCost: Boolean = false
        set(value) {
            field = value
            costValueView?.setTextColor(
                    ContextCompat.getColor(
                            this.context,
                            if (value) R.color.Error else R.color.Text
                    )
            )
            // Repeats the check in the heading setter, so the cost stays semi-bold as long as at
            // least one of the two flags is on.
            costValueView?.typeface = if (value || heading) AppFonts.hafferSemiBold
            else AppFonts.hafferMedium
        }


    private var labelView: CustomTextView? = null
    private var costValueView: CustomTextView? = null
    private var volumeValueView: CustomTextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (attrs != null) applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (attrs != null) applyAttributes(attrs)
    }

    override fun inflate() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_simple_usage_detail_card_item, this, true)
        labelView = findViewById(R.id.label)
        costValueView = findViewById(R.id.cost_value)
        volumeValueView = findViewById(R.id.volume_value)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SimpleUsageDetailsCardItemView, 0, 0
        )
        try {
            label = typedArray.getString(R.styleable.SimpleUsageDetailsCardItemView_sudciv_label)
            costValue = typedArray.getString(R.styleable.SimpleUsageDetailsCardItemView_sudciv_cost)
            volumeValue = typedArray.getString(R.styleable.SimpleUsageDetailsCardItemView_sudciv_volume)
            // highlightCost is read before heading, but the checks in both setters make this order
            // irrelevant for the cost typeface.
            highlightCost = typedArray.getBoolean(R.styleable.SimpleUsageDetailsCardItemView_sudciv_highlight_cost, false)
            heading = typedArray.getBoolean(R.styleable.SimpleUsageDetailsCardItemView_sudciv_heading, false)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Joins the three values with two spaces between each; for example, label "Data", cost "€
     * 2,50" and volume "1 GB" give "Data  € 2,50  1 GB". A null cost or volume adds nothing, but
     * its separators remain. Each text setter calls this, so the last call during applyAttributes
     * holds all three values.
     */
    override fun updateAccessibility() {
        val msg = StringBuilder().apply {
            append(label)
            append("  ")
            append(costValue ?: "")
            append("  ")
            append(volumeValue ?: "")
        }
        contentDescription = msg.toString()
    }

}
