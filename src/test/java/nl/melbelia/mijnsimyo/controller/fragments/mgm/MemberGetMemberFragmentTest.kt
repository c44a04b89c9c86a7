/*
 * Shows the friends-deal screen as the settings screen builds it, then checks the greeting, the
 * hint, the bonus list, the share intent carrying the referral code, and the hint link. The
 * greeting is filled only after the data arrives, so the test waits for it before asserting.
 */
package nl.melbelia.mijnsimyo.controller.fragments.mgm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signInToTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberGetMemberFragmentTest : AppTestSupport() {

    @Test
    fun friendsDealShowsTheBonusesAndSharesTheReferralLink() {
        val tab = signInToTabs("0612345678", "Welkom123")
        // Built as the settings screen builds it
        val deal = MemberGetMemberFragment().apply {
            arguments = Bundle().apply { putString(MemberGetMemberFragment.ARGS_KEY_SCREEN_NAME, MemberGetMemberFragment.ARGS_VAL_FROM_SETTING_SCREEN_NAME) }
            setShowBackButton(true)
        }
        val view = tab.show(deal, MemberGetMemberFragment.TAG).requireView()
        waitUntil { view.findViewById<TextView>(R.id.user_name).text.isNotEmpty() }
        assertEquals("Hoi Sanne", view.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(tab.getString(R.string.mgm_active), view.findViewById<TextView>(R.id.lbl_hint).text.toString())
        // The adapter holds two rows that are not bonuses; what remains, here two, are the
        // bonuses.
        assertEquals(2, view.findViewById<ListView>(R.id.list_view).adapter.count - 2)

        view.findViewById<View>(R.id.btn_share).performClick()
        // The share goes through a chooser, whose EXTRA_INTENT is the actual send intent.
        val share = shadowOf(tab).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/bestellen?vriend=SANNE42"))

        view.findViewById<View>(R.id.hint_link).performClick()
        // The link opens after a delay, so the wait peeks without taking the intent, which the
        // next line then takes.
        waitUntil { shadowOf(tab).peekNextStartedActivity() != null }
        assertEquals("https://www.mobile-operator.example/referral-deal", shadowOf(tab).nextStartedActivity.dataString)
    }
}
