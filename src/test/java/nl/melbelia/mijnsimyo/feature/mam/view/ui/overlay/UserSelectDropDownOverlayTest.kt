package nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.RealTabHost
import nl.melbelia.mijnsimyo.controller.activities.RealTabSpec
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.dart
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.feature.mam.view.ui.api
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Switching to a linked account from the account drop-down. */
@RunWith(RobolectricTestRunner::class)
// a phone tall enough for the drop-down to lay out both accounts
@Config(shadows = [RealTabHost::class, RealTabSpec::class], qualifiers = "w411dp-h891dp")
class UserSelectDropDownOverlayTest : AppTestSupport() {

    @Test
    fun switchingToALinkedAccountShowsThatAccount() {
        val main = signIn("0612345678", "Welkom123")
        // the customer first, then her accepted links
        val overlay = open(main.get())
        assertEquals(listOf(listOf("0612345678", "Sanne"), listOf("0687654321", "Daan")), entries(overlay).map { texts(it) })
        entries(overlay).first { "Daan" in texts(it) }.performClick()
        waitUntil { UserManager.getInstance(RuntimeEnvironment.getApplication()).getCurrentUserAccount()?.phoneNumber == "0687654321" }
        // the main screen is built again for Daan: his entry heads the drop-down, marked as the active one
        val first = entries(open(main.get())).first()
        assertEquals(listOf("0687654321", "Daan"), texts(first))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.img_active).visibility)
        // and the Dart screens get the session that the server answers for Daan
        val session = dart(FlutterFeature.authenticated).deliverMethodCall("fetchApiData", null).value as Map<*, *>
        val overview = api("GET", "overview/prepaid", session["SESSION_TOKEN"] as String, imp = session["SESSION_TOKEN_IMPL"] as String)
        assertEquals(12.5, overview["balance"].asDouble, 0.0)
    }

    private fun open(tab: TabActivity): UserSelectDropDownOverlay {
        waitUntil { !tab.isFinishing && tab.supportFragmentManager.fragments.none { it is UserSelectDropDownOverlay } }
        val overlay = UserSelectDropDownOverlay()
        tab.supportFragmentManager.beginTransaction().add(R.id.realtabcontent, overlay).commit()
        waitUntil { overlay.view != null && entries(overlay).size == 2 }
        return overlay
    }

    private fun entries(overlay: UserSelectDropDownOverlay): List<View> =
        overlay.requireView().findViewById<RecyclerView>(R.id.user_container).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
}
