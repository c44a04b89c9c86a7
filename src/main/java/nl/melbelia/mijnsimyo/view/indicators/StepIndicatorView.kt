/*
 * Draws a horizontal stepper of numbered circles joined by thin lines: steps before currentItem
 * show a checkmark, the current step is outlined, and later steps are dimmed. Children alternate
 * step and line, with step k at index 2k and the line before it at 2k - 1. Both the count setter
 * and updateStepColors rely on that layout to map a child index to a step. Setting count appends
 * or trims children at the end, while currentItem and the three color setters call
 * updateStepColors to recolor every existing child. Each step is a StepView that stacks a
 * StepViewDrawable circle, a checkmark image and a number label.
 */
package nl.melbelia.mijnsimyo.view.indicators

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class StepIndicatorView : LinearLayout {

    var count: Int = 0
        set(value) {
            val prevCount = max(field, 0)
            val newCount = max(value, 0)
            val removedItems = max(prevCount - newCount, 0)
            val addedItems = max(newCount - prevCount, 0)
            field = value
            // Each step uses two children (the step and its leading line), but the first step has
            // no line, so trimming to zero steps would remove one child too many; the guard skips
            // that extra removal. For example, going from 3 steps (5 children) to 0 loops six
            // times, and the sixth pass finds nothing to remove.
            for (i in 0 until removedItems * 2) {
                // remove the last child view
                if (childCount - 1 >= 0) {
                    removeViewAt(childCount - 1)
                }
            }
            // With n steps there are 2n - 1 children, so (childCount + 1) / 2 gives n, the index
            // of the first new step; with no children it gives 0.
            val firstStepIndex = (childCount + 1) / 2
            for (i in 0 until addedItems) {
                // add step view
                val stepView = StepView(context)
                val stepIndex = firstStepIndex + i
                // Uses the same three-way coloring as updateStepColors: completed steps are filled
                // with highlightColor, the current step is filled with contentColor inside a
                // highlight ring, and upcoming steps use color.
                if (stepIndex < currentItem) {
                    stepView.color = highlightColor
                    stepView.outlineColor = highlightColor
                    stepView.contentColor = contentColor
                } else if (stepIndex == currentItem) {
                    stepView.color = contentColor
                    stepView.outlineColor = highlightColor
                    stepView.contentColor = highlightColor
                } else {
                    stepView.color = color
                    stepView.outlineColor = color
                    stepView.contentColor = contentColor
                }
                stepView.layoutParams = LayoutParams(stepSize, stepSize)
                // Labels are one-based, so step index 0 shows 1.
                stepView.number = stepIndex + 1
                stepView.checked = stepIndex < currentItem
                // Every step after the first gets a line before it, linking it to the previous step.
                if (stepIndex > 0) {
                    // add line view between steps
                    val ruleView = View(context)
                    // Zero width with weight 1 makes the lines share the leftover width equally
                    // between the fixed-size steps.
                    val ruleViewLayoutParams = LayoutParams(0, lineHeight)
                    ruleViewLayoutParams.weight = 1.0f
                    ruleViewLayoutParams.gravity = Gravity.CENTER_VERTICAL
                    ruleView.layoutParams = ruleViewLayoutParams
                    // The line before a step is highlighted when the step it follows is complete;
                    // with currentItem 2, the lines before steps 1 and 2 are highlighted.
                    ruleView.setBackgroundColor(if (stepIndex - 1 < currentItem) highlightColor else color)
                    addView(ruleView)
                }
                addView(stepView)
            }
        }

    var currentItem: Int = 0
        set(value) {
            // The field is stored before recoloring because updateStepColors reads it; an
            // unchanged value skips the pass.
            val prevValue = field
            field = value
            if (value != prevValue) {
                updateStepColors()
            }
        }

    /**
     * The initial inactive color is the turquoise resource at 32 percent alpha, which is 81 after
     * truncating 0.32 × 255. applyAttributes replaces it with the styled attribute or its own
     * default resource.
     */
    var color: Int = blendAlpha(ContextCompat.getColor(context, R.color.darkTurquoise), 0.32f)
        set(value) {
            val prevValue = field
            field = value
            if (value != prevValue) {
                updateStepColors()
            }
        }

    var highlightColor: Int = ContextCompat.getColor(context, R.color.darkTurquoise)
        set(value) {
            val prevValue = field
            field = value
            if (value != prevValue) {
                updateStepColors()
            }
        }

    var contentColor: Int = ContextCompat.getColor(context, R.color.white)
        set(value) {
            val prevValue = field
            field = value
            if (value != prevValue) {
                updateStepColors()
            }
        }

    /**
     * Steps are 32 dp squares and lines are 2 dp tall, converted with the system density, e.g. 64
     * px and 4 px at density 2.
     */
    private val stepSize = (Resources.getSystem().displayMetrics.density * 32).toInt()
    private val lineHeight = (Resources.getSystem().displayMetrics.density * 2).toInt()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Attributes are read by position in the styleable array. count is set first, so its steps
        // are built with the initial currentItem of 0; setting currentItem and the colors
        // afterwards recolors them through updateStepColors.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StepIndicatorView)
        count = a.getInt(2, 0)
        currentItem = a.getInt(3, 0)
        color = a.getColor(0, ContextCompat.getColor(context, R.color.darkTurquoise_30_perc))
        highlightColor = a.getColor(4, ContextCompat.getColor(context, R.color.darkTurquoise))
        contentColor = a.getColor(1, ContextCompat.getColor(context, R.color.white))
        // Returns the TypedArray to its pool; it must not be read after this call.
        a.recycle()
    }

    private fun updateStepColors() {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView is StepView) {
                // child is StepView instance
                val stepIndex = i / 2
                if (stepIndex < currentItem) {
                    childView.color = highlightColor
                    childView.outlineColor = highlightColor
                    childView.contentColor = contentColor
                } else if (stepIndex == currentItem) {
                    childView.color = contentColor
                    childView.outlineColor = highlightColor
                    childView.contentColor = highlightColor
                } else {
                    childView.color = color
                    childView.outlineColor = color
                    childView.contentColor = contentColor
                }
                childView.checked = stepIndex < currentItem
            } else {
                // child is a line view between steps
                childView.setBackgroundColor(if (i / 2 < currentItem) highlightColor else color)
            }
        }
    }

    private fun blendAlpha(color: Int, alpha: Float): Int {
        return ((color.toLong() and 0x00ffffff) + ((max(0, min(255, (alpha * 255).toLong())) shl 24))).toInt()
    }

    private class StepView : FrameLayout {

        /**
         * Children are drawn in the order they are added: circle, then checkmark, then number,
         * with checkmark and number toggled by checked.
         */
        private val backgroundView = View(context)
        private val checkmarkView = ImageView(context)
        private val textView = CustomFontTextView(context)

        private val backgroundDrawable = StepViewDrawable()

        var color: Int
            get() {
                return backgroundDrawable.color
            }
            set(value) {
                backgroundDrawable.color = value
                invalidate()
            }

        var outlineColor: Int
            get() {
                return backgroundDrawable.outlineColor
            }
            set(value) {
                backgroundDrawable.outlineColor = value
                invalidate()
            }

        var contentColor: Int
            get() {
                return textView.currentTextColor
            }
            set(value) {
                textView.setTextColor(value)
                // The getter reads the text color that was just set, so the checkmark is tinted to
                // match the number.
                checkmarkView.colorFilter = PorterDuffColorFilter(contentColor, PorterDuff.Mode.SRC_IN)
            }

        var number = 0
            set(value) {
                field = value
                textView.text = value.toString()
            }

        var checked: Boolean
            get() {
                return checkmarkView.visibility == View.VISIBLE
            }
            set(value) {
                // Exactly one of the checkmark and the number is visible at a time.
                checkmarkView.visibility = if (value) View.VISIBLE else View.GONE
                textView.visibility = if (value) View.GONE else View.VISIBLE
            }

        /**
         * The ring is 4 dp wide and the checkmark is a centered 12 dp square; the background and
         * text fill the whole step.
         */
        init {
            // init backgroundDrawable
            backgroundDrawable.outlineSize = Resources.getSystem().displayMetrics.density * 4

            // init nestedBackgroundView
            backgroundView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            backgroundView.background = backgroundDrawable
            addView(backgroundView)

            // init nestedCheckmarkView
            val checkmarkSide = (Resources.getSystem().displayMetrics.density * 12).toInt()
            val layoutParams = LayoutParams(checkmarkSide, checkmarkSide)
            layoutParams.gravity = Gravity.CENTER
            checkmarkView.layoutParams = layoutParams
            checkmarkView.setImageResource(R.drawable.check_mark)
            // This grey tint is replaced once the owning indicator sets contentColor.
            checkmarkView.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.arsenicGrey), PorterDuff.Mode.SRC_IN)
            checkmarkView.visibility = View.GONE
            addView(checkmarkView)

            // init nestedTextView
            textView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            textView.gravity = Gravity.CENTER
            textView.setCustomFont(context, "haffer_semi_bold.ttf")
            textView.textSize = 16f
            addView(textView)
        }

        @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)
    }

    /**
     * Circle drawable for one step. Its color and outlineColor setters invalidate it, so the
     * hosting view redraws.
     */
    private class StepViewDrawable : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

        /**
         * Stored directly as the paint's stroke width, which draw uses both for the ring and for
         * the inset.
         */
        var outlineSize: Float
            get() {
                return paint.strokeWidth
            }
            set(value) {
                paint.strokeWidth = value
            }

        var color: Int = 0
            set(value) {
                field = value
                invalidateSelf()
            }
        var outlineColor: Int = 0
            set(value) {
                field = value
                invalidateSelf()
            }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun draw(canvas: Canvas) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            // Equal colors need no ring, so one filled oval covers the whole bounds. Otherwise
            // both ovals are inset by half the stroke, because a stroke is centered on the path
            // and would be clipped at the edges; with an 8 px stroke on 64 px bounds, the ovals
            // span 4 to 60.
            if (outlineColor == color) {
                paint.style = Paint.Style.FILL
                paint.color = color
                canvas.drawOval(RectF(0f, 0f, width, height), paint)
            } else {
                val halfStroke = outlineSize / 2
                paint.style = Paint.Style.FILL
                paint.color = color
                canvas.drawOval(RectF(halfStroke, halfStroke, width - halfStroke, height - halfStroke), paint)
                paint.style = Paint.Style.STROKE
                paint.color = outlineColor
                canvas.drawOval(RectF(halfStroke, halfStroke, width - halfStroke, height - halfStroke), paint)
            }
        }
    }
}
