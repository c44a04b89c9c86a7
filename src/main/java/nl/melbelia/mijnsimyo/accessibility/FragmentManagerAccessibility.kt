package nl.melbelia.mijnsimyo.accessibility

import android.view.View

import androidx.fragment.app.FragmentManager

/**
 * Fragments are stacked in one container, so the screens below the top one stay in the view tree.
 * Whenever the back stack changes, the views of all fragments except the top one are hidden from
 * screen readers, and the top one (the last added that has a view) is made reachable again.
 */
fun FragmentManager.setupForAccessibility() {
    addOnBackStackChangedListener {
        val withView = fragments.filter { it.isAdded && it.view != null }
        withView.forEachIndexed { index, fragment ->
            fragment.view?.importantForAccessibility =
                if (index == withView.lastIndex) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}
