package nl.melbelia.mijnsimyo.controller.activities

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TabHost
import io.flutter.plugin.common.MethodChannel
import java.net.HttpURLConnection
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.db.PersistentDatabase
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/** Base of the main-screen tests: the framework's TabHost, and the helpers below. */
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
abstract class MainScreenTestSupport : AppTestSupport()

/** Robolectric's own TabHost shadow neither selects the first tab nor clears its tabs; these empty shadows let the framework's TabHost run. */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec

/** The channel the Dart side of [feature] calls native on. */
fun dart(feature: FlutterFeature): MethodChannel =
    FlutterFeatureManagerRepository.managerForFlutterFeature(feature, false)!!.startupChannel

/** The arguments of the last call native sent to the Dart side of [feature] (loadUI and the like). */
fun lastSent(feature: FlutterFeature, method: String = "loadUI"): Any? =
    dart(feature).sentCalls.lastOrNull { it.method == method }?.arguments

private val launched = mutableListOf<ActivityController<*>>()

fun closeLaunched() {
    launched.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
    launched.clear()
}

/** Builds and starts an activity as the device would. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).also { launched += it }.setup()

/** Builds and starts the activity [from] started last, as the device would. */
fun startNext(from: Activity): ActivityController<out Activity> {
    AppTestSupport.waitUntil(20_000) { shadowOf(from).peekNextStartedActivity() != null }
    val intent: Intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** The Flutter engine a screen shows (the stand-in view names it). */
fun shownEngines(activity: Activity): List<String> =
    AppTestSupport.texts(activity).mapNotNull { Regex("engine: (\\w+)").find(it)?.groupValues?.get(1) }

/** As on a fresh install: the app's singletons still hold the accounts, session and engines of an earlier test. */
fun freshInstall() {
    closeLaunched()
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    // without the accounts an earlier sign-in of this test stored, the login screen opens on the sign-up form
    RuntimeEnvironment.getApplication().deleteDatabase("accounts-db")
    listOf(UserManager::class.java to "instance", PersistentDatabase::class.java to "INSTANCE", AppFacade::class.java to "instance")
        .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
    val users = UserManager.getInstance(RuntimeEnvironment.getApplication()).init()
    val beforeLoad = users.userList
    // the stored accounts load, as they have long before a user signs in; a late load drops the signed-in account
    AppTestSupport.waitUntil { users.userList !== beforeLoad }
    FlutterHelper.clearFlutterCache()
    repeat(5) { AppTestSupport.waitUntil { true } } // what the earlier test's calls posted back
    NetworkStatus.setConnected()
}

/**
 * Signs in through the login screen and follows the Flutter screens as Dart would: onboarding
 * finished, then the "authenticated" feature asks for the overview. Returns the main screen.
 */
@Suppress("UNCHECKED_CAST")
fun signIn(phone: String, password: String): ActivityController<TabActivity> {
    freshInstall()
    val login = launch(LoginActivity::class.java).get()
    AppTestSupport.waitUntil { login.findViewById<View>(R.id.button_login) != null }
    login.findViewById<CustomEditTextView>(R.id.phone_input).text = SpannableStringBuilder(phone)
    login.findViewById<CustomEditTextView>(R.id.password_input).text = SpannableStringBuilder(password)
    login.findViewById<View>(R.id.button_login).performClick()
    var screen = startNext(login).get()
    if (FlutterFeatureManagerRepository.getMostRecentFeature() != FlutterFeature.authenticated) {
        dart(FlutterFeatureManagerRepository.getMostRecentFeature()!!).deliverMethodCall("navigateToOverviewAfterOnboardingFinished", null)
        screen = startNext(screen).get()
        }
    dart(FlutterFeature.authenticated).deliverMethodCall("closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
    val main = startNext(screen)
    check(main.get() is TabActivity) { "${main.get()} ${main.get().intent.extras?.keySet()?.map { it + "=" + main.get().intent.extras?.get(it) }}" }
    return main as ActivityController<TabActivity>
}

/** A call to the replacement server as the session [token] (and [imp], an impersonation) would make it. */
fun http(method: String, path: String, token: String? = null, imp: String? = null, body: String? = null): Pair<Int, String> {
    val c = URL("http://127.0.0.1:${AppTestSupport.LOCAL_PORT}/" + (if (path.startsWith("__")) path else "webapi/api/v1/$path")).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("X-Session-Token", it) }
    imp?.let { c.setRequestProperty("X-Session-Token-Imp", it) }
    body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
    return c.responseCode to (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
}
