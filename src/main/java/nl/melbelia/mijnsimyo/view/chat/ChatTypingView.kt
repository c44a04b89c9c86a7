/*
 * Shows a chat "typing" indicator: a padded capsule-shaped frame holding a row of four dots that
 * pulse by shrinking to half size. The outer view only sets its padding and background and adds
 * the inner WaitingAnimationView. The inner view builds the dots, their layout and their animators
 * in its constructor. The animators start at construction, are kept in a list, are cancelled when
 * the inner view leaves the window and start again when it returns.
 */
package nl.melbelia.mijnsimyo.view.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import nl.melbelia.mijnsimyo.R

class ChatTypingView : FrameLayout {

    private lateinit var waitingView: WaitingAnimationView

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        waitingView = WaitingAnimationView(context)
        // Padding is 12 dp for the frame and 2 dp for the dot row. Both are converted with the
        // system display density rather than the context's resources; at density 2.0 they become
        // 24 px and 4 px.
        setPadding((12 * Resources.getSystem().displayMetrics.density).toInt())
        background = ContextCompat.getDrawable(context, R.drawable.bgr_chat_white_capsule)
        waitingView.setPadding((2 * Resources.getSystem().displayMetrics.density).toInt())
        addView(waitingView)

    }

    /**
     * Same setup as the three-argument constructor. Either constructor must create waitingView,
     * since it is lateinit and is used right after.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {


        waitingView = WaitingAnimationView(context)
        setPadding((12 * Resources.getSystem().displayMetrics.density).toInt())
        background = ContextCompat.getDrawable(context, R.drawable.bgr_chat_white_capsule)
        waitingView.setPadding((2 * Resources.getSystem().displayMetrics.density).toInt())
        addView(waitingView)

    }

    /**
     * Horizontal row of dots. dots and animators are initialized before either constructor body
     * runs, so the constructor loop can read them.
     */
    private class WaitingAnimationView : LinearLayout {

        // Keep a list of circles views
        val dots: List<View> = listOf(View(context), View(context), View(context), View(context))

        /**
         * Holds one AnimatorSet per dot, in dot order; only the constructors fill it.
         */
        private val animators = mutableListOf<AnimatorSet>()

        /**
         * Starts only animators that are not already running. On the first attach after
         * construction nothing new starts, because the constructor already started every set;
         * after a detach has cancelled them, they start again here.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            for (anim in animators) if (!anim.isStarted) anim.start()
        }

        /**
         * Cancelling before super stops the endlessly repeating animators from running while the
         * view is off screen.
         */
        override fun onDetachedFromWindow() {
            for (anim in animators) anim.cancel()
            super.onDetachedFromWindow()
        }

        constructor(context: Context) : this(context, null) {
        }

        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            // count is the index of the dot being set up. It is advanced when the dot is added, so
            // the lines after addView use count - 1 for the same dot.
            var count = 0
            // Each dot is a 12 dp square, and every dot but the first gets a 4 dp left margin; at
            // density 3.0 that is 36 px dots spaced 12 px apart.
            val cellDimension = (12 * Resources.getSystem().displayMetrics.density).toInt()
            val cellMarginLeft = (4 * Resources.getSystem().displayMetrics.density).toInt()
            orientation = HORIZONTAL
            for (dott in dots) {
                val lp = LayoutParams(
                    cellDimension,
                    cellDimension
                )
                if (count != 0) {
                    lp.leftMargin = cellMarginLeft
                }
                dott.layoutParams = lp
                dott.background = ContextCompat.getDrawable(context, R.drawable.shape_waiting_sequence_dot)
                addView(dots.get(count++))
                val scaleAnimX = ObjectAnimator.ofFloat(dots.get(count - 1), "scaleX", 1f, 0.5f)
                val scaleAnimY = ObjectAnimator.ofFloat(dots.get(count - 1), "scaleY", 1f, 0.5f)
                val scaleDown = AnimatorSet()
                // Both animators repeat without end; they are cancelled on detach and restarted on attach.
                scaleAnimX.setRepeatCount(ValueAnimator.INFINITE)
                scaleAnimY.setRepeatCount(ValueAnimator.INFINITE)
                val totalDurationMilliSeconds = 1000
                // Offsets each dot's play position by a quarter of the 1000 ms cycle per index.
                // With integer division, delayMilliSeconds / dots.size gives 0, 250, 500 and 750
                // ms for the four dots.
                val delayMilliSeconds = totalDurationMilliSeconds * (count - 1)
                scaleAnimX.setCurrentPlayTime((delayMilliSeconds / dots.size).toLong())
                scaleAnimY.setCurrentPlayTime((delayMilliSeconds / dots.size).toLong())
                scaleDown.playTogether(scaleAnimX, scaleAnimY)
                // The set's duration overrides both child animators, so each shrink from 1 to 0.5
                // lasts 1000 ms and slows toward its end under the decelerate interpolator.
                scaleDown.setDuration(totalDurationMilliSeconds.toLong())
                scaleDown.setInterpolator(DecelerateInterpolator())
                scaleDown.start()
                animators.add(scaleDown)
            }
        }

        /**
         * Identical to the three-argument constructor, so any change to the dot setup has to be
         * made in both.
         */
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
        ) {
            var count = 0
            val cellDimension = (12 * Resources.getSystem().displayMetrics.density).toInt()
            val cellMarginLeft = (4 * Resources.getSystem().displayMetrics.density).toInt()
            orientation = HORIZONTAL
            for (dott in dots) {
                val lp = LayoutParams(
                    cellDimension,
                    cellDimension
                )
                if (count != 0) {
                    lp.leftMargin = cellMarginLeft
                }
                dott.layoutParams = lp
                dott.background = ContextCompat.getDrawable(context, R.drawable.shape_waiting_sequence_dot)
                addView(dots.get(count++))
                val scaleAnimX = ObjectAnimator.ofFloat(dots.get(count - 1), "scaleX", 1f, 0.5f)
                val scaleAnimY = ObjectAnimator.ofFloat(dots.get(count - 1), "scaleY", 1f, 0.5f)
                val scaleDown = AnimatorSet()
                scaleAnimX.setRepeatCount(ValueAnimator.INFINITE)
                scaleAnimY.setRepeatCount(ValueAnimator.INFINITE)
                val totalDurationMilliSeconds = 1000
                val delayMilliSeconds = totalDurationMilliSeconds * (count - 1)
                scaleAnimX.setCurrentPlayTime((delayMilliSeconds / dots.size).toLong())
                scaleAnimY.setCurrentPlayTime((delayMilliSeconds / dots.size).toLong())
                scaleDown.playTogether(scaleAnimX, scaleAnimY)
                scaleDown.setDuration(totalDurationMilliSeconds.toLong())
                scaleDown.setInterpolator(DecelerateInterpolator())
                scaleDown.start()
                animators.add(scaleDown)
            }
        }

    }

}
