/*
 * Drives the customer-service screens end to end under Robolectric against a local stub server,
 * covering FAQ browsing and search, the contact form's checks and sending, the call-us screen and
 * the chat handoff. Each test first signs in, which sets `tab`, and every helper then reads the
 * fragment manager and session of that activity. FAQ pages are opened through ScreenFlowManager
 * and then found resumed in R.id.faq_content. Their rows are read by building each adapter view
 * afresh. What the app sent is checked by asking the stub server over HTTP with the same session
 * token.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import java.net.HttpURLConnection
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.signIn as signInToMainScreen
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest : AppTestSupport() {
    /**
     * Set by each test's sign-in; any helper used before that throws, since the property is
     * lateinit.
     */
    private lateinit var tab: TabActivity

    /** Signs in as a new user through the login screen and its onboarding, to the main screen. */
    private fun signIn() {
        // The credentials must be an account the stub server knows; get() takes the resumed
        // activity from what signInToMainScreen returns.
        tab = signInToMainScreen("0612345678", "Welkom123").get()
    }

    /**
     * Sends a GET to the stub server carrying the signed-in session token, and returns the body as
     * text. Reading inputStream throws on an error status, so a failed request fails the test
     * instead of returning text.
     */
    private fun api(path: String): String {
        val c = URL("http://127.0.0.1:$LOCAL_PORT/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("X-Session-Token", AppFacade.getInstance(tab).loginDataModel.sessionToken)
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Takes the last fragment of type T, not the first, because an earlier instance can stay on
     * the back stack, as when the form is reopened after popBackStack. The wait ends only once
     * that last one is resumed.
     */
    private inline fun <reified T : Fragment> shown(): T {
        waitUntil { tab.supportFragmentManager.fragments.lastOrNull { it is T }?.isResumed == true }
        return tab.supportFragmentManager.fragments.last { it is T } as T
    }

    /** Shows the FAQ as the app's screens are shown; browsing, it loads the categories itself. */
    private fun openFaq(args: Bundle? = null): FAQPageFragment {
        // The page shown before is kept so that the wait below ends only on a new page, not on one
        // left by an earlier openFaq in the same test.
        val before = tab.supportFragmentManager.findFragmentById(R.id.faq_content)
        // args carry the search mode and query. With none, the container shows the category list,
        // as the first test expects.
        ScreenFlowManager.getInstance(tab).prepareTransition(FAQContainerFragment(), args, FAQContainerFragment.BACK_STACK_ID, FAQContainerFragment.TAG).commit()
        waitUntil { tab.supportFragmentManager.findFragmentById(R.id.faq_content).let { it !== before && it?.isResumed == true } }
        return tab.supportFragmentManager.findFragmentById(R.id.faq_content) as FAQPageFragment
    }

    private fun list(page: Fragment) = page.requireView().findViewById<ListView>(R.id.listview)
    /**
     * Builds a fresh view for every adapter position with getView(position, null, lv), so rows not
     * yet laid out count too; a missing adapter gives an empty list. Each row is the list of its
     * texts, and the last position is the footer, which is why tests use dropLast(1) before
     * comparing.
     */
    private fun rows(page: Fragment) = list(page).let { lv -> (0 until (lv.adapter?.count ?: 0)).map { texts(lv.adapter.getView(it, null, lv)) } }
    /**
     * The last adapter position is the footer holding the contact buttons; the view is built anew,
     * so clicking its buttons runs whatever listeners the adapter sets on it.
     */
    private fun footer(page: Fragment) = list(page).let { it.adapter.getView(it.adapter.count - 1, null, it) }

    /** Taps the FAQ row that shows [text] and returns the page or answer it leads to. */
    private fun tap(page: Fragment, text: String): Fragment {
        val lv = list(page)
        // Matches only a row whose sole text is [text]. With no match, indexOfFirst gives -1 and
        // getView fails.
        val position = rows(page).indexOfFirst { it == listOf(text) }
        // Fires the list's item-click listener with a freshly built row view, as a user tap would.
        lv.performItemClick(lv.adapter.getView(position, null, lv), position, 0)
        // The target may be a subpage or an answer; either way it replaces `page` in the content
        // frame and must be resumed before it is returned.
        waitUntil { tab.supportFragmentManager.findFragmentById(R.id.faq_content).let { it !== page && it?.isResumed == true } }
        return tab.supportFragmentManager.findFragmentById(R.id.faq_content)!!
    }

    /** What tapping [button] starts, past what the main screen started on its own. */
    private fun started(button: View): Intent {
        // Drains the activities already started, for instance by the main screen, so the one read
        // after the click is the one the click started.
        while (shadowOf(tab).nextStartedActivity != null) continue
        button.performClick()
        return shadowOf(tab).nextStartedActivity
    }

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)
    /**
     * Returns "" when no dialog was ever shown. The latest dialog may be from an earlier step, so
     * tests read it right after the action that should raise it.
     */
    private fun alertText(): String = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } ?: ""

    @Test
    fun faqBrowseOpensAnswerAndContactOptions() {
        signIn()
        val root = openFaq()
        // dropLast(1) removes the footer, and flatten is possible because each category row holds
        // one text.
        assertEquals(listOf("Abonnement", "Facturen", "Simkaart en eSIM", "Buitenland"), rows(root).dropLast(1).flatten())
        val subscription = tap(root, "Abonnement")
        assertEquals(listOf("Bundels wijzigen", "Hoe zeg ik mijn abonnement op?"), rows(subscription).dropLast(1).flatten())
        // Two taps, first the subcategory and then the question, and the question opens an answer
        // fragment.
        val answer = tap(tap(subscription, "Bundels wijzigen"), "Hoe wijzig ik mijn bundel?") as FAQAnswerFragment
        // The answer's HTML goes to the WebView through loadDataWithBaseURL, whose last data the
        // shadow keeps.
        val html = shadowOf(answer.requireView().findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Hoe wijzig ik mijn bundel?") && html.contains("Je wijzigt je bundel in de app onder Abonnement."))
        // The answer screen has its own email button; reaching a resumed form is the check.
        answer.requireView().findViewById<View>(R.id.btn_email).performClick()
        shown<EmailFormFragment>()
    }

    @Test
    fun faqLoadedInTheBackgroundShowsOnReturn() {
        // The controller is kept so the test can drive the activity's lifecycle directly.
        val main = signInToMainScreen("0612345678", "Welkom123")
        tab = main.get()
        // the user leaves the app before the categories arrive
        ScreenFlowManager.getInstance(tab).prepareTransition(FAQContainerFragment(), null, FAQContainerFragment.BACK_STACK_ID, FAQContainerFragment.TAG).commit()
        main.pause().stop()
        // Only attachment is awaited here; the page cannot resume while the activity is stopped.
        waitUntil { tab.supportFragmentManager.findFragmentById(R.id.faq_content) is FAQPageFragment }
        main.start().resume()
        // After the resume, the rows must hold the categories that arrived while the activity was
        // in the background.
        assertEquals(listOf("Abonnement", "Facturen", "Simkaart en eSIM", "Buitenland"), rows(shown<FAQPageFragment>()).dropLast(1).flatten())
    }

    @Test
    fun faqSearchListsMatchesAndOneAnswerCategoryOpensItsAnswer() {
        signIn()
        // Search mode and a query in the container's arguments make the page search at once.
        val search = openFaq(Bundle().apply {
            putInt(FAQContainerFragment.ARGS_MODE, FAQPageFragment.MODE_SEARCH)
            putString(FAQContainerFragment.ARGS_SEARCH_QUERY, "factuur")
        })
        // Row 0 holds the result count, so more than one row means results have arrived.
        waitUntil { rows(search).size > 1 }
        // The count row comes first, then one row per matching question; the footer is dropped.
        assertEquals(listOf(listOf("2 resultaten"), listOf("Wanneer wordt mijn factuur afgeschreven?"), listOf("Hoe betaal ik een openstaande factuur?")),
            rows(search).dropLast(1))
        val box = search.requireView().findViewById<EditText>(R.id.search_box)
        box.setText("esim activeer")
        // Only the key release of Enter is dispatched, and that alone starts the new search.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil { rows(search).firstOrNull() == listOf("1 resultaten") }
        assertEquals(listOf("Hoe activeer ik mijn eSIM?"), rows(search)[1])
        box.setText("roaming zakelijk")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // With no match, a single message row takes the place of the count.
        waitUntil { rows(search).firstOrNull() == listOf("Geen resultaten gevonden") }
        // browsing: a category without subcategories and a single answer opens that answer at once
        val answer = tap(openFaq(), "Buitenland") as FAQAnswerFragment
        // answerItem is the entry the answer fragment was opened with.
        assertEquals("Kan ik mijn bundel in de EU gebruiken?", answer.answerItem.title)
    }

    @Test
    fun contactFormSendsQuestionAndRequestsCall() {
        signIn()
        val invoices = tap(openFaq(), "Facturen")
        // The footer of a subpage offers the same contact buttons as the top-level list.
        footer(invoices).findViewById<View>(R.id.btn_email).performClick()
        val form = shown<EmailFormFragment>().requireView()
        type(form, R.id.email_name, "Sanne de Vries")
        type(form, R.id.email, "sanne@example.nl")
        type(form, R.id.content, "Waarom is mijn factuur hoger dan vorige maand?")
        form.findViewById<View>(R.id.btn_sumbit).performClick()
        waitUntil { alertText() == "Je bericht is verstuurd. We reageren zo snel mogelijk." }
        // The stub's outbox holds the mails sent to an address; a confirmation mail must have
        // reached the customer.
        assertTrue(api("__stub/outbox?to=sanne@example.nl").contains("We hebben je vraag ontvangen"))
        // The phone field is prefilled with the signed-in account's number.
        assertEquals("0612345678", form.findViewById<EditText>(R.id.service_email_phone_number).text.toString())
        form.findViewById<View>(R.id.btn_phone_sumbit).performClick()
        // The spinner shows that the call request is being handled.
        waitUntil { form.findViewById<View>(R.id.loading_spinner).visibility == View.VISIBLE }
        assertTrue(api("webapi/api/v1/customerservice/phone/queuetime").contains("\"queueTime\":180"))
    }

    @Test
    fun contactFormShowsItsErrorsAndHidesCallWhenCentreIsClosed() {
        signIn()
        footer(openFaq()).findViewById<View>(R.id.btn_email).performClick()
        val form = shown<EmailFormFragment>().requireView()
        val submit = form.findViewById<View>(R.id.btn_sumbit)
        // With everything empty, the topic check is the one that fails first.
        submit.performClick()
        assertEquals("Kies een onderwerp.", alertText())
        // Topics come from the server, so the popup has items only once enquiryCategories is
        // loaded.
        waitUntil { AppFacade.getInstance(tab).customerServiceDataModel.enquiryCategories.isNotEmpty() }
        form.findViewById<View>(R.id.btn_popup).performClick()
        val topics = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Facturen en betalen", shadowOf(topics).items[0])
        shadowOf(topics).clickOnItem(0)
        // The popup button then shows the chosen topic as its text.
        assertEquals(listOf("Facturen en betalen"), texts(form.findViewById(R.id.btn_popup)))
        type(form, R.id.email, "sanne@example")
        // Each submit reports only the first failing check, in the order topic, email, name and
        // question; an address without a domain suffix fails the email check.
        submit.performClick()
        assertEquals("Vul een geldig e-mailadres in.", alertText())
        type(form, R.id.email, "sanne@example.nl")
        submit.performClick()
        assertEquals("Vul je naam in.", alertText())
        type(form, R.id.email_name, "Sanne")
        submit.performClick()
        assertEquals("Vul je vraag in.", alertText())
        type(form, R.id.service_email_phone_number, "06123456")
        // An eight-digit number fails the phone check of the call request.
        form.findViewById<View>(R.id.btn_phone_sumbit).performClick()
        assertEquals("Vul een geldig telefoonnummer in.", alertText())
        // No mail went out for any of the rejected submits.
        assertEquals("{\"result\":[]}", api("__stub/outbox?to=sanne@example.nl"))
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.service_email_phone_container).visibility)
        // with the call centre closed the form offers no call request
        (URL("http://127.0.0.1:$LOCAL_PORT/__stub/config").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true
            outputStream.write("""{"callCenter":{"open":"00:00","close":"24:00","days":[]}}""".toByteArray())
            inputStream.close()
        }
        // Back to the FAQ page, so the reopened form loads the hours anew.
        tab.supportFragmentManager.popBackStack()
        footer(shown<FAQPageFragment>()).findViewById<View>(R.id.btn_email).performClick()
        val closed = shown<EmailFormFragment>().requireView()
        waitUntil { closed.findViewById<View>(R.id.service_email_phone_container).visibility == View.GONE }
        // a form closed (its view gone) before the centre's hours arrive takes no reply, and shows no error
        tab.supportFragmentManager.popBackStack()
        val statuses = mutableListOf<NetworkStatus.ConnectionStatus>()
        val record = Observer<NetworkStatus.ConnectionStatus> { statuses += it }
        // Opening the form, closing it, and attaching the recorder all run inside one block
        // synchronized on serverState, so they form one section against any code that locks the
        // same object.
        synchronized(serverState) {
            footer(shown<FAQPageFragment>()).findViewById<View>(R.id.btn_email).performClick()
            val form = shown<EmailFormFragment>()
            // popBackStackImmediate closes the form at once, before the hours request can
            // complete.
            tab.supportFragmentManager.popBackStackImmediate()
            waitUntil { form.view == null }
            NetworkStatus.status.observeForever(record)
            // observeForever can hand over the value already held straight away; clearing it
            // leaves only statuses reported later.
            statuses.clear()
        }
        waitForSerialTasks()
        repeat(3) { waitUntil { true } }
        NetworkStatus.status.removeObserver(record)
        // Any ApiError here would mean the reply for the closed form was turned into an error
        // status.
        assertFalse(statuses.any { it is NetworkStatus.ConnectionStatus.ApiError })
    }

    @Test
    fun callUsShowsQueueTimeAndDials() {
        signIn()
        footer(openFaq()).findViewById<View>(R.id.btn_call).performClick()
        val callUs = shown<CallUsFragment>().requireView()
        waitUntil { texts(callUs.findViewById(R.id.waiting_time)) == listOf("Wachttijd: 2 min 0 sec") }
        // started() drains earlier starts, so this is the intent of the call button alone.
        val dial = started(callUs.findViewById(R.id.btn_call))
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:08001234567", dial.dataString)
    }

    @Test
    fun whatsAppOpensChatWithAccountDetailsOrSaysItIsMissing() {
        signIn()
        footer(openFaq()).findViewById<View>(R.id.btn_whatsapp).performClick()
        val whatsApp = shown<FAQWhatsAppFragment>().requireView()
        // In this layout the button with id btn_call starts the chat.
        val chat = started(whatsApp.findViewById(R.id.btn_call))
        assertEquals("com.whatsapp", chat.`package`)
        assertEquals("31600000000", chat.data!!.getQueryParameter("phone"))
        // The prefilled message is built from the signed-in account's name and number.
        assertEquals("Hallo, ik ben Sanne de Vries met nummer 0612345678.", chat.data!!.getQueryParameter("text"))
        // without WhatsApp installed nothing can take the intent
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        whatsApp.findViewById<View>(R.id.btn_call).performClick()
        assertEquals("WhatsApp niet gevonden", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
