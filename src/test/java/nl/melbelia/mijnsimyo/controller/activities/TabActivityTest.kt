/*
 * Checks the main screen's tab bar for a postpaid and a prepaid account. Each test signs in
 * through the shared helper, then reads the tab labels, the engine names the Flutter views show,
 * and the loadUI arguments that native code last sent to each feature's Dart side. Tabs are
 * switched by clicking the tab widget's child views and letting the posted work run before
 * checking. The postpaid test ends by pressing Back on the overview and confirming the logout
 * dialog.
 */
package nl.melbelia.mijnsimyo.controller.activities

import android.view.View
import android.widget.TabWidget
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.feature.overview.FlutterOverviewFragment
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.view.MelbeliaFlutterFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TabActivityTest : MainScreenTestSupport() {

    private fun clickTab(tab: TabActivity, index: Int) {
        // The tab widget's children are the clickable tab views, indexed from zero in label order.
        tab.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(index).performClick()
        // Lets the work the click posted run before the caller checks the screen.
        waitUntil { true }
    }

    @Test
    fun postpaidTabsShowTheirFlutterFeaturesAndBackLogsOut() {
        val tab = signIn("0612345678", "Welkom123").get()
        assertEquals(listOf("Overzicht", "Verbruik", "Facturen", "Instellingen", "Service"), texts(tab.findViewById<View>(android.R.id.tabs)))
        assertTrue(tab.supportFragmentManager.findFragmentByTag("overview") is FlutterOverviewFragment)
        // A postpaid account shows the postpaid overview engine on the first tab.
        assertEquals(listOf("postpaidOverview"), shownEngines(tab))
        // The first start after the rebrand shows its announcement once.
        assertEquals(FlutterFeature.overviewModal.name, shadowOf(tab).nextStartedActivity.getStringExtra("cached_engine_id"))
        // The modal receives the account type as JSON in FEATUREPARAMS.
        assertEquals(mapOf("FEATUREPARAMS" to "{\"isPrepaid\":false}", "ENABLELOGS" to ""), lastSent(FlutterFeature.overviewModal))

        // Index 0 is the overview, so the loop covers the other four tabs.
        for ((index, feature) in listOf(1 to FlutterFeature.usageHome, 2 to FlutterFeature.invoices,
                3 to FlutterFeature.settingsHome, 4 to FlutterFeature.serviceScreen)) {
            clickTab(tab, index)
            // Each tab other than the overview shows a Flutter fragment under the back-stack tag.
            assertTrue(tab.supportFragmentManager.findFragmentByTag(MelbeliaFlutterFragment.TAG_BACK_STACK) is MelbeliaFlutterFragment)
            assertEquals(listOf(feature.name), shownEngines(tab))
            assertEquals(mapOf("ENABLELOGS" to ""), lastSent(feature))
        }
        // Returning to the overview by its tag shows its engine again and starts no activity.
        tab.changeToTab(TabActivity.TAB_TAG_OVERVIEW)
        waitUntil { true }
        assertEquals(listOf("postpaidOverview"), shownEngines(tab))
        assertNull(shadowOf(tab).nextStartedActivity)

        // Back on a tab's root asks to leave; confirming signs out.
        tab.onBackPressed()
        // The dialog's confirm button is what signs the user out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm_logout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(tab).nextStartedActivity.component?.className)
        assertTrue(tab.isFinishing)
        // The parent session token is gone after logout.
        assertTrue(AppFacade.getInstance(tab).parentSessionToken.isNullOrEmpty())
    }

    @Test
    fun prepaidThirdTabIsTheFriendsDeal() {
        val tab = signIn("0687654321", "Prepaid123").get()
        // A prepaid account gets the friends deal instead of invoices as its third tab.
        assertEquals(listOf("Overzicht", "Verbruik", "Vriendendeal", "Instellingen", "Service"), texts(tab.findViewById<View>(android.R.id.tabs)))
        assertEquals(listOf("prepaidOverview"), shownEngines(tab))
        clickTab(tab, 2)
        assertEquals(listOf("friendsDeal"), shownEngines(tab))
        // Here FEATUREPARAMS is the plain string true, not JSON as it is for the modal.
        assertEquals(mapOf("FEATUREPARAMS" to "true", "ENABLELOGS" to ""), lastSent(FlutterFeature.friendsDeal))
    }
}
