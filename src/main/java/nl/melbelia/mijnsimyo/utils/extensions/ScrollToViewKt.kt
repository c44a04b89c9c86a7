package nl.melbelia.mijnsimyo.utils.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import android.widget.ScrollView

/**
 * Scrolls vertically only as much as needed to show the whole view, and does nothing if it is
 * already fully visible.
 */
fun ScrollView.scrollToView(view: View) {
    val ret = Rect(view.left, view.top, view.right, view.bottom)
    var p: ViewParent? = view.getParent()

    // Adds each ancestor's offset to get the view's rect in this ScrollView's content coordinates.
    while (p != null && p !== this) {
        if (p is View) {
            ret.apply {
                left += (p as View).left
                right += (p as View).left
                top += (p as View).top
                bottom += (p as View).top
            }
        }
        p = p.getParent()
    }

    val top = when {
        ret.top < scrollY -> ret.top
        // Aligns the view's bottom with the viewport bottom. For example, bottom 900 and height
        // 600 scrolls to 300.
        ret.bottom > scrollY + height -> ret.bottom - height
        else -> -1
    }

    if (top >= 0) {
        scrollTo(0, top)
    }
}

/**
 * Same as scrollToView, but the scroll is animated.
 */
fun ScrollView.smoothScrollToView(view: View) {
    val ret = Rect(view.left, view.top, view.right, view.bottom)
    var p: ViewParent? = view.getParent()

    while (p != null && p !== this) {
        if (p is View) {
            ret.apply {
                left += (p as View).left
                right += (p as View).left
                top += (p as View).top
                bottom += (p as View).top
            }
        }
        p = p.getParent()
    }

    val top = when {
        ret.top < scrollY -> ret.top
        ret.bottom > scrollY + height -> ret.bottom - height
        else -> -1
    }

    if (top >= 0) {
        smoothScrollTo(0, top)
    }
}
