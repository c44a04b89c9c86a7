/*
 * Builds a progress dialog for an activity from a custom loader theme and loading layout. The
 * dialog cannot be cancelled and has no window animations. Callers get null instead of an
 * exception when no activity is given or construction throws.
 */
package nl.melbelia.mijnsimyo

import android.app.Activity
import android.app.Dialog
import android.view.Window

object DeprecatedLoader {

    /**
     * Provide a new loader
     *
     *
     * @param activity Got activity
     * @return Returns the dialog loader, or null when it could not be created
     */
    fun provideLoader(activity: Activity?): Dialog? {
        var dialog: Dialog? = null
        try {
            if (activity != null) {
                val newDialog = Dialog(
                    activity,
                    R.style.ThemeDialogCustomLoader
                )
                newDialog.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)
                newDialog.setContentView(
                    activity.layoutInflater.inflate(
                        R.layout.dialogs_loading, null
                    )
                )
                // Back presses and outside taps leave the loader open, so the caller must dismiss
                // it itself.
                newDialog.setCancelable(false)
                val window: Window = newDialog.window!!
                // Style resource 0 applies no animation, so the loader shows and hides without a
                // transition.
                window.setWindowAnimations(0)
                dialog = newDialog
            }
        } catch (e: Exception) {
            // Any failure, including a missing window, is only logged, and null is returned.
            e.printStackTrace()
        }
        return dialog
    }

}
