/*
 * Exercises the app's start and sign-in flow with Robolectric: splash to sign-up, the
 * stay-signed-in option, session expiry, logging out, and the shake that opens the config screen.
 * Before every test the process is restarted through the shared login helpers, so each test builds
 * its activities from a clean start. Most checks read the application's started-activity queue,
 * which started() drains, so a test calls it before any step whose starts it wants to see on their
 * own. Session expiry follows the looper clock, which the Config annotation ties to the test's
 * clock.
 */
package nl.melbelia.mijnsimyo.controller.activities

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.lormero.dynamicappconfig.activity.ManageAppConfigActivity
import java.time.Duration
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.feature.login.LoginFragment
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.changePasswordOnServer
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.loginScreen
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.mainScreen
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.next
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.restartProcess
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.startedFeature
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.storedAccount
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.type
import nl.melbelia.mijnsimyo.feature.login.SignUpFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.viewmodels.AccountsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTestSupport() {

    /**
     * Runs before each test so no account or session carries over from the previous one.
     */
    @Before
    fun freshProcess() = restartProcess()

    /**
     * Getters rather than stored values, so each use reads the singletons as they are after any
     * restart within the test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = UserManager.getInstance(app)

    /** The activities started since the last call (class names). */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun launchOpensSignUp() {
        // The manifest's launcher entry must point at the splash screen.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // With no stored account, the splash hands over to the login activity and finishes.
        val login = next(splash) as LoginActivity
        assertTrue(splash.isFinishing)
        // Without stored accounts the login screen shows the sign-up form, whose phone field must
        // be visible.
        waitUntil { login.supportFragmentManager.findFragmentByTag(SignUpFragment.TAG)?.isResumed == true }
        assertTrue(login.findViewById<View>(R.id.phone_input).isShown)
    }

    @Test
    fun splashPausedWhileWaitingOpensOneLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // the accounts are read (the splash stops observing them); login opens after 250 ms
        waitUntil { !ViewModelProviders.of(splash.get()).get(AccountsViewModel::class.java).allAccounts.hasObservers() }
        // A pause and resume inside the 250 ms delay must not schedule a second start.
        splash.pause().resume()
        // One second covers the 250 ms delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly one login start, not two.
        assertEquals(listOf(LoginActivity::class.java.name), started())
    }

    @Test
    fun staySignedInLogsInAtStart() {
        storedAccount("0612345678", "Welkom123")
        val login = loginScreen()
        // Ticks the stay-signed-in box before logging in, so the next start signs in without
        // asking.
        login.findViewById<View>(R.id.stay_logged_checkbox).performClick()
        type(login.window.decorView, R.id.password_box, "Welkom123")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertEquals("authenticated", startedFeature(login))

        // the next start signs in without asking
        restartProcess()
        // After a restart the splash leads to the login activity, which starts the authenticated
        // feature at once.
        val auto = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals("authenticated", startedFeature(auto))
        assertTrue(auto.isFinishing) // Back on the main screen does not return to it
        // No login form is ever added on this path.
        assertNull((auto as LoginActivity).supportFragmentManager.findFragmentByTag(LoginFragment.TAG))

        // once the server rejects the stored password, the login screen is shown instead
        changePasswordOnServer("0612345678", "Welkom123", "Anders123")
        // The stored password no longer matches after this restart, so automatic sign-in fails and
        // the login screen must appear.
        restartProcess()
        loginScreen()
    }

    @Test
    @Config(instrumentedPackages = ["nl.melbelia.mijnsimyo.controller.activities"]) // its clock follows the test's
    fun sessionExpiresAfterTwentyMinutes() {
        val tab = mainScreen("0612345678", "Welkom123")
        // away for 19 minutes: the session holds
        tab.pause().stop()
        // Nineteen minutes is under the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19))
        // Drains the earlier starts, so the check after resume sees only new ones.
        started()
        tab.start().resume()
        // Resuming after 19 minutes starts no login screen.
        assertFalse(started().contains(LoginActivity::class.java.name))
        // away for 20 minutes: a link opens the login screen, which keeps the link
        tab.pause().stop()
        // At exactly 20 minutes the session has already ended, so the limit counts as reached
        // rather than needing to be passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20))
        started()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("melbelia://usageHome"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // Instead of the link's screen, the link activity starts login.
        val login = next(deepLink)
        assertTrue(login is LoginActivity)
        // Only the link's data is compared; the whole intent travels in redirect-link-intent.
        assertEquals(link.data, login.intent.getParcelableExtra<Intent>("redirect-link-intent")?.data)
        assertTrue(deepLink.isFinishing)
        // the main screen also closes when it comes back
        tab.start()
        // When started again after expiry, the main screen finishes itself.
        assertTrue(tab.get().isFinishing)
    }

    @Test
    fun logOutClearsAccountsAndOpensLogin() {
        val tab = mainScreen("0612345678", "Welkom123").get()
        // the parent acts for its linked prepaid number, as the account switcher does
        AppFacade.getInstance(tab).loadLoginData(tab, "0612345678", "Welkom123", "0687654321", true, true)
        // The parent is signed in and acts for the prepaid number; the test waits until the
        // impersonated account is set before logging out.
        waitUntil { users.impersonatedAccount != null }
        Utils.logOutUser(tab)
        assertTrue(next(tab) is LoginActivity)
        // Logging out clears the signed-in account, the impersonated one and the automatic-login
        // id.
        assertNull(users.currentUserAccount)
        assertNull(users.impersonatedAccount)
        // The automatic-login id is reset to an empty string, not to null.
        assertEquals("", users.autoLoginUserId)
    }

    @Test
    fun shakeOpensConfigScreen() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // Adds an accelerometer so that getDefaultSensor returns one, both for the screen and for
        // the events below.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each call sends one accelerometer reading with the given x and y, z set to zero and
        // timestamp zero.
        val move = { x: Float, y: Float -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setTimestamp(0).setValues(floatArrayOf(x, y, 0f)).build()) }
        // a calm hand does nothing, a shake opens the config screen
        move(0f, 9.81f)
        // A device at rest, with 9.81 on the y axis only, has a magnitude of 9.81, and nothing
        // starts.
        assertNull(shadowOf(login).peekNextStartedActivity())
        // The magnitude is sqrt(16² + 12²) = 20, about twice gravity, which the screen treats as a
        // shake.
        move(16f, 12f)
        assertEquals(ManageAppConfigActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
