package nl.melbelia.mijnsimyo.view.shapes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R

/**
 * View that fills its bounds with one shape in shapeColor: a rectangle whose corners named by
 * cornerType are rounded with cornerRadius. Subclasses give other outlines through buildPath.
 */
open class BasicShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Which corners are rounded: all, those of one side, or a single one.
     */
    enum class CornerType {
        All,
        Top,
        Bottom,
        Left,
        Right,
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight
    }

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    var shapeColor: Int = ContextCompat.getColor(context, R.color.Primary)
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var cornerType: CornerType = CornerType.All
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        buildPath(path, RectF(paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()))
        paint.color = shapeColor
        canvas.drawPath(path, paint)
    }

    /**
     * Adds the outline of the shape within rect to the empty path.
     */
    protected open fun buildPath(path: Path, rect: RectF) {
        fun radius(vararg types: CornerType) = if (cornerType == CornerType.All || cornerType in types) cornerRadius else 0f
        // Order is top-left, top-right, bottom-right, bottom-left, an x and a y radius each.
        val topLeft = radius(CornerType.Top, CornerType.Left, CornerType.TopLeft)
        val topRight = radius(CornerType.Top, CornerType.Right, CornerType.TopRight)
        val bottomRight = radius(CornerType.Bottom, CornerType.Right, CornerType.BottomRight)
        val bottomLeft = radius(CornerType.Bottom, CornerType.Left, CornerType.BottomLeft)
        path.addRoundRect(rect, floatArrayOf(topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft), Path.Direction.CW)
    }
}
