/*
 * Draws a pill shape in two layers that share one paint. The first is a full-bounds rounded
 * rectangle in shadowColor. The second is a rounded rectangle in color, cut shorter by shadowSize
 * so a strip of shadow shows below it, or at both top and bottom when isShadowOnTop. Corner radii
 * are half of y, which gives round ends.
 */
package nl.melbelia.mijnsimyo.view.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CapsuleDrawable(color: Int = 0, shadowColor: Int = 0, shadowSize: Int = 0, isShadowOnTop: Boolean = false): Drawable() {
    private val paint: Paint                                    = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    var color: Int                                              = color
        set(value) {
            if(field != value) {
                invalidateSelf()
            }
            field                                               = value
        }
    var shadowColor: Int                                        = shadowColor
    var shadowSize: Int                                         = shadowSize
    var isShadowOnTop: Boolean                                  = isShadowOnTop
        set(value) {
            if(field != value) {
                invalidateSelf()
            }
            field                                               = value
        }

    init {
        paint.style                                             = Paint.Style.FILL
    }

    override fun getIntrinsicWidth()                            = bounds.width()
    override fun getIntrinsicHeight()                           = bounds.height()
    /**
     * Reported as translucent whatever the colors, because the areas outside the rounded ends are
     * not drawn.
     */
    override fun getOpacity()                                   = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha                                             = alpha
        invalidateSelf()
    }
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter                                       = colorFilter
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val w                                                   = bounds.width().toFloat()
        val h                                                   = bounds.height().toFloat()
        // Bottom edge and basis of the color layer's radius: h 48 with shadowSize 4 gives y 44 and
        // radius 22.
        val y                                                   = h - shadowSize

        // The shared paint's color is set before each layer, while alpha and color filter apply to
        // both.
        paint.color                                             = shadowColor
        canvas.drawRoundRect(RectF(0f, 0f, w, h), h * 0.5f, h * 0.5f, paint)
        
        paint.color                                             = color
        // With isShadowOnTop the top drops to shadowSize and the bottom stays at y, so the layer
        // is h minus twice shadowSize tall: 48 and 4 give 40.
        canvas.drawRoundRect(RectF(0f, if (isShadowOnTop) shadowSize.toFloat() else 0f, w, y), y * 0.5f, y * 0.5f, paint)
    }
}
