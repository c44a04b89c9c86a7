/*
 * Draws a horizontal divider made of two dashed lines with optional text between them. Both line
 * views share one DashLineDrawable, so the color, dashWidth and dashGap setters change both halves
 * at once, and color also tints the text. Setting text to null hides the text and the right line,
 * leaving the left line to take the full width through its weight. The drawable strokes a single
 * path along its vertical center, rebuilt whenever its bounds change.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class LineDividerView : LinearLayout {

    private var colorInitialized = false
    private val dashLineDrawable = DashLineDrawable()
    private var leftDottedLine = View(context)
    private var textView = CustomFontTextView(context)
    private var rightDottedLine = View(context)

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val density = Resources.getSystem().displayMetrics.density

        orientation = HORIZONTAL

        // Zero width with weight 1 lets the two lines split the space left over by the text; the
        // height is 2 dp in pixels, e.g. 6 px at density 3, and that height becomes the stroke
        // width in draw.
        leftDottedLine.layoutParams = LinearLayout.LayoutParams(0, (density * 2).toInt()).apply {
            weight = 1F
            gravity = Gravity.CENTER_VERTICAL
        }
        leftDottedLine.background = dashLineDrawable
        addView(leftDottedLine)

        textView.apply {
            setPadding((density * 24).toInt(), 0, (density * 24).toInt(), 0)
            setCustomFont(context, "haffer_regular.ttf")
            setTextSize(12F)
            // Inside apply, text resolves to the TextView's own text, not to this view's text
            // property.
            setVisibility(if (text != null) View.VISIBLE else View.GONE)
        }
        addView(textView)

        rightDottedLine.layoutParams = LinearLayout.LayoutParams(0, (density * 2).toInt()).apply {
            weight = 1F
            gravity = Gravity.CENTER_VERTICAL
        }
        rightDottedLine.background = dashLineDrawable
        rightDottedLine.setVisibility(if (text == null) View.GONE else View.VISIBLE)
        addView(rightDottedLine)

        applyAttributes(attrs)
    }

    /**
     * Repeats the steps of the constructor above, only passing defStyleRes on to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val density = Resources.getSystem().displayMetrics.density

        orientation = HORIZONTAL

        leftDottedLine.layoutParams = LinearLayout.LayoutParams(0, (density * 2).toInt()).apply {
            weight = 1F
            gravity = Gravity.CENTER_VERTICAL
        }
        leftDottedLine.background = dashLineDrawable
        addView(leftDottedLine)

        textView.apply {
            setPadding((density * 24).toInt(), 0, (density * 24).toInt(), 0)
            setCustomFont(context, "haffer_regular.ttf")
            setTextSize(12F)
            setVisibility(if (text != null) View.VISIBLE else View.GONE)
        }
        addView(textView)

        rightDottedLine.layoutParams = LinearLayout.LayoutParams(0, (density * 2).toInt()).apply {
            weight = 1F
            gravity = Gravity.CENTER_VERTICAL
        }
        rightDottedLine.background = dashLineDrawable
        rightDottedLine.setVisibility(if (text == null) View.GONE else View.VISIBLE)
        addView(rightDottedLine)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // The default color is applied even when there are no attributes; each attribute below
        // falls back to the value already in place, so absent ones keep the current setting.
        color = ContextCompat.getColor(context, R.color.darkTurquoise)

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.LineDividerView).apply {
                text = getString(0)
                color = getColor(1, color)
                dashWidth = getDimension(3, dashWidth)
                dashGap = getDimension(2, dashGap)
                recycle()
            }

            colorInitialized = true
        }
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            textView.setVisibility(if (value != null) View.VISIBLE else View.GONE)
            rightDottedLine.setVisibility(if (value == null) View.GONE else View.VISIBLE)
        }

    var color: Int
        get() = dashLineDrawable.color
        set(value) {
            dashLineDrawable.color = value
            textView.setTextColor(value)
        }

    var dashWidth: Float
        get() = dashLineDrawable.dashWidth
        set(value) {
            dashLineDrawable.dashWidth = value
        }

    var dashGap: Float
        get() = dashLineDrawable.dashGap
        set(value) {
            dashLineDrawable.dashGap = value
        }

    private class DashLineDrawable: Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var path: Path? = null
        private var alpha = 1F

        /**
         * Defaults to 2 dp in pixels, e.g. 4 px at density 2. The setter builds the effect from
         * the incoming value and the current gap and redraws only on a real change; the field is
         * stored afterwards.
         */
        var dashWidth = 2 * (Resources.getSystem().displayMetrics.density)
            set(value) {
                if (field != value) {
                    paint.pathEffect = DashPathEffect(floatArrayOf(value, dashGap), 0F)
                    invalidateSelf()
                }
                field = value
            }

        var dashGap = 2 * (Resources.getSystem().displayMetrics.density)
            set(value) {
                if (field != value) {
                    paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, value), 0F)
                    invalidateSelf()
                }
                field = value
            }

        /**
         * Property initializers do not run the custom setters, so the default dash effect has to
         * be set here explicitly.
         */
        init {
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            paint.pathEffect = DashPathEffect(floatArrayOf(2 * (Resources.getSystem().displayMetrics.density), 2 * (Resources.getSystem().displayMetrics.density)), 0F);
        }

        var color: Int
            get() = paint.color
            set(value) {
                if (paint.color != value) {
                    invalidateSelf()
                }
                paint.color = value
            }

        override fun draw(canvas: Canvas) {
            // Stroke width equals the bounds height, so the line fills the view's 2 dp height;
            // nothing is drawn until onBoundsChange has built a path.
            paint.strokeWidth = bounds.height().toFloat()
            path?.let {
                val baseColor = paint.color
                // The stored fraction scales the color's own alpha, e.g. color alpha 255 after
                // setAlpha(128) gives 255 * 0.502 = 128. Restoring baseColor afterwards keeps the
                // color getter unchanged and stops the scaling from compounding on the next draw.
                paint.alpha = (Color.alpha(baseColor) * alpha).toInt()
                canvas.drawPath(it, paint)
                paint.color = baseColor
            }
        }

        override fun setAlpha(alpha: Int) {
            // Kept as a fraction from 0 to 1 so draw can scale whatever alpha the color already
            // has.
            this.alpha = alpha.toFloat() / 0xFF;
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        /**
         * Reported as translucent because the gaps between dashes leave pixels uncovered.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)

            val width = bounds.width().toFloat()
            // The path runs at half the height, so a stroke as thick as the bounds covers them
            // from top to bottom.
            val y = bounds.height() / 2F

            path = Path()
            path?.let {
                it.moveTo(0F, y)
                it.lineTo(width, y)
            }
        }
    }
}
