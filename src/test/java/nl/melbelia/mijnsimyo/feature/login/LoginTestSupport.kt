package nl.melbelia.mijnsimyo.feature.login

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.security.keystore.KeyGenParameterSpec
import android.view.View
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.AppTestSupport.Companion.waitUntil
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.SplashActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.data.db.PersistentDatabase
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.storage.GoogleTinkSecuredStorage
import nl.melbelia.mijnsimyo.utils.storage.SecuredStorage
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Device and process helpers for the login tests (not a test). */
object LoginTestSupport {

    /**
     * Drops what the app process keeps in memory (its singletons), as when the process ends and the
     * app starts again; the files (Room, preferences) stay. Also run before each test, so no test
     * sees the accounts of an earlier one.
     */
    fun restartProcess() {
        AppTestSupport.endProcess()
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        // what MelbeliaApplication.onCreate sets up
        SecuredStorage.getInstance().init(app)
        val users = UserManager.getInstance(app).init()
        // as on a device, the accounts are loaded by the time the splash screen has waited
        waitUntil { users.userList!!.size == roomCount("SELECT COUNT(*) FROM accounts") }
    }

    private fun roomCount(query: String, vararg args: String): Int {
        var count = 0
        thread {
            PersistentDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope).openHelper.readableDatabase
                .query(query, args).use { it.moveToFirst(); count = it.getInt(0) }
        }.join()
        return count
    }

    /** Whether the Room database holds the account [id]. */
    fun inRoom(id: String) = roomCount("SELECT COUNT(*) FROM accounts WHERE ID = ?", id) > 0

    /** Types [text] into the input [id] below [root]. */
    fun type(root: View, id: Int, text: String) {
        root.findViewById<CustomEditTextView>(id).getInputView().setText(text)
    }

    /** Waits for the activity [from] starts and launches it as the system would. */
    fun next(from: Activity): Activity {
        waitUntil(20_000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The Flutter feature of the screen [from] starts. */
    fun startedFeature(from: Activity): String? {
        waitUntil(20_000) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity().getStringExtra("cached_engine_id")
    }

    /** The Dart side of [feature] calls [method] on the native side. */
    fun dart(feature: FlutterFeature, method: String, args: Map<String, Any?>) =
        FlutterFeatureManagerRepository.managerForFlutterFeature(feature, false)!!.startupChannel.deliverMethodCall(method, args)

    /**
     * A new user signs up [phone] (with a PIN set in the onboarding when given, and [signedIn] done
     * while signed in); then the app is started again.
     */
    fun storedAccount(phone: String, password: String, pin: String? = null, signedIn: () -> Unit = {}) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signUp(login, phone, password)
        next(login)
        if (pin != null) dart(FlutterFeature.onboardingPincodeOnlyFlow, "updateUserCredentials", mapOf("newPincode" to pin))
        signedIn()
        waitUntil { inRoom(phone) }
        restartProcess()
    }

    /** Starts the app from its launcher; returns the login screen of the stored accounts. */
    fun loginScreen(): LoginActivity {
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get()) as LoginActivity
        waitUntil { login.supportFragmentManager.findFragmentByTag(LoginFragment.TAG)?.isResumed == true }
        return login
    }

    /** A new user signs up [phone] and goes through the onboarding to the main screen. */
    fun mainScreen(phone: String, password: String): ActivityController<TabActivity> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signUp(login, phone, password)
        val onboarding = next(login)
        dart(FlutterFeature.onboardingPincodeOnlyFlow, "navigateToOverviewAfterOnboardingFinished", mapOf())
        val authenticated = next(onboarding)
        dart(FlutterFeature.authenticated, "closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
        waitUntil { shadowOf(authenticated).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(TabActivity::class.java, shadowOf(authenticated).nextStartedActivity).setup()
    }

    /** Signs up [phone] on the sign-up screen of [login]. */
    fun signUp(login: Activity, phone: String, password: String) {
        waitUntil { login.findViewById<View>(R.id.phone_input) != null }
        type(login.window.decorView, R.id.phone_input, phone)
        type(login.window.decorView, R.id.password_input, password)
        login.findViewById<View>(R.id.button_login).performClick()
    }

    /** A call to the replacement server, as [token]'s session when given. */
    fun http(method: String, path: String, body: String? = null, token: String? = null): String {
        val api = if (path.startsWith("__")) path else "webapi/api/v1/$path"
        val c = URL("http://127.0.0.1:${AppTestSupport.LOCAL_PORT}/$api").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (token != null) c.setRequestProperty("X-Session-Token", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** The customer changes the password elsewhere (on the website), through the server's own routes. */
    fun changePasswordOnServer(phone: String, old: String, new: String) {
        val token = JSONObject(http("POST", "sessions", """{"phoneNumber":"$phone","password":"$old"}"""))
            .getJSONObject("result").getString("sessionToken")
        http("PUT", "settings/password", """{"password":"$new"}""", token)
    }

    /** The device's Android Keystore, which Robolectric lacks: AES keys kept in memory for Tink. */
    class KeyStoreProvider : Provider("AndroidKeyStore", 1.0, "test key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    private val keys = HashMap<String, Key>()

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keySize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
