/*
 * Shows one row of a daily usage card with six text fields: day, cost, data, voice, SMS and
 * top-up. Each field is a CharSequence property backed by a view that inflate finds. Every value
 * setter writes the text, hides the field through parentVisible when it is null or empty, passes
 * the matching arrow to addSortableLabel when the row is sortable, and rebuilds the content
 * description. The highlightCost, highlightTopUp and heading flags restyle fonts and colours, and
 * both heading and highlightCost decide the cost typeface. XML attributes are applied once at
 * construction, after horizontal orientation and vertical centring are set.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.utils.parentVisible
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class DailyUsageCardItemView : UsageCardItemView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both full constructors repeat the same setup; the API 21 one below also forwards defStyleRes
     * to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        applyAttributes(attrs)
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        applyAttributes(attrs)
    }

    override val type: TrackableObject.Type
        get() = TrackableObject.Type.Item
    /**
     * Starts null and nothing in this class assigns it, so whoever builds the row must set it for
     * tracking.
     */
    override var trackingIdentifier: String? = null

    private var dayValueView: CustomTextView? = null
    /**
     * Reads straight from the text view, so it is null and writes to the text are dropped until
     * inflate has found day_value, though the setter still rebuilds the description.
     */
    var dayValue: CharSequence?
        get() = dayValueView?.text
        set(value) {
            dayValueView?.text = value
            // Null and empty text both count as absent, so the field is hidden through
            // parentVisible rather than left showing a blank.
            dayValueView?.parentVisible = !value.isNullOrEmpty()
            // The arrow is looked up by id on each assignment, and it is passed to
            // addSortableLabel only for a sortable row with a non-empty value.
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(dayValueView, findViewById(R.id.day_arrow))
            updateAccessibility()
        }

    private var costValueView: CustomTextView? = null
    var costValue: CharSequence?
        get() = costValueView?.text
        set(value) {
            costValueView?.text = value
            costValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(costValueView, findViewById(R.id.cost_arrow))
            updateAccessibility()
        }

    var highlightCost = false
        set(value) {
            field = value
            // The Error colour flags the cost, and false restores the normal Text colour.
            costValueView?.setTextColor(ContextCompat.getColor(context, if (value) R.color.Error else R.color.Text))
            // Checks heading as well, so clearing the highlight on a heading row keeps the cost
            // semibold; heading's setter makes the mirror check against highlightCost.
            costValueView?.typeface = if (value || heading) AppFonts.hafferSemiBold else AppFonts.hafferMedium
        }

    private var dataValueView: CustomTextView? = null
    var dataValue: CharSequence?
        get() = dataValueView?.text
        set(value) {
            dataValueView?.text = value
            dataValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(dataValueView, findViewById(R.id.data_arrow))
            updateAccessibility()
        }

    private var voiceValueView: CustomTextView? = null
    var voiceValue: CharSequence?
        get() = voiceValueView?.text
        set(value) {
            voiceValueView?.text = value
            voiceValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(voiceValueView, findViewById(R.id.voice_arrow))
            updateAccessibility()
        }

    private var smsValueView: CustomTextView? = null
    var smsValue: CharSequence?
        get() = smsValueView?.text
        set(value) {
            smsValueView?.text = value
            smsValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(smsValueView, findViewById(R.id.sms_arrow))
            updateAccessibility()
        }

    private var topUpValueView: CustomTextView? = null
    var topUpValue: CharSequence?
        get() = topUpValueView?.text
        set(value) {
            topUpValueView?.text = value
            topUpValueView?.parentVisible = !value.isNullOrEmpty()
            if (isSortable && !value.isNullOrEmpty())
                addSortableLabel(topUpValueView, findViewById(R.id.top_up_arrow))
            updateAccessibility()
        }

    var highlightTopUp = false
        set(value) {
            field = value
            // The Success colour marks a top-up; unlike highlightCost, this flag leaves the
            // typeface alone.
            topUpValueView?.setTextColor(ContextCompat.getColor(context, if (value) R.color.Success else R.color.Text))
        }

    var heading = false
        set(value) {
            field = value

            // Only the day label changes colour with heading, from TextLight to Text; the other
            // fields change weight only.
            dayValueView?.setTextColor(ContextCompat.getColor(context, if (value) R.color.Text else R.color.TextLight))
            dayValueView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            dataValueView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            voiceValueView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            smsValueView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            topUpValueView?.typeface = if (value) AppFonts.hafferSemiBold else AppFonts.hafferMedium
            // The cost stays semibold while either the heading or highlightCost is set.
            costValueView?.typeface = if (value || highlightCost) AppFonts.hafferSemiBold else AppFonts.hafferMedium

            // A heading row is not clickable, and when showChevron is set the chevron becomes
            // INVISIBLE, which keeps its space in the layout, unlike GONE.
            isClickable = !value
            if (value && showChevron)
                chevronView?.visibility = View.INVISIBLE
        }

    /**
     * Inflates with this view as root and attachToRoot true, then caches the six value views;
     * every property getter and setter goes through these references.
     */
    override fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_daily_usage_card_item, this, true)
        dayValueView = findViewById(R.id.day_value)
        costValueView = findViewById(R.id.cost_value)
        dataValueView = findViewById(R.id.data_value)
        voiceValueView = findViewById(R.id.voice_value)
        smsValueView = findViewById(R.id.sms_value)
        topUpValueView = findViewById(R.id.top_up_value)
    }

    /**
     * Joins all six values with two spaces between each and writes null as empty, so each value
     * keeps its position; day "Mon" and cost "1.50" with the rest null give "Mon  1.50" followed
     * by eight spaces.
     */
    override fun updateAccessibility() {
        contentDescription = String.format("%s  %s  %s  %s  %s  %s",
                dayValue ?: "", costValue ?: "", dataValue ?: "", voiceValue ?: "", smsValue ?: "", topUpValue ?: "")
    }

    /**
     * Does nothing when attrs is null, so a row built in code keeps its defaults.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(it, R.styleable.DailyUsageCardItemView, 0, 0)
            try {
                // The strings go through the public setters, so each one hides, labels and updates
                // accessibility just as a runtime assignment would.
                dayValue = ta.getString(R.styleable.DailyUsageCardItemView_dayValue)
                costValue = ta.getString(R.styleable.DailyUsageCardItemView_costValue)
                dataValue = ta.getString(R.styleable.DailyUsageCardItemView_dataValue)
                voiceValue = ta.getString(R.styleable.DailyUsageCardItemView_voiceValue)
                smsValue = ta.getString(R.styleable.DailyUsageCardItemView_smsValue)
                topUpValue = ta.getString(R.styleable.DailyUsageCardItemView_topUpValue)

                // Each of the highlightCost and heading setters reads the other flag for the cost
                // typeface, so the cost ends up semibold when either attribute is true, whatever
                // order these lines run in.
                highlightCost = ta.getBoolean(4, false)
                highlightTopUp = ta.getBoolean(5, false)
                heading = ta.getBoolean(3, false)
            } finally {
                // Runs in finally, so the TypedArray is recycled even if a setter throws.
                ta.recycle()
            }
        }
    }
}
