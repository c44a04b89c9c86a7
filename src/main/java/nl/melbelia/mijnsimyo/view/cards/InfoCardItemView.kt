/*
 * Shows an info card row made of a title handled by CardItemView and one value text, whose font
 * and colour come from one of three ValueStyle presets. Setting value updates the text, hides the
 * value when it is empty and rebuilds the content description, while setting valueStyle reapplies
 * the matching preset. Both setters skip all work when the new value equals the current one. XML
 * attributes are read once at construction.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class InfoCardItemView : CardItemView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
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

    private var valueView: CustomTextView? = null
    /**
     * The value is kept in its own backing field, so the getter returns it even while valueView is
     * null, and the equality check compares against that field.
     */
    var value: CharSequence? = null
        set(value) {
            if (field != value) {
                field = value
                valueView?.text = value
                // Sets visible on the value view itself, so a null or empty value hides only the
                // value and not the row.
                valueView?.visible = !value.isNullOrEmpty()
                updateAccessibility()
            }
        }

    /**
     * Because the setter returns early on equal values, assigning Normal while the style is
     * already Normal never calls updateValueStyle, and the value keeps the font and colour from
     * the layout.
     */
    var valueStyle = ValueStyle.Normal
        set(value) {
            if (field != value) {
                field = value
                updateValueStyle()
            }
        }

    public override fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_info_card_item, this, true)
        valueView = findViewById(R.id.value)
    }

    public override fun updateAccessibility() {
        // Joins the title and the value with one space; a null value gives the title followed by a
        // trailing space.
        contentDescription =  String.format("%s %s", title, value ?: "")
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(it, R.styleable.InfoCardItemView, 0, 0)
            try {
                value = ta.getString(R.styleable.InfoCardItemView_value)
                // Out-of-range attribute integers are clamped into the enum, so 7 becomes 2
                // (BoldSuccess) and -1 becomes 0 (Normal).
                val position = ta.getInt(R.styleable.InfoCardItemView_valueStyle, 0)
                        .coerceIn(0, ValueStyle.values().size - 1)
                valueStyle = ValueStyle.values()[position]
            } finally {
                ta.recycle()
            }
        }
    }

    /**
     * Both bold presets use semibold and differ only in colour: Error for BoldWarning and Success
     * for BoldSuccess.
     */
    private fun updateValueStyle() {
        when (valueStyle) {
            ValueStyle.Normal -> {
                valueView?.typeface = AppFonts.hafferRegular
                valueView?.setTextColor(ContextCompat.getColor(context, R.color.purple_midnightIndigo))
            }
            ValueStyle.BoldWarning -> {
                valueView?.typeface = AppFonts.hafferSemiBold
                valueView?.setTextColor(ContextCompat.getColor(context, R.color.Error))
            }
            ValueStyle.BoldSuccess -> {
                valueView?.typeface = AppFonts.hafferSemiBold
                valueView?.setTextColor(ContextCompat.getColor(context, R.color.Success))
            }
        }
    }

    enum class ValueStyle {Normal, BoldWarning, BoldSuccess}
}
