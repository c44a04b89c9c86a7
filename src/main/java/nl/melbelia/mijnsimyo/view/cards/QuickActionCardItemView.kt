/*
 * Shows a quick action card item with an icon and an optional background, inflating its own layout
 * into the base card item. The icon and background can be set from code or from XML attributes.
 * updateStyle switches between a horizontal row and a vertical stack, resetting orientation,
 * gravity, title padding and the text and chevron flags for the current style.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R

class QuickActionCardItemView: CardItemView {

    /**
     * Looked up when property initializers run, after the superclass constructor; it stays null if
     * no child with this id is attached by then, and every use is null-safe.
     */
    private var iconView: ImageView? = findViewById(R.id.icon)

    var icon: Drawable? = null
        set(value) {
            field = value
            iconView?.setImageDrawable(value)
        }

    /**
     * The initializer writes the backing field directly without calling the setter. The background
     * is therefore applied only once the setter runs, which applyAttributes does for XML-inflated
     * views.
     */
    var showBackground: Boolean = true
        set(value) {
            field = value
            background = if (field) ContextCompat.getDrawable(context, R.drawable.bgr_rounded_bottom_blue_shadow) else null
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(attrs)
    }

    override fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_quick_usage_card_item, this, true)
    }

    override fun updateStyle() {
        when (style) {
            Style.Horizontal -> {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = stretchHorizontalLayoutParams
                // Horizontal style puts group spacing to the left of the title and stretches it
                // across the row, left aligned and vertically centred.
                titleView?.setPadding(resources.getDimension(R.dimen.spacingComponentGroup).toInt(), 0, 0, 0)
                titleView?.layoutParams = stretchHorizontalLayoutParams
                titleView?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                showCleanText = true
                showChevron = true
            }
            Style.Vertical -> {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = wrapHorizontalLayoutParams
                // Vertical style instead puts component spacing below the title and centres it
                // across the full width.
                titleView?.setPadding(0, 0, 0, resources.getDimension(R.dimen.spacingComponent).toInt())
                titleView?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                titleView?.gravity = Gravity.CENTER
                showCleanText = false
                showChevron = false
            }
            null -> {}
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.QuickActionCardItemView,
                    0, 0
            )
            try {
                // Without an icon attribute the add icon resource is used; the background
                // attribute falls back to the current value, true unless changed.
                iconView?.setImageResource(a.getResourceId(1, R.drawable.icon_quick_action_add_mbs))
                showBackground = a.getBoolean(2, showBackground)
            } finally {
                a.recycle()
            }
        }
    }
}
