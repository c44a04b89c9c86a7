/*
 * Walks the quick usage switch for an account without a PIN. Turning it on shows an alert, then
 * the password check, then two code screens for entering and repeating a PIN, and finally a
 * confirmation dialog. Afterwards the same quick usage fragment must be back on top, and the
 * stored account must have quick usage and a PIN. The top-level enterCode types into whichever
 * CodeInputFragment is last in the fragment manager.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.resumed
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signInToTabs
import nl.melbelia.mijnsimyo.type
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.feature.settings.login.AuthenticateWithPasswordFragment
import nl.melbelia.mijnsimyo.feature.settings.login.CodeInputFragment
import nl.melbelia.mijnsimyo.view.core.CodeInputFieldView
import nl.melbelia.mijnsimyo.view.core.SwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsQuickUsageFragmentTest : AppTestSupport() {

    @Test
    fun switchingQuickUsageOnAsksForThePin() {
        val tab = signInToTabs("0612345678", "Welkom123")
        val settings = tab.show(SettingsMainFragment(), SettingsMainFragment.TAG)
        settings.requireView().findViewById<View>(R.id.settings_login_balance).performClick()
        waitUntil { tab.resumed(SettingsQuickUsageFragment.TAG) != null }
        val quickUsage = tab.resumed(SettingsQuickUsageFragment.TAG)!!
        println("QUICK " + texts(quickUsage.requireView()))
        quickUsage.requireView().findViewById<SwitchView>(R.id.toggle).performClick()

        // No PIN yet: the alert leads to the password check and then the PIN screens
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        println("ALERT " + texts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonOK).performClick()
        waitUntil { tab.resumed(AuthenticateWithPasswordFragment.BACK_STACK_ID) != null }
        val auth = tab.resumed(AuthenticateWithPasswordFragment.BACK_STACK_ID)!!.requireView()
        type(auth.findViewById(R.id.passwordInput), "Welkom123")
        auth.findViewById<View>(R.id.button_next).performClick()
        waitUntil { tab.supportFragmentManager.fragments.lastOrNull() is CodeInputFragment }
        enterCode(tab, "13579")
        // Entry and repeat are separate CodeInputFragment instances. The wait needs the second one
        // added and resumed, otherwise the repeat would be typed into the first.
        waitUntil { (tab.supportFragmentManager.fragments.last() as? CodeInputFragment)?.isResumed == true && tab.supportFragmentManager.fragments.count { it is CodeInputFragment } == 2 }
        enterCode(tab, "13579")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogButtonOK)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonOK).performClick()

        // === checks that it is the very instance opened earlier, not a new copy of the screen.
        waitUntil { tab.supportFragmentManager.fragments.last() === quickUsage && quickUsage.isResumed }
        val account = UserManager.getInstance(tab).getUserAccountById("0612345678")!!
        // Compared with true, so a null value fails as well as false.
        assertEquals(true, account.hasQuickUsage)
        assertTrue(account.hasPINCode())
        assertTrue(quickUsage.requireView().findViewById<SwitchView>(R.id.toggle).checked)
    }
}

/**
 * Declared at package level in feature.settings, so other tests of that package can use it. The
 * cast throws ClassCastException if the last fragment is not a CodeInputFragment.
 */
fun enterCode(activity: androidx.fragment.app.FragmentActivity, code: String) {
    val input = (activity.supportFragmentManager.fragments.last() as CodeInputFragment).requireView().findViewById<CodeInputFieldView>(R.id.code_input)
    input.setText(code)
}
