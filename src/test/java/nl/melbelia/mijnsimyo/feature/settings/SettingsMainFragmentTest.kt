/*
 * Opens the settings main screen and taps each row. Three rows push fragments, and each is popped
 * again before the next tap. Two rows start activities, which are told apart by their
 * cached_engine_id extra.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.feature.settings.login.LoginDataFragment
import nl.melbelia.mijnsimyo.resumed
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signInToTabs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsMainFragmentTest : AppTestSupport() {

    @Test
    fun settingsRowsOpenTheirScreens() {
        val tab = signInToTabs("0612345678", "Welkom123")
        val settings = tab.show(SettingsMainFragment(), SettingsMainFragment.TAG)

        settings.requireView().findViewById<View>(R.id.settings_main_networksettings).performClick()
        waitUntil { tab.resumed(NetworkFragment.BACK_STACK_ID) != null }
        // Returns from the network screen so the settings view receives the next click.
        tab.supportFragmentManager.popBackStack()
        settings.requireView().findViewById<View>(R.id.settings_main_profile).performClick()
        waitUntil { tab.resumed(LoginDataFragment.BACK_STACK_ID) is LoginDataFragment }
        tab.supportFragmentManager.popBackStack()
        settings.requireView().findViewById<View>(R.id.settings_login_balance).performClick()
        waitUntil { tab.resumed(SettingsQuickUsageFragment.TAG) is SettingsQuickUsageFragment }
        tab.supportFragmentManager.popBackStack()
        // popBackStack only schedules the pop, so this waits until the pops have run and one entry
        // is left before the activity rows are tried.
        waitUntil { tab.supportFragmentManager.backStackEntryCount == 1 }

        settings.requireView().findViewById<View>(R.id.settings_main_simcard).performClick()
        // No wait is used, so the click must start the activity synchronously for
        // nextStartedActivity to hold it.
        assertEquals("simcardSettings", shadowOf(tab).nextStartedActivity.getStringExtra("cached_engine_id"))
        settings.requireView().findViewById<View>(R.id.settings_main_mgm).performClick()
        assertEquals("friendsDeal", shadowOf(tab).nextStartedActivity.getStringExtra("cached_engine_id"))
    }
}
