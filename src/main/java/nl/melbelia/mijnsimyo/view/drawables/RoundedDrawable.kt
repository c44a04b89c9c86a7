/*
 * Fills its bounds with a rounded rectangle whose corner radius is half the bounds' height, and
 * can fade that fill from one color to another. animateToColor records the current color as the
 * starting point, stores the target and calls start, which stamps the start time and schedules run
 * as a callback. Each run invalidates the drawable and reschedules itself every frameDelay
 * milliseconds until the duration is nearly used up. While running is true, draw blends the two
 * colors by elapsed time.
 */
package nl.melbelia.mijnsimyo.view.drawables

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class RoundedDrawable : Drawable(), Animatable, Runnable {
    var animationDuration: Long = 0
    private var animateFromColor: Int = 0
    var interpolator: Interpolator = LinearInterpolator()
    /**
     * Uptime in milliseconds when the current animation began; run and draw both measure elapsed
     * time from it, so start resets it before scheduling.
     */
    private var startTime: Long = 0L
    private var running: Boolean = false
    var color = 0
        set(value) {
            if (field != value) {
                invalidateSelf()
            }
            field = value
        }
    /**
     * Milliseconds between scheduled frames, about 62 frames per second (1000 / 16).
     */
    private val frameDelay = 16
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    init {
        startTime = SystemClock.uptimeMillis()
        paint.style = Paint.Style.FILL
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

    fun animateToColor(color: Int, duration: Long) {
        animateFromColor = this.color
        this.color = color
        animationDuration = duration
        start()
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun start() {
        // Restarting cancels any pending callback first, so only one chain of run calls is
        // scheduled at a time.
        if (running) {
            stop()
        }
        running = true
        startTime = SystemClock.uptimeMillis()
        invalidateSelf()
        scheduleSelf(this, startTime + frameDelay)
    }

    override fun stop() {
        unscheduleSelf(this)
        running = false
    }

    override fun run() {
        invalidateSelf()
        val uptimeMillis = SystemClock.uptimeMillis()
        val timeSinceStart = uptimeMillis - startTime
        val nextRun = timeSinceStart + frameDelay
        // Ends one frame early: with a duration of 300, a run at 290 ms gives 306 and clears
        // running, so the redraw it just requested paints the plain target color.
        if (nextRun < animationDuration) {
            scheduleSelf(this, uptimeMillis + frameDelay)
        } else {
            running = false
        }
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        var targetColor = color
        if (running) {
            val timeSinceStart = SystemClock.uptimeMillis() - startTime
            // Elapsed time as a fraction of the duration (150 ms of 300 gives 0.5), reshaped by
            // the interpolator before ArgbEvaluator mixes animateFromColor toward color.
            val percentage = interpolator.getInterpolation(timeSinceStart / animationDuration.toFloat())
            targetColor = ArgbEvaluator().evaluate(percentage, animateFromColor, color) as Int
        }
        paint.color = targetColor
        val rect = RectF(0f, 0f, width, height)
        // Half the height as radius turns the short ends into semicircles when the bounds are
        // wider than tall.
        val corners = height / 2
        canvas.drawRoundRect(rect, corners, corners, paint)
    }

}
