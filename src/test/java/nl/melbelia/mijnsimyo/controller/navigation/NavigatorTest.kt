/*
 * Tests of how the main screen's Navigator turns app feature ids, destinations and links into
 * places. Full-screen Flutter features are recognised by the "cached_engine_id" extra of the
 * activity started. Tabs and hosted screens are recognised by the engines shown or the fragments
 * added. Web destinations are checked through the browser and custom-tab intents, including the
 * session token passed to the page. Other tests check the pure mapping rules of AppFeature and the
 * links that checkNavigation and getDeepLink accept.
 */
package nl.melbelia.mijnsimyo.controller.navigation

import android.content.Intent
import android.net.Uri
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.activities.MainScreenTestSupport
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.lastSent
import nl.melbelia.mijnsimyo.controller.activities.shownEngines
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment
import nl.melbelia.mijnsimyo.controller.fragments.sim.activation.ConfirmContractFragment
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigatorTest : MainScreenTestSupport() {

    /**
     * Signs in, then empties the queue of started activities, so later checks see only the starts
     * caused by navigation.
     */
    private fun mainScreen(): TabActivity = signIn("0612345678", "Welkom123").get().also { tab ->
        while (shadowOf(tab).nextStartedActivity != null) Unit
    }

    private fun TabActivity.go(destination: Destination) {
        Navigator(this).navigate(destination)
        waitUntil { true }
    }

    /** The Flutter feature of the full-screen activity [tab] started last, if any. */
    private fun startedFeature(tab: TabActivity) = shadowOf(tab).nextStartedActivity?.getStringExtra("cached_engine_id")

    @Test
    fun appFeatureIdsReachTheirPlaces() {
        val tab = mainScreen()
        // Turns a feature id into a Destination through AppFeature.fromString, with optional
        // parameters, and navigates there.
        fun go(id: String, params: Map<String, Any>? = null) = tab.go(AppFeature.fromString(id).getDestination(params))
        // Maps each feature id to the engine it opens; several differ, such as simonlyRetention to
        // simOnlyRetention and subscriptionGift to unpackGift.
        val fullScreen = mapOf("changeBundles" to "changeBundles", "simonlyRetention" to "simOnlyRetention",
            "authenticated" to "authenticated", "topUpPrepaid" to "topUpPrepaid", "topUpData" to "topUpData",
            "topUpVoice" to "topUpVoice", "enablePrepaidMutualVoiceBundle" to "enableMutualBundle",
            "discountTogether" to "discountTogether", "manageDataCap" to "manageDataCap",
            "privacySettings" to "privacySettings", "communicationSettings" to "communicationSettings",
            "networkSettings" to "networkSettings", "overviewModal" to "overviewModal", "eSimOrder" to "eSimOrder",
            "feedbackForm" to "feedbackForm", "feedbackSent" to "feedbackSent", "twentyYearsGame" to "twentyYearsGame",
            "subscriptionGift" to "unpackGift", "activateCompleet" to "completeSubscription", "friendsDeal" to "friendsDeal",
            "configurePrepaidDataBundle" to "prepaidDataBundle", "prepaidToPostpaid" to "prepaidToPostpaid")
        for ((id, feature) in fullScreen) {
            go(id)
            // The id is passed as the assertion message, so a failure names the feature that went
            // wrong.
            assertEquals(id, feature, startedFeature(tab))
        }
        // Parameters reach the Dart side.
        go("simonlyRetention", mapOf("FEATUREPARAMS" to "{\"offer\":1}"))
        assertEquals("simOnlyRetention", startedFeature(tab))
        // FEATUREPARAMS is passed on to the Dart side unchanged, as the same string.
        assertEquals("{\"offer\":1}", (lastSent(FlutterFeature.simOnlyRetention) as Map<*, *>)["FEATUREPARAMS"])
        go("blockingError", mapOf("customTitle" to "Storing"))
        assertEquals("blockingError", startedFeature(tab))
        // The blockingError parameters are sent as JSON text, so customTitle "Storing" arrives as
        // {"customTitle":"Storing"}.
        assertEquals("{\"customTitle\":\"Storing\"}", (lastSent(FlutterFeature.blockingError) as Map<*, *>)["FEATUREPARAMS"])
        go("blockingError") // not again while it is open
        // A second blockingError while the first is still open starts no new activity.
        assertNull(startedFeature(tab))
        go("friendsDeal", mapOf("isPrepaidTabView" to false))
        assertEquals("friendsDeal", startedFeature(tab))
        // isPrepaidTabView false arrives as the string "false".
        assertEquals("false", (lastSent(FlutterFeature.friendsDeal) as Map<*, *>)["FEATUREPARAMS"])

        // Tabs of the main screen and the native screens the main screen hosts
        go("usageHome")
        // Tabs start no activity; the engine shown inside the main screen changes instead.
        assertEquals(listOf("usageHome"), shownEngines(tab))
        tab.go(Destination.CustomerService)
        assertEquals(listOf("serviceScreen"), shownEngines(tab))
        go("viewInvoices")
        assertEquals(listOf("invoices"), shownEngines(tab))
        go("overview")
        assertEquals(listOf("postpaidOverview"), shownEngines(tab))
        go("costs")
        // costs adds the native OverviewCostsFragment, found by its TAG.
        assertTrue(tab.supportFragmentManager.findFragmentByTag(OverviewCostsFragment.TAG)!!.isAdded)
        tab.go(Destination.Overview)
        go("invoiceDetails", mapOf("invoiceID" to "F25-100103"))
        // The invoice id reaches the costs fragment as its ARGS_INVOICE_ID argument.
        assertEquals("F25-100103", tab.supportFragmentManager.findFragmentByTag(OverviewCostsFragment.TAG)!!
            .requireArguments().getString(OverviewCostsFragment.ARGS_INVOICE_ID))
        go("settingsSimcardActivate")
        assertTrue(tab.supportFragmentManager.fragments.last() is ConfirmContractFragment)

        // Ids without a place change nothing.
        val fragments = tab.supportFragmentManager.fragments.toList()
        // "Overview" with a capital letter matches no id, because fromString is case-sensitive
        // (see appFeatureRules).
        for (id in listOf("openMijnURL", "openOtherURL", "userSettings", "Overview")) go(id)
        assertNull(shadowOf(tab).nextStartedActivity)
        // The fragment list is equal to the one saved before these ids were tried.
        assertEquals(fragments, tab.supportFragmentManager.fragments)
    }

    @Test
    fun webPagesOpenInTheBrowserOrInACustomTabWithEasyLogin() {
        val tab = mainScreen()
        tab.go(Destination.ExternalBrowser("https://www.melbelia.nl/actie", "Zomer Actie", null))
        val browser = shadowOf(tab).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The title "Zomer Actie" becomes utm_campaign=zomer+actie, lower-cased and form-encoded.
        // It follows utm_source=melbelia and utm_medium=app.
        assertEquals("https://www.melbelia.nl/actie?utm_source=melbelia&utm_medium=app&utm_campaign=zomer+actie", browser.dataString)
        // a link with a query of its own gets the analytics added to it
        tab.go(Destination.ExternalBrowser("https://www.melbelia.nl/actie?ref=x", "Zomer Actie", null))
        // A query already in the link is kept, and the analytics are appended after it with &.
        assertEquals("https://www.melbelia.nl/actie?ref=x&utm_source=melbelia&utm_medium=app&utm_campaign=zomer+actie", shadowOf(tab).nextStartedActivity.dataString)

        val mijn = MelbeliaApplication.mijnMelbeliaUrl
        tab.go(Destination.ExternalBrowserWithEasyLogin("$mijn/facturen", null, "Banner"))
        // The custom tab starts later, so the test waits with peek, which leaves the intent in the
        // queue.
        waitUntil { shadowOf(tab).peekNextStartedActivity() != null }
        val customTab = shadowOf(tab).nextStartedActivity
        // The customtabs session extra marks the intent as a custom tab and not a plain browser
        // view.
        assertTrue(customTab.hasExtra("android.support.customtabs.extra.SESSION"))
        val page = Uri.parse(customTab.dataString)
        // With the query removed, the page is exactly the one asked for; "Banner" arrives
        // lower-cased as utm_content.
        assertEquals("$mijn/facturen", page.buildUpon().clearQuery().build().toString())
        assertEquals("banner", page.getQueryParameter("utm_content"))
        // The session the page logs in with is the signed-in one on the server.
        val token = page.getQueryParameter("sessiontoken")!!
        assertEquals(AppFacade.getInstance(tab).parentSessionToken, token)
        // The server accepts that token: GET settings/email returns 200.
        assertEquals(200, http("GET", "settings/email", token).first)
    }

    @Test
    fun appFeatureRules() {
        // fromUrlPath matches only the exact path "overview". A leading slash, or a feature id
        // that is not a URL path, gives Unknown.
        assertEquals(AppFeature.Overview, AppFeature.fromUrlPath("overview"))
        assertEquals(AppFeature.Unknown, AppFeature.fromUrlPath("/overview"))
        assertEquals(AppFeature.Unknown, AppFeature.fromUrlPath("usageHome"))
        assertEquals(AppFeature.UsageHome, AppFeature.fromString("usageHome"))
        // fromString is case-sensitive.
        assertEquals(AppFeature.Unknown, AppFeature.fromString("UsageHome"))
        // getDestination reads only the parameters a feature knows. Costs ignores others, while
        // Unknown and OpenMijnURL lead to NotExisting.
        assertEquals(Destination.InvoiceDetails("F1"), AppFeature.InvoiceDetails.getDestination(mapOf("invoiceID" to "F1")))
        assertEquals(Destination.MemberGetMember(true), AppFeature.FriendsDeal.getDestination(mapOf("isPrepaidTabView" to true)))
        assertEquals(Destination.BlockingError(customTitle = "T", customButtonUrl = "https://x"),
            AppFeature.BlockingError.getDestination(mapOf("customTitle" to "T", "customButtonUrl" to "https://x")))
        assertEquals(Destination.UsageHome("p"), AppFeature.UsageHome.getDestination(mapOf("FEATUREPARAMS" to "p")))
        assertEquals(Destination.Costs, AppFeature.Costs.getDestination(mapOf("ignored" to 1)))
        assertEquals(Destination.NotExisting, AppFeature.Unknown.getDestination(null))
        assertEquals(Destination.NotExisting, AppFeature.OpenMijnURL.getDestination(null))
    }

    @Test
    fun checkNavigationMapsLinks() {
        val tab = mainScreen()
        val navigator = Navigator(tab)
        // Each check starts on the settings tab, so both a tab change and a link that is left
        // unhandled are visible.
        fun check(link: String) { tab.changeToTab(TabActivity.TAB_TAG_SETTINGS); navigator.checkNavigation(tab, Uri.parse(link)); waitUntil { true } }
        for (link in listOf("melbelia://overzicht/opwaarderen", "https://www.melbelia.nl/beltegoed-opwaarderen", "https://www.melbelia.nl/prepaid/opwaarderen")) {
            check(link)
            // Every top-up link switches to the overview tab and starts topUpPrepaid.
            assertEquals(link, TabActivity.TAB_TAG_OVERVIEW, tab.getCurrentTabTag())
            assertEquals(link, "topUpPrepaid", startedFeature(tab))
        }
        for (link in listOf("melbelia://overzicht/samen-korting", "https://www.melbelia.nl/samen-korting")) {
            check(link)
            assertEquals(link, "discountTogether", startedFeature(tab))
        }
        check("melbelia://navigation?screen=complete-activation")
        assertEquals("completeSubscription", startedFeature(tab))
        // An unknown screen, an unknown web path, and the host without a path start nothing and
        // leave the settings tab selected.
        for (link in listOf("melbelia://navigation?screen=other", "https://www.melbelia.nl/onbekend", "melbelia://overzicht")) {
            check(link)
            assertNull(link, startedFeature(tab))
            assertEquals(TabActivity.TAB_TAG_SETTINGS, tab.getCurrentTabTag())
        }

        // Which intents carry a link: a VIEW of melbelia:// or https://, also when wrapped as "redirect-link-intent".
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("melbelia://overzicht/opwaarderen"))
        assertEquals(view.data, navigator.getDeepLink(view))
        // An intent wrapped twice under "redirect-link-intent" is unwrapped to the same link.
        assertEquals(view.data, navigator.getDeepLink(Intent().putExtra("redirect-link-intent", Intent().putExtra("redirect-link-intent", view))))
        // A link with the http scheme gives no deep link; only https and melbelia are accepted.
        assertNull(navigator.getDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.melbelia.nl/samen-korting"))))
        // An action other than VIEW gives no deep link, even when it carries the same data.
        assertNull(navigator.getDeepLink(Intent(Intent.ACTION_SEND, view.data)))
    }
}
