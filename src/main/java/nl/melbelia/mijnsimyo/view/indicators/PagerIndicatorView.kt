/*
 * Lays out a horizontal row of round dots marking pages, one of which is shown in a selected
 * color. Setting count appends or removes plain View children that have oval ShapeDrawable
 * backgrounds, while selectedItem, color and selectedColor recolor existing dots in place. Each
 * color is split in two: the paint gets the color forced opaque, and the drawable gets the color's
 * alpha byte, so translucency comes from the drawable alpha. dotSize and spacing are read only
 * when dots are created, so changing them affects only dots added afterwards.
 */
package nl.melbelia.mijnsimyo.view.indicators

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import nl.melbelia.mijnsimyo.R

class PagerIndicatorView : LinearLayout {

    /**
     * Eight density-independent pixels, converted with the system display density, e.g. 16 px at
     * density 2.
     */
    var dotSize: Int =
        (Resources.getSystem().displayMetrics.density * 8).toInt()
    var spacing: Int =
        (Resources.getSystem().displayMetrics.density * 4).toInt()

    /**
     * Unselected dot color: the turquoise resource with its alpha replaced by 30 percent, which
     * blendAlpha turns into 76 (0.3 × 255 = 76.5, truncated).
     */
    var color: Int = blendAlpha(ContextCompat.getColor(context, R.color.darkTurquoise), 0.3f)
        set(value) {
            // Recolors every dot except the selected one. The field is stored afterwards in either
            // case, so dots added later by count also pick up the new value.
            if (value != field) {
                for (i in 0 until childCount) {
                    if (i != selectedItem) {
                        getChildAt(i).background?.let { it as? ShapeDrawable }?.paint?.color = removedAlpha(value)
                        getChildAt(i).background?.let { it as? ShapeDrawable }?.alpha = getAlpha(value)
                    }
                }
            }
            field = value
        }

    var selectedColor: Int = ContextCompat.getColor(context, R.color.darkTurquoise)
        set(value) {
            if (value != field) {
                // An out-of-range selectedItem is skipped here; the new color still applies once a
                // dot at that index is added.
                if (selectedItem >= 0 && selectedItem < childCount) {
                    getChildAt(selectedItem).background?.let { it as? ShapeDrawable }?.paint?.color = removedAlpha(value)
                    getChildAt(selectedItem).background?.let { it as? ShapeDrawable }?.alpha = getAlpha(value)
                }
            }
            field = value
        }

    var count: Int = 0
        set(value) {
            // Negative counts are treated as zero. Going from 3 to 5 gives removedItems 0 and
            // addedItems 2; going from 5 to 3 gives 2 and 0.
            val prevCount = max(field, 0)
            val newCount = max(value, 0)
            val removedItems = max(prevCount - newCount, 0)
            val addedItems = max(newCount - prevCount, 0)
            field = value

            for (i in 0 until removedItems) {
                removeViewAt(childCount - 1)
            }

            // The previous last dot had its right margin zeroed, so it gets spacing back before
            // new dots follow it.
            if (addedItems > 0 && childCount > 0) {
                (getChildAt(childCount - 1).layoutParams as? LayoutParams)?.rightMargin = spacing
            }

            val firstIndex = childCount
            for (i in 0 until addedItems) {
                val pip = View(context)
                val layoutParams = LayoutParams(dotSize, dotSize)
                // A new dot takes selectedColor when its index equals selectedItem, which may have
                // been set before the dot existed.
                val dotColor = if (firstIndex + i == selectedItem) selectedColor else color
                layoutParams.rightMargin = spacing
                pip.layoutParams = layoutParams
                pip.background = ShapeDrawable(OvalShape())
                pip.background?.let { it as? ShapeDrawable }?.opacity
                pip.background?.let { it as? ShapeDrawable }?.paint?.color = removedAlpha(dotColor)
                pip.background?.let { it as? ShapeDrawable }?.alpha = getAlpha(dotColor)
                addView(pip)
            }

            // Zeroes the right margin of whichever dot is now last, so spacing falls between dots
            // and not after the row. With no children left, getChildAt yields null and the safe
            // calls skip the step.
            if (removedItems != 0 || addedItems != 0 && childCount > 0) {
                // reset last margin to zero.
                (getChildAt(childCount - 1)?.layoutParams as? LayoutParams)?.rightMargin = 0
            }
        }

    var selectedItem: Int = 0
        set(value) {
            // Moves the highlight: the old index falls back to color and the new one takes
            // selectedColor, each only if it names an existing child.
            if (value != field) {
                if (field >= 0 && field < childCount) {
                    getChildAt(field).background?.let { it as? ShapeDrawable }?.paint?.color = removedAlpha(color)
                    getChildAt(field).background?.let { it as? ShapeDrawable }?.alpha = getAlpha(color)
                }
                if (value >= 0 && value < childCount) {
                    getChildAt(value).background?.let { it as? ShapeDrawable }?.paint?.color = removedAlpha(selectedColor)
                    getChildAt(value).background?.let { it as? ShapeDrawable }?.alpha = getAlpha(selectedColor)
                }
            }
            field = value
        }

    private fun blendAlpha(color: Int, alpha: Float): Int {
        // Keeps the low 24 RGB bits and puts the alpha, clamped to 0–255, in the top byte.
        return ((color.toLong() and 0x00ffffff) + ((max(0, min(255, (alpha * 255).toLong())) shl 24))).toInt()
    }

    private fun removedAlpha(color: Int): Int {
        // Forces alpha to 0xFF, e.g. 0x4C00FFFF becomes 0xFF00FFFF.
        return (color.toLong() and 0x00ffffff or 0xff000000).toInt()
    }

    /**
     * Extracts the top byte as 0–255. Masking as a Long keeps it unsigned, e.g. 0x4C00FFFF gives
     * 76.
     */
    private fun getAlpha(color: Int): Int {
        return ((color.toLong() and 0xff000000) shr 24).toInt()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
