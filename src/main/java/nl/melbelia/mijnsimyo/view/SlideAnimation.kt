/*
 * Resizes a view's height on each animation frame by rewriting its layout params and requesting a
 * new layout.
 */
package nl.melbelia.mijnsimyo.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the height of a view from fromHeight to toHeight.
 */
class SlideAnimation(var view: View, var fromHeight: Int, var toHeight: Int) : Animation() {

    init {
        view.layoutParams.height = fromHeight
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        if (view.layoutParams.height != toHeight) {
            // Linear step: from 0 to 200 at interpolatedTime 0.25 gives 50. Once the height equals
            // toHeight, later frames leave it alone.
            view.layoutParams.height = (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt();
            view.requestLayout();
        }
    }

}
