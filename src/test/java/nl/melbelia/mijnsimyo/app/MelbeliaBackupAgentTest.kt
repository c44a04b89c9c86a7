/*
 * Checks the backup agent that the manifest registers, using Robolectric. A first agent instance
 * runs a backup into a shadowed output and a restore from empty input, and is then destroyed. A
 * second instance receives onRestoreFinished and is then destroyed. ShadowProcess.wasKilled is
 * read between these steps, so the order matters: the kill must appear only at the second destroy,
 * after a finished restore, and at no earlier step.
 */
package nl.melbelia.mijnsimyo.app

import android.os.Process
import nl.melbelia.mijnsimyo.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory
import org.robolectric.shadows.ShadowBackupDataOutput
import org.robolectric.shadows.ShadowProcess

/** The backup agent: it backs nothing up, and after a restore it ends the process so the accounts are read again. */
@RunWith(RobolectricTestRunner::class)
class MelbeliaBackupAgentTest : AppTestSupport() {

    @Test
    fun backupWritesNothingAndAFinishedRestoreEndsTheProcess() {
        // The manifest's application entry must name this agent, or the system would never call
        // it.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MelbeliaBackupAgent::class.java.name,
            app.packageManager.getApplicationInfo(app.packageName, 0).backupAgentName)

        // create() runs the agent's onCreate, as the backup manager does before it calls the
        // agent.
        val backup = Robolectric.buildBackupAgent(MelbeliaBackupAgent::class.java).create()
        val data = BackupDataOutputFactory.newInstance()
        backup.get().onBackup(null, data, null)
        // The shadow records each entity the agent writes, so an empty list means the backup wrote
        // no key at all.
        assertTrue(Shadow.extract<ShadowBackupDataOutput>(data).entities.isEmpty())
        // A restore from empty input with app version 1 is not a finished restore on its own, so
        // the destroy below must leave the process running.
        backup.get().onRestore(BackupDataInputBuilder.newBuilder().build(), 1, null)
        backup.destroy()
        // without a finished restore the process lives on
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))

        // A fresh agent instance, so the check below cannot depend on state the first instance
        // left behind.
        val restore = Robolectric.buildBackupAgent(MelbeliaBackupAgent::class.java).create()
        restore.get().onRestoreFinished()
        // onRestoreFinished alone does not kill the process; the kill shows up only once this
        // agent is destroyed.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        restore.destroy()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
