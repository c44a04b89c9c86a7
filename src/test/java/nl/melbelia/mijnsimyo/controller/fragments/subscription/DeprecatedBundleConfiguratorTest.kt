/*
 * Tests of the older bundle configurator, which each test opens itself through ScreenFlowManager
 * because nothing else in the app opens it. Helpers read the voice and data bundle buttons as
 * lists of their texts, with non-breaking spaces turned into plain ones. They also press next to
 * reach the summary fragment. The tests compare the bundles offered and the summary against fixed
 * texts, then check the subscription the stub server holds after an order and the dialogs that
 * follow it.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription

import android.view.View
import android.view.ViewGroup
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.rating.RateAppDialog
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.serverGet
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.tap
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Nothing opens this older configurator; it is shown as the app shows its older screens. */
@RunWith(RobolectricTestRunner::class)
class DeprecatedBundleConfiguratorTest : AppTestSupport() {

    /**
     * Builds a new configurator and commits it under its BACK_STACK_ID. It counts as ready once
     * the voice container has at least one child, meaning the bundles have loaded.
     */
    private fun open(tab: TabActivity): DeprecatedBundleConfigurator {
        val config = DeprecatedBundleConfigurator.newInstance()
        ScreenFlowManager.getInstance(tab).prepareTransition(config, null, DeprecatedBundleConfigurator.BACK_STACK_ID, true).commit()
        waitUntil { (config.view?.findViewById<ViewGroup>(R.id.voice_bundle_container)?.childCount ?: 0) > 0 }
        return config
    }

    /** The texts of a bundle button, its prices written with a plain space. */
    private fun label(button: View) = texts(button).map { it.replace('\u00A0', ' ') }

    /**
     * Returns the child views of one bundle container, in the order they are shown.
     */
    private fun bundles(config: DeprecatedBundleConfigurator, id: Int) =
        config.requireView().findViewById<ViewGroup>(id).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }

    /**
     * Presses next, waits for a resumed summary and returns the first one in the fragment manager.
     */
    private fun summary(tab: TabActivity, config: DeprecatedBundleConfigurator): SubscriptionNewSummaryFragment {
        config.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil { tab.supportFragmentManager.fragments.any { it is SubscriptionNewSummaryFragment && it.isResumed } }
        return tab.supportFragmentManager.fragments.first { it is SubscriptionNewSummaryFragment } as SubscriptionNewSummaryFragment
    }

    @Test
    fun orderChangesTheServersSubscription() {
        val tab = signIn("0612345678", "Welkom123")
        val config = open(tab)
        // The monthly bundles, the customer's current ones marked.
        assertEquals(listOf(listOf("100 min", "€ 6,00"), listOf("300 min", "Huidig", "€ 9,00"), listOf("Onbeperkt", "€ 14,00")),
            bundles(config, R.id.voice_bundle_container).map { label(it) })
        // The data bundles. The customer's current 5 GB bundle is marked "Huidig", and "Geen
        // bundel" costs € 0,00.
        assertEquals(listOf(listOf("20 GB", "€ 10,00"), listOf("5 GB", "Huidig", "€ 6,00"), listOf("1 GB", "€ 3,00"), listOf("Geen bundel", "€ 0,00")),
            bundles(config, R.id.data_bundle_container).map { label(it) })
        // Picks 100 min and 20 GB, in place of the current 300 min and 5 GB.
        bundles(config, R.id.voice_bundle_container).first { "100 min" in texts(it) }.performClick()
        bundles(config, R.id.data_bundle_container).first { "20 GB" in texts(it) }.performClick()

        // The summary: now and new, each with its monthly total.
        val summary = summary(tab, config)
        // Current and new subscription side by side, with data shown in MB. Now: 300 min at € 9,00
        // plus 5000 MB at € 6,00 makes € 15,00. New: 100 min at € 6,00 plus 20000 MB at € 10,00
        // makes € 16,00.
        assertEquals(listOf("Annuleren", "300 min", "€ 9,00", "5000 MB", "€ 6,00", "€ 15,00", "100 min", "€ 6,00", "20000 MB", "€ 10,00", "€ 16,00", "Annuleren", "Versturen"),
            texts(summary.requireView()))
        summary.requireView().findViewById<View>(R.id.button_submit).performClick()
        // The dialog is read only once it is showing and its window has text.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).isNotEmpty() }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Bundel gewijzigd", "Je nieuwe bundel gaat in op de eerste dag van de volgende maand.", "OK"), texts(dialog))
        // Afterwards the server's postpaid subscription lists exactly the bundle ids 101 and 203,
        // in that order.
        assertEquals(listOf("101", "203"), serverGet("subscription/postpaid", AppFacade.getInstance(tab).loginDataModel.sessionToken)
            .getAsJsonArray("bundles").map { it.asJsonObject.get("bundleId").asString })

        // OK asks to rate the app and returns to where the configurator was opened.
        tap(dialog, "OK")
        // OK adds the rating dialog.
        waitUntil { tab.supportFragmentManager.fragments.any { it is RateAppDialog } }
        // The summary and the configurator are both gone from the fragment manager.
        assertTrue(tab.supportFragmentManager.fragments.none { it is SubscriptionNewSummaryFragment || it is DeprecatedBundleConfigurator })
    }

    @Test
    fun offersTheBundlesOfTheCurrentBindingPeriodAndSmsOnlyBesideALimitedCallBundle() {
        // A customer with a one-year contract and unlimited calling.
        val tab = signIn("0644444444", "Vriend123")
        val config = open(tab)
        // For this customer each voice bundle shows two prices, and the current bundle is
        // Onbeperkt.
        assertEquals(listOf(listOf("100 min", "€ 6,00", "€ 5,00"), listOf("300 min", "€ 9,00", "€ 8,00"), listOf("Onbeperkt", "Huidig", "€ 14,00", "€ 12,00")),
            bundles(config, R.id.voice_bundle_container).map { label(it) })
        val sms = config.requireView().findViewById<View>(R.id.unlimited_sms_container)
        // The SMS option is hidden while the unlimited calling bundle is selected.
        assertFalse(sms.isShown)
        bundles(config, R.id.voice_bundle_container).first { "300 min" in texts(it) }.performClick()
        // After picking 300 min, the option appears with its surcharge of € 1,50.
        assertEquals(listOf("Onbeperkt sms", " + € 1,50"), label(sms))
        config.requireView().findViewById<View>(R.id.unlimited_sms_check).performClick()
        // The summary lists the chosen 300 min bundle and the SMS option, marked "Nieuw".
        assertTrue(texts(summary(tab, config).requireView()).containsAll(listOf("300 min", "Onbeperkt sms", "Nieuw")))
    }
}
