/*
 * Checks the customer service hub after a full sign-in. The forum and FAQ rows start an activity
 * whose data URI is inspected, the WhatsApp and call rows push in-app fragments, and the rating
 * rows lead to feedback screens. shown waits for a fragment type to be resumed and returns it.
 * browsed empties the queue of started intents before clicking, so the intent it returns belongs
 * to that click. The test ends by polling the local stub server until the session is no longer
 * eligible for feedback.
 */
package nl.melbelia.mijnsimyo.feature.service

import android.view.View
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.signIn as signInToMainScreen
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.CallUsFragment
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.FAQWhatsAppFragment
import nl.melbelia.mijnsimyo.controller.fragments.rating.GiveFeedbackFragment
import nl.melbelia.mijnsimyo.controller.fragments.rating.PositiveRatingFinishedFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceFragmentTest : AppTestSupport() {
    /**
     * Set by signIn; every helper reads it, so signIn must run first.
     */
    private lateinit var tab: TabActivity

    /** Signs in as a new user through the login screen and its onboarding, to the main screen. */
    private fun signIn() {
        tab = signInToMainScreen("0612345678", "Welkom123").get()
    }

    private inline fun <reified T : Fragment> shown(): T {
        // lastOrNull picks the most recently added fragment of type T, so a second instance of the
        // same screen is the one waited on.
        waitUntil { tab.supportFragmentManager.fragments.lastOrNull { it is T }?.isResumed == true }
        return tab.supportFragmentManager.fragments.last { it is T } as T
    }

    private fun browsed(hub: View, id: Int): android.net.Uri {
        // nextStartedActivity removes one intent per call, so this loop empties the queue and the
        // following peek can only see the click's intent.
        while (shadowOf(tab).nextStartedActivity != null) continue // the main screen's own starts
        hub.findViewById<View>(id).performClick()
        waitUntil { shadowOf(tab).peekNextStartedActivity() != null }
        return shadowOf(tab).nextStartedActivity.data!!
    }

    @Test
    fun serviceHubOpensItsChannelsAndRating() {
        signIn()
        // Read before navigating, so it can be compared with the sessiontoken query parameter and
        // sent to the stub server.
        val token = AppFacade.getInstance(tab).loginDataModel.sessionToken
        ScreenFlowManager.getInstance(tab).prepareTransition(ServiceFragment.newInstance(), null, ServiceFragment.BACK_STACK_ID, null).commit()
        // hub stays the ServiceFragment's view while other screens are pushed over it;
        // performClick calls the listeners even when the view is covered.
        val hub = shown<ServiceFragment>().requireView()
        val forum = browsed(hub, R.id.contact_forum)
        assertEquals(listOf("forum.provider.example", "button_contact_forum", token), listOf(forum.host, forum.getQueryParameter("utm_content"), forum.getQueryParameter("sessiontoken")))
        val faq = browsed(hub, R.id.contact_faq)
        assertEquals("www.provider.example/klantenservice", faq.host + faq.path)
        hub.findViewById<View>(R.id.contact_whatsapp).performClick()
        shown<FAQWhatsAppFragment>()
        hub.findViewById<View>(R.id.contact_call).performClick()
        shown<CallUsFragment>()
        hub.findViewById<View>(R.id.rating_bad).performClick()
        assertEquals(1, shown<GiveFeedbackFragment>().requireArguments().getInt(GiveFeedbackFragment.ARGS_RATING))
        hub.findViewById<View>(R.id.rating_excellent).performClick()
        shown<PositiveRatingFinishedFragment>()
        waitUntil {
            val c = URL("http://127.0.0.1:$LOCAL_PORT/webapi/api/v1/feedback/eligible").openConnection() as HttpURLConnection
            c.setRequestProperty("X-Session-Token", token)
            c.inputStream.bufferedReader().readText() == """{"result":false}"""
        }
    }
}
