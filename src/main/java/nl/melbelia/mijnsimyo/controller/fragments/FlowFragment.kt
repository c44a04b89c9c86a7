package nl.melbelia.mijnsimyo.controller.fragments

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class FlowFragment: Fragment() {

    protected var keyboardVisible = false
    open fun onBackPressed(): Boolean {
        return false
    }

    open fun onBackStackVisible() {

    }

    open fun onBackStackHidden() {

    }

    open fun onKeyboardVisible(visible: Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked right away if already laid out, then again after every layout change.
        if (view.height > 0) checkKeyboardVisible(view)

        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            checkKeyboardVisible(v)
        }
    }

    // The keyboard counts as visible when the view is more than 120dp shorter than the screen
    private fun checkKeyboardVisible(view: View) {
        // Example: at density 3 the threshold is 360 px. On a 1920 px high screen, a view under
        // 1560 px high counts as keyboard visible.
        val heightTreshold = (120 * Resources.getSystem().displayMetrics.density).toInt()

        val visible = Resources.getSystem().displayMetrics.heightPixels - view.height > heightTreshold

        // Subclasses are told only when the state flips, not on every layout pass.
        if (visible != keyboardVisible) {
            keyboardVisible = visible
            onKeyboardVisible(keyboardVisible)
        }
    }
}
