/*
 * Adds a debug action to the app config screen. When run, it removes every key from the
 * "user_data" shared preferences, restarts SiteSpectManager, and shows a confirmation dialog. All
 * of this happens in interact, and edit does nothing.
 */
package nl.melbelia.mijnsimyo.utils.appconfig

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.lormero.dynamicappconfig.plugin.AppConfigPlugin
import nl.melbelia.mijnsimyo.abtesting.SiteSpectManager

/**
 * Configuration for clearing preferences
 */
@Suppress("unused")
class CustomAppConfigClearPreferences : AppConfigPlugin {
    override fun displayName(): String {
        return "Clear preferences"
    }

    override fun displayValue(): String? {
        return null
    }

    override fun canInteract(): Boolean {
        return true
    }

    override fun interact(fromActivity: Activity?) {
        if (fromActivity != null) {
            val sharedPreferences = fromActivity.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            val sharedPreferencesEditor = sharedPreferences.edit()
            // Each key found at this moment is queued for removal. The removals take effect
            // together on apply, which writes asynchronously.
            sharedPreferences.all.keys.forEach { key ->
                sharedPreferencesEditor.remove(key)
            }
            sharedPreferencesEditor.apply()
        }
        // This runs even when no activity was given, so the A/B manager restarts although nothing
        // was cleared in that case.
        SiteSpectManager.restart()
        if (fromActivity != null) {
            AlertDialog.Builder(fromActivity)
                .setTitle("Cleared preferences")
                .setMessage("All preferences have been cleared")
                .setNeutralButton("OK") { _, _ ->
                    // just to have a button to close it
                }.show()
        }
    }

    override fun canEdit(): Boolean {
        return true
    }

    override fun edit(fromActivity: Activity?) {
    }
}
