/*
 * Drives the subscription configurator through the app under Robolectric and reads the cards,
 * receipt and order overview as lists of text. A user signs in, and the configurator is opened
 * through the activity feed's call-to-action. start launches the flow activity and waits until the
 * options are filled, so the helpers after it can read the fragment's views directly. shown waits
 * for a resumed fragment of a type, and cards, choose and receipt walk the configurator's view
 * tree. The second test also changes the stub server's configuration over HTTP and restarts the
 * flow, so the fragment loads the changed portfolio.
 */
package nl.melbelia.mijnsimyo.feature.subscription.edit

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.FragmentFlowActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.subscription.SubscriptionInfoFragment
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.view.activity.ActivityCTARedirector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionConfiguratorFragmentTest : AppTestSupport() {

    /**
     * Set by start and read by shown, so shown looks only in the flow activity started last;
     * calling shown before start throws because the lateinit field is unset.
     */
    private lateinit var flow: FragmentFlowActivity

    private fun start(intent: android.content.Intent): SubscriptionConfiguratorFragment {
        // setup drives the activity to resumed, but the configurator fills its options later, so
        // the next line waits.
        flow = Robolectric.buildActivity(FragmentFlowActivity::class.java, intent).setup().get()
        // Until the fragment, its view or the voice group exists the count falls back to 0, so the
        // wait ends only once at least one voice card is shown.
        waitUntil { (flow.supportFragmentManager.findFragmentByTag(SubscriptionConfiguratorFragment.BACK_STACK_ID)?.view?.findViewById<ViewGroup>(R.id.voice_options)?.childCount ?: 0) > 0 }
        // The tag lookup is cast directly, so a missing fragment or one of another type fails the
        // test here.
        return flow.supportFragmentManager.findFragmentByTag(SubscriptionConfiguratorFragment.BACK_STACK_ID) as SubscriptionConfiguratorFragment
    }

    /** Opens the configurator as the activity feed's "bundle_configurator" action does. */
    private fun openFromActivityFeed(tab: TabActivity): SubscriptionConfiguratorFragment {
        // The redirect does not show the configurator in place; it starts a new activity, so the
        // started intent is taken and launched through start.
        tab.forceToTab(TabActivity.TAB_TAG_OVERVIEW)
        ActivityCTARedirector.with(tab).andUserActivityType(ActivityCTARedirector.CtaAction("bundle_configurator", null, null)).redirect()
        // peek leaves the intent queued; nextStartedActivity on the next line takes it off the
        // queue.
        waitUntil { shadowOf(tab).peekNextStartedActivity() != null }
        return start(shadowOf(tab).nextStartedActivity)
    }

    private inline fun <reified T : Fragment> shown(): T {
        // Waiting for resumed, not just added, makes sure the fragment's view exists before the
        // caller reads it.
        waitUntil { flow.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return flow.supportFragmentManager.fragments.first { it is T } as T
    }

    /**
     * One entry per direct child of the group, in layout order, so a card's index matches its
     * position on screen.
     */
    private fun cards(config: Fragment, id: Int) = config.requireView().findViewById<ViewGroup>(id).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }

    /**
     * Clicks the first card whose texts contain the exact string; if no card matches, first throws
     * NoSuchElementException.
     */
    private fun choose(config: Fragment, id: Int, text: String) = cards(config, id).first { text in texts(it) }.performClick()

    /**
     * The receipt is a child fragment of the configurator; the !! fails the test if it is not
     * attached.
     */
    private fun receipt(config: Fragment) = config.childFragmentManager.findFragmentById(R.id.receipt_fragment)!!.requireView()

    /** The order overview, opened from the receipt. */
    private fun orderOverview(config: Fragment): List<String> {
        // Clicking the receipt opens the order overview as a sheet, and shown waits until it is
        // resumed before its texts are read.
        receipt(config).findViewById<View>(R.id.receipt_container).performClick()
        return texts(shown<ConfiguratorOrderOverviewSheet>().requireView())
    }

    @Test
    fun chooseBundlesAndPeriodSeeTheTotalAndTheOrderOverview() {
        // Sign in as the seeded customer and open the configurator from the feed.
        val config = openFromActivityFeed(signIn("0612345678", "Welkom123"))
        // The customer may add Compleet; not now.
        val complete = shown<CompleteEligibleSheet>()
        // The Compleet offer appears first, so it must be answered before the options can be used.
        assertEquals(listOf("Annuleren", "Bevestigen"), texts(complete.requireView()))
        complete.requireView().findViewById<View>(R.id.button_cancel).performClick()
        // Two years, with the cheapest bundles, to start with; the connection fee is waived.
        assertEquals(listOf("€ 6,50", "€ 19,95", "Gratis"), texts(receipt(config)))

        // One year reprices every card: discount, price before it, price after it, then the size.
        // For example, the 6 GB card is € 6 minus € 1, which gives € 5.
        config.requireView().findViewById<View>(R.id.duration_year).performClick()
        assertEquals(listOf(listOf("€ 0,50 korting", "€ 3", "€ 2,50", "1 GB"), listOf("€ 1 korting", "€ 6", "€ 5", "6 GB"),
            listOf("€ 1 korting", "€ 10", "€ 9", "20 GB"), listOf("€ 2 korting", "€ 20", "€ 18", "Onbeperkt"), listOf("€ 0", "Geen data")),
            cards(config, R.id.data_options).map { texts(it) })
        assertEquals(listOf(listOf("€ 2 korting", "€ 14", "€ 12", "Onbeperkt"), listOf("€ 1 korting", "€ 9", "€ 8", "300 min"),
            listOf("€ 1 korting", "€ 6", "€ 5", "100 min")), cards(config, R.id.voice_options).map { texts(it) })
        // These choices select the 6 GB data card at € 5 and the 300 min card at € 8.
        choose(config, R.id.data_options, "6 GB")
        choose(config, R.id.voice_options, "300 min")
        // € 5 + € 8 gives € 13 a month; the connection fee keeps its amount and is followed by
        // Gratis because it is waived.
        assertEquals(listOf("€ 13", "€ 19,95", "Gratis"), texts(receipt(config)))

        // The information on data bundles names the extra data bundle (from the USPs).
        config.requireView().findViewById<View>(R.id.info_data).performClick()
        // The info screen loads its content after it resumes, so the wait on content comes before
        // its texts are read.
        val info = shown<SubscriptionInfoFragment>()
        waitUntil { info.requireView().findViewById<View>(R.id.content).isShown }
        assertEquals(listOf("€ 5", "1 GB"), texts(info.requireView()))
        info.requireView().findViewById<View>(R.id.close_button).performClick()

        // The overview lists the period, then each bundle with its price before and after the
        // deal, then the receipt's three texts.
        assertEquals(listOf("1 jaar", "6 GB", "€ 6", "€ 5", "300 min", "€ 9", "€ 8", "€ 13", "€ 19,95", "Gratis"), orderOverview(config))
    }

    @Test
    fun theTotalCountsTheDealsAndTheConnectionFeeShowsWhatIsWaived() {
        val tab = signIn("0612345678", "Welkom123")
        // A var, because the configurator is started again below after the server's configuration
        // changes.
        var config = openFromActivityFeed(tab)
        // With Compleet a data bundle holds twice its size: 7 GB (5 GB without the deal) becomes 14 GB.
        shown<CompleteEligibleSheet>().requireView().findViewById<View>(R.id.button_confirm).performClick()
        // The second data card: € 6 minus € 1,50 gives € 4,50, and the size before the deal is
        // shown next to the doubled one.
        assertEquals(listOf("€ 1,50 korting", "€ 6", "5 GB", "€ 4,50", "14 GB"), texts(cards(config, R.id.data_options)[1]))
        choose(config, R.id.data_options, "14 GB")
        choose(config, R.id.voice_options, "Onbeperkt")
        // Deal prices are added up, the prices before the deal shown struck through.
        assertEquals(listOf("€ 15,50", "€ 19,95", "Gratis"), texts(receipt(config)))
        // Voice Onbeperkt goes from € 14 to € 11, and € 4,50 + € 11 gives € 15,50; drop(1) skips
        // the period line.
        assertEquals(listOf("5 GB", "14 GB", "€ 6", "€ 4,50", "Onbeperkt", "€ 14", "€ 11", "€ 15,50", "€ 19,95", "Gratis"), orderOverview(config).drop(1))

        // A connection fee that isn't waived is shown as it is.
        val portfolio = stubConfig("{}").getAsJsonObject("portfolio").apply { addProperty("connectionFee", 19.95) }
        // The portfolio returned by the first PUT gets connectionFee 19.95 and is sent back as the
        // new configuration.
        stubConfig("""{"portfolio":$portfolio}""")
        // The old flow is finished so that the newly started configurator reads the changed
        // portfolio.
        flow.finish()
        config = start(FragmentFlowActivity.newInstance(tab, SubscriptionConfiguratorFragment.BACK_STACK_ID))
        // Only two texts: with the fee not waived, no Gratis follows € 19,95.
        assertEquals(listOf("€ 15,50", "€ 19,95"), texts(receipt(config)))
    }

    /** Changes the server's configuration (PUT /__stub/config) and returns it. */
    private fun stubConfig(body: String) = (URL("http://127.0.0.1:$LOCAL_PORT/__stub/config").openConnection(Proxy.NO_PROXY) as HttpURLConnection).run {
        // With doOutput set, the body is written as the request entity of the PUT.
        requestMethod = "PUT"
        doOutput = true
        outputStream.use { it.write(body.toByteArray()) }
        // Reading inputStream completes the request and throws on an HTTP error status; only the
        // response's "result" object is returned.
        com.google.gson.JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("result")
    }
}
