/*
 * Draws a rectangle filled with bgrColor and stroked with outlineColor, rounding only the corners
 * that cornerType selects. Each setter stores its value, copies colors or width into the matching
 * paint, and invalidates only on a change. draw reads the current fields and rebuilds one shared
 * path for the fill and then the outline. Alpha and color filter go to both paints.
 */
package nl.melbelia.mijnsimyo.view.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import nl.melbelia.mijnsimyo.view.shapes.BasicShapeView

class RoundedRectDrawable(rounding: Float, color: Int = 0, initialOutLineColor: Int = 0,
                          initialOutLineWidth: Float = 0f, cornerType: BasicShapeView.CornerType = BasicShapeView.CornerType.All
): Drawable() {
    private val path: Path                                      = Path()
    private val outlinePaint: Paint                             = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private val bgrPaint: Paint                                 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    var outlineColor: Int                                       = initialOutLineColor
        set(value) {
            // Compared before assigning, so setting the same value causes no redraw.
            val dirty                                           = (field != value)
            field                                               = value
            if (dirty) {
                outlinePaint.color                              = value
                invalidateSelf()
            }
        }
    /**
     * The same radius applies in x and y on every corner that cornerType rounds.
     */
    var cornerRadius: Float                                     = rounding
        set(value) {
            val dirty                                           = (field != value)
            field                                               = value
            if (dirty) {
                invalidateSelf()
            }
        }
    var cornerType: BasicShapeView.CornerType                   = cornerType
        set(value) {
            val dirty                                           = (field != value)
            field                                               = value
            if (dirty) {
                invalidateSelf()
            }
        }

    var bgrColor: Int                                           = color
        set(value) {
            if(field != value) {
                bgrPaint.color  = value
                invalidateSelf()
            }
            field                                               = value
        }
    var outlineWidth: Float                                     = initialOutLineWidth
        set(value) {
            val dirty                                           = (field != value)
            field                                               = value
            if (dirty) {
                outlinePaint.strokeWidth                        = value
                invalidateSelf()
            }
        }

    init {
        outlinePaint.style                                      = Paint.Style.STROKE
        outlinePaint.color                                      = outlineColor
        outlinePaint.strokeWidth                                = outlineWidth

        bgrPaint.style                                          = Paint.Style.FILL
        // Setters do not run for initial values, so both paints get their starting colors and
        // width here from the constructor arguments.
        bgrPaint.color                                          = color
    }

    override fun getIntrinsicHeight()                           = bounds.height()
    override fun getIntrinsicWidth()                            = bounds.width()
    /**
     * Reported as translucent because the corners outside the rounding are left undrawn.
     */
    override fun getOpacity()                                   = PixelFormat.TRANSLUCENT
    override fun setAlpha(alpha: Int) {
        bgrPaint.alpha                                          = alpha
        outlinePaint.alpha                                      = alpha
        invalidateSelf()
    }
    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgrPaint.colorFilter                                    = colorFilter
        outlinePaint.colorFilter                                = colorFilter
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val rect                                                = RectF(bounds)
        // Insetting by half the stroke width keeps the whole outline inside bounds: a width of 4
        // moves each edge in by 2.
        rect.inset(outlineWidth * 0.5f, outlineWidth * 0.5f)
        // One radius per corner in the order top-left, top-right, bottom-right, bottom-left, the
        // order addRoundRect uses. Top rounds the first two, Right the second and third, Left the
        // first and last, and TopLeft only the first.
        val radii                                               = floatArrayOf(
            if (cornerType == BasicShapeView.CornerType.All || cornerType == BasicShapeView.CornerType.Top || cornerType == BasicShapeView.CornerType.Left || cornerType == BasicShapeView.CornerType.TopLeft) cornerRadius else 0f,
            if (cornerType == BasicShapeView.CornerType.All || cornerType == BasicShapeView.CornerType.Top || cornerType == BasicShapeView.CornerType.Right ||  cornerType == BasicShapeView.CornerType.TopRight) cornerRadius else 0f,
            if (cornerType == BasicShapeView.CornerType.All || cornerType == BasicShapeView.CornerType.Bottom || cornerType == BasicShapeView.CornerType.Right || cornerType == BasicShapeView.CornerType.BottomRight) cornerRadius else 0f,
            if (cornerType == BasicShapeView.CornerType.All || cornerType == BasicShapeView.CornerType.Bottom || cornerType == BasicShapeView.CornerType.Left || cornerType == BasicShapeView.CornerType.BottomLeft) cornerRadius else 0f)
         // addRoundRect takes an x and a y radius per corner, so each value is repeated to make
         // circular corners from eight entries.
         val xyRadii                                            = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3])

        path.reset()
        // The fill is drawn first so the stroke paints over its edge.
        path.addRoundRect(rect, xyRadii, Path.Direction.CW)
        canvas.drawPath(path, bgrPaint)

        path.reset()
        // The outline uses the same rect and radii, so the stroke's center runs along the fill's
        // edge.
        path.addRoundRect(rect, xyRadii, Path.Direction.CW)
        canvas.drawPath(path, outlinePaint)
    }
}
