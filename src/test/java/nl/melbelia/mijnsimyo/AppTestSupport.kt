package nl.melbelia.mijnsimyo

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.AsyncTask
import com.google.gson.JsonObject
import androidx.test.platform.app.InstrumentationRegistry
import java.security.Security
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.payments.PaymentManager
import nl.melbelia.mijnsimyo.data.db.PersistentDatabase
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.events.OneTimeLifeData
import nl.melbelia.mijnsimyo.utils.storage.GoogleTinkSecuredStorage
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the tests that run the app against the replacement server: a fresh server (seeded state)
 * on the port of the app config's "Local" entry for each test, and that config selected when the
 * app starts.
 */
abstract class AppTestSupport {

    protected lateinit var server: StubServer

    /** The server's state; while a test holds its lock, the server's replies wait. */
    protected val serverState: Any get() = server.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(server)

    /** The customer record the server holds for [phone]. */
    protected fun serverCustomer(phone: String): JsonObject =
        serverState.let { st -> st.javaClass.getDeclaredMethod("byPhone", String::class.java).apply { isAccessible = true }.invoke(st, phone) as JsonObject }

    @Before
    fun startServer() {
        server = StubServer.start(LOCAL_PORT)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { alive += activity }
            override fun onActivityDestroyed(activity: Activity) { alive -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    @After
    fun stopServer() {
        try {
            endProcess()
        } finally {
            server.stop()
        }
    }

    companion object {
        const val LOCAL_PORT = 18089

        /** The activities created and not yet destroyed. */
        private val alive = mutableListOf<Activity>()

        /** Before the application of the first test is created, which reads the selection. */
        @BeforeClass
        @JvmStatic
        fun selectLocalConfig() {
            System.setProperty("dynamicappconfig.select", "Local")
            // the device's Android Keystore, which Robolectric lacks, for the secured storage
            if (Security.getProvider("AndroidKeyStore") !is LoginTestSupport.KeyStoreProvider) {
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(LoginTestSupport.KeyStoreProvider())
            }
        }

        /**
         * As when the app's process ends after a test: the work it queued is done, then its
         * singletons (accounts, database, session, secured storage, engines) are dropped, so that the
         * next test's application starts them as on a fresh install.
         */
        fun endProcess() {
            // the screens still open are closed, so that they stop observing the app's state
            val device = InstrumentationRegistry.getInstrumentation()
            alive.toList().reversed().forEach { a ->
                listOf(device::callActivityOnPause, device::callActivityOnStop, device::callActivityOnDestroy).forEach { runCatching { it(a) } }
            }
            alive.clear()
            waitForSerialTasks()
            repeat(5) { waitUntil { true }; Thread.sleep(50) }
            fun field(c: Class<*>, name: String) = c.getDeclaredField(name).apply { isAccessible = true }
            (field(PersistentDatabase::class.java, "INSTANCE").get(null) as PersistentDatabase?)?.close()
            listOf(PersistentDatabase::class.java to "INSTANCE", UserManager::class.java to "instance",
                AppFacade::class.java to "instance", GoogleTinkSecuredStorage::class.java to "aead")
                .forEach { (c, name) -> field(c, name).set(null, null) }
            field(GoogleTinkSecuredStorage::class.java, "credentials").set(null, HashMap<String, Any>())
            field(AuthenticatedActivity::class.java, "lastActiveTime").setLong(null, -1)
            FlutterHelper.clearFlutterCache()
            NetworkStatus.setConnected()
            // a payment result no screen took stays with the process that ends
            (field(OneTimeLifeData::class.java, "used").get(field(PaymentManager::class.java, "_paymentResult").get(null)) as AtomicBoolean).set(false)
        }

        /** Until the background tasks queued so far (the secured storage's writes among them) have run. */
        fun waitForSerialTasks() {
            var written = false
            AsyncTask.SERIAL_EXECUTOR.execute { written = true }
            waitUntil { written }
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
