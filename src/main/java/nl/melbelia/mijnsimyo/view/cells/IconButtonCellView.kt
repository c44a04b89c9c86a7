/*
 * A list cell made of an optional icon with a numeric badge, a text label and an optional chevron,
 * inflated from a layout resource. Every constructor ends in initViews, which inflates the layout,
 * looks up the children and then applies XML attributes through the public setters. Each property
 * drives one child's content or visibility. The badge setter also tints the icon whenever the
 * badge appears and removes the tint when it disappears.
 */
package nl.melbelia.mijnsimyo.view.cells

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

/**
 * Cell with an optional icon with badge, a text and an optional chevron on the right side.
 */
class IconButtonCellView : LinearLayout {

    /**
     * @suppress
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * @suppress
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * @suppress
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only the three- and four-argument constructors inflate; the shorter ones delegate here.
        initViews(attrs)
    }

    /**
     * @suppress
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(attrs)
    }

    var icon: Drawable? = null
        set(value) {
            field = value
            iconView?.setImageDrawable(value)
            // With no drawable the whole icon container is hidden, so the badge goes with it.
            iconContainerView?.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var badgeCount: Int
        get() = badgeView?.text.toString().toInt()
        set(count) {
            val newVisibility = if (count > 0) View.VISIBLE else View.GONE
            val currentVisibility = badgeView?.visibility
            // The filter is touched only when visibility flips, for example from 0 to 3 or from 3
            // to 0; going from 2 to 5 keeps the current tint.
            if (currentVisibility != newVisibility) {
                val rgbColorFilter =
                    if (newVisibility == View.VISIBLE)
                        // SRC_IN keeps the icon's shape but paints all of its visible pixels in
                        // the yoranje color.
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.yoranje),
                            PorterDuff.Mode.SRC_IN
                        ) else null
                iconView?.colorFilter = rgbColorFilter
            }
            // The text is written even when the count is zero or negative, so the getter still
            // returns that number while the badge is hidden.
            badgeView?.text = "$count"
            badgeView?.visibility = newVisibility
        }

    var text: String?
        get() = textView?.text.toString()
        set(text) {
            textView?.text = text
        }

    var hasChevron: Boolean
        get() = chevronView?.visibility == View.VISIBLE
        set(showChevron) {
            chevronView?.visibility = if (showChevron) View.VISIBLE else View.GONE
        }

    private var iconContainerView: View? = null
    private var iconView: ImageView? = null
    private var badgeView: CustomFontTextView? = null
    private var textView: CustomFontTextView? = null
    private var chevronView: View? = null

    private fun initViews(attrs: AttributeSet?) {
        // A non-null root makes inflate attach the layout's children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.view_cell_icon_button, this)
        iconContainerView = findViewById(R.id.view_cell_icon_button_icon_container)
        iconView = findViewById(R.id.view_cell_icon_button_icon)
        badgeView = findViewById(R.id.view_cell_icon_button_badge)
        textView = findViewById(R.id.view_cell_icon_button_text)
        chevronView = findViewById(R.id.view_cell_icon_button_chevron)

        // Clears any padding the text view got from the layout.
        textView?.setPadding(0, 0, 0, 0)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attributes no setter runs, so every child keeps the visibility given in the
        // layout.
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.IconButtonCellView)
            icon = a.getDrawable(R.styleable.IconButtonCellView_icon)
            text = a.getString(R.styleable.IconButtonCellView_text)
            // The default 0 hides the badge, and clears the tint if the layout left the badge
            // visible.
            badgeCount = a.getInt(R.styleable.IconButtonCellView_badge, 0)
            hasChevron = a.getBoolean(R.styleable.IconButtonCellView_has_chevron, false)
            a.recycle()
        }
    }
}
