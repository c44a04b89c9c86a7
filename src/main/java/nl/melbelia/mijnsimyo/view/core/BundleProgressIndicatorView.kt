/*
 * Shows a bundle's usage as a CircularProgressView ring centred around an icon, with both held as
 * children of this FrameLayout. Setting type, used or enabled runs updateIcon. It picks one color
 * (Disabled when disabled, Error above 0.8 used, otherwise the type's color), applies it to the
 * icon and hands it to the ring. Setting style runs applyStyle, which resizes the icon and the
 * ring from dimension resources. Both children must exist before style or type is first set, so
 * each constructor builds them first and applies XML attributes last.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.drawables.RoundedDrawable

class BundleProgressIndicatorView : FrameLayout {
    enum class BundleType {
        Data,
        Voice,
        Mutual;

        /**
         * Each type maps to an icon and a ring color; Voice and Mutual share a color but use
         * different icons.
         */
        val icon get() = when(this) {
            Data -> R.drawable.icon_bundle_data
            Voice -> R.drawable.icon_bundle_voice
            Mutual -> R.drawable.icon_bundle_mutual_voice_outline
        }
        val colorRes get() = when(this) {
            Data -> R.color.Primary
            Voice -> R.color.blue_electricBlue
            Mutual -> R.color.blue_electricBlue
        }
    }

    enum class Style {
        Normal,
        Small,
    }

    companion object {
        const val AnimationDuration = 300L
        const val LowBundleThreshold = 0.8f
    }

    private lateinit var bundleProgressView: CircularProgressView
    private lateinit var iconView: AppCompatImageView
    private var isUnlimited = false
    private var defStyleResource = 0

    var style = Style.Normal
        set(newStyle) {
            field = newStyle
            applyStyle(field)
        }

    var type = BundleType.Data
        set(value) {
            field = value
            updateIcon()
        }

    /**
     * Fraction of the bundle used; it is forwarded to the ring, which turns negatives into 0, and
     * it also recolors icon and ring, so 0.85 turns both to the Error color.
     */
    var used = 0f
        set(value) {
            field = value
            bundleProgressView.progress = field
            updateIcon()
        }

    // Progress color as it was when the view was created
    val color: Int

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        iconView = AppCompatImageView(context)

        bundleProgressView = CircularProgressView(context)

        // Read before the type setter calls updateIcon, so it holds the ring's starting color
        // (Primary in CircularProgressView), not the color updateIcon picks later.
        color = bundleProgressView.color

        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        iconView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(iconView)
        bundleProgressView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(bundleProgressView)

        // These setters reach both children through applyStyle and updateIcon, so they must come
        // after the children are built; they also size and color the view when no attributes are
        // given.
        style = Style.Normal
        type = BundleType.Data

        // Applied last so values from XML or a style replace the defaults just set.
        applyAttributes(attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        iconView = AppCompatImageView(context)

        bundleProgressView = CircularProgressView(context)

        color = bundleProgressView.color

        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        iconView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(iconView)
        bundleProgressView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(bundleProgressView)

        style = Style.Normal
        type = BundleType.Data

        // Must be set before applyAttributes, which passes it to obtainStyledAttributes and also
        // uses it to decide whether to read attributes at all.
        defStyleResource = defStyleRes
        applyAttributes(attrs, defStyleAttr)
    }

    private fun updateIcon() {
        // Disabled is checked first, so with used 0.9 on a disabled view the color is Disabled,
        // not Error.
        val color = ContextCompat.getColor(context,
                when {
                    !isEnabled -> R.color.Disabled
                    used > 0.8f -> R.color.Error
                    else -> type.colorRes
                }
        )
        // An unlimited bundle shows the infinity icon unfiltered on a rounded background in the
        // chosen color; otherwise the type's icon is tinted by multiplying it with that color.
        if (isUnlimited) {
            iconView.background = RoundedDrawable().apply { this.color = color }
            iconView.clearColorFilter()
            iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, R.drawable.icon_infinity))
        } else {
            iconView.background = null
            iconView.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, type.icon))
        }
        val padding = if (isUnlimited) 2.toPx() else 0
        iconView.setPadding(padding, padding, padding, padding)
        // The ring animates from its current stroke color to this one instead of switching at
        // once.
        bundleProgressView.color = color
    }

    fun isUnlimited() = isUnlimited

    /**
     * Only stores the flag; the icon changes at the next updateIcon call, which setting type, used
     * or enabled triggers.
     */
    fun setUnlimited(unlimited: Boolean) {
        isUnlimited = unlimited
    }


    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With no attributes and no default style resource there is nothing to read, so the
        // defaults stay.
        if (attrs != null || defStyleResource != 0) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BundleProgressIndicatorView, defStyleAttr, defStyleResource)
            try {
                // Indices 0 and 1 are read as enum ordinals and out-of-range values are ignored: 1
                // selects Style.Small, while 5 keeps the current style.
                val styleType = a.getInt(0, 0)
                if (styleType >= 0 && styleType < Style.values().size) {
                    style = Style.values()[styleType]
                }
                val bundleType = a.getInt(1, 0)
                if (bundleType >= 0 && bundleType < BundleType.values().size) {
                    type = BundleType.values()[bundleType]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The TypedArray is recycled even when reading it threw; that failure is only
                // printed and the current values stay.
                a.recycle()
            }
        }
    }

    /**
     * Recolors icon and ring so the Disabled color appears or goes away along with the enabled
     * state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        updateIcon()
    }

    private fun applyStyle(style: Style) {
        var iconSize = 0
        var strokeSize = 0f
        var iconMargin = 0

        when (style) {
            Style.Normal -> {
                iconSize = resources.getDimensionPixelSize(R.dimen.bundleProgressIndicatorIcon)
                strokeSize = resources.getDimensionPixelSize(R.dimen.bundleProgressIndicatorStroke).toFloat()
                iconMargin = resources.getDimensionPixelSize(R.dimen.bundleProgressIndicatorSpacing)
            }
            Style.Small -> {
                iconSize = resources.getDimensionPixelSize(R.dimen.bundleProgressIndicatorIconSmall)
                strokeSize = resources.getDimensionPixelSize(R.dimen.bundleProgressIndicatorStrokeSmall).toFloat()
                iconMargin = resources.getDimensionPixelSize(R.dimen.bundleProgressIndicatorSpacingSmall)
            }
        }

        bundleProgressView.strokeWidth = strokeSize

        // The icon gets a fixed square size with the same margin on every side.
        LayoutParams(iconSize, iconSize, Gravity.CENTER).apply {
            setMargins(iconMargin, iconMargin, iconMargin, iconMargin)
        }.also { params ->
            iconView.layoutParams = params
        }

        // The ring surrounds the icon, its margin and the stroke on both sides
        val size = iconSize + iconMargin * 2 + 2 * strokeSize.roundToInt()
        // Worked example: icon 24, margin 4 and stroke 3 give 24 + 8 + 6 = 38 pixels square.
        val params = LayoutParams(size, size, Gravity.CENTER)
        bundleProgressView.layoutParams = params
    }

}
