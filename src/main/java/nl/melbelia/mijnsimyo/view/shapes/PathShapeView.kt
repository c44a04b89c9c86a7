package nl.melbelia.mijnsimyo.view.shapes

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R

/**
 * Arrow head for balloons: a triangle filling the view's width at the top and pointing down to the
 * middle of its bottom edge, in white by default. Flip it with scaleY = -1 to point up.
 */
open class PathShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BasicShapeView(context, attrs, defStyleAttr) {

    init {
        shapeColor = ContextCompat.getColor(context, R.color.white)
    }

    override fun buildPath(path: Path, rect: RectF) {
        path.moveTo(rect.left, rect.top)
        path.lineTo(rect.right, rect.top)
        path.lineTo(rect.centerX(), rect.bottom)
        path.close()
    }
}
