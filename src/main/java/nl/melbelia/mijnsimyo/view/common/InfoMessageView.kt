/*
 * Builds a horizontal message banner from a small icon and a text label, and restyles both, plus
 * the rounded background, from one of three styles. Each constructor that calls super sizes and
 * attaches the two children, then reads the XML attributes, whose style value goes through the
 * style setter. The shorter constructors only chain to these two. The style property stores no
 * visuals itself: its setter swaps the icon, tint, text colour and background, so the look changes
 * only when that setter runs. The text property passes straight through to the label.
 */
package nl.melbelia.mijnsimyo.view.common

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R

class InfoMessageView : LinearLayout {
    /**
     * Both children are created in field initializers, which run after the super call, so the
     * view's context is already set; the constructor bodies then size and attach them.
     */
    private val imageView = ImageView(context)
    private val textView = CustomFontTextView(context)

    enum class Style {
        Info,
        Success,
        Error,
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Sizes use the system display density, so 8 dp becomes 16 px at density 2.0; the padding
        // on all sides and the gap after the icon share this value.
        val spacing = (8 * Resources.getSystem().displayMetrics.density).toInt()
        this.orientation = HORIZONTAL
        this.setPadding(spacing,spacing, spacing, spacing)

        imageView.layoutParams = LayoutParams((16 * Resources.getSystem().displayMetrics.density).toInt(),
            (16 * Resources.getSystem().displayMetrics.density).toInt())
        (imageView.layoutParams as LayoutParams).also {
            it.topMargin = (1 * Resources.getSystem().displayMetrics.density).toInt()
            it.rightMargin = spacing
        }
        this.addView(imageView)

        // Zero width with weight 1 makes the label take all the width left beside the icon, so
        // long text wraps instead of pushing the icon out.
        textView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
            it.weight = 1f
        }
        textView.setCustomFont(context, "haffer_semi_bold.ttf")
        textView.setTextSize(14.0f)
        this.addView(textView)

        // Runs last, after both children are attached, because the style and text setters write
        // into them.
        applyAttributes(attrs)
    }

    /**
     * Repeats the three-argument setup step for step; any change to the child setup must be made
     * in both constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val spacing = (8 * Resources.getSystem().displayMetrics.density).toInt()
        this.orientation = HORIZONTAL
        this.setPadding(spacing,spacing, spacing, spacing)

        imageView.layoutParams = LayoutParams((16 * Resources.getSystem().displayMetrics.density).toInt(),
            (16 * Resources.getSystem().displayMetrics.density).toInt())
        (imageView.layoutParams as LayoutParams).also {
            it.topMargin = (1 * Resources.getSystem().displayMetrics.density).toInt()
            it.rightMargin = spacing
        }
        this.addView(imageView)

        textView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
            it.weight = 1f
        }
        textView.setCustomFont(context, "haffer_semi_bold.ttf")
        textView.setTextSize(14.0f)
        this.addView(textView)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Assigning Info through the setter is needed even though the field already holds Info:
        // the property initializer sets the field directly and never applies the icon, colours or
        // background.
        style = Style.Info
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.InfoMessageView)

            // Reads the first styleable entry; when it is absent the result is null and the label
            // stays empty.
            text = a.getString(0)

            // A missing attribute falls back to 0 (Info); a value outside the enum range is
            // ignored and the Info look set above stays.
            val styleIndex = a.getInt(1, 0)
            if (styleIndex >= 0 && styleIndex < Style.entries.size) {
                style = Style.entries[styleIndex]
            }

            // Returns the typed array to the framework, so it must not be read after this.
            a.recycle()
        }
    }

    var style = Style.Info
        set(value) {
            // Each branch sets all four visuals, so switching styles fully replaces the previous
            // look.
            when (value) {
                Style.Info -> {
                    imageView.setImageResource(R.drawable.icon_exclamation)
                    // Clearing the filter stops a green tint left from Success from carrying over
                    // onto this icon.
                    imageView.colorFilter = null
                    textView.setTextColor(ContextCompat.getColor(context, R.color.darkTurquoise))
                    setBackgroundResource(R.drawable.bgr_rounded_white_smoke)
                }
                Style.Success -> {
                    imageView.setImageResource(R.drawable.icon_valid_shape)
                    // SRC_IN keeps the icon's shape and paints it in the dark green of the text.
                    imageView.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.darkGreen), PorterDuff.Mode.SRC_IN)
                    textView.setTextColor(ContextCompat.getColor(context, R.color.darkGreen))
                    setBackgroundResource(R.drawable.bgr_rounded_green_smoke)
                }
                Style.Error -> {
                    imageView.setImageResource(R.drawable.icon_error)
                    imageView.colorFilter = null
                    textView.setTextColor(ContextCompat.getColor(context, R.color.crimsonRed))
                    setBackgroundResource(R.drawable.bgr_rounded_red_smoke)
                }
            }
            field = value
        }

    /**
     * Has no backing field; reads and writes go straight to the label.
     */
    var text
        get() = textView.text
        set(value) {
            textView.text = value
        }
}
