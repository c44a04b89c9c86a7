/*
 * Clips its children's drawing to a rectangle that can have all corners, or just one side's two
 * corners, rounded by a single radius. Setting the shape or the radius, or a size change, rebuilds
 * one cached path from the current width and height, and dispatchDraw clips the canvas to that
 * path around the children's drawing. Because the path is sized from width and height, any path
 * built before the first layout is zero-sized; onSizeChanged replaces it once the real size is
 * known. XML attributes supply the shape index, the radius and two size values.
 */
package nl.melbelia.mijnsimyo.view.containers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import nl.melbelia.mijnsimyo.R

class ClippedFrameLayout : FrameLayout {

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
            val a = context.obtainStyledAttributes(attrs, R.styleable.ClippedFrameLayout)

            // A missing attribute gives 0 (None); an index outside the enum is ignored and the
            // shape stays None.
            val shapeIndex = a.getInt(0, 0)
            if (shapeIndex >= 0 && shapeIndex < Shape.entries.size) {
                clipShape = Shape.entries[shapeIndex]
            }

            maxHeight = a.getDimensionPixelSize(1, 0)
            maxWidth = a.getDimensionPixelSize(2, 0)

            // Read as a dimension in pixels, e.g. 8dp at density 3.0 gives 24.0.
            cornerRadius = a.getDimension(3, 0f)

            a.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShape()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private val clipPath = Path()
    private val clipRect = RectF()

    /**
     * Only a real change rebuilds the path and redraws, so setting the same shape again costs
     * nothing.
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

    /**
     * Every assignment requests a new layout, even when the value is unchanged.
     */
    var maxWidth = 0
        set(value) {
            field = value
            requestLayout()
        }

    var maxHeight = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun dispatchDraw(canvas: Canvas) {
        // The clip is saved and undone around the children so it does not leak into later drawing
        // on the same canvas; the view's own background is drawn before this step and is not
        // clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private fun updateShape() {
        // Reset first, since each call rebuilds the whole path from scratch.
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
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left; with a radius of 12 only the top-left and bottom-left corners are
                // rounded here.
                val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
            }
            Shape.RoundedRightRectangle -> {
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
