package nl.melbelia.mijnsimyo.feature.service

import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.CallUsFragment
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.FAQWhatsAppFragment
import nl.melbelia.mijnsimyo.controller.fragments.rating.GiveFeedbackFragment
import nl.melbelia.mijnsimyo.controller.fragments.rating.PositiveRatingFinishedFragment
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.flutter.view.FlutterFullScreenActivity
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.view.core.CustomButtonView
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceFragmentTest : AppTestSupport() {
    private lateinit var tab: TabActivity

    /** The stored accounts outlive a test (a process-wide singleton); each test starts as a new user. */
    @Before
    fun forgetAccounts() {
        val users = UserManager.getInstance(RuntimeEnvironment.getApplication())
        users.userList?.toList()?.forEach { users.removeUserAccount(it) }
        waitUntil { users.usersCount == 0 }
    }

    /** Signs in as a new user through the login screen; the session then opens the main screen. */
    private fun signIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { login.findViewById<View>(R.id.phone_input) != null }
        login.findViewById<CustomEditTextView>(R.id.phone_input).text = Editable.Factory.getInstance().newEditable("0612345678")
        login.findViewById<CustomEditTextView>(R.id.password_input).text = Editable.Factory.getInstance().newEditable("Welkom123")
        login.findViewById<CustomButtonView>(R.id.button_login).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // the new user's onboarding is a Flutter screen, which hands over to the main screen when done
        val onboarding = Robolectric.buildActivity(FlutterFullScreenActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        FlutterFeatureManagerRepository.mostRecentFeatureManager!!.startupChannel.deliverMethodCall("closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
        waitUntil { shadowOf(onboarding).peekNextStartedActivity() != null }
        tab = Robolectric.buildActivity(TabActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
    }

    private inline fun <reified T : Fragment> shown(): T {
        waitUntil { tab.supportFragmentManager.fragments.lastOrNull { it is T }?.isResumed == true }
        return tab.supportFragmentManager.fragments.last { it is T } as T
    }

    private fun browsed(hub: View, id: Int): android.net.Uri {
        while (shadowOf(tab).nextStartedActivity != null) continue // the main screen's own starts
        hub.findViewById<View>(id).performClick()
        waitUntil { shadowOf(tab).peekNextStartedActivity() != null }
        return shadowOf(tab).nextStartedActivity.data!!
    }

    @Test
    fun serviceHubOpensItsChannelsAndRating() {
        signIn()
        val token = AppFacade.getInstance(tab).loginDataModel.sessionToken
        ScreenFlowManager.getInstance(tab).prepareTransition(ServiceFragment.newInstance(), null, ServiceFragment.BACK_STACK_ID, null).commit()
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
