/*
 * Drives the linked-accounts screen against the local replacement server. Each test signs in the
 * customer, opens the links screen the way a notification's call to action does, reads what the
 * two pages' lists render, and then checks the server's state with fresh API calls. Rows are built
 * from each ListView's adapter instead of its laid-out children. Fragments are gathered from both
 * the activity and each links screen's child fragment manager, because the pages and their
 * overlays are held there. Server state is seeded through the stub's config route or the API
 * before the UI acts. Each server-side check signs in again to get a new session token.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.RealTabHost
import nl.melbelia.mijnsimyo.controller.activities.RealTabSpec
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay.LinkRemoveOverlay
import nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay.LinkRequestDetailOverlay
import nl.melbelia.mijnsimyo.view.activity.ActivityCTARedirector
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Linked accounts: the lists of the server's links, accepting and removing links, inviting a number. */
@RunWith(RobolectricTestRunner::class)
// the framework's TabHost, so the main screen gets its overview, the host of the links screen
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class LinksManagementFragmentTest : AppTestSupport() {

    /**
     * Checks both pages against the seeded links: Daan on the children page, Mo's open request on
     * the parents page with its accept button, and an unread badge reading 1.
     */
    @Test
    fun listsShowTheServersLinks() {
        val tab = signIn("0612345678", "Welkom123").get()
        openLinks(tab, "mam_child_links")
        // the customer is parent of Daan, and Mo asks to become her parent
        waitUntil { shows(page<ChildrenLinksPageFragment>(tab), "Daan") }
        // texts gives a row's strings in layout order, so this also pins the number above the
        // name.
        assertEquals(listOf("0687654321", "Daan"), texts(row(page<ChildrenLinksPageFragment>(tab), "Daan")))
        waitUntil { shows(page<ParentLinksPageFragment>(tab), "Mo") }
        assertTrue(texts(row(page<ParentLinksPageFragment>(tab), "Mo")).contains("0644444444"))
        assertEquals(View.VISIBLE, row(page<ParentLinksPageFragment>(tab), "Mo").findViewById<View>(R.id.btn_accept).visibility)
        // The badge belongs to the activity's own layout, so it is looked up from the activity and
        // not from a page.
        assertEquals("1", tab.findViewById<android.widget.TextView>(R.id.unread_badge).text.toString())
        // the information page opens from the header and closes back to the lists
        tab.findViewById<View>(R.id.header_info).performClick()
        // shown waits until the overlay has a view, so requireView cannot throw here.
        shown<InformationFragment>(tab).requireView().findViewById<View>(R.id.close_button).performClick()
        waitUntil { tab.supportFragmentManager.fragments.none { it is InformationFragment } }
    }

    /**
     * Leaving and reopening the links screen must not leave the first visit's pages alive next to
     * the new ones.
     */
    @Test
    fun reopeningTheLinksScreenShowsOneSetOfPages() {
        val tab = signIn("0612345678", "Welkom123").get()
        openLinks(tab, "mam_child_links")
        waitUntil { shows(page<ChildrenLinksPageFragment>(tab), "Daan") }
        tab.findViewById<View>(R.id.header_back_button).performClick()
        // Waiting for the old links screen to be gone keeps its child pages out of the counts
        // below.
        waitUntil { tab.supportFragmentManager.fragments.none { it is LinksManagementFragment } }
        // opened again, its pager holds both pages, and none of the first visit's is left
        openLinks(tab, "mam_child_links")
        // Two pager children mean both pages have been created before anything is counted.
        waitUntil { tab.findViewById<ViewGroup>(R.id.pager).childCount >= 2 }
        // fragments walks the children of every LinksManagementFragment still in the activity, so
        // a leftover instance would push either count to 2.
        assertEquals(1, fragments(tab).count { it is ChildrenLinksPageFragment })
        assertEquals(1, fragments(tab).count { it is ParentLinksPageFragment })
    }

    /**
     * Accepting Mo's request is checked on the server, by a single rebuild of the main screen, and
     * in the list shown afterwards.
     */
    @Test
    fun acceptingARequestMovesItToTheLinkedList() {
        // The controller is kept instead of its activity, because the activity instance is
        // replaced and controller.get() returns the current one.
        val controller = signIn("0612345678", "Welkom123")
        openLinks(controller.get(), "mam_parent_links")
        waitUntil { shows(page<ParentLinksPageFragment>(controller.get()), "Mo") }
        row(page<ParentLinksPageFragment>(controller.get()), "Mo").findViewById<View>(R.id.img_view).performClick()
        val overlay = shown<LinkRequestDetailOverlay>(controller.get())
        // Only the overlay's first two texts, the heading and the line naming the requester, are
        // compared.
        assertEquals(listOf("Mohammed wil je account koppelen", "Het verzoek komt van 0644444444."), texts(overlay.requireView()).take(2))
        val before = controller.get()
        overlay.requireView().findViewById<View>(R.id.btn_accept).performClick()
        // childResult holds the links to her parents, where Mo's request lands; single() also
        // fails if there is more than one.
        waitUntil { links("0612345678", "Welkom123", "childResult").single()["status"].asString == "ACCEPTED" }
        // the main screen is built again for the new link, once
        waitUntil { controller.get() !== before }
        val rebuilt = controller.get()
        // This lets the main looper run past any delayed reload; the assertSame below then shows
        // that no second rebuild followed the first.
        repeat(20) { waitUntil { true } } // a second on the main clock, well past the reload's delay
        assertSame(rebuilt, controller.get())
        // opened again, the links screen shows the request as a linked account
        openLinks(rebuilt, "mam_parent_links")
        waitUntil { shows(page<ParentLinksPageFragment>(rebuilt), "Mo") }
        // An accepted row offers img_remove, while the pending row in the first test offered
        // btn_accept.
        assertEquals(View.VISIBLE, row(page<ParentLinksPageFragment>(rebuilt), "Mo").findViewById<View>(R.id.img_remove).visibility)
    }

    /**
     * Removing Daan goes through the confirmation overlay and must empty her side of the links on
     * the server.
     */
    @Test
    fun removingALinkDeletesItOnTheServer() {
        val tab = signIn("0612345678", "Welkom123").get()
        openLinks(tab, "mam_child_links")
        waitUntil { shows(page<ChildrenLinksPageFragment>(tab), "Daan") }
        row(page<ChildrenLinksPageFragment>(tab), "Daan").findViewById<View>(R.id.img_remove).performClick()
        val overlay = shown<LinkRemoveOverlay>(tab)
        assertEquals("Koppeling met Daan verwijderen?", texts(overlay.requireView()).first())
        overlay.requireView().findViewById<View>(R.id.btn_remove).performClick()
        // parentResult holds the links to her children, and Daan was the only one.
        waitUntil { links("0612345678", "Welkom123", "parentResult").isEmpty() }
        // Once the list has no rows left, the page shows its empty_view.
        waitUntil { page<ChildrenLinksPageFragment>(tab).findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
    }

    /**
     * The first number is rejected with the invalid-number message and the failure title. A
     * second, accepted number leads to the success screen, then appears pending at the top of the
     * list and as REQUESTED on the server.
     */
    @Test
    fun anInviteToAValidNumberAppearsAsASentRequestAndAnInvalidOneShowsTheError() {
        val tab = signIn("0612345678", "Welkom123").get()
        openLinks(tab, "mam_child_links")
        waitUntil { shows(page<ChildrenLinksPageFragment>(tab), "Daan") }
        page<ChildrenLinksPageFragment>(tab).findViewById<View>(R.id.btn_add_account).performClick()
        val invite = invite(tab, "0600000000")
        waitUntil { "Vul een geldig mobiel nummer in." in texts(invite) }
        assertEquals("Het account kon niet worden toegevoegd.", invite.findViewById<android.widget.TextView>(R.id.title).text.toString())

        // Back returns to the page, so the second attempt opens a new invite screen.
        invite.findViewById<View>(R.id.header_back_button).performClick()
        page<ChildrenLinksPageFragment>(tab).findViewById<View>(R.id.btn_add_account).performClick()
        invite(tab, "0622222222")
        waitUntil { tab.supportFragmentManager.fragments.any { it is InviteAccountSuccessFragment && it.view != null } }
        val success = tab.supportFragmentManager.fragments.filterIsInstance<InviteAccountSuccessFragment>().single().requireView()
        assertEquals("Verzoek verstuurd naar 0622222222", texts(success).first())
        success.findViewById<View>(R.id.btn_goto_links).performClick()
        // The new request must appear as the first row.
        waitUntil { texts(rows(page<ChildrenLinksPageFragment>(tab)).first()).contains("0622222222") }
        assertTrue(texts(row(page<ChildrenLinksPageFragment>(tab), "0622222222")).contains("In afwachting"))
        // The predicate form of single() also fails if the number is linked twice.
        assertEquals("REQUESTED", links("0612345678", "Welkom123", "parentResult")
            .single { it["phoneNumber"].asString == "0622222222" }["status"].asString)
    }

    /**
     * Each refusal code from the server shows its own message. After an error, continue stays
     * disabled until the number changes.
     */
    @Test
    fun inviteErrorsFollowTheServersCodes() {
        val tab = signIn("0612345678", "Welkom123").get()
        openLinks(tab, "mam_child_links")
        waitUntil { shows(page<ChildrenLinksPageFragment>(tab), "Daan") }
        page<ChildrenLinksPageFragment>(tab).findViewById<View>(R.id.btn_add_account).performClick()
        // This is Daan's number, which is already linked.
        val invite = invite(tab, "0687654321")
        waitUntil { "Dit nummer is al gekoppeld." in texts(invite) }
        // continue is disabled after an error until the number changes; the keyboard's done key sends too
        val continueButton = invite.findViewById<View>(R.id.btn_continue)
        // On entry it checks that continue is disabled from the previous error. It then enters the
        // number and sends it with the done key on the single EditText inside the field, or checks
        // that continue was enabled again and clicks it.
        fun send(number: String, error: String, doneKey: Boolean = true) {
            assertFalse(continueButton.isEnabled)
            invite.findViewById<CustomEditTextView>(R.id.phone_number).text = SpannableStringBuilder(number)
            if (doneKey) descendants(invite).filterIsInstance<EditText>().single().onEditorAction(EditorInfo.IME_ACTION_DONE)
            else continueButton.also { assertTrue(it.isEnabled) }.performClick()
            waitUntil { error in texts(invite) }
        }
        // Own number, sent with the continue button so that both ways of sending are covered.
        send("0612345678", "Je kunt je eigen nummer niet koppelen.", doneKey = false)
        // A limit of 0 on the stub makes any new request exceed the maximum.
        api("PUT", "__stub/config", body = """{"maxPendingRequests":0}""")
        send("0622222222", "Je hebt het maximale aantal gekoppelde nummers bereikt.")
        // The refused invite must leave no link for that number on the server.
        assertTrue(links("0612345678", "Welkom123", "parentResult").none { it["phoneNumber"].asString == "0622222222" })
    }

    /**
     * With the limit set to 2 and two requests made straight through the API before sign-in, the
     * list is full when the screen first loads.
     */
    @Test
    fun pendingRequestsComeFirstInASectionThatShowsTheLimit() {
        api("PUT", "__stub/config", body = """{"maxPendingRequests":2}""")
        val token = token("0612345678", "Welkom123")
        listOf("0622222222", "0633333333").forEach { api("GET", "mam/create-link?phoneNumberToSendRequest=$it", token) }
        val tab = signIn("0612345678", "Welkom123").get()
        openLinks(tab, "mam_child_links")
        waitUntil { shows(page<ChildrenLinksPageFragment>(tab), "Daan") }
        // the requests, a section break that tells the limit is reached, then the linked account
        assertEquals(listOf(listOf("In afwachting", "0622222222"), listOf("In afwachting", "0633333333"), listOf("Je kunt maximaal 2 openstaande verzoeken hebben."),
            listOf("0687654321", "Daan")), rows(page<ChildrenLinksPageFragment>(tab)).map { texts(it) })
        // When the limit is reached, the page hides its add button.
        assertEquals(View.GONE, page<ChildrenLinksPageFragment>(tab).findViewById<View>(R.id.btn_add_account).visibility)
    }

    /**
     * Waits for the invite screen's view, enters the number and presses continue. The view is
     * returned so the caller can read errors from it; last() takes the newest screen if an older
     * one is still attached.
     */
    private fun invite(tab: TabActivity, number: String): View {
        waitUntil { tab.supportFragmentManager.fragments.any { it is InviteAccountFragment && it.view != null } }
        val view = tab.supportFragmentManager.fragments.filterIsInstance<InviteAccountFragment>().last().requireView()
        view.findViewById<CustomEditTextView>(R.id.phone_number).text = SpannableStringBuilder(number)
        view.findViewById<View>(R.id.btn_continue).performClick()
        return view
    }

    /** The activity's fragments, and the links screen's pages and their overlays. */
    private fun fragments(tab: TabActivity): List<Fragment> = tab.supportFragmentManager.fragments.let { top ->
        top + top.filterIsInstance<LinksManagementFragment>().flatMap { it.childFragmentManager.fragments } }

    /**
     * single() fails if the page is missing or present twice, which the reopening test relies on.
     */
    private inline fun <reified T : Fragment> page(tab: TabActivity): View =
        fragments(tab).filterIsInstance<T>().single().requireView()

    /**
     * Waits until a fragment of type T has a view, then returns it; more than one such fragment
     * fails.
     */
    private inline fun <reified T : Fragment> shown(tab: TabActivity): T {
        waitUntil { fragments(tab).any { it is T && it.view != null } }
        return fragments(tab).filterIsInstance<T>().single()
    }
}

// ---- helpers shared by the linked-account tests

/** Opens the links screen as a notification's call to action does. */
internal fun openLinks(tab: TabActivity, cta: String) {
    // Builds the call to action from only its name, with both other fields null, and waits until
    // the links screen has a view.
    ActivityCTARedirector.with(tab).andUserActivityType(ActivityCTARedirector.CtaAction(cta, null, null)).redirect()
    AppTestSupport.waitUntil { tab.supportFragmentManager.fragments.any { it is LinksManagementFragment && it.view != null } }
}

/**
 * Depth-first, with each view ahead of its children, so texts found from the result keep layout
 * order.
 */
internal fun descendants(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

/** The rows of the list below root as its adapter makes them for the list (the screen is too short to lay them all out). */
internal fun rows(root: View): List<View> = descendants(root).filterIsInstance<ListView>().flatMap { list ->
    (0 until (list.adapter?.count ?: 0) - list.footerViewsCount).map { list.adapter.getView(it, null, list) }
}

/**
 * first throws if no row contains the text, which fails the test at once.
 */
internal fun row(root: View, text: String): View = rows(root).first { text in AppTestSupport.texts(it) }

/**
 * The variant that does not throw, for use inside waitUntil.
 */
internal fun shows(root: View, text: String) = rows(root).any { text in AppTestSupport.texts(it) }

/** The "result" of a call to the server. */
internal fun api(method: String, path: String, token: String? = null, body: String? = null, imp: String? = null): JsonObject =
    JsonParser.parseString(http(method, path, token, imp, body).second).asJsonObject.let { it["result"]?.takeIf { r -> r.isJsonObject }?.asJsonObject ?: it }

/**
 * api already unwraps "result", so the token is read from the top level.
 */
internal fun token(phone: String, password: String): String =
    api("POST", "sessions", body = """{"phoneNumber":"$phone","password":"$password"}""")["sessionToken"].asString

/** The customer's links as the server holds them (childResult: links to her parents, parentResult: to her children). */
internal fun links(phone: String, password: String, side: String): List<JsonObject> =
    api("GET", "mam/get-all?includedeleted=false", token(phone, password)).getAsJsonObject(side).getAsJsonArray("result").map { it.asJsonObject }
