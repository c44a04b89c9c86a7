package nl.melbelia.mijnsimyo.app

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.os.ParcelFileDescriptor
import android.os.Process
import android.util.Log

/**
 * BackupAgent that adds a workaround for a missing user-list after a restore from the auto-backup.
 *
 * Workaround:
 * After the restore is finished, just force kill the app when the agent is destroyed.
 */
class MelbeliaBackupAgent : BackupAgent() {

    /**
     * Set only by onRestoreFinished and read in onDestroy.
     */
    private var isRestoreFinished = false

    /**
     * Nothing is backed up or restored here; the agent exists for the restore-finished hook.
     */
    override fun onBackup(
        oldState: ParcelFileDescriptor?,
        data: BackupDataOutput?,
        newState: ParcelFileDescriptor?
    ) {
        // Intentional noop
    }

    override fun onRestore(data: BackupDataInput?, appVersionCode: Int, descriptor: ParcelFileDescriptor?) {
        // Intentional noop
    }

    override fun onRestoreFinished() {
        super.onRestoreFinished()
        isRestoreFinished = true // Flag for force kill on next onDestroy
        Log.i(javaClass.simpleName, "Auto-backup finished")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRestoreFinished) {
            Log.i(javaClass.simpleName, "Workaround to fix missing user-list after Auto-Backup.")
            // Ending the process makes the next launch start fresh and load state from the
            // restored files.
            Process.killProcess(Process.myPid())
        }
    }
}
