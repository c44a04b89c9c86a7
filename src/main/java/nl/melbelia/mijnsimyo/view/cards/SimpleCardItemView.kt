/*
 * A card row that shows an optional icon, a main text and an optional secondary text, drawn in one
 * of three visual styles. The public properties store their value and push it straight into child
 * views that inflate() looks up in the inflated layout. Until those lookups happen, the null-safe
 * calls leave the views untouched. When XML attributes are present, the constructors pass them to
 * applyAttributes, which assigns every property and so runs each setter, with the style last.
 * Choosing a style sets the colour and font of the title and the text, then tints the icon with
 * the title colour that results.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.CustomTextView
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class SimpleCardItemView : CardItemView {

    /**
     * The position of each entry is what the sciv_style integer selects, so reordering the entries
     * changes which style an XML value maps to.
     */
    enum class SimpleCardItemStyle {
        TitleItem, TextItem, TextSummaryItem
    }

    /**
     * Only assigning this runs updateCardItemStyle, so a view built without attributes keeps the
     * layout's own colours and fonts until the style is set.
     */
    var cardItemStyle: SimpleCardItemStyle = SimpleCardItemStyle.TitleItem
        set(value) {
            field = value
            updateCardItemStyle()
        }

    /**
     * A null drawable hides the icon view, and any other drawable shows it.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            iconView?.setImageDrawable(value)
            iconView?.visible = value != null
        }

    var text: CharSequence? = null
        set(value) {
            field = value
            textView?.text = value
        }

    /**
     * Unlike the icon, the secondary line is hidden for an empty string as well as for null.
     */
    var additionalText: CharSequence? = null
        set(value) {
            field = value
            additionalTextView?.text = value
            additionalTextView?.visible = !value.isNullOrEmpty()
        }


    private var iconView: ImageView? = null
    private var textView: CustomTextView? = null
    private var additionalTextView: CustomTextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Attributes are read only when an AttributeSet is passed, so an instance created in code
        // starts with every property at its default.
        if (attrs != null) applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        if (attrs != null) applyAttributes(attrs)
    }

    /**
     * Binds the three child views after attaching the layout with this view as parent; the
     * property setters have no visible effect until these references are set.
     */
    override fun inflate() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_simple_card_item, this, true)
        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.text)
        additionalTextView = findViewById(R.id.additional_text)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SimpleCardItemView, 0, 0
        )
        try {
            text = typedArray.getString(R.styleable.SimpleCardItemView_sciv_text)
            additionalText = typedArray.getString(R.styleable.SimpleCardItemView_sciv_additional_text)
            // A missing icon attribute leaves icon unassigned instead of setting it to null, so
            // the icon view's visibility is not changed here.
            typedArray.getDrawable(R.styleable.SimpleCardItemView_sciv_icon)?.let { icon = it }
            // The raw integer is clamped into 0..2 before indexing, so out-of-range values fall
            // back to the nearest style: 5 becomes 2 (TextSummaryItem), -1 becomes 0 (TitleItem),
            // and a missing attribute gives 0.
            cardItemStyle = SimpleCardItemStyle.values()[typedArray.getInt(R.styleable.SimpleCardItemView_sciv_style, 0)
                    .coerceIn(0 until SimpleCardItemStyle.values().size)]
        } finally {
            // Recycling in finally releases the TypedArray even when one of the setters above
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Sets a colour and a typeface for each style; the title gets the same colour in every branch,
     * while the font weights and the text colour differ.
     */
    private fun updateCardItemStyle() {
        when (cardItemStyle) {
            SimpleCardItemStyle.TitleItem -> {
                titleView?.setTextColor(
                        ContextCompat.getColor(
                                this.context,
                                R.color.purple_midnightIndigo
                        )
                )
                titleView?.typeface = AppFonts.hafferMedium
                textView?.setTextColor(
                        ContextCompat.getColor(
                                this.context,
                                R.color.purple_midnightIndigo
                        )
                )
                textView?.typeface = AppFonts.hafferRegular
            }
            SimpleCardItemStyle.TextItem -> {
                titleView?.setTextColor(
                        ContextCompat.getColor(
                                this.context,
                                R.color.purple_midnightIndigo
                        )
                )
                titleView?.typeface = AppFonts.hafferRegular
                textView?.setTextColor(
                        ContextCompat.getColor(
                                this.context,
                                R.color.purple_midnightIndigo
                        )
                )
                textView?.typeface = AppFonts.hafferSemiBold
            }
            SimpleCardItemStyle.TextSummaryItem -> {
                titleView?.setTextColor(
                        ContextCompat.getColor(
                                this.context,
                                R.color.purple_midnightIndigo
                        )
                )
                titleView?.typeface = AppFonts.hafferSemiBold
                textView?.setTextColor(
                        ContextCompat.getColor(
                                this.context,
                                R.color.Primary
                        )
                )
                textView?.typeface = AppFonts.hafferSemiBold
            }
        }

        // icon tint
        val tintColor = titleView?.currentTextColor
        // The icon takes the title's current text colour; SRC_IN keeps the icon's shape and fills
        // it with that colour, and without a title view the existing filter stays.
        if (tintColor != null) {
            iconView?.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }
    }
}
