/*
 * Scrolls a ScrollView vertically just far enough to show a descendant view, either at once or
 * smoothly. The view's bounds are moved into the scroll content's coordinates by adding each
 * ancestor's left and top, stopping at the ScrollView itself. A view above the viewport is aligned
 * to the top, a view below it to the bottom. A view already fully visible causes no scroll.
 */
package nl.melbelia.mijnsimyo.utils.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import android.widget.ScrollView

fun ScrollView.scrollToView(view: View) {
    val viewRect = Rect(view.left, view.top, view.right, view.bottom)
    var p: ViewParent? = view.getParent()

    while (p != null && p !== this) {
        if (p is View) {
            viewRect.apply {
                left += p.left
                right += p.left
                top += p.top
                bottom += p.top
            }
        }
        p = p.getParent()
    }

    val top = when {
        viewRect.top < scrollY -> viewRect.top
        // Example: top 500, bottom 600, scrollY 0, height 400 gives 600 minus 400, so it scrolls
        // to 200.
        viewRect.bottom > scrollY + height -> viewRect.bottom - height
        else -> -1
    }

    if (top >= 0) {
        scrollTo(0, top)
    }
}

fun ScrollView.smoothScrollToView(view: View) {
    val viewRect = Rect(view.left, view.top, view.right, view.bottom)
    var p: ViewParent? = view.getParent()

    while (p != null && p !== this) {
        if (p is View) {
            viewRect.apply {
                left += p.left
                right += p.left
                top += p.top
                bottom += p.top
            }
        }
        p = p.getParent()
    }

    val top = when {
        viewRect.top < scrollY -> viewRect.top
        viewRect.bottom > scrollY + height -> viewRect.bottom - height
        else -> -1
    }

    if (top >= 0) {
        smoothScrollTo(0, top)
    }
}
