/*
 * Animates a view's height from fromHeight to toHeight by rewriting layoutParams.height on each
 * frame and requesting layout; construction already sets the start height.
 */
package nl.melbelia.mijnsimyo.view.containers

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animate view height
 */
class SlideAnimation(
    var view: View,
    var fromHeight: Int,
    var toHeight: Int
) : Animation() {

    init {
        view.layoutParams.height = fromHeight
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        // Once the target height is reached, later frames do nothing. For example, going from 100
        // to 300 at interpolatedTime 0.5 sets 200.
        if (view.layoutParams.height != toHeight) {
            view.layoutParams.height =
                (fromHeight + (toHeight - fromHeight)
                        * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

}
