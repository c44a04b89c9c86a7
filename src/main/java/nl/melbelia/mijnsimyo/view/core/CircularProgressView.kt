/*
 * Draws a ring as a full background circle plus a foreground arc that always ends at the top, and
 * whose length shows the share not yet used. Setting progress animates startAngle, which onDraw
 * turns into the arc's start and sweep. Setting color runs a View Animation on the stroke color,
 * while the color property already holds the target. Both paints share strokeWidth, and the
 * drawing rectangle is inset by half of it so the stroke stays inside the view.
 */
package nl.melbelia.mijnsimyo.view.core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.max
import nl.melbelia.mijnsimyo.R

class CircularProgressView : View {

    companion object {
        const val AnimDuration = 300L
        /**
         * Canvas angles run clockwise from 3 o'clock, so -90 is 12 o'clock.
         */
        const val initialAngle = - 90f
    }

    // Blends the stroke color from its current value to the new color
    inner class ColorAnimation(val newColor: Int) : Animation() {
        /**
         * Captured when the animation is created, so each blend starts from the color shown at
         * that moment, even part way through an earlier animation.
         */
        private var initialColor = strokeColor

        init {
            duration = AnimDuration
            interpolator = DecelerateInterpolator()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // blendARGB mixes each channel separately, so at interpolatedTime 0.5 every channel is
            // halfway between the two colors.
            this@CircularProgressView.setStrokeColor(ColorUtils.blendARGB(initialColor, newColor, interpolatedTime))
        }
    }

    /**
     * Offset added to initialAngle in onDraw; only the progress animation changes it.
     */
    private var startAngle = 0f
    private fun setStartAngle(value: Float) {
        startAngle = value
        invalidate()
    }

    var progress = 0f
        set(value) {
            field = max(value, 0f)
            // Each change restarts from -90, where onDraw draws a full ring, so the arc always
            // shrinks from full instead of moving on from the previous value.
            setStartAngle(initialAngle)
            // Each animated value is passed to setStartAngle. The animation ends at progress × 360,
            // for example 0.25 gives 90.
            ValueAnimator.ofFloat(startAngle, field * 360).apply {
                addUpdateListener { setStartAngle(it.animatedValue as Float) }
                duration = AnimDuration
                interpolator = DecelerateInterpolator()
            }.start()
        }

    private var strokeColor = ContextCompat.getColor(context, R.color.Primary)
    private fun setStrokeColor(value: Int) {
        strokeColor = value
        paint.color = value
        invalidate()
    }

    /**
     * Holds the target color at once; the visible strokeColor reaches it only after AnimDuration.
     */
    var color = ContextCompat.getColor(context, R.color.Primary)
        set(value) {
            field = value
            startAnimation(ColorAnimation(value))
        }

    var bgrColor = ContextCompat.getColor(context, R.color.Background)
        set(value) {
            field = value
            bgrPaint.color = field
            invalidate()
        }

    /**
     * Both paints take this width, and a change redraws the view.
     */
    var strokeWidth = context.resources.getDimension(R.dimen.bundleProgressIndicatorStrokeSmall)
        set(value) {
            field = value
            bgrPaint.strokeWidth = field
            paint.strokeWidth = field
            invalidate()
        }

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var bgrPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * Left and top stay 0, and onSizeChanged sets right and bottom to the view's size.
     */
    private var viewBounds = RectF()
    /**
     * Reused on every draw, so onDraw allocates no RectF.
     */
    private var bounds = RectF()

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND

        bgrPaint.style = Paint.Style.STROKE
        bgrPaint.color = bgrColor
        bgrPaint.strokeWidth = strokeWidth
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND

        bgrPaint.style = Paint.Style.STROKE
        bgrPaint.color = bgrColor
        bgrPaint.strokeWidth = strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewBounds.right = w.toFloat()
        viewBounds.bottom = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(viewBounds)
        // Insetting by half the stroke keeps the stroke inside the view: width 38 with stroke 3
        // gives an oval from 1.5 to 36.5.
        bounds.inset(strokeWidth * 0.5f, strokeWidth * 0.5f)
        canvas.drawArc(bounds, 0f, 360f, false, bgrPaint)
        // The start is -90 + startAngle and the sweep is 360 - startAngle, so the arc always ends
        // at 270 (12 o'clock); progress 0.25 gives startAngle 90, an arc sweeping 270 degrees
        // clockwise from 3 o'clock, which is the unused three quarters.
        canvas.drawArc(bounds, initialAngle + startAngle, 360f - startAngle, false, paint)
    }
}
