/*
 * Exercises the native login screen against the server, with restartProcess run before each test.
 * Sign-up tests start at LoginActivity, call signUp, check which Flutter feature is started, and
 * imitate the Dart side with dart calls until TabActivity opens. Stored-account tests seed an
 * account with storedAccount, then open loginScreen to sign in by password, PIN or fingerprint.
 * Checks read both the screen texts and UserManager's stored accounts, including the PIN attempt
 * counter, the stored password and the quick usage balance.
 */
package nl.melbelia.mijnsimyo.feature.login

import android.graphics.Canvas
import android.hardware.biometrics.BiometricManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.dart
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.changePasswordOnServer
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.http
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.inRoom
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.loginScreen
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.next
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.restartProcess
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.signUp
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.startedFeature
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.storedAccount
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.type
import nl.melbelia.mijnsimyo.feature.mam.view.ui.descendants
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.view.core.CircularProgressView
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.json.JSONObject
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest : AppTestSupport() {

    @Before
    fun freshProcess() = restartProcess()

    /**
     * These are getters, so each access asks again instead of keeping an instance from the first
     * use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = UserManager.getInstance(app)

    /**
     * Imitates the Flutter settings telling the native side that quick usage is switched on or off
     * for the prepaid account.
     */
    private fun switchQuickUsage(on: Boolean) = dart(FlutterFeature.onboardingPincodeOnlyFlow, "changeAccount",
        mapOf("phoneNumber" to "0687654321", "firstName" to "Daan", "hasQuickUsageEnabled" to on))

    private fun LoginActivity.view(id: Int): View = findViewById(id)
    /**
     * Types into password_box, which takes the password or the PIN depending on what the screen
     * shows.
     */
    private fun LoginActivity.enter(text: String) = type(window.decorView, R.id.password_box, text)

    @Test
    fun signUpStoresAccountAndOpensMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no stored account, a fresh LoginActivity opens on the resumed sign-up fragment.
        assertTrue(login.supportFragmentManager.findFragmentByTag(SignUpFragment.TAG)!!.isResumed)
        signUp(login, "0612345678", "Welkom123")
        // a new account goes through the onboarding, whose Dart side sets a PIN and goes on
        assertEquals("onboardingPincodeOnlyFlow", startedFeature(login))
        // next gives the activity started by the one passed in, which is then checked the same
        // way.
        val onboarding = next(login)
        dart(FlutterFeature.onboardingPincodeOnlyFlow, "updateUserCredentials", mapOf("newPincode" to "13579"))
        dart(FlutterFeature.onboardingPincodeOnlyFlow, "navigateToOverviewAfterOnboardingFinished", mapOf())
        assertEquals("authenticated", startedFeature(onboarding))
        val authenticated = next(onboarding)
        dart(FlutterFeature.authenticated, "closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
        assertTrue(next(authenticated) is TabActivity)

        // Room keeps the account and the secured storage its password, also after the process ends
        waitUntil { inRoom("0612345678") }
        restartProcess()
        val screen = loginScreen()
        // After the restart, the password and PIN are read back from storage rather than from
        // memory.
        assertEquals("Welkom123", users.getUserAccountById("0612345678")!!.password)
        assertEquals("13579", users.getUserAccountById("0612345678")!!.pinCode)
        // Passing all screen texts as the message shows them when the check fails.
        assertTrue(texts(screen).toString(), texts(screen).contains("Sanne"))
    }

    @Test
    fun signUpWithContractToAcceptOpensOnboarding() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signUp(login, "0633333333", "Nieuw1234")
        // A customer with a contract to accept gets the full onboarding instead of the PIN-only
        // one.
        assertEquals("onboardingFullFlow", startedFeature(login))
    }

    @Test
    fun passwordChecks() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // a wrong password: the error is shown, the screen stays and nothing is stored
        signUp(login, "0612345678", "Fout12345")
        val wrong = app.getString(R.string.login_organizer_password_error)
        waitUntil { texts(login).contains(wrong) }
        // a blocked customer gets the general error
        signUp(login, "0611111111", "Blocked123")
        waitUntil { texts(login).contains(app.getString(R.string.login_organizer_unknown_error)) }
        // without a valid phone number the button stays off
        signUp(login, "12345", "Welkom123")
        // 12345 is not a valid phone number, so the button stays disabled. None of the three tries
        // started an activity or stored an account.
        assertFalse(login.view(R.id.button_login).isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(0, users.usersCount)
    }

    @Test
    fun storedAccountSignsInWithPassword() {
        storedAccount("0612345678", "Welkom123")
        val login = loginScreen()
        login.enter("Welkom123")
        login.view(R.id.btn_login).performClick()
        assertEquals("authenticated", startedFeature(login))
        assertEquals("0612345678", users.currentUserAccount?.phoneNumber)
    }

    @Test
    fun storedAccountSignsInWithPin() {
        storedAccount("0612345678", "Welkom123", pin = "13579")
        val login = loginScreen()
        assertTrue(login.view(R.id.container_pin).visibility == View.VISIBLE)
        // the PIN is masked as it is typed
        assertTrue(login.findViewById<CustomEditTextView>(R.id.password_box).getInputView().transformationMethod is PasswordTransformationMethod)
        login.enter("13579")
        assertEquals("authenticated", startedFeature(login))
    }

    @Test
    fun pinChecks() {
        storedAccount("0612345678", "Welkom123", pin = "13579")
        val login = loginScreen()
        val wrong = app.getString(R.string.login_organizer_code_input_error)
        // a forbidden sequence and a wrong PIN are refused and counted
        login.enter("12345")
        assertTrue(texts(login).contains(wrong))
        repeat(5) { login.enter("24680") }
        assertTrue(texts(login).contains(wrong))
        // After the forbidden sequence and five wrong PINs, the stored counter reads 5.
        assertEquals(5, users.getUserAccountById("0612345678")!!.pinCodeAttemptsCount)
        // after five misses even the right PIN is refused and the password is asked
        login.enter("13579")
        assertTrue(texts(login).contains(app.getString(R.string.login_organizer_code_input_error_too_many_attempts)))
        assertTrue(login.view(R.id.container_passwd).visibility == View.VISIBLE)
        assertNull(shadowOf(login).nextStartedActivity)
        login.enter("Welkom123")
        login.view(R.id.btn_login).performClick()
        assertEquals("authenticated", startedFeature(login))
        assertEquals(0, users.getUserAccountById("0612345678")!!.pinCodeAttemptsCount)
    }

    @Test
    fun storedAccountSignsInWithFingerprint() {
        // The biometric shadow is set up before the account is stored and the screen opened, and
        // the screen then shows the fingerprint button.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            // a fingerprint of the strong class, which also counts as the weak class the app asks for
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // The block passed to storedAccount switches fingerprint login on for the current user
        // account.
        storedAccount("0612345678", "Welkom123") { users.changeFingerprint(users.currentUserAccount, true) }
        val login = loginScreen()
        assertTrue(login.view(R.id.pin_and_pass_touchid).isShown)
        login.view(R.id.pin_and_pass_touchid).performClick()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A successful prompt must start the authenticated feature, just as a password or PIN
        // sign-in does.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("authenticated", startedFeature(login))
    }

    @Test
    fun passwordChangedElsewhereAsksForTheNewOne() {
        storedAccount("0612345678", "Welkom123", pin = "13579")
        // The stored password no longer matches the server's, so the PIN sign-in leads to
        // LoginUpdatePasswordFragment.
        changePasswordOnServer("0612345678", "Welkom123", "Anders123")
        val login = loginScreen()
        login.enter("13579")
        waitUntil { login.supportFragmentManager.fragments.any { it is LoginUpdatePasswordFragment && it.isResumed } }
        val update = login.supportFragmentManager.fragments.first { it is LoginUpdatePasswordFragment }.requireView()
        type(update, R.id.password_input, "Anders123")
        update.findViewById<View>(R.id.button_login).performClick()
        assertEquals("authenticated", startedFeature(login))
        // The new password replaces the stored one.
        assertEquals("Anders123", users.getUserAccountById("0612345678")!!.password)
    }

    @Test
    fun quickUsageShowsServerBalancePerAccount() {
        // switched on in the settings (the Flutter side tells the native side)
        storedAccount("0687654321", "Prepaid123") { switchQuickUsage(true) }
        var login = loginScreen()
        // The expected balance is fetched from the server directly, then formatted with
        // Utils.formatFloat as the screen shows it.
        val balance = JSONObject(http("POST", "balance", """{"phoneNumber":"0687654321","password":"Prepaid123"}""")).getJSONObject("result")
        val shown = Utils.formatFloat(balance.getJSONObject("creditBalance").getDouble("amount").toFloat())
        waitUntil { texts(login).contains(shown) }
        // and the data bundle: what is left of the total, in MB
        val data = balance.getJSONObject("dataBalance")
        // Integer division by 1048576, which is 2^20, truncates bytes to whole MB: for example,
        // 1572864000 bytes gives 1500.
        val mb = { bytes: Long -> (bytes / 1048576).toString() }
        // Both the total, as "van N MB", and the amount left must appear.
        assertTrue(texts(login).containsAll(listOf("van ${mb(data.getLong("initial"))} MB", mb(data.getLong("initial") - data.getLong("used")))))
        // its ring leaves the used share open: the arc drawn over the track spans what is left
        val ring = descendants(login.window.decorView).filterIsInstance<CircularProgressView>().single { it.isShown }
        repeat(10) { waitUntil { true } } // half a second on the main clock, past the ring's animation
        // The second drawn arc is the one over the track. Its sweep must be 360 times the share
        // left, within 0.5: for example, 1500 MB total with 500 used gives 240.
        val arc = shadowOf(Canvas().also { ring.draw(it) }).getDrawnArc(1)
        assertEquals(360f * (data.getLong("initial") - data.getLong("used")) / data.getLong("initial"), arc.sweepAngle, 0.5f)
        // switched off: no balance
        switchQuickUsage(false)
        login = loginScreen()
        // The pause gives a balance time to arrive, so its absence shows it was not loaded once
        // quick usage is off.
        repeat(20) { waitUntil { true }; Thread.sleep(30) } // a second, in which a balance would have come
        assertFalse(texts(login).contains(shown))
    }
}
