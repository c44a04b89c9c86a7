/*
 * Wraps its content in a vertical ScrollView it creates itself, moves the inflated children into
 * it, and allows pull-to-refresh only while that view is at the top. smoothScrollTo stores a
 * target, starts the inner animated scroll and polls every 50 ms on the main thread until the
 * target or an edge is reached, then runs the optional callback. While such a scroll runs, the
 * inner view ignores all touch except release and cancel. Requests to stop intercepting are passed
 * to the inner view as synthetic events.
 */
package nl.melbelia.mijnsimyo.view.containers

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain

/**
 * Combinatie van swipe-to-refresh met een ScrollView container.
 *
 * Hiervoor wordt ScrollView ingevuld met child views. Deze worden afgeleverd onder de
 * scrollView
 *
 * Feature: kunnen scrollen van huidige positie naar nieu in page informatie met smoothScrollTo en
 * een callback bij afgelopen scroll-actie
 *
 * Gebruiken ipv SwipeRefreshLayout en ScrollView in layouts
 */
class SwipeRefreshScrollView : SwipeRefreshLayout {
    /**
     * Initialized before the constructor bodies run, so scrollView already exists when they read
     * its scroll. The -1 values are MATCH_PARENT for width and height.
     */
    private val scrollView: InternalScrollView = InternalScrollView(context).apply {
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        this@SwipeRefreshScrollView.addView(this)
    }
    private var scrollCallback: (() -> Unit)? = null
    private var smoothScrollBusy = false
    private var scrollDestX = 0
    private var scrollDestY = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        isEnabled = scrollView.scrollY == 0
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.yoranje),
            ContextCompat.getColor(context, R.color.yoranje)
        )
    }

    constructor(context: Context) : super(context) {
        isEnabled = scrollView.scrollY == 0
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.yoranje),
            ContextCompat.getColor(context, R.color.yoranje)
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // add inflated subviews to scrollView
        val childViews = mutableListOf<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != scrollView) {
                // forceer uitsluiten van toevoegen van swipe-refresh-layout-control
                if (!child.toString().startsWith("androidx.swiperefreshlayout")) {
                    childViews += child
                }
            }
        }
        // The children are collected first and moved afterwards, because removing them while
        // iterating by index would shift the remaining indices.
        childViews.forEach { childView ->
            removeView(childView)
            // A ScrollView hosts only one direct child, so the layout must declare a single
            // content view.
            scrollView.addView(childView)
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        if (disallowIntercept) {
            // forward disallow to inner ScrollView
            val ca = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), -1, 0f, 0f, 0
            )
            // Through the inner override, this synthetic event is refused while a programmatic
            // scroll runs. When the inner view does not intercept, this layout's own intercept
            // handling gets a cancel event.
            if (!scrollView.onInterceptTouchEvent(ca)) {
                // also call super method with cancel events
                val cb = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                )
                onInterceptTouchEvent(cb)
                cb.recycle()
            }
            ca.recycle()
        }
    }

    // expose scroll position of inner scroll view
    val scrollPosition: Int
        get() = scrollView.scrollY

    fun cancelScroll() {
        val cancelEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0
        )
        // A cancel event passes the busy filter, so it always reaches the inner ScrollView's own
        // handling.
        scrollView.onInterceptTouchEvent(cancelEvent)
        cancelEvent.recycle()
    }

    fun smoothScrollTo(x: Int, y: Int) {
        smoothScrollTo(x, y, null)
    }

    fun smoothScrollTo(x: Int, y: Int, callback: (() -> Unit)?) {
        // cancel all events
        cancelScroll()
        // When the view is already at the target, the callback runs at once and no polling or busy
        // state starts.
        if (scrollView.scrollX == x && scrollView.scrollY == y) {
            callback?.invoke()
        } else {
            // start scroll
            smoothScrollBusy = true
            scrollDestX = x
            scrollDestY = y
            scrollView.smoothScrollTo(x, y)
            // Replaces any pending callback; a poll loop for an earlier target stops, and
            // the earlier callback never runs.
            scrollCallback = callback
            checkScrollEnded(x, y)
        }
    }

    private fun checkScrollEnded(destX: Int, destY: Int) {
        runDelayedOnMain(50) {
            if (destX != scrollDestX || destY != scrollDestY) {
                return@runDelayedOnMain
            }
            // Content size is the single child's size, or 0 without a child, so any forward scroll
            // then counts as being at the edge.
            val contentWidth = if (scrollView.childCount > 0)
                scrollView.getChildAt(0).width else 0
            val contentHeight = if (scrollView.childCount > 0)
                scrollView.getChildAt(0).height else 0
            var scrollBusy = false
            // Counts as finished when heading toward an edge already reached, which covers targets
            // beyond the scroll range. For example, target y 900 with scrollY 600, height 400 and
            // content 1000 gives 600 + 400 >= 1000.
            if (destX < scrollView.scrollX && scrollView.scrollX <= 0
                || destX > scrollView.scrollX && scrollView.scrollX + scrollView.width >= contentWidth
                || destY < scrollView.scrollY && scrollView.scrollY <= 0
                || destY > scrollView.scrollY && scrollView.scrollY + scrollView.height >= contentHeight
            ) {
                // has scrolled max
            } else {
                // should still scroll
                scrollBusy = true
            }
            // Otherwise polling continues until both coordinates equal the target exactly.
            if (scrollBusy && (scrollView.scrollX != destX || scrollView.scrollY != destY)) {
                // scroll not ended
                checkScrollEnded(destX, destY)
            } else {
                // Clearing the busy flag lets touch input reach the inner view again.
                scrollCallback?.invoke()
                scrollCallback = null
                smoothScrollBusy = false
            }
        }
    }

    /**
     * Refresh only enabled when top of scrollable view
     */
    private fun updateRefreshEnabled(enabled: Boolean) {
        // SwipeRefreshLayout ignores the pull gesture while disabled, and the inner view's scroll
        // changes drive this.
        isEnabled = enabled
    }

    /**
     * Declared inner so it can read smoothScrollBusy and call updateRefreshEnabled on the
     * enclosing layout.
     */
    private inner class InternalScrollView : ScrollView {
        @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
                : super(context, attrs, defStyle)

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int)
                : super(context, attrs, defStyle, defStyleRes)

        override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
            super.onScrollChanged(l, t, oldL, oldT)
            // Only a vertical offset of exactly 0 enables refresh.
            updateRefreshEnabled(t == 0)
        }

        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            // During a programmatic scroll, every event except release and cancel is refused, a
            // null event included. Release and cancel still pass, so a gesture can end.
            return if (smoothScrollBusy && !(ev?.action == MotionEvent.ACTION_UP
                        || ev?.action == MotionEvent.ACTION_CANCEL)) {
                false
            } else {
                super.onTouchEvent(ev)
            }
        }

        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            return if (smoothScrollBusy && !(ev?.action == MotionEvent.ACTION_UP
                        || ev?.action == MotionEvent.ACTION_CANCEL)) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }

    }

}
