/*
 * Tests of the app-rating dialog and the screens that follow it. Each test first signs in to the
 * main screen, which sets `main` and `tab`, then opens the dialog through
 * RateAppDialog.CheckEligibleAndShow. The test checks both the fragments shown and the stub
 * server's state: the eligibility endpoint queried with the app's session token, and the feedback
 * records held for the customer. A choice made in the dialog is therefore proven by the server and
 * not only by the screen.
 */
package nl.melbelia.mijnsimyo.controller.fragments.rating

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.signIn as signInToMainScreen
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RatingTest : AppTestSupport() {
    /**
     * Kept so the test can call recreate(); `tab` must be reassigned from it afterwards.
     */
    private lateinit var main: ActivityController<TabActivity>
    private lateinit var tab: TabActivity

    /** Signs in as a new user through the login screen and its onboarding, to the main screen. */
    private fun signIn() {
        // Every test calls this first, because `main` and `tab` are lateinit and would throw if
        // read before it.
        main = signInToMainScreen("0612345678", "Welkom123")
        tab = main.get()
    }

    /** The feedback records the server holds for the signed-in customer. */
    private fun feedbackRecords(): Int {
        // Counts the entries in the "feedback" array of the stub's record for this customer.
        return serverCustomer("0612345678").getAsJsonArray("feedback").size()
    }

    /** What the server says about asking this customer for a rating. */
    private fun eligible(): Boolean {
        // A plain HTTP GET to the local stub on LOCAL_PORT, sending the session token the app
        // currently holds.
        val c = URL("http://127.0.0.1:$LOCAL_PORT/webapi/api/v1/feedback/eligible").openConnection() as HttpURLConnection
        c.setRequestProperty("X-Session-Token", AppFacade.getInstance(tab).loginDataModel.sessionToken)
        // The body must match this exact text. Any other body, including one with extra spaces,
        // counts as not eligible.
        return c.inputStream.bufferedReader().readText() == """{"result":true}"""
    }

    /**
     * Returns the last fragment of type T once it is resumed. The last match matters after
     * recreate, when a new instance is added.
     */
    private inline fun <reified T : Fragment> shown(): T {
        waitUntil { tab.supportFragmentManager.fragments.lastOrNull { it is T }?.isResumed == true }
        return tab.supportFragmentManager.fragments.last { it is T } as T
    }

    private fun rateAppDialog(): View {
        RateAppDialog.CheckEligibleAndShow(tab, null)
        return shown<RateAppDialog>().requireView()
    }

    @Test
    fun positiveRatingThanksAndOpensStore() {
        signIn()
        rateAppDialog().findViewById<View>(R.id.btn_rate_positive).performClick()
        shown<PositiveRatingFinishedFragment>()
        // The server stops offering the rating once the positive choice has been recorded.
        waitUntil { !eligible() }
        // the device turns: the thanks screen is made anew and sends nothing (sends run one after another)
        tab = main.recreate().get()
        val thanks = shown<PositiveRatingFinishedFragment>().requireView()
        // Lets the queued serial tasks run, so any second send would reach the server before the
        // count below.
        waitForSerialTasks()
        // Exactly one record means the recreated thanks screen sent nothing.
        assertEquals(1, feedbackRecords())
        // Empties the queue of started activities, so the next one read is the store intent from
        // the tap.
        while (shadowOf(tab).nextStartedActivity != null) continue // the main screen's own starts
        thanks.findViewById<View>(R.id.btn_goto_store).performClick()
        // The store is opened through the market scheme with the app's package id.
        assertEquals("market://details?id=nl.melbelia.mijnsimyo", shadowOf(tab).nextStartedActivity.dataString)
    }

    @Test
    fun negativeRatingSendsFeedbackAndThanks() {
        signIn()
        rateAppDialog().findViewById<View>(R.id.btn_rate_negative).performClick()
        val form = shown<GiveFeedbackFragment>().requireView()
        val send = form.findViewById<View>(R.id.btn_send)
        // The send button stays disabled until the feedback box holds text.
        assertFalse(send.isEnabled)
        form.findViewById<EditText>(R.id.feedback).setText("De app start traag op.")
        assertTrue(send.isEnabled)
        send.performClick()
        shown<FeedbackFinishedFragment>()
        // After the feedback is sent, the server no longer offers the rating.
        assertFalse(eligible())
    }

    @Test
    fun dialogIsOnlyForEligibleUsersAndClosingItCounts() {
        signIn()
        assertTrue(eligible())
        rateAppDialog().findViewById<View>(R.id.close_dialog).performClick()
        // Closing the dialog with its X also ends eligibility on the server.
        waitUntil { !eligible() }
        RateAppDialog.CheckEligibleAndShow(tab, null)
        // A second check updates the model's isFeedbackEligible to false. The next line shows it
        // added no dialog.
        waitUntil { !AppFacade.getInstance(tab).loginDataModel.isFeedbackEligible }
        assertNull(tab.supportFragmentManager.fragments.firstOrNull { it is RateAppDialog })
    }
}
