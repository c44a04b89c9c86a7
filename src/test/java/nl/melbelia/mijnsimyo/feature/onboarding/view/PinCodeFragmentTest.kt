/*
 * Drives the onboarding PIN step on Robolectric. Each test signs in as a new user, starts
 * PinCodeFragment as the first screen of the flow and types a PIN into its input. One test follows
 * a valid PIN to the finished screen, then checks that a second login accepts that PIN. The other
 * checks that easy PINs are refused with a dialog and that nothing is stored.
 */
package nl.melbelia.mijnsimyo.feature.onboarding.view

import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.fragments.data.StepsInfo
import nl.melbelia.mijnsimyo.openLogin
import nl.melbelia.mijnsimyo.signIn
import nl.melbelia.mijnsimyo.top
import nl.melbelia.mijnsimyo.type
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PinCodeFragmentTest : AppTestSupport() {

    /** Signed in as a new user, with onboarding started at the PIN step as the set-password screens start it. */
    private fun startOnboarding(): LoginActivity {
        val login = signIn("0612345678", "Welkom123")
        // Drops the intents queued while signing in, so the nextStartedActivity read after the
        // done button is the one that button starts.
        shadowOf(login).clearNextStartedActivities()
        PinCodeFragment().startScreenFlow(login, PinCodeFragment.BACK_STACK_ID, StepsInfo(0, 3))
        // The fragment transaction runs asynchronously, so the PIN view is only read once the
        // fragment is on top and resumed.
        waitUntil { login.top is PinCodeFragment && login.top!!.isResumed }
        return login
    }

    /**
     * The tests press no button after this, so filling the input is what makes the fragment act on
     * the PIN.
     */
    private fun enterPin(login: LoginActivity, pin: String) =
        login.top!!.requireView().findViewById<PinCodeInputView>(R.id.pin_and_pass).setText(pin)

    @Test
    fun pinSetInOnboardingSignsIn() {
        val login = startOnboarding()
        enterPin(login, "24680")
        // The account has an avatar on the server already, so the picture step passes by itself
        waitUntil { login.top is FinishedFragment && login.top!!.isResumed }
        login.top!!.requireView().findViewById<View>(R.id.btn_done).performClick()
        assertEquals("authenticated", shadowOf(login).nextStartedActivity.getStringExtra("cached_engine_id"))

        // The next start asks for the PIN
        val again = openLogin(freshDevice = false)
        type(again.findViewById(R.id.password_box), "24680")
        again.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals("authenticated", shadowOf(again).nextStartedActivity.getStringExtra("cached_engine_id"))
    }

    @Test
    fun easyPinsAreRefused() {
        val login = startOnboarding()
        for (pin in listOf("12345", "77777")) {
            enterPin(login, pin)
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonOK).performClick()
            assertTrue(login.top is PinCodeFragment)
        }
        // After both refusals the account still reports no PIN; the !! requires that a signed-in
        // account exists.
        assertFalse(UserManager.getInstance(login).currentUserAccount!!.hasPINCode())
    }
}
