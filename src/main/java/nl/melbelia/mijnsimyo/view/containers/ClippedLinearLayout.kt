/*
 * Clips the drawing of its children to one of six shapes: a plain rectangle, a rectangle with all
 * corners rounded, or one with the two corners of one side rounded. A cached path is rebuilt from
 * the current width and height whenever the shape, the radius or the size changes, and
 * dispatchDraw applies it as the canvas clip. The path stays zero-sized until onSizeChanged first
 * fires, so the clip matches the view only after its first layout. XML attributes give the shape
 * index and the corner radius.
 */
package nl.melbelia.mijnsimyo.view.containers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import nl.melbelia.mijnsimyo.R

class ClippedLinearLayout : LinearLayout {

    enum class Shape {
        None,
        RoundedRectangle,
        RoundedLeftRectangle,
        RoundedRightRectangle,
        RoundedTopRectangle,
        RoundedBottomRectangle,
    }

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        setWillNotDraw(false)
        clipShape = Shape.None
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int): super(context, attrs, defStyle, defStyleRes) {
        setWillNotDraw(false)
        clipShape = Shape.None
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ClippedLinearLayout)

            // A missing attribute gives 0 (None); an index outside the enum is ignored and the
            // shape stays None.
            val shapeIndex = a.getInt(0, 0)
            if (shapeIndex >= 0 && shapeIndex < Shape.entries.size) {
                clipShape = Shape.entries[shapeIndex]
            }

            // Setting the radius here builds a path from a zero width and height, because
            // construction happens before any layout.
            cornerRadius = a.getDimension(1, 0f)

            a.recycle()
        }
    }

    /**
     * Rebuilds the path at the real size; without this the clip would stay at the size from the
     * last shape or radius change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShape()
    }

    private val clipPath = Path()
    private val clipRect = RectF()

    /**
     * Only a real change rebuilds the path and redraws.
     */
    var clipShape = Shape.None
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                updateShape()
                invalidate()
            }
        }

    var cornerRadius = 0f
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                updateShape()
                invalidate()
            }
        }

    override fun dispatchDraw(canvas: Canvas) {
        // Saving and restoring keeps the clip limited to the children; the view's own background
        // is drawn before this step and stays unclipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private fun updateShape() {
        clipPath.reset()

        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        when (clipShape) {
            Shape.None -> {
                clipPath.addRect(clipRect, Path.Direction.CW)
            }
            Shape.RoundedRectangle -> {
                clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
            }
            Shape.RoundedLeftRectangle -> {
                // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
                // the left side's two corners are rounded.
                val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
            }
            Shape.RoundedRightRectangle -> {
                // For a radius of 12 this array is 0, 0, 12, 12, 12, 12, 0, 0, rounding only the
                // top-right and bottom-right corners.
                val cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
            }
            Shape.RoundedTopRectangle -> {
                val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
                clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
            }
            Shape.RoundedBottomRectangle -> {
                val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
            }
        }
        clipPath.close()
    }
}
