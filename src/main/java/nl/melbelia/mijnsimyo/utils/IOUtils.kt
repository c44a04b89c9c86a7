/*
 * Deletes files and reports the outcome as a Boolean, covering a named shared-preferences file, a
 * list of explicit paths, or every file in a directory whose name starts with a prefix. On Android
 * versions before 7, deleteSharedPrefs builds the prefs file path itself and passes it to
 * deleteFiles.
 */
package nl.melbelia.mijnsimyo.utils

import android.content.Context
import android.os.Build
import java.io.File

object IOUtils {

    fun deleteSharedPrefs(context: Context?, name: String): Boolean {
        // Context.deleteSharedPreferences is only available from Android 7 on,
        // before that the prefs file is deleted manually
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context?.deleteSharedPreferences(name) ?: false
        }
        val fileDir = context?.filesDir?.parent + "/shared_prefs/" + name + ".xml"
        return deleteFiles(fileDir)
    }

    fun deleteFiles(vararg fileNames: String): Boolean {
        var success = true
        // Keeps going after a failure so that every path is tried; the result is false if any
        // single path failed.
        for(fileName in fileNames) {
            try {
                val file = File(fileName)
                // A file that does not exist counts as success; only an existing file that cannot
                // be deleted sets false.
                if (file.exists() && !file.delete()) {
                    success = false
                }
            } catch(ex: Exception) {
                ex.printStackTrace()
                success = false
            }
        }
        return success
    }

    fun deleteFilesWithPrefix(dirName: String?, prefix: String): Boolean {
        if (dirName == null) { return false }
        try {
            var success = true
            val dir = File(dirName)
            // listFiles returns null for a missing or unreadable directory, so !! throws and the
            // catch returns false.
            for(file in dir.listFiles()!!) {
                if (file.name.startsWith(prefix)) {
                    if (!file.delete()) {
                        success = false
                    }
                }
            }
            return success
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

}
