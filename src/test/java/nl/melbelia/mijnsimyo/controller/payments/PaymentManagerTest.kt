/*
 * Drives an invoice payment end to end under Robolectric. It signs in and opens an invoice's costs
 * screen through a Flutter call. It then taps the pay button, picks a bank from the alert dialog
 * and takes the bank page URI from the browser intent the app starts. returnFromBank fetches that
 * page over HTTP, reads the pay or cancel link's redirect without following it, and hands the app
 * link it points to to DeepLinkActivity. The tests then check the pop-up texts and the invoice and
 * payment records fetched from the server, so the helpers must run in this order.
 */
package nl.melbelia.mijnsimyo.controller.payments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.DeepLinkActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.invoices.dart
import nl.melbelia.mijnsimyo.controller.fragments.invoices.euro
import nl.melbelia.mijnsimyo.controller.fragments.invoices.monthName
import nl.melbelia.mijnsimyo.controller.fragments.invoices.serverGet
import nl.melbelia.mijnsimyo.controller.fragments.invoices.signIn
import nl.melbelia.mijnsimyo.controller.fragments.invoices.waitFor
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment
import nl.melbelia.mijnsimyo.view.PopUpDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentManagerTest : AppTestSupport() {

    /**
     * After paying, four checks together show the payment reached the server: the success pop-up,
     * the closed costs screen, the Paid status, and a CAPTURED payment whose externalReference
     * starts with the bank's code.
     */
    @Test
    fun openInvoiceIsPaidThroughTheBankPage() {
        val tab = signIn("0612345678", "Welkom123")
        val invoice = serverGet(tab, "invoices/500103") as JSONObject
        val costs = openInvoice(tab, "500103")
        // The shown total must equal the invoice's totalInclAllCosts as formatted by euro.
        assertEquals(euro(invoice.getDouble("totalInclAllCosts")), costs.requireView().findViewById<TextView>(R.id.ideal_total).text.toString())

        val bankPage = startPayment(costs, "ING")
        returnFromBank(bankPage, "pay")
        val popup = waitForPopUp(null)
        assertEquals(listOf("Betaling gelukt", "Bedankt, je factuur van ${month(invoice)} is betaald.", "OK"), texts(popup.window!!.decorView))
        waitUntil { !costs.isAdded } // back from the paid invoice's costs
        assertEquals("Paid", (serverGet(tab, "invoices/500103") as JSONObject).getString("apiPaymentStatus"))
        // The payment ID is the last path segment of the bank page URI, which ties the page to the
        // server's payment record.
        val payment = serverGet(tab, "payments/" + bankPage.lastPathSegment) as JSONObject
        assertEquals("CAPTURED", payment.getString("status"))
        // substringBefore('-') returns the whole string when there is no dash, so a reference
        // without one must equal the code exactly.
        assertEquals("INGBNL2A", payment.getString("externalReference").substringBefore('-'))
    }

    /**
     * Both failure paths must show the same pop-up. Afterwards the invoice must still be Overdue
     * and the costs screen still resumed.
     */
    @Test
    fun cancelledOrUnfinishedPaymentShowsItFailedAndLeavesTheInvoiceOpen() {
        val tab = signIn("0612345678", "Welkom123")
        val invoice = serverGet(tab, "invoices/500103") as JSONObject
        val costs = openInvoice(tab, "500103")
        // Title, message and button text, built once so both cases compare against the same list.
        val failed = listOf("Betaling mislukt", "De betaling van je factuur van ${month(invoice)} is niet gelukt.", "OK")

        // cancelled at the bank
        val cancelled = startPayment(costs, "ABN AMRO")
        returnFromBank(cancelled, "cancel")
        // With null as previous, any showing PopUpDialog matches, since none has been shown yet in
        // this test.
        val first = waitForPopUp(null)
        assertEquals(failed, texts(first.window!!.decorView))
        assertEquals("CANCELLED", (serverGet(tab, "payments/" + cancelled.lastPathSegment) as JSONObject).getString("status"))

        // back in the app before paying: the payment is still open
        val open = startPayment(costs, "Rabobank")
        // The app link is built by hand with purpose cost_overview and the open payment's ID, as
        // if the user came back without choosing anything at the bank.
        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("melbelia://finish_payment?purpose=cost_overview&paymentID=" + open.lastPathSegment))).setup()
        // Passing first makes waitForPopUp skip the earlier pop-up, so only a newly shown one can
        // match.
        assertEquals(failed, texts(waitForPopUp(first).window!!.decorView))
        assertEquals("Overdue", (serverGet(tab, "invoices/500103") as JSONObject).getString("apiPaymentStatus"))
        assertTrue(costs.isResumed)
    }

    /**
     * take(10) keeps only the leading ISO date part that LocalDate.parse accepts and drops any
     * time that follows.
     */
    private fun month(invoice: JSONObject) = monthName(LocalDate.parse(invoice.getString("date").take(10)))

    /** Opens an invoice's costs as the Flutter invoices tab does (app feature "invoiceDetails"), with its pay button shown. */
    private fun openInvoice(tab: TabActivity, invoiceID: String): OverviewCostsFragment {
        // Imitates the Dart side by calling keepFlutterAndNavigateTo directly, with the invoice ID
        // nested in appFeatureParams.
        dart("keepFlutterAndNavigateTo", mapOf("appFeature" to "invoiceDetails", "appFeatureParams" to mapOf("invoiceID" to invoiceID)))
        // Matches only a costs fragment whose ideal_footer is shown, not merely added, so the
        // caller can click the pay button. A fragment without a view yields null.
        return waitFor { tab.supportFragmentManager.fragments.filterIsInstance<OverviewCostsFragment>().firstOrNull()?.takeIf { it.view?.findViewById<View>(R.id.ideal_footer)?.isShown == true } }
    }

    /** Pay button, then [bank] in the bank list: returns the bank page that the app opened in the browser. */
    private fun startPayment(costs: OverviewCostsFragment, bank: String): Uri {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pending started-activity intents are drained first, so the intent read after the click
        // is the one the click causes.
        while (app.nextStartedActivity != null) Unit
        // The latest dialog from before the click is remembered, so the wait below only accepts a
        // newly shown bank list.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        costs.requireView().findViewById<View>(R.id.btn_ideal_payment).performClick()
        val banks = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before && it.isShowing } }
        // The bank is chosen by matching the item's text. If nothing matches, indexOfFirst gives
        // -1.
        shadowOf(banks).clickOnItem(shadowOf(banks).items.indexOfFirst { it.toString() == bank })
        // The bank choice makes the app start an ACTION_VIEW activity whose data is the bank page
        // URI.
        val browser = waitFor { app.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        return browser.data!!
    }

    /** Follows the [choice] link of the bank page as the browser does, and opens the app link the page sends it back to. */
    private fun returnFromBank(page: Uri, choice: String) {
        // The regex needs id before href in the same tag, with exactly this spacing and quoting.
        val html = URL(page.toString()).readText()
        val link = Regex("id=\"$choice\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // The link is resolved against the page URL so relative hrefs work. Redirects are not
        // followed, so the Location header can be read instead of fetched.
        val connection = URL(URL(page.toString()), link).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val back = Uri.parse(connection.getHeaderField("Location"))
        assertEquals("melbelia", back.scheme)
        // Launches DeepLinkActivity with the redirect URI, as the browser would hand it to the
        // app.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, back)).setup()
    }

    /**
     * Takes the last listed PopUpDialog that is showing and is not previous, compared by identity.
     */
    private fun waitForPopUp(previous: Dialog?): Dialog =
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is PopUpDialog && it !== previous && it.isShowing } }
}
