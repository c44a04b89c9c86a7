/*
 * Draws a horizontal progress indicator: a row of circles on a shared line, one circle per entry
 * in elements, with a label or a checkmark inside each. Setting elements asks for a new layout,
 * and onMeasure then works out elementSpacing from the width spec and sizes the view. onDraw reads
 * position to colour each circle and to choose its content: steps before the current one get a
 * checkmark, while the current and later steps show their label text. position only changes once
 * elements is non-null.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.max
import kotlin.math.roundToInt

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.view.styling.AppFonts

/**
 * Since every index is at least 0, this value leaves all steps inactive, each showing its label.
 */
private const val NO_POSITION = -1

class StepView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2.toPx().toFloat()
    }

    /**
     * The number of entries sets the measured width, so a change needs a new layout rather than
     * only a redraw.
     */
    var elements: Array<out String?>? = null
        set(value) {
            field = value
            requestLayout()
        }

    private val textPaint = TextPaint().also {
        it.flags = Paint.ANTI_ALIAS_FLAG
        it.textAlign = Paint.Align.LEFT
        it.typeface = AppFonts.hafferSemiBold
        it.textSize = resources.getDimensionPixelSize(R.dimen.text).toFloat()
    }

    private var bounds = RectF()
    private var elementRect = RectF()

    /**
     * Used both as the diameter of each circle and as the content height of the view.
     */
    var elementSize: Float = 24.toPx().toFloat()
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * onMeasure assigns this on every pass, either back to the dimension resource or to the
     * spacing that fills an exact width.
     */
    var elementSpacing: Float = resources.getDimensionPixelSize(R.dimen.spacingSection).toFloat()
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var activeColor: Int = ContextCompat.getColor(context, R.color.Primary)
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var inActiveColor: Int = ContextCompat.getColor(context, R.color.BackgroundDark)
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var activeTextColor: Int = ContextCompat.getColor(context, R.color.TextInverted)
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var inActiveTextColor: Int = ContextCompat.getColor(context, R.color.TextVeryLight)
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Assignments made while elements is null are dropped, so set elements first.
     */
    var position: Int = NO_POSITION
        set(value) {
            elements?.let {
                if (field != value) {
                    field = value
                    invalidate()
                }
            }
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
    }

    /**
     * Worked example for an exact width of 300 with no padding, three elements and a size of 24:
     * spacing = (300 - 72) / 2 = 114, and the total width = 3 * (24 + 114) - 114 = 300. With one
     * element the divisor is clamped to 1, and with none the width clamps to the padding alone.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val nElementsWide = if (elements != null) elements!!.size else 0

        // With an exact width the steps are spread evenly; otherwise the default spacing is used.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            elementSpacing = resources.getDimensionPixelSize(R.dimen.spacingSection).toFloat()
        } else {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            elementSpacing = (widthSize - paddingLeft - paddingRight -
                    nElementsWide * elementSize)
            elementSpacing /= max(nElementsWide - 1, 1)
        }

        val totalWidth = max(nElementsWide * (elementSize + elementSpacing) -
                elementSpacing, 0f) + (paddingLeft + paddingRight)

        // The height spec is not consulted; height always equals one circle plus vertical padding.
        val totalHeight = elementSize + paddingTop + paddingBottom
        setMeasuredDimension(totalWidth.roundToInt(), totalHeight.roundToInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()

        paint.color = inActiveColor
        // Drawn before the circles so they cover it, and spans the full width, padding included.
        canvas.drawLine(0f, height * 0.5f, width.toFloat(), height * 0.5f, paint)

        var index = 0
        elements?.forEach { label ->
            if (index <= position) {
                paint.color = activeColor
                textPaint.color = activeTextColor
            } else {
                paint.color = inActiveColor
                textPaint.color = inActiveTextColor
            }

            elementRect.set(left, top, left + elementSize, top + elementSize)
            canvas.drawOval(elementRect, paint)

            if (index < position) {
                ContextCompat.getDrawable(context, R.drawable.icon_checkmark_outline)?.let {
                    // Centres the drawable at its intrinsic size inside the circle's square.
                    val dx = left + (elementSize - it.intrinsicWidth) * 0.5f
                    val dy = top + (elementSize - it.intrinsicHeight) * 0.5f
                    it.setBounds(
                        dx.toInt(),
                        dy.toInt(),
                        (dx + it.intrinsicWidth).toInt(),
                        (dy + it.intrinsicHeight).toInt()
                    )
                    it.draw(canvas)
                }
            } else {
                // A null label leaves the circle empty.
                label?.let {
                    drawLabel(canvas, label, left + elementSize * 0.5f)
                }
            }

            left += elementSize + elementSpacing
            index++
        }
    }

    private fun drawLabel(canvas: Canvas, text: String, offsetX: Float) {
        val bounds = Rect()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // Text is centred horizontally on offsetX; a baseline at (height + textHeight) / 2 roughly
        // centres the glyphs vertically in the whole view.
        canvas.drawText(text, offsetX, (height + bounds.height()) * 0.5f, textPaint)
    }
}
