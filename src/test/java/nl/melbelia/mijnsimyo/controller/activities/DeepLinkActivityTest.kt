/*
 * Drives the link-handling activity with payment-return links, Flutter payment links, dynamic and
 * web app links, and links that arrive without a valid session. Most tests first sign in through
 * the shared helper, which resets the app's singletons, and then open the link with launch so the
 * activity runs its full lifecycle. Results come from the activities the link starts, the payment
 * result LiveData, the Flutter channel's recorded calls, or the test server over http.
 * Started-activity queues are drained before each check, so nextStartedActivity returns the
 * activity the link itself caused.
 */
package nl.melbelia.mijnsimyo.controller.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.payments.PaymentManager
import nl.melbelia.mijnsimyo.feature.login.LoginFragment
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.type
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.apiclient.service.PaymentsService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest : MainScreenTestSupport() {

    /**
     * The link string only builds the default view intent. When a caller passes its own intent the
     * string goes unused, which is why some tests pass an empty one.
     */
    private fun open(link: String, intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))) =
        launch(DeepLinkActivity::class.java, intent).get()

    @Test
    fun paymentReturnReportsTheServersStatus() {
        val tab = signIn("0612345678", "Welkom123").get()
        val app = RuntimeEnvironment.getApplication()
        // Empties the application's queue of started activities, so the next one taken is the bank
        // page that the payment opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        PaymentManager.startInvoicePayment("F25-100103", "INGBNL2A", "invoice")
        // Starting the payment is asynchronous, so this waits until it has asked to open a page.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val bankPage = shadowOf(app).nextStartedActivity.dataString!!
        // The customer pays on the bank's page, which sends the browser back to the app.
        val pay = URL("$bankPage/complete?result=paid").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header holds the app link the bank page
        // sends the browser to.
        pay.instanceFollowRedirects = false
        val returnLink = pay.getHeaderField("Location")
        // The link itself is the failure message, so a wrong prefix shows what actually came back.
        assertTrue(returnLink, returnLink.startsWith("melbelia://finish_payment?purpose=invoice&paymentID="))

        var result: PaymentsService.PaymentResult? = null
        // The observer is registered before the link is opened, so it catches the status the
        // activity reports.
        PaymentManager.paymentResult.observeForever { result = it }
        val deepLink = open(returnLink)
        // The link activity finishes at once, and the payment check continues without it; that is
        // why the test waits for the result.
        assertTrue(deepLink.isFinishing)
        waitUntil { result != null }
        assertEquals(PaymentsService.PaymentStatus.CAPTURED, result!!.status)
        assertEquals("F25-100103", result!!.reference)
        // The server's own invoice record must also show the payment, read with the parent session
        // token.
        val invoice = JSONObject(http("GET", "invoices/F25-100103", AppFacade.getInstance(tab).parentSessionToken).second)
        assertEquals("Paid", invoice.getJSONObject("result").getString("apiPaymentStatus"))
    }

    @Test
    fun flutterPaymentReturnsGoToTheFlutterFeature() {
        signIn("0612345678", "Welkom123")
        // These are the recorded calls of the most recent feature manager's channel, created by
        // the signed-in overview.
        val featureChannel = FlutterFeatureManagerRepository.mostRecentFeatureManager!!.featureChannel
        // Each of these four hosts must reach the Flutter side with both ids.
        for (host in listOf("finish_payment_generic_flutter", "finish_payment_discount_together_flutter",
                "finish_payment_esim_bank_verification_flutter", "finish_payment_fmb_payment_from_overview_flutter")) {
            assertTrue(open("melbelia://$host?paymentID=p1&flutterPaymentID=f1").isFinishing)
            // The ids are renamed on the way: paymentID becomes paymentId, and flutterPaymentID
            // becomes flutterPaymentId.
            assertEquals(mapOf("paymentId" to "p1", "flutterPaymentId" to "f1"), featureChannel.sentCalls.last { it.method == "sendTalosMessage" }.arguments)
        }
        open("melbelia://finish_payment_generic_flutter?paymentID=p2")
        // A missing flutterPaymentID is sent as an empty string rather than left out.
        assertEquals(mapOf("paymentId" to "p2", "flutterPaymentId" to ""), featureChannel.sentCalls.last().arguments)
        // Without a payment id the link goes on to the main screen like any other.
        val noId = open("melbelia://finish_payment_generic_flutter")
        assertEquals(TabActivity::class.java.name, shadowOf(noId).nextStartedActivity.component?.className)
    }

    @Test
    fun otherLinksOpenTheirScreenInTheMainScreen() {
        val first = signIn("0612345678", "Welkom123")
        while (shadowOf(first.get()).nextStartedActivity != null) Unit
        // A Firebase Dynamic Link: the app link carries the link data Firebase hands over.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("melbelia://samen-korting"))
        // Firebase reads the link data from this extra. The serialized DynamicLinkData carries the
        // short dynamic link and the web link it resolves to.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://melbelia.page.link/sk",
            "https://www.melbelia.nl/samen-korting", 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        // The empty string is ignored because the prepared intent is passed.
        val deepLink = open("", intent)
        assertTrue(deepLink.isFinishing)
        val forward = shadowOf(deepLink).nextStartedActivity
        assertEquals(TabActivity::class.java.name, forward.component?.className)
        // The earlier main screen is paused before the forwarded one starts, as happens when a new
        // screen comes to the front.
        first.pause()
        val tab = launch(TabActivity::class.java, forward).get()
        // The forwarded main screen opens the discount-together Flutter feature, named by the
        // cached_engine_id extra of the activity it starts.
        waitUntil { shadowOf(tab).peekNextStartedActivity()?.getStringExtra("cached_engine_id") == FlutterFeature.discountTogether.name }
    }

    @Test
    fun anAppLinkWithoutFirebaseDataOpensItsScreen() {
        val first = signIn("0687654321", "Prepaid123")
        while (shadowOf(first.get()).nextStartedActivity != null) Unit
        // The device hands a link of the web site to the app, which Play services knows no dynamic link for.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${first.get().getString(R.string.appOpenHostUrl)}/beltegoed-opwaarderen"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest's intent filter must send the browsable web link to the link activity;
        // otherwise the device would hand it elsewhere.
        assertEquals(DeepLinkActivity::class.java.name, first.get().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // No Firebase data is attached, so the activity works from the web path alone.
        val forward = shadowOf(open("", link)).nextStartedActivity
        first.pause()
        val tab = launch(TabActivity::class.java, forward).get()
        // The top-up path leads to the prepaid top-up Flutter feature.
        waitUntil { shadowOf(tab).peekNextStartedActivity()?.getStringExtra("cached_engine_id") == FlutterFeature.topUpPrepaid.name }
    }

    @Test
    @Config(instrumentedPackages = ["nl.melbelia.mijnsimyo.controller.activities"]) // its clock follows the test's
    fun aLinkAfterTheSessionTimedOutOpensItsScreenOnceSignedInAgain() {
        // signIn returns the main screen's controller, whose lifecycle is driven by hand below.
        val first = signIn("0612345678", "Welkom123")
        // away for 21 minutes: the link opens the login screen
        first.pause().stop()
        // Moves the looper's clock 21 minutes, past the 20 at which the login tests show the
        // session ending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))
        // The link activity asks for the login screen instead of its target, and startNext builds
        // that login activity.
        val login = startNext(open("melbelia://navigation?screen=complete-activation")).get() as LoginActivity
        while (shadowOf(login).nextStartedActivity != null) Unit // the link screen's start and resume both ask for the login screen
        waitUntil { login.supportFragmentManager.findFragmentByTag(LoginFragment.TAG)?.isResumed == true }
        // Only the password is typed here before the login button is pressed.
        type(login.window.decorView, R.id.password_box, "Welkom123")
        login.findViewById<View>(R.id.btn_login).performClick()
        val authenticated = startNext(login).get()
        // As Dart would, the authenticated feature asks to close and go to the overview.
        dart(FlutterFeature.authenticated).deliverMethodCall("closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
        val tab = startNext(authenticated).get()
        // Once signed in again, the main screen still opens the link's screen, the
        // complete-subscription feature.
        waitUntil { shadowOf(tab).peekNextStartedActivity()?.getStringExtra("cached_engine_id") == FlutterFeature.completeSubscription.name }
    }

    @Test
    fun withoutSessionTheLinkWaitsForLogin() {
        // Clears the stored accounts and singletons, so no session exists.
        freshInstall()
        val link = open("melbelia://navigation?screen=complete-activation")
        // The link starts the login screen instead of its target.
        val login = shadowOf(link).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The original link travels to the login screen in this extra, with its data unchanged.
        assertEquals("melbelia://navigation?screen=complete-activation",
            login.getParcelableExtra<Intent>("redirect-link-intent")?.dataString)
    }
}
