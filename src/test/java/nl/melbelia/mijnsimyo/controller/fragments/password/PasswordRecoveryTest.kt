/*
 * Robolectric tests that drive the login activity's password-recovery screens against a local stub
 * server reached through `http`. The helpers do three jobs: fill in the forgot-password form, read
 * the newest message in the stub's outbox for a phone number or e-mail address, and turn a token
 * the server e-mails into a VIEW intent that starts the activity. Each test then checks the
 * screens shown and what the stub holds afterwards. The tests cover requests by e-mail and by SMS,
 * the SMS limit dialog, setting a password from a link, a refused rate plan and an unknown token.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.http
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.restartProcess
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.startedFeature
import nl.melbelia.mijnsimyo.feature.login.LoginTestSupport.type
import nl.melbelia.mijnsimyo.feature.login.SignUpFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest : AppTestSupport() {

    /**
     * Runs before every test, so each test begins after `restartProcess` and not from what an
     * earlier test left in place.
     */
    @Before
    fun freshProcess() = restartProcess()

    /**
     * Robolectric's application, used to read string resources and to reach the UserManager.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Waits until the last fragment of type T is resumed, then returns its view. The last match
     * counts because a screen type can be added again; after btn_again, RequestNewPasswordFragment
     * is shown a second time.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): View {
        waitUntil { activity.supportFragmentManager.fragments.lastOrNull { it is T }?.isResumed == true }
        return activity.supportFragmentManager.fragments.last { it is T }.requireView()
    }

    /** The last message the server sent to [to]. */
    private fun lastMessage(to: String): String {
        // The stub's outbox for one recipient is a JSON object whose "result" array lists the
        // messages sent.
        val messages = JSONObject(http("GET", "__stub/outbox?to=$to")).getJSONArray("result")
        // The final element is read as the newest message. An empty outbox gives index -1, so
        // getJSONObject throws and the test fails.
        return messages.getJSONObject(messages.length() - 1).getString("text")
    }

    /** From the sign-up screen to the forgot-password form, filled in. */
    private fun requestForm(login: LoginActivity, phone: String, email: String): View {
        // The forgotten-password link may not exist right after setup, so the click waits until it
        // can be found.
        waitUntil { login.findViewById<View>(R.id.password_forgotten) != null }
        login.findViewById<View>(R.id.password_forgotten).performClick()
        // `also` types both fields and still returns the form view, so the caller can press a send
        // button on it.
        return shown<RequestNewPasswordFragment>(login).also {
            type(it, R.id.phone_box, phone)
            type(it, R.id.email_box, email)
        }
    }

    /** The app link of a password token the server sent by e-mail. */
    private fun resetLink(phone: String, email: String): Intent {
        // Requests a token from the server directly, by e-mail only (sendSms false), so the link
        // ends up in the e-mail outbox that lastMessage reads.
        http("POST", "password/token", """{"phoneNumber":"$phone","email":"$email","sendEmail":true,"sendSms":false}""")
        // Takes the first https URL in the message text; `!!` makes the test fail if the message
        // holds none.
        val url = Regex("https://\\S+").find(lastMessage(email))!!.value
        // The link arrives as a VIEW intent, the same way an app link would, and the tests pass it
        // to buildActivity as the starting intent.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    @Test
    fun requestByEmailAndBySms() {
        // setup() brings the activity through create, start and resume before the test touches its
        // views.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        requestForm(login, "0612345678", "sanne.devries@example.nl").findViewById<View>(R.id.btn_send_email).performClick()
        var success = shown<RequestPasswordSuccessFragment>(login)
        // The success text must contain the resource body with {VALUE} replaced by the address the
        // form was sent with.
        assertTrue(texts(success).contains(app.getString(R.string.forgot_password_request_success_email_body)
            .replace("{VALUE}", "sanne.devries@example.nl")))
        assertTrue(lastMessage("sanne.devries@example.nl").contains("/wachtwoord-instellen?token="))

        // once more, by SMS
        success.findViewById<View>(R.id.btn_again).performClick()
        // btn_again returns to a new request form, which is pressed here to send by SMS.
        shown<RequestNewPasswordFragment>(login).findViewById<View>(R.id.btn_send_sms).performClick()
        // This wait accepts any resumed success fragment, not just the last one.
        waitUntil { login.supportFragmentManager.fragments.any { it is RequestPasswordSuccessFragment && it.isResumed } }
        success = shown<RequestPasswordSuccessFragment>(login)
        assertTrue(texts(success).contains(app.getString(R.string.forgot_password_request_success_sms_body)
            .replace("{VALUE}", "0612345678")))
        // No line on the SMS success screen may still contain the unreplaced placeholder.
        assertTrue(texts(success).none { "{VALUE}" in it })
        assertTrue(lastMessage("0612345678").contains("/wachtwoord-instellen?token="))

        // and back to sign-up
        success.findViewById<View>(R.id.footer).performClick()
        // The returned view is not used; the call is here only for its wait on the sign-up
        // fragment.
        shown<SignUpFragment>(login)
    }

    @Test
    fun tooManySmsShowsLimitPopUp() {
        // Sets the stub's limit to zero SMS per hour before the activity starts, so the very first
        // SMS request is already over the limit.
        http("PUT", "__stub/config", """{"smsPerHour":0}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        requestForm(login, "0612345678", "sanne.devries@example.nl").findViewById<View>(R.id.btn_send_sms).performClick()
        // The limit dialog's title and body, both read from resources.
        val limit = listOf(app.getString(R.string.forgot_password_sms_limit_dlg_title), app.getString(R.string.forgot_password_sms_limit_dlg_body))
        // Searches every dialog shown, not only the latest one, for a showing dialog whose texts
        // contain both strings.
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).containsAll(limit) } }
        // When the limit is hit, no success screen is added.
        assertTrue(login.supportFragmentManager.fragments.none { it is RequestPasswordSuccessFragment })
    }

    @Test
    fun formChecksPasswordAfterLeavingTheApp() {
        // The controller is kept so the activity's lifecycle can be driven later in the test.
        val started = Robolectric.buildActivity(LoginActivity::class.java, resetLink("0633333333", "lisa.smit@example.nl")).setup()
        val form = shown<PasswordSetNewFragment>(started.get())
        // the user leaves the app and comes back before typing
        started.pause().stop().start().resume()
        type(form, R.id.password_box, "Zomer2025")
        type(form, R.id.password_repeat_box, "Zomer2025")
        assertTrue(form.findViewById<View>(R.id.btn_perform).isClickable)
    }

    @Test
    fun linkSetsPasswordThatSignsIn() {
        // a customer whose contract is not accepted yet
        val login = Robolectric.buildActivity(LoginActivity::class.java, resetLink("0633333333", "lisa.smit@example.nl")).setup().get()
        // The form opens straight from the link intent, without passing through the request
        // screens.
        val form = shown<PasswordSetNewFragment>(login)
        // the link is checked first, behind the loader
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // a password with an accent, as the rules allow
        type(form, R.id.password_box, "Zömer2025")
        type(form, R.id.password_repeat_box, "Zömer2025")
        // Submitting the form sets the password with the server and then signs in with it.
        form.findViewById<View>(R.id.btn_perform).performClick()
        // one onboarding starts, the full one
        assertEquals("onboardingFullFlow", startedFeature(login))
        // Takes the next started activity off the queue; the next line then checks that nothing
        // else was started.
        shadowOf(login).nextStartedActivity
        assertNull(shadowOf(login).nextStartedActivity)
        // The locally stored account holds the new password, with its accent unchanged.
        assertEquals("Zömer2025", UserManager.getInstance(app).getUserAccountById("0633333333")?.password)
        // the server takes the new password
        val session = JSONObject(http("POST", "sessions", """{"phoneNumber":"0633333333","password":"Zömer2025"}"""))
        assertTrue(session.getJSONObject("result").getString("sessionToken").isNotEmpty())
    }

    @Test
    fun lowcallCustomerIsNotSignedIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, resetLink("0622222222", "anna@example.nl")).setup().get()
        val form = shown<PasswordSetNewFragment>(login)
        type(form, R.id.password_box, "Zomer2025")
        type(form, R.id.password_repeat_box, "Zomer2025")
        val button = form.findViewById<View>(R.id.btn_perform)
        // After the click, the button stays unclickable until the attempt is over.
        button.performClick()
        // the password is set, but the app refuses the LOWCALL rate plan: no account, no next screen
        waitUntil { button.isClickable }
        // No account is stored at all, not even one without a password.
        assertEquals(0, UserManager.getInstance(app).usersCount)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun invalidTokenShowsInvalidScreen() {
        // A link built from the app's own host resource, carrying a token the stub does not know.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://" + app.getString(R.string.appOpenHostUrl) + "/wachtwoord-instellen?token=onbekend"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, link).setup().get()
        // from there a new link can be asked for
        shown<PasswordTokenInvalidFragment>(login).findViewById<View>(R.id.btn_again).performClick()
        // Only waits until the request form is resumed again.
        shown<RequestNewPasswordFragment>(login)
    }
}
