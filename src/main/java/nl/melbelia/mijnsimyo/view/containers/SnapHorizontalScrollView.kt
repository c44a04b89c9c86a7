/*
 * Scrolls a row of items sideways and settles on an item when a drag or fling ends; the items are
 * the children of the first child, which must be a ViewGroup. A touch listener feeds
 * SnapGestureDetector. A fast enough fling animates to the nearest item in the fling direction. A
 * plain release or cancel animates to the item whose center is closest to the viewport center, and
 * each layout pass jumps there without animation. scrollable gates the listener and both touch
 * overrides, and scroll changes are passed on to a weakly held listener.
 */
package nl.melbelia.mijnsimyo.view.containers

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.view.GestureDetectorCompat
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

/**
 * Horizontale ScrollView met snap-to-item functionaliteit.
 *
 * Scrollen kan uitgezet worden met [scrollable].
 *
 * Eventuele listener voor scroll acties op [scrollListener].
 *
 * Het eerste child moet een ViewGroup zijn die de items bevat.
 */
class SnapHorizontalScrollView : HorizontalScrollView {
    private val gestureDetector: GestureDetectorCompat
    /**
     * Held weakly, so the view does not keep the listener alive; once it is collected,
     * scrollListener reads null and callbacks stop.
     */
    private var scrollListenerReference: WeakReference<ScrollListener>? = null
    var scrollListener: ScrollListener?
        get() = scrollListenerReference?.get()
        set(value) {
            scrollListenerReference = if (value != null) WeakReference(value) else null
        }
    /**
     * Stays false while constructing and becomes true once the touch listener is installed. While
     * false, no touch is consumed, scrolled or intercepted.
     */
    var scrollable = false

    @Suppress("MemberVisibilityCanPrivate")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle) {
        gestureDetector = GestureDetectorCompat(context, SnapGestureDetector())
        // This listener sees each event before onTouchEvent, and returning true keeps the event
        // from the default scrolling. Because onDown returns true, the detector reports each down
        // event as handled.
        setOnTouchListener { _, event ->
            var consumed = false
            if (scrollable) {
                if (gestureDetector.onTouchEvent(event)) {
                    consumed = true
                } else if (event.action == MotionEvent.ACTION_UP
                    || event.action == MotionEvent.ACTION_CANCEL
                ) {
                    // A release that was not a fling replaces the default momentum with an
                    // animated snap to the item nearest the viewport center.
                    consumed = true
                    smoothScrollTo(findNearestSnapPosition(), 0)
                }
            }
            consumed
        }
        scrollable = true
    }

    /**
     * Repeats the setup of the first constructor, so changes to touch handling must be made in
     * both.
     */
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int)
            : super(context, attrs, defStyle, defStyleRes) {
        gestureDetector = GestureDetectorCompat(context, SnapGestureDetector())
        setOnTouchListener { _, event ->
            var consumed = false
            if (scrollable) {
                if (gestureDetector.onTouchEvent(event)) {
                    consumed = true
                } else if (event.action == MotionEvent.ACTION_UP
                    || event.action == MotionEvent.ACTION_CANCEL
                ) {
                    consumed = true
                    smoothScrollTo(findNearestSnapPosition(), 0)
                }
            }
            consumed
        }
        scrollable = true
    }

    companion object {
        private const val SWIPE_THRESHOLD_VELOCITY = 300
        /**
         * Five density-independent pixels from the system density, fixed once; at density 3 this
         * is 15 px.
         */
        private val SWIPE_MIN_DISTANCE = (5 * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Left accepts only items at or before the pivot, Right only items at or after it, and All any
     * item by absolute distance.
     */
    private enum class SnapDirection {
        Left, Right, All
    }

    /**
     * Center aligns an item's center with the viewport center. Left aligns the item's left edge,
     * minus the container padding, with scrollX.
     */
    private enum class SnapPivot {
        Left, Center
    }

    /**
     * Bepaal index van zichtbaarste child (bij approximatie scroll standaard links)
     */
    fun nearestVisibleChildNumber(): Int {
        // Returns a position counted among non-GONE items, not the raw child index, using
        // left-edge distance to scrollX. Ties keep the earlier item, and no items gives 0.
        // Example: padding 0, scrollX 210 and lefts 0, 200, 400 give distances 210, 10, 190, so
        // the result is 1.
        var count = 0
        if (childCount > 0) {
            (getChildAt(0) as? ViewGroup)?.let { linearLayout ->
                val childCount = linearLayout.childCount
                if (childCount > 0) {
                    var nearestDistance = Int.MAX_VALUE
                    var nearestChild = count
                    for (i in 0 until linearLayout.childCount) {
                        val child = linearLayout.getChildAt(i)
                        if (child.visibility != View.GONE) {
                            val childDistance = abs(
                                child.left - linearLayout.paddingLeft - scrollX
                            )
                            if (childDistance >= 0 && childDistance < nearestDistance) {
                                nearestDistance = childDistance
                                nearestChild = count
                            }
                            count++
                        }
                    }
                    count = nearestChild
                }
            }
        }
        return count
    }

    /**
     * Bepaal de scroll-positie van het dichtstbijzijnde item in de gegeven richting
     */
    private fun findNearestSnapPosition(
        direction: SnapDirection = SnapDirection.All,
        pivot: SnapPivot = SnapPivot.Center
    ): Int {
        // Keeps the non-GONE item with the smallest distance that is zero or positive, then
        // returns the scrollX that aligns it. Example with Center and All: visible width 300,
        // scrollX 180 and 200-wide items at 0, 200, 400 put the center at 330. The distances are
        // 230, 30, 170, so the result is 300 - 150 = 150.
        var distance = Int.MAX_VALUE
        var position = 0
        if (childCount > 0) {
            (getChildAt(0) as? ViewGroup)?.let { linearLayout ->
                val visibleSize = width - paddingLeft - paddingRight
                val center: Int = scrollX + visibleSize / 2
                for (i in 0 until linearLayout.childCount) {
                    val child = linearLayout.getChildAt(i)
                    if (child.visibility != View.GONE) {
                        when (pivot) {
                            SnapPivot.Center -> {
                                when (direction) {
                                    SnapDirection.Left -> {
                                        // Positive only when the item's center lies left of the
                                        // viewport center; Right is the mirror. Negative values
                                        // fail the range check below.
                                        center - child.left - child.width / 2
                                    }
                                    SnapDirection.Right -> {
                                        child.left - scrollX + child.width / 2 - visibleSize / 2
                                    }
                                    else -> {
                                        abs(child.left + child.width / 2 - scrollX - visibleSize / 2)
                                    }
                                }
                            }
                            else -> {
                                when (direction) {
                                    SnapDirection.Left -> {
                                        scrollX - child.left - linearLayout.paddingLeft
                                    }
                                    SnapDirection.Right -> {
                                        child.left - linearLayout.paddingLeft - scrollX
                                    }
                                    else -> {
                                        abs(child.left - linearLayout.paddingLeft - scrollX)
                                    }
                                }
                            }
                        }.let { childDistance ->
                            if (childDistance in 0 until distance) {
                                distance = childDistance
                                position = when (pivot) {
                                    SnapPivot.Center -> {
                                        child.left + child.width / 2 - visibleSize / 2
                                    }
                                    else -> {
                                        child.left - linearLayout.paddingLeft
                                    }
                                }
                            }
                        }
                    }
                }
                // If the room left before the content end is smaller than the best distance, the
                // end wins. Width 1000, visible 300 and scrollX 650 leave 50, so a best distance
                // of 120 returns 700. Left flings skip this check.
                if ((direction == SnapDirection.Right || direction == SnapDirection.All)
                    && linearLayout.width - scrollX - visibleSize < distance
                ) {
                    return linearLayout.width - visibleSize
                }
            }
        }
        // With no qualifying item the result is 0. A centered position before the start is
        // clamped: a first item centered at 100 in a 300-wide viewport gives -50, which becomes 0.
        return max(0, position)
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldtTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldtTop)
        scrollListener?.onScrollChanged(left, top, oldLeft, oldtTop)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollable) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollable) {
            return false
        }
        // Also fed here, so the detector sees the gesture while a child under the touch receives
        // the events.
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Each layout pass, including ones from content or size changes, jumps without animation
        // to the nearest center-aligned item.
        scrollTo(findNearestSnapPosition(), 0)
    }

    interface ScrollListener {
        fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int)
    }

    inner class SnapGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Needs both a horizontal travel above SWIPE_MIN_DISTANCE and a speed above
            // SWIPE_THRESHOLD_VELOCITY; a missing start event counts as x 0. A positive velocity
            // means the finger moved right, so the nearest item to the left is chosen.
            if (abs((e1?.x ?: 0F) - e2.x) > SWIPE_MIN_DISTANCE
                && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
            ) {
                smoothScrollTo(
                    findNearestSnapPosition(
                        if (velocityX > 0F) SnapDirection.Left else SnapDirection.Right
                    ), 0
                )
                return true
            }
            return false
        }

    }

}
