/*
 * Exercises the native handler for the calls Dart makes on the startup channel. Each call is
 * delivered straight to a feature's channel through dart, and each test checks the returned
 * result's kind and value and the native state the call changes. Each test signs in first through
 * the shared main-screen support, so a tab activity, a session and a stored account exist.
 * lastSent shows what the native side sent back to an engine, shownEngines shows which engines a
 * screen displays, and http calls the stub server. Activity starts are observed on Robolectric
 * shadows and launched with startNext when the new screen is needed.
 */
package nl.melbelia.mijnsimyo.flutter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.MainScreenTestSupport
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.dart
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.lastSent
import nl.melbelia.mijnsimyo.controller.activities.shownEngines
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.controller.activities.startNext
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The method calls the Dart side makes on melbeliaFlutter/startupChannel, one test per purpose. */
@RunWith(RobolectricTestRunner::class)
class FlutterMethodCallHandlerTest : MainScreenTestSupport() {

    /**
     * args defaults to null for calls that take no arguments, such as fetchApiData or
     * closeFlutter.
     */
    private fun call(feature: FlutterFeature, method: String, args: Any? = null) = dart(feature).deliverMethodCall(method, args)

    @Test
    fun navigateAndClose() {
        // signIn returns the activity controller, so the test can pause and resume the main screen
        // around other activities.
        val tabController = signIn("0612345678", "Welkom123")
        val tab = tabController.get()
        // Signing in went through the onboarding's navigateToOverviewAfterOnboardingFinished.
        assertEquals(mapOf("FEATUREPARAMS" to "{\"isPrepaid\":false}", "ENABLELOGS" to ""), lastSent(FlutterFeature.authenticated))
        // This start is taken off the queue so later nextStartedActivity reads see only starts
        // made by the calls below.
        shadowOf(tab).nextStartedActivity // the rebrand announcement

        // keep…: an app feature with its parameters opens on top; a melbelia:// URL goes by its host
        assertEquals(true, call(FlutterFeature.postpaidOverview, "keepFlutterAndNavigateTo",
            mapOf("appFeature" to "feedbackForm", "appFeatureParams" to mapOf("FEATUREPARAMS" to "{\"rating\":4}"))).value)
        // The parameters reach the target engine unchanged, together with an empty ENABLELOGS.
        assertEquals(mapOf("FEATUREPARAMS" to "{\"rating\":4}", "ENABLELOGS" to ""), lastSent(FlutterFeature.feedbackForm))
        // The main screen is paused before the feedback activity is launched, like a real switch
        // to the front.
        tabController.pause()
        val feedback = startNext(tab)
        assertEquals(listOf("feedbackForm"), shownEngines(feedback.get()))

        // close…AndNavigateTo: the Flutter screen finishes, the main screen comes back and shows the invoices tab.
        assertEquals(true, call(FlutterFeature.feedbackForm, "closeFlutterAndNavigateTo", mapOf("appFeature" to "viewInvoices")).value)
        // Order matters: the Flutter activity finishes first, then it is paused and the main
        // screen resumed, and the tab switch shows up only after that, hence the wait.
        assertTrue(feedback.get().isFinishing)
        feedback.pause()
        tabController.resume()
        waitUntil { tab.getCurrentTabTag() == TabActivity.TAB_TAG_INVOICES }
        assertEquals(listOf("invoices"), shownEngines(tab))

        call(FlutterFeature.invoices, "keepFlutterAndNavigateTo", mapOf("url" to "melbelia://overview"))
        assertEquals(listOf("postpaidOverview"), shownEngines(tab))
        // A URL of another scheme is opened as an outside activity with the URL as its data.
        call(FlutterFeature.postpaidOverview, "keepFlutterAndNavigateTo", mapOf("url" to "https://example.org/actie?x=1"))
        assertEquals("https://example.org/actie?x=1", shadowOf(tab).nextStartedActivity.dataString)

        // closeFlutter: a Flutter fragment in the main screen is popped
        call(FlutterFeature.postpaidOverview, "keepFlutterAndNavigateTo",
            mapOf("appFeature" to "overviewModal", "appFeatureParams" to null))
        val modal = startNext(tab)
        // closeFlutter answers success; the test checks only the kind, not a value.
        assertEquals("success", call(FlutterFeature.overviewModal, "closeFlutter").kind)
        assertTrue(modal.get().isFinishing)
        // After closing, the manager reports the feature as no longer open.
        assertFalse(FlutterFeatureManagerRepository.managerForFlutterFeature(FlutterFeature.overviewModal, false)!!.isOpen)
    }

    @Test
    fun fetchApiDataGivesTheLocalApiAndTheSession() {
        signIn("0612345678", "Welkom123")
        val data = call(FlutterFeature.postpaidOverview, "fetchApiData").value as Map<*, *>
        assertEquals("http://127.0.0.1:$LOCAL_PORT/webapi/api", data["APIURL"])
        // Without impersonation the impersonation token is an empty string.
        assertEquals("", data["SESSION_TOKEN_IMPL"])
        assertEquals("android", data["PLATFORM"])
        assertEquals("4.22.0", data["VERSION"])
        assertFalse(data.containsKey("MOCK_SECRET_HEADER"))
        // Dart calls the server with that session.
        assertEquals(200, http("GET", "settings/email", data["SESSION_TOKEN"] as String).first)
    }

    @Test
    fun accountStore() {
        signIn("0612345678", "Welkom123")
        // A local function so each call asks the handler again and sees the current accounts.
        fun accounts() = call(FlutterFeature.settingsHome, "fetchAccounts").value as List<Map<String, Any?>>
        val me = accounts().single()
        assertEquals("0612345678", me["phoneNumber"])
        // The account map carries the stored password along with the phone number.
        assertEquals("Welkom123", me["password"])

        // Sets a new password and pin code for the signed-in account.
        call(FlutterFeature.settingsHome, "updateUserCredentials", mapOf("newPassword" to "Nieuw4567", "newPincode" to "13579"))
        // the secured storage is written in the background, before accounts the database changes are reloaded from it
        waitForSerialTasks()
        call(FlutterFeature.settingsHome, "changeAccount", mapOf("phoneNumber" to "0612345678", "firstName" to "Jan",
            "lastName" to "Smit", "hasQuickUsageEnabled" to true, "hadDataCap" to true))
        // Deleting a number that is not stored leaves the single account in place.
        call(FlutterFeature.settingsHome, "changeAccount", mapOf("phoneNumber" to "0699999999", "deleted" to true))
        call(FlutterFeature.settingsHome, "updateUserProfileImage", mapOf("phoneNumber" to "0612345678", "newAvatarId" to "7"))
        // changeAccount applies in the background, hence the wait for the new first name.
        waitUntil { accounts().single()["firstName"] == "Jan" }
        assertEquals(mapOf("phoneNumber" to "0612345678", "firstName" to "Jan", "lastName" to "Smit", "password" to "Nieuw4567",
            "pictureModifiedDate" to null, "hasQuickUsageEnabled" to true, "hadDataCap" to true), accounts().single())
        val stored = UserManager.getInstance(RuntimeEnvironment.getApplication()).getUserAccountById("0612345678")!!
        assertEquals("13579", stored.pinCode)
        assertEquals("7", stored.avatarId)

        call(FlutterFeature.settingsHome, "setPreferenceValue", mapOf("key" to "seen_tip", "value" to true))
        call(FlutterFeature.settingsHome, "setPreferenceValue", mapOf("key" to "count", "value" to 3))
        // A boolean preference reads back as written.
        assertEquals(true, call(FlutterFeature.settingsHome, "fetchPreferenceValue", mapOf("key" to "seen_tip")).value)
        // The integer written above reads back as null.
        assertNull(call(FlutterFeature.settingsHome, "fetchPreferenceValue", mapOf("key" to "count")).value)
    }

    @Test
    fun cachesAndOverviewSync() {
        signIn("0612345678", "Welkom123")
        // Sends the clear-caches call with one tag.
        call(FlutterFeature.postpaidOverview, "repositoryClearPlatformCaches", mapOf("tags" to listOf("userSession")))
        // Every engine is told; only the open one passes it on to its listeners.
        assertEquals(mapOf("tags" to listOf("userSession"), "informListeners" to true),
            lastSent(FlutterFeature.postpaidOverview, "repositoryClearFlutterCaches"))
        assertEquals(mapOf("tags" to listOf("userSession"), "informListeners" to false),
            lastSent(FlutterFeature.authenticated, "repositoryClearFlutterCaches"))

        // The overview Dart loaded from the server is mirrored into the native model, and the widget refreshed.
        val token = AppFacade.getInstance(RuntimeEnvironment.getApplication()).parentSessionToken
        // The body of a direct server call, with the parent's session, is the payload Dart would
        // pass on.
        val overview = JSONObject(http("GET", "overview/postpaid", token).second).getJSONObject("result")
        val app = RuntimeEnvironment.getApplication()
        // The payload is passed as a JSON string, not as a map.
        assertEquals(true, call(FlutterFeature.postpaidOverview, "updatePostpaidOverviewDataModel", mapOf("payload" to overview.toString())).value)
        val model = AppFacade.getInstance(app).overviewPostpaidDataModel
        assertEquals(overview.getJSONObject("dataBundle").getDouble("used"), model.dataUsed, 0.001)
        assertEquals(overview.getJSONObject("currentCosts").getDouble("totalCost"), model.currentCosts.totalCost.toDouble(), 0.001)
        // The refresh is signalled by a broadcast whose origin extra names the overview load.
        assertEquals("UPDATE_ORIGIN__OVERVIEW_DATA_LOADED", shadowOf(app).broadcastIntents.last().getStringExtra("UPDATE_ORIGIN_INTENT_EXTRA"))
        // A payload that is not valid JSON gives an error result instead of throwing.
        assertEquals("error", call(FlutterFeature.postpaidOverview, "updatePostpaidOverviewDataModel", mapOf("payload" to "{oops")).kind)
    }

    @Test
    fun analytics() {
        signIn("0612345678", "Welkom123")
        val params = call(FlutterFeature.postpaidOverview, "fetchAdditionalAnalyticsParams").value as Map<*, *>
        assertEquals("1001", params["subscriptionId"])
        assertEquals("postpaid", params["subscription"])
        // Only the types of the experiment assignments are checked, since their content is not
        // fixed.
        assertTrue(params["sitespectAssignments"] is String && params["sitespectAssignmentsText"] is String)
    }

    @Test
    fun deviceServices() {
        signIn("0612345678", "Welkom123")
        val app = RuntimeEnvironment.getApplication()
        // Drains every queued start, so the null check below sees only what sendSms started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Without a messaging app the SMS is skipped; with one it opens with the text filled in.
        call(FlutterFeature.settingsHome, "sendSms", mapOf("phoneNumber" to "0687654321", "message" to "Hoi"))
        // Nothing resolves the SMS intent yet, so no activity is started.
        assertNull(shadowOf(app).nextStartedActivity)
        // Registers a resolver for the smsto intent so the next sendSms can start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:0687654321")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms.app"; name = "Sms" } })
        call(FlutterFeature.settingsHome, "sendSms", mapOf("phoneNumber" to "0687654321", "message" to "Hoi"))
        val sms = shadowOf(app).nextStartedActivity
        assertEquals("smsto:0687654321", sms.dataString)
        // The message goes in the sms_body extra.
        assertEquals("Hoi", sms.getStringExtra("sms_body"))

        assertEquals(false, call(FlutterFeature.settingsHome, "shouldActAsEsimDevice").value)
        // Enabling the shadowed EuiccManager switches the answer to true.
        shadowOf(app.getSystemService(android.telephony.euicc.EuiccManager::class.java)).setIsEnabled(true)
        assertEquals(true, call(FlutterFeature.settingsHome, "shouldActAsEsimDevice").value)
    }

    @Test
    fun impersonateAccountMakesLaterCallsActAsTheChild() {
        val tab = signIn("0612345678", "Welkom123").get()
        // Impersonation is set up in the background; the wait below lasts until its token is set.
        call(FlutterFeature.postpaidOverview, "impersonateAccount", mapOf("phoneNumber" to "0687654321"))
        val facade = AppFacade.getInstance(tab)
        waitUntil { facade.impersonatedSessionToken != null }
        val data = call(FlutterFeature.postpaidOverview, "fetchApiData").value as Map<*, *>
        // Dart receives the impersonation token as SESSION_TOKEN_IMPL.
        assertEquals(facade.impersonatedSessionToken, data["SESSION_TOKEN_IMPL"])
        // The app's next calls carry X-Session-Token-Imp: the server answers for the prepaid child.
        val feed = ApiClient.instance.activityStreamApi.priority().blockingFirst().result!!
        assertEquals(listOf("Je beltegoed is bijna op"), feed.map { it.title })
        // The current account switches to the child's number too.
        assertEquals("0687654321", UserManager.getInstance(tab).getCurrentUserAccount()?.phoneNumber)

        // Back to the parent's own number ends the impersonation.
        call(FlutterFeature.postpaidOverview, "impersonateAccount", mapOf("phoneNumber" to "0612345678"))
        waitUntil { facade.impersonatedSessionToken == null }
        // With the parent's own session the priority feed has three items again.
        assertEquals(3, ApiClient.instance.activityStreamApi.priority().blockingFirst().result!!.size)
    }

    @Test
    fun logoutUser() {
        val tab = signIn("0612345678", "Welkom123").get()
        // Takes the pending start off the queue so the next read shows the login screen.
        shadowOf(tab).nextStartedActivity
        call(FlutterFeature.settingsHome, "logoutUser")
        // Logging out starts the login activity and finishes the main screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(tab).nextStartedActivity.component?.className)
        assertTrue(tab.isFinishing)
        // Logging out leaves no parent session token and no current account.
        assertTrue(AppFacade.getInstance(tab).parentSessionToken.isNullOrEmpty())
        assertNull(UserManager.getInstance(tab).getCurrentUserAccount())
    }
}
