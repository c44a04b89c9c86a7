/*
 * Covers the password and PIN rows of the login data screen. openWithPasswordCheck signs in, opens
 * settings and then login data, taps a row and passes the password check. It returns once the
 * screen after that check is resumed. A password change is verified by signing in against the stub
 * server with the new and old passwords. A new PIN is verified by a fresh login that accepts it,
 * and the PIN rules by a refused easy sequence and a mismatched repeat. codeScreens tells the PIN
 * steps apart: one CodeInputFragment is the first entry, two is the repeat.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.call
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.feature.settings.SettingsMainFragment
import nl.melbelia.mijnsimyo.openLogin
import nl.melbelia.mijnsimyo.resumed
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signInToTabs
import nl.melbelia.mijnsimyo.top
import nl.melbelia.mijnsimyo.type
import nl.melbelia.mijnsimyo.view.core.CodeInputFieldView
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginDataFragmentTest : AppTestSupport() {

    /** Settings → login data → the row [rowId] → the password check passed with the current password. */
    private fun openWithPasswordCheck(rowId: Int): TabActivity {
        val tab = signInToTabs("0612345678", "Welkom123")
        val settings = tab.show(SettingsMainFragment(), SettingsMainFragment.TAG)
        settings.requireView().findViewById<View>(R.id.settings_main_profile).performClick()
        waitUntil { tab.resumed(LoginDataFragment.BACK_STACK_ID) != null }
        tab.resumed(LoginDataFragment.BACK_STACK_ID)!!.requireView().findViewById<View>(rowId).performClick()
        waitUntil { tab.resumed(AuthenticateWithPasswordFragment.BACK_STACK_ID) != null }
        val auth = tab.resumed(AuthenticateWithPasswordFragment.BACK_STACK_ID)!!.requireView()
        type(auth.findViewById(R.id.passwordInput), "Welkom123")
        auth.findViewById<View>(R.id.button_next).performClick()
        // The next screen depends on the row, so the wait only requires that the password check is
        // no longer on top and that whatever replaced it is resumed.
        waitUntil { tab.top?.isResumed == true && tab.top !is AuthenticateWithPasswordFragment }
        return tab
    }

    /**
     * Unlike the package-level enterCode in feature.settings, this one reads the fragment through
     * tab.top.
     */
    private fun enterCode(tab: TabActivity, code: String) =
        tab.top!!.requireView().findViewById<CodeInputFieldView>(R.id.code_input).setText(code)

    private fun codeScreens(tab: TabActivity) = tab.supportFragmentManager.fragments.count { it is CodeInputFragment }

    private fun pressDialogOk() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonOK).performClick()
    }

    /**
     * The password is placed in the JSON unescaped, so it must not contain quotes or backslashes;
     * the status field of the answer is returned.
     */
    private fun signInStatus(password: String) =
        call("POST", "sessions", null, """{"phoneNumber":"0612345678","password":"$password"}""").get("status").asInt

    @Test
    fun changedPasswordSignsInAndTheOldOneFails() {
        val tab = openWithPasswordCheck(R.id.password)
        val change = tab.top as ChangePasswordFragment
        type(change.requireView().findViewById(R.id.passwordInput), "Zomer2025x")
        type(change.requireView().findViewById(R.id.passwordConfirmInput), "Zomer2025x")
        change.requireView().findViewById<View>(R.id.button_next).performClick()

        // The flow closes back to the login data screen
        waitUntil { tab.top is LoginDataFragment && tab.top!!.isResumed }
        // 201 for the new password and 401 for the old one show that the change reached the
        // server.
        assertEquals(201, signInStatus("Zomer2025x"))
        assertEquals(401, signInStatus("Welkom123"))
    }

    @Test
    fun newPinSignsIn() {
        val tab = openWithPasswordCheck(R.id.pincode)
        enterCode(tab, "13579")
        // Waits for the repeat screen to be on top and resumed before typing into it.
        waitUntil { codeScreens(tab) == 2 && tab.top!!.isResumed }
        enterCode(tab, "13579")
        pressDialogOk()
        waitUntil { tab.top is LoginDataFragment && tab.top!!.isResumed }

        // The login screen now asks for the PIN of the stored account
        val login = openLogin(freshDevice = false)
        type(login.findViewById(R.id.password_box), "13579")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("authenticated", shadowOf(login).nextStartedActivity.getStringExtra("cached_engine_id"))
    }

    @Test
    fun pinMustBeHardToGuessAndRepeatedTheSame() {
        val tab = openWithPasswordCheck(R.id.pincode)
        // An easy sequence is refused with a pop-up and the same screen stays
        enterCode(tab, "12345")
        pressDialogOk()
        // The refusal leaves the entry screen in place without adding a repeat screen.
        assertEquals(1, codeScreens(tab))
        enterCode(tab, "24680")
        waitUntil { codeScreens(tab) == 2 && tab.top!!.isResumed }
        // A different repeat shows the error and stores nothing
        enterCode(tab, "24681")
        val repeat = tab.top!!.requireView().findViewById<CodeInputFieldView>(R.id.code_input)
        assertEquals(tab.getString(R.string.settings_login_code_confirm_error), repeat.errorText)
        // != true also passes when there is no current account, not only when the account has no
        // PIN.
        assertTrue(nl.melbelia.mijnsimyo.controller.accounts.UserManager.getInstance(tab).currentUserAccount?.hasPINCode() != true)
        // A mismatch keeps the repeat screen rather than going back to the first entry.
        assertEquals(2, codeScreens(tab))
    }
}
