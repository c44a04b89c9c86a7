package nl.melbelia.mijnsimyo

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport.Companion.waitUntil
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Steps of the settings, SIM and onboarding tests that several of them take the same way.

/** The login screen as the app opens it; with no stored account it shows the sign-up form. */
fun openLogin(freshDevice: Boolean = true): LoginActivity {
    if (freshDevice) {
        // The app's singletons outlive a test: accounts stored by an earlier test are removed as a user would
        val users = UserManager.getInstance(RuntimeEnvironment.getApplication())
        users.disableAutoLogin()
        users.userList?.toList()?.forEach { users.removeUserAccount(it) }
    }
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    waitUntil { login.supportFragmentManager.fragments.any { it.isResumed } }
    return login
}

/** Signs in through the sign-up form as a new user would; returns the login screen after its next screen started. */
fun signIn(phone: String, password: String): LoginActivity {
    val login = openLogin()
    type(login.findViewById(R.id.phone_input), phone)
    type(login.findViewById(R.id.password_input), password)
    login.findViewById<View>(R.id.button_login).performClick()
    waitUntil { shadowOf(login).peekNextStartedActivity() != null }
    check(AppFacade.getInstance(login).loginDataModel.sessionToken.isNotEmpty()) { "not signed in" }
    return login
}

/** Signs in and opens the main screen, the host of the settings screens. */
fun signInToTabs(phone: String, password: String): TabActivity {
    signIn(phone, password)
    // What the main screen opens by itself on top (the announcement) is not the test's concern
    return Robolectric.buildActivity(TabActivity::class.java).setup().get().also { shadowOf(it).clearNextStartedActivities() }
}

/** Types into the field's own edit box, as the keyboard does. */
fun type(view: CustomEditTextView, text: String) {
    fun box(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { box(g.getChildAt(it)) } }
    box(view)!!.setText(text)
}

/** Shows a screen on top the way Utils.ShowFragment does and waits until it is resumed. */
fun <T : Fragment> FragmentActivity.show(fragment: T, tag: String): T {
    ScreenFlowManager.getInstance(this).prepareTransition(fragment, fragment.arguments, tag, tag).commit()
    waitUntil { fragment.isResumed }
    return fragment
}

fun FragmentActivity.resumed(tag: String): Fragment? =
    supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }

/** The screen on top. */
val FragmentActivity.top: Fragment? get() = supportFragmentManager.fragments.lastOrNull()

/** Asks the server directly: signs in with [phone]/[password] and returns the "result" of [path]. */
fun serverGet(path: String, phone: String, password: String): JsonObject {
    val session = call("POST", "sessions", null, """{"phoneNumber":"$phone","password":"$password"}""")
    check(session.get("status").asInt == 201) { "sign-in refused: $session" }
    return call("GET", path, session.getAsJsonObject("result").get("sessionToken").asString, null).getAsJsonObject("result")
}

/** One request to the server's API; the answer with its HTTP status under "status". */
fun call(method: String, path: String, token: String?, body: String?): JsonObject {
    val c = URL("http://127.0.0.1:${AppTestSupport.LOCAL_PORT}/webapi/api/v1/$path").openConnection(Proxy.NO_PROXY) as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("X-Session-Token", it) }
    body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
    val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
    return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject.also { it.addProperty("status", c.responseCode) }
}
