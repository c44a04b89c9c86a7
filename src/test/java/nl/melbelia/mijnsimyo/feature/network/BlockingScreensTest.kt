/*
 * Checks how the main and login screens show server and network trouble. A stub config switch, a
 * stopped server or a shadowed connectivity state is set, a server call is made, and the test
 * waits for ErrorScreen or ForcedUpdateScreen by tag, then compares its texts and the intents its
 * buttons start. eachStatusHasItsScreen instead drives the NetworkStatus setters directly, without
 * any server call. On the login screen, the blocking cases are checked through the Flutter
 * blockingError screen it starts and the parameters last sent to it.
 */
package nl.melbelia.mijnsimyo.feature.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.FragmentActivity
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.MainScreenTestSupport
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.freshInstall
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.lastSent
import nl.melbelia.mijnsimyo.controller.activities.launch
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Maintenance (503), forced update (426), no connection and API errors, as the main and login screens show them. */
@RunWith(RobolectricTestRunner::class)
class BlockingScreensTest : MainScreenTestSupport() {

    /**
     * Drains the activities started during sign-in, so later nextStartedActivity reads only see
     * what the error screens start.
     */
    private fun mainScreen(): TabActivity = signIn("0612345678", "Welkom123").get().also { tab ->
        while (shadowOf(tab).nextStartedActivity != null) Unit
    }

    /** The user opens the activity feed, one of the main screen's own calls to the server. */
    private fun TabActivity.callServer() = redirectToOverviewScreenAndShowActivityStream()

    /**
     * Null when no fragment has that tag or it is not an ErrorScreen.
     */
    private fun errorScreen(activity: FragmentActivity): ErrorScreen? =
        activity.supportFragmentManager.findFragmentByTag(ErrorScreen.TAG) as? ErrorScreen

    /**
     * Both Wi-Fi and mobile are set, so when offline neither network reports a connection.
     */
    private fun setOnline(online: Boolean) {
        val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE))
            // The detailed state is taken from the same-named constant, so CONNECTED maps to
            // CONNECTED and DISCONNECTED to DISCONNECTED.
            cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), type, 0, true, state))
    }

    @Test
    fun maintenanceShowsTheServersMessage() {
        val tab = mainScreen()
        http("PUT", "__stub/config", body = "{\"maintenance\":true}")
        tab.callServer()
        waitUntil { errorScreen(tab)?.isResumed == true }
        val screen = errorScreen(tab)!!.requireView()
        assertEquals(listOf("Onderhoud", "We zijn even bezig met onderhoud. Probeer het later opnieuw.", "Instellingen", "Terug", "Terug"), texts(screen))
        assertTrue(screen.findViewById<View>(R.id.unknown_error_container).visibility == View.VISIBLE)
        // The server's button leads to its page.
        screen.findViewById<View>(R.id.btn_try_again).performClick()
        // btn_try_again opens the link that came with the server's maintenance message.
        assertEquals("https://account.mobile-provider.example", shadowOf(tab).nextStartedActivity.dataString)
    }

    @Test
    fun forcedUpdateAsksForTheNewVersion() {
        val tab = mainScreen()
        // The stub now demands client version 9.0.0, which the test expects the app to fail.
        http("PUT", "__stub/config", body = "{\"minClientVersion\":\"9.0.0\"}")
        tab.callServer()
        waitUntil { (tab.supportFragmentManager.findFragmentByTag(ForcedUpdateScreen.TAG))?.isResumed == true }
        val screen = tab.supportFragmentManager.findFragmentByTag(ForcedUpdateScreen.TAG)!!.requireView()
        screen.findViewById<View>(R.id.btn_app_update).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=nl.melbelia.mijnsimyo", shadowOf(tab).nextStartedActivity.dataString)
    }

    @Test
    fun serverDownOrNoConnection() {
        val tab = mainScreen()
        // With the server stopped and the shadowed network still connected, the unknown-error
        // container is shown and not the no-connection one.
        server.stop()
        tab.callServer()
        waitUntil { errorScreen(tab)?.isResumed == true }
        // The phone has a network, so it is the server that cannot be reached.
        assertTrue(errorScreen(tab)!!.requireView().findViewById<View>(R.id.unknown_error_container).visibility == View.VISIBLE)
        // Pops the screen so the next wait sees a new one and not this one.
        tab.supportFragmentManager.popBackStackImmediate()
        assertTrue(errorScreen(tab)?.isAdded != true)

        // Now the shadowed networks report no connection, so the same call shows the no-connection
        // container.
        setOnline(false)
        tab.callServer()
        waitUntil { errorScreen(tab)?.isResumed == true }
        val screen = errorScreen(tab)!!.requireView()
        assertTrue(screen.findViewById<View>(R.id.no_connection_container).visibility == View.VISIBLE)
        assertFalse(screen.findViewById<View>(R.id.unknown_error_container).visibility == View.VISIBLE)
        screen.findViewById<View>(R.id.btn_settings).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tab).nextStartedActivity.action)
        screen.findViewById<View>(R.id.btn_go_back).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(tab).nextStartedActivity.component?.className)
        // Turns the shadowed networks back on at the end of the test.
        setOnline(true)
    }

    @Test
    fun loginDuringMaintenanceShowsTheFlutterBlockingError() {
        freshInstall()
        val login = launch(LoginActivity::class.java).get()
        waitUntil { login.findViewById<View>(R.id.button_login) != null }
        http("PUT", "__stub/config", body = "{\"maintenance\":true}")
        login.findViewById<CustomEditTextView>(R.id.phone_input).text = SpannableStringBuilder("0612345678")
        login.findViewById<CustomEditTextView>(R.id.password_input).text = SpannableStringBuilder("Welkom123")
        login.findViewById<View>(R.id.button_login).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(FlutterFeature.blockingError.name, shadowOf(login).nextStartedActivity.getStringExtra("cached_engine_id"))
        // FEATUREPARAMS carries the maintenance texts and link to the Flutter screen as one JSON
        // string.
        assertEquals("{\"customTitle\":\"Onderhoud\",\"customMessage\":\"We zijn even bezig met onderhoud. Probeer het later opnieuw.\"," +
            "\"customButtonText\":\"Terug\",\"customButtonUrl\":\"https://account.mobile-provider.example\"}",
            (lastSent(FlutterFeature.blockingError) as Map<*, *>)["FEATUREPARAMS"])
    }

    @Test
    fun eachStatusHasItsScreen() {
        val tab = mainScreen()
        // A status without the server's texts (as LoadDataTask reports an unexpected answer) shows the screen's own.
        NetworkStatus.setApiError(null)
        waitUntil { errorScreen(tab)?.isResumed == true }
        assertEquals(listOf("Instellingen", "Opnieuw", "Terug"), texts(errorScreen(tab)!!.requireView()))
        NetworkStatus.setMaintenance(ApiErrorModel.ErrorMessageContent("Storing", "Even geduld", null, null))
        // Lets posted work run before counting the screens.
        waitUntil { true }
        // A second status replaces the shown screen instead of stacking another one.
        assertEquals(1, tab.supportFragmentManager.fragments.count { it is ErrorScreen }) // one at a time
        NetworkStatus.setConnected()
        waitUntil { errorScreen(tab)?.isAdded != true }
        NetworkStatus.setForceUpdate(null)
        waitUntil { tab.supportFragmentManager.findFragmentByTag(ForcedUpdateScreen.TAG)?.isResumed == true }

        freshInstall()
        val login = launch(LoginActivity::class.java).get()
        // Drives the SSL status on the login screen of a fresh install.
        NetworkStatus.setSSLError()
        waitUntil { errorScreen(login)?.isResumed == true }
        val ssl = errorScreen(login)!!.requireView()
        assertEquals(listOf("Geen veilige verbinding", "Er kon geen veilige verbinding worden gemaakt. Werk je telefoon bij en probeer het opnieuw.",
            "Instellingen", "Naar instellingen", "Terug"), texts(ssl))
        ssl.findViewById<View>(R.id.btn_try_again).performClick()
        // The SSL screen's main button opens the system update settings.
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS", shadowOf(login).nextStartedActivity.action)
        // "Terug" closes the screen; Back then no longer closes the login screen
        ssl.findViewById<View>(R.id.btn_go_back).performClick()
        waitUntil { errorScreen(login)?.isAdded != true }
        // With the error screen gone, Back must not finish the login screen.
        login.onBackPressedDispatcher.onBackPressed()
        assertFalse(login.isFinishing)
        // On the login screen, losing the connection starts the Flutter blockingError screen
        // instead of an ErrorScreen.
        NetworkStatus.setDisconnected()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(FlutterFeature.blockingError.name, shadowOf(login).nextStartedActivity.getStringExtra("cached_engine_id"))
        NetworkStatus.setConnected()
    }
}
