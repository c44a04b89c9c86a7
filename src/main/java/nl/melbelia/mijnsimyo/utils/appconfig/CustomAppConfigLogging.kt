/*
 * Lets a developer choose which log types are on, using a multi-choice dialog. The choice is
 * stored as a string joined with ", " under one key in the "user_data" preferences.
 * getLogSettingsString reads that string back, and can reformat it for Flutter. interact builds
 * its checkboxes from that string and rewrites the stored value on every toggle.
 */
package nl.melbelia.mijnsimyo.utils.appconfig

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.lormero.dynamicappconfig.plugin.AppConfigPlugin
import nl.melbelia.mijnsimyo.app.MelbeliaApplication

/**
 * Configuration for logging
 */
@Suppress("unused")
class CustomAppConfigLogging : AppConfigPlugin {
    private val logSettingsKey = "app_config_logging"

    enum class Type {
        AbTest, Tagging, HttpRequest, HttpResponse,
    }

    /**
     * With forFlutter true, "AbTest, HttpRequest" becomes "abTest,httpRequest". An empty stored
     * value, or a missing application instance, gives "".
     */
    fun getLogSettingsString(forFlutter: Boolean = false): String {
        var settingsString = MelbeliaApplication.instance?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getString(logSettingsKey, "") ?: ""
        if (forFlutter) {
            val flutterSettingsString: MutableList<String> = mutableListOf()
            settingsString.split(", ").forEach {
                flutterSettingsString += if (it.length > 1) "${it.substring(0, 1).lowercase()}${it.substring(1)}" else it
            }
            settingsString = flutterSettingsString.joinToString(",")
        }
        return settingsString
    }

    override fun displayName(): String {
        return "Show log"
    }

    override fun displayValue(): String? {
        return null
    }

    override fun canInteract(): Boolean {
        return true
    }

    override fun interact(fromActivity: Activity?) {
        // Show a choice for what to log
        if (fromActivity != null) {
            val sharedPreferences = fromActivity.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            // This is a local copy that the click handler updates, so later toggles in the same
            // dialog build on the latest selection.
            var settingsString = getLogSettingsString()
            // A type starts checked if its name appears anywhere in the stored string, because the
            // check uses contains rather than an exact match.
            AlertDialog.Builder(fromActivity).setTitle("Configure logging").setMultiChoiceItems(
                Type.values().map { it.name }.toTypedArray(), Type.values().map { settingsString.contains(it.name) }.toBooleanArray()
            ) { _, which, isChecked ->
                val item = Type.values()[which].name
                var newItems: List<String> = settingsString.split(", ")
                // Unchecking drops every entry equal to the name. Checking appends the name
                // without testing for duplicates.
                if(!isChecked)
                    newItems = newItems.filter { it != item }
                else
                    newItems = newItems + item
                settingsString = newItems.joinToString(", ")
                val settingsEditor = sharedPreferences.edit()
                // The value is saved on each toggle, so closing with Done needs no extra save
                // step.
                settingsEditor.putString(logSettingsKey, settingsString).apply()
            }.setNeutralButton("Done") { _, _ ->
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
