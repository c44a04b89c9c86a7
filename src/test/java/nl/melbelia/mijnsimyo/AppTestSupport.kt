package nl.melbelia.mijnsimyo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the tests that run the app against the replacement server: a fresh server (seeded state)
 * on the port of the app config's "Local" entry for each test, and that config selected when the
 * app starts.
 */
abstract class AppTestSupport {

    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(LOCAL_PORT)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    companion object {
        const val LOCAL_PORT = 18089

        /** Before the application of the first test is created, which reads the selection. */
        @BeforeClass
        @JvmStatic
        fun selectLocalConfig() {
            System.setProperty("dynamicappconfig.select", "Local")
        }

        /**
         * Runs the main looper, its clock moving on 50 ms a round, until [condition] holds; background
         * work (network, Room) gets time in between.
         */
        fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
                Thread.sleep(20)
            }
        }

        /** The texts of the shown text views below [view], in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
    }
}
