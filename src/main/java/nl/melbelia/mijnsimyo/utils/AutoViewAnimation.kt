package nl.melbelia.mijnsimyo.utils

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Helper class for programmatically animating Views
 *
 * This class can be used to create animations for multiple Views at the same time, without having
 * to write specific animation code for each property of each View. It does this by saving the old
 * state of a View, making a change to that View, and then creating an animation from the old state
 * to the new state.
 *
 * This class can be initialized in two ways:
 * - From a single layout that is already defined. In that case the state of that layout will be
 *     saved
 * - From a single layout that is to be modified. In that case the current state of the layout will
 *     be saved. After a modification has been made, calling AutoViewAnimation.prepareAnimations()
 *     will give a list of all non-identical properties of all views, along with target values. The
 *     List of Animators that is returned can be used to animate the views.
 *
 * It is also possible to create an AutoViewAnimation from a single View for animating just that View.
 */
class AutoViewAnimation private constructor() {
    /**
     * One entry per captured view, in depth-first order with each parent before its children. Only
     * the factory methods fill it.
     */
    private val viewStates: MutableList<ViewState> = ArrayList()

    /**
     * Prepare Animations
     *
     * This method compares the initial state of the views with their current state. For every view
     * that changed, an Animator is added to the list that is returned. This list of Animators can
     * be passed to an AnimatorSet for execution.
     *
     * Be aware that the code allows for dangerous results. Changing size, position or visibility of
     * views may result in them ending up outside of the visible lists, for as long as they don't
     * return to their initial state.
     */
    fun prepareAnimations(): List<ValueAnimator> {
        val animators: MutableList<ValueAnimator> = ArrayList()
        for (viewState in viewStates) {
            // The bounds the view has now are the animation target. The saved bounds are where the
            // animation starts.
            val layoutRect = rectFromView(viewState.view)
            if (layoutRect != viewState.layoutRect) {
                val layoutAnimator = ValueAnimator.ofObject(FloatEvaluator(), 0f, 1f)
                // The view goes back to its saved bounds at once, so it does not show the new
                // bounds before the animator starts. It stays there until the animator runs.
                viewState.view.layout(viewState.layoutRect.left, viewState.layoutRect.top, viewState.layoutRect.right, viewState.layoutRect.bottom)
                // Each frame places the view between the saved and new bounds by calling layout()
                // directly, outside a layout pass.
                layoutAnimator.addUpdateListener { animator: ValueAnimator ->
                    val value = animator.animatedValue as Float
                    val interpolatedRect = interpolateRects(viewState.layoutRect, layoutRect, value)
                    viewState.view.layout(interpolatedRect.left, interpolatedRect.top, interpolatedRect.right, interpolatedRect.bottom)
                    // Trigger a redraw on each step
                    viewState.view.invalidate()
                }
                animators.add(layoutAnimator)
            }
            val currentAlpha = viewState.view.alpha
            if (currentAlpha != viewState.alpha) {
                // The saved value is restored first. ObjectAnimator takes a single value as the
                // end value and reads the start from the property when it starts, so the view
                // animates from the saved value to the current one. The properties below follow
                // the same order.
                viewState.view.alpha = viewState.alpha
                val alphaAnimator = ObjectAnimator.ofFloat(viewState.view, "alpha", currentAlpha)
                animators.add(alphaAnimator)
            }
            val currentTranslationX = viewState.view.translationX
            if (currentTranslationX != viewState.translationX) {
                viewState.view.translationX = viewState.translationX
                val translationXAnimator =
                    ObjectAnimator.ofFloat(viewState.view, "translationX", currentTranslationX)
                animators.add(translationXAnimator)
            }
            val currentTranslationY = viewState.view.translationY
            if (currentTranslationY != viewState.translationY) {
                viewState.view.translationY = viewState.translationY
                val translationYAnimator =
                    ObjectAnimator.ofFloat(viewState.view, "translationY", currentTranslationY)
                animators.add(translationYAnimator)
            }
            val currentRotation = viewState.view.rotation
            if (currentRotation != viewState.rotation) {
                viewState.view.rotation = viewState.rotation
                val rotationAnimator =
                    ObjectAnimator.ofFloat(viewState.view, "rotation", currentRotation)
                animators.add(rotationAnimator)
            }
            val currentScaleX = viewState.view.scaleX
            if (currentScaleX != viewState.scaleX) {
                viewState.view.scaleX = viewState.scaleX
                val scaleXAnimator = ObjectAnimator.ofFloat(viewState.view, "scaleX", currentScaleX)
                animators.add(scaleXAnimator)
            }
            val currentScaleY = viewState.view.scaleY
            if (currentScaleY != viewState.scaleY) {
                viewState.view.scaleY = viewState.scaleY
                val scaleYAnimator = ObjectAnimator.ofFloat(viewState.view, "scaleY", currentScaleY)
                animators.add(scaleYAnimator)
            }
        }
        // After this call every changed view shows its captured state again until the animators
        // run. If they are never started, the changes stay undone. An empty list means nothing
        // differed.
        return animators
    }

    /**
     * Class to hold current state of target View
     *
     * Only changes in layout, alpha, translation, rotation and scaling are supported.
     */
    private class ViewState(val view: View) {
        /**
         * These values are captured once at construction and never updated. prepareAnimations()
         * always compares against them.
         */
        val layoutRect: Rect = rectFromView(view)
        val alpha: Float
        val translationX: Float
        val translationY: Float
        val rotation: Float
        val scaleX: Float
        val scaleY: Float

        init {
            alpha = view.alpha
            translationX = view.translationX
            translationY = view.translationY
            rotation = view.rotation
            scaleX = view.scaleX
            scaleY = view.scaleY
        }
    }

    companion object {
        /**
         * Factory method to create AutoViewAnimation for a view as well as all its child views.
         * Current state of views is saved. Make required modifications to the view before calling
         * prepareAnimations()
         *
         * @param view AutoViewAnimation will be created for view and all its subviews
         * @param maxIterations If >= 0, no more than maxIterations levels of subviews will be included
         */
        fun createFromViewStructure(view: View, maxIterations: Int = -1): AutoViewAnimation {
            val viewAnimation = AutoViewAnimation()
            recursiveCheckViewStructure(viewAnimation, view, 0, maxIterations)
            return viewAnimation
        }

        /**
         * Recursively checks the entire viewstructure for all properties
         *
         * @param viewAnimation Instance of AutoViewAnimation where the ViewStates are saved
         * @param view Current View to save state of
         * @param iteration Current level of subviews
         * @param maxIterations Maximum number of levels to process
         */
        private fun recursiveCheckViewStructure(
            viewAnimation: AutoViewAnimation, view: View, iteration: Int, maxIterations: Int
        ) {
            viewAnimation.viewStates.add(ViewState(view))
            // The root is level 0. maxIterations 0 keeps only the root, 1 adds its direct
            // children, and a negative value walks the whole tree. Views at the last level are
            // still saved; only their children are skipped.
            if ((maxIterations < 0 || iteration < maxIterations) && view is ViewGroup) {
                val viewGroup = view
                for (i in 0 until viewGroup.childCount) {
                    val child = viewGroup.getChildAt(i)
                    recursiveCheckViewStructure(viewAnimation, child, iteration + 1, maxIterations)
                }
            }
        }

        /**
         * Factory method to create AutoViewAnimation for a single view
         *
         * @param view View to create AutoViewAnimation for
         */
        fun createFromSingleView(view: View): AutoViewAnimation {
            val viewAnimation = AutoViewAnimation()
            viewAnimation.viewStates.add(ViewState(view))
            return viewAnimation
        }

        /**
         * Helper function to create a Rect from a View
         *
         * @param view View to create a Rect from
         */
        private fun rectFromView(view: View): Rect {
            return Rect(view.left, view.top, view.right, view.bottom)
        }

        /**
         * Each edge is interpolated linearly and truncated toward zero. Example: left 0 to 100 at
         * fraction 0.25 gives 25, and left 10 to 0 at 0.25 gives 10 + (-2.5).toInt() = 8. Fraction
         * 0 gives rectA's edges and 1 gives rectB's.
         */
        private fun interpolateRects(rectA: Rect, rectB: Rect, fractionComplete: Float): Rect {
            return Rect(
                rectA.left + (fractionComplete * (rectB.left - rectA.left)).toInt(),
                rectA.top + (fractionComplete * (rectB.top - rectA.top)).toInt(),
                rectA.right + (fractionComplete * (rectB.right - rectA.right)).toInt(),
                rectA.bottom + (fractionComplete * (rectB.bottom - rectA.bottom)).toInt())
        }
    }
}
