/*
 * One end-to-end test of SIM activation for a customer whose contract has not been accepted yet.
 * It signs in to the tabs, navigates to Destination.SimCardActivation, and walks the fragment on
 * `top` through the contract confirmation, the success screen with the PIN, setting a new password
 * and the onboarding steps to the end. Before each tap it waits until `top` is the expected type
 * and ready. Between steps it asks the stub's session endpoint which password works and whether
 * the contract counts as accepted.
 */
package nl.melbelia.mijnsimyo.controller.fragments.sim.activation

import android.view.View
import android.widget.TextView
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.call
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.feature.onboarding.view.FinishedFragment
import nl.melbelia.mijnsimyo.feature.onboarding.view.PinCodeFragment
import nl.melbelia.mijnsimyo.feature.onboarding.view.ProfilePictureFragment
import nl.melbelia.mijnsimyo.signInToTabs
import nl.melbelia.mijnsimyo.top
import nl.melbelia.mijnsimyo.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmContractFragmentTest : AppTestSupport() {

    /**
     * Signs in on the server with the given password and returns the parsed reply. Its "status"
     * and "result" are used both to read contractAccepted and to check which password works.
     */
    private fun session(password: String) =
        call("POST", "sessions", null, """{"phoneNumber":"0633333333","password":"$password"}""")

    @Test
    fun acceptedContractLeadsToNewPasswordAndPin() {
        val tab = signInToTabs("0633333333", "Nieuw1234")
        // The starting condition: the server still reports the contract as not accepted.
        assertFalse(session("Nieuw1234").getAsJsonObject("result").get("contractAccepted").asBoolean)
        // The app feature "settingsSimcardActivate"
        Navigator(tab).navigate(Destination.SimCardActivation)
        waitUntil { tab.top is ConfirmContractFragment && tab.top!!.isResumed }
        // The single button on the confirmation screen accepts the contract.
        tab.top!!.requireView().findViewById<View>(R.id.button).performClick()

        waitUntil { tab.top is SuccessfulFragment && tab.top!!.isResumed }
        // Reaching the success screen means the server now reports the contract as accepted.
        assertTrue(session("Nieuw1234").getAsJsonObject("result").get("contractAccepted").asBoolean)
        // The PIN of the new SIM card as the server holds it
        assertEquals("0000", tab.top!!.requireView().findViewById<TextView>(R.id.pincode).text.toString())
        tab.top!!.requireView().findViewById<View>(R.id.btn).performClick()

        waitUntil { tab.top is SetPasswordFragment && tab.top!!.isResumed }
        val password = tab.top!!.requireView()
        type(password.findViewById(R.id.password_new), "Lente2025x")
        type(password.findViewById(R.id.password_repeat), "Lente2025x")
        password.findViewById<View>(R.id.btn).performClick()

        // Onboarding goes on with the PIN, and the new password is the one that signs in
        waitUntil { tab.top is PinCodeFragment && tab.top!!.isResumed }
        // The new password opens a session (201) and the old one is refused (401).
        assertEquals(201, session("Lente2025x").get("status").asInt)
        assertEquals(401, session("Nieuw1234").get("status").asInt)

        // The rest skipped, "Klaar" closes the whole flow back to the main screen
        tab.top!!.requireView().findViewById<View>(R.id.btn_skip).performClick()
        // The profile-picture step is ready once its main content is shown, not when it is
        // resumed.
        waitUntil { tab.top is ProfilePictureFragment && tab.top!!.requireView().findViewById<View>(R.id.main_content).isShown }
        tab.top!!.requireView().findViewById<View>(R.id.btn_skip).performClick()
        waitUntil { tab.top is FinishedFragment && tab.top!!.isResumed }
        tab.top!!.requireView().findViewById<View>(R.id.btn_done).performClick()
        // Done pops every entry, so the back stack is empty.
        waitUntil { tab.supportFragmentManager.backStackEntryCount == 0 }
        // No onboarding step fragment remains, and the tab activity itself stays open.
        assertTrue(tab.supportFragmentManager.fragments.none { it is StepFragment })
        assertFalse(tab.isFinishing)
    }
}
