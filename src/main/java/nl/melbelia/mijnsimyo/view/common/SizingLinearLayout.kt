/*
 * Makes every child fill the layout's inner cross-axis size by measuring the children a second
 * time during layout, once the layout's own bounds are known. Main-axis sizes from the regular
 * LinearLayout measure pass are kept. Because this happens in onLayout, the layout's own measured
 * size is unaffected and only its children change.
 */
package nl.melbelia.mijnsimyo.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SizingLinearLayout : LinearLayout {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    // Stretches every child over the full cross-axis size (minus its margins) before the regular layout pass.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (orientation == VERTICAL) {
            // For bounds 300 px wide with 16 px padding on each side this is 268; a child with 8
            // px side margins is then measured at exactly 252.
            val maxWidth = right - left - paddingLeft - paddingRight
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Children whose layout params carry no margins count as having none.
                val horizontalMargins = ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                // Height is pinned to the child's existing measured height, so only the width
                // changes.
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth - horizontalMargins, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY))
            }
        }
        else {
            // Same rule turned sideways: inner height minus top and bottom margins, with the
            // child's measured width kept.
            val maxHeight = bottom - top - paddingTop - paddingBottom
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val verticalMargins = ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                child.measure(MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(maxHeight - verticalMargins, MeasureSpec.EXACTLY))
            }
        }

        // Called after the second measure, so the base positioning uses the stretched sizes.
        super.onLayout(changed, left, top, right, bottom)
    }
}
