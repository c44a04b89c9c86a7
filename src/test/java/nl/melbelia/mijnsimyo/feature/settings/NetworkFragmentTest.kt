/*
 * Tests the network settings screen against the local stub server. openNetworkSettings signs in,
 * opens settings, taps the network row and waits until the domestic options are visible. One test
 * flips a switch and polls the server until the changed setting reads back. The other first puts
 * the stub into maintenance through its config endpoint so the save fails, then expects the error
 * banner fragment and re-enabled switches.
 */
package nl.melbelia.mijnsimyo.feature.settings

import android.view.View
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activity.ActivityNotificationPresenter
import nl.melbelia.mijnsimyo.resumed
import nl.melbelia.mijnsimyo.serverGet
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signInToTabs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkFragmentTest : AppTestSupport() {

    /** Settings → network settings, once the options have loaded. */
    private fun openNetworkSettings(): Pair<TabActivity, View> {
        val tab = signInToTabs("0612345678", "Welkom123")
        val settings = tab.show(SettingsMainFragment(), SettingsMainFragment.TAG)
        settings.requireView().findViewById<View>(R.id.settings_main_networksettings).performClick()
        waitUntil { tab.resumed(NetworkFragment.BACK_STACK_ID) != null }
        val network = tab.resumed(NetworkFragment.BACK_STACK_ID)!!.requireView()
        waitUntil { network.findViewById<View>(R.id.container_domestic).visibility == View.VISIBLE }
        return tab to network
    }

    @Test
    fun changedOptionReadsBackFromTheServer() {
        val (_, network) = openNetworkSettings()
        // Calling information numbers was off for this customer
        network.findViewById<View>(R.id.domestic_voice).performClick()
        // serverGet reads the settings with the customer's credentials; the wait repeats until the
        // flag comes back true.
        waitUntil { serverGet("settings", "0612345678", "Welkom123").get("allowCallingToInformationNumbers").asBoolean }
    }

    @Test
    fun failedSaveShowsTheErrorBanner() {
        val (tab, network) = openNetworkSettings()
        (URL("http://127.0.0.1:$LOCAL_PORT/__stub/config").openConnection(Proxy.NO_PROXY) as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true
            outputStream.use { it.write("""{"maintenance":true}""".toByteArray()) }
            check(responseCode == 200)
        }
        network.findViewById<View>(R.id.abroad_internet).performClick()
        // The banner is a fragment found by its TAG. Its view is created later, so a second wait
        // follows before its texts are read.
        waitUntil { tab.supportFragmentManager.findFragmentByTag(ActivityNotificationPresenter.TAG) != null }
        val banner = tab.supportFragmentManager.findFragmentByTag(ActivityNotificationPresenter.TAG)!!
        waitUntil { banner.view != null }
        assertTrue(texts(banner.requireView()).contains(tab.getString(R.string.settings_network_error_title)))
        // The switches can be used again
        assertTrue(network.findViewById<View>(R.id.abroad_internet).isEnabled)
    }
}
