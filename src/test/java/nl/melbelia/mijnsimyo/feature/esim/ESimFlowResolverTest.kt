/*
 * Runs the eSIM flows that ESimFlowResolver starts, clicking through each step fragment while
 * checking the stepper position and the server's state. The new-customer test walks Welcome,
 * Contract and Activation as stepper positions 0 to 2, waits for Success, then sets a password and
 * checks that the server accepts it. Another test closes the flow from its second step and expects
 * the back stack back at its starting depth. The last starts the flow from the SIM settings, first
 * without and then with an enabled eUICC.
 */
package nl.melbelia.mijnsimyo.feature.esim

import android.telephony.euicc.EuiccManager
import android.view.View
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.call
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.feature.esim.model.ContractStatus
import nl.melbelia.mijnsimyo.feature.esim.view.ActivationFragment
import nl.melbelia.mijnsimyo.feature.esim.view.ContractFragment
import nl.melbelia.mijnsimyo.feature.esim.view.SetPasswordFragment
import nl.melbelia.mijnsimyo.feature.esim.view.SuccessFragment
import nl.melbelia.mijnsimyo.feature.esim.view.UnsupportedDeviceFragment
import nl.melbelia.mijnsimyo.feature.esim.view.WelcomeFragment
import nl.melbelia.mijnsimyo.feature.onboarding.view.PinCodeFragment
import nl.melbelia.mijnsimyo.feature.settings.SettingsMainFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.show
import nl.melbelia.mijnsimyo.signIn
import nl.melbelia.mijnsimyo.signInToTabs
import nl.melbelia.mijnsimyo.top
import nl.melbelia.mijnsimyo.type
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.view.common.StepperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ESimFlowResolverTest : AppTestSupport() {

    /**
     * Signs in on the server directly and returns the result object, so a test can read the
     * contract status or check that a password is accepted without going through the app.
     */
    private fun session(password: String) =
        call("POST", "sessions", null, """{"phoneNumber":"0633333333","password":"$password"}""").getAsJsonObject("result")

    /**
     * Reads the top fragment's stepper position. It throws if there is no top fragment or its view
     * has no R.id.stepper.
     */
    private fun step(activity: androidx.fragment.app.FragmentActivity) = activity.top!!.requireView().findViewById<StepperView>(R.id.stepper).position

    @Test
    fun newCustomerInstallsTheESimThenChoosesAPassword() {
        val login = signIn("0633333333", "Nieuw1234")
        // The account must be ready for eSIM activation before the flow starts; otherwise the
        // steps below would exercise another path.
        assertEquals(ContractStatus.READY_TO_BE_ACTIVATED_ESIM, AppFacade.getInstance(login).loginDataModel.contractStatus)
        ESimFlowResolver.startESimNewUserSignUpFlow(login)
        // Each wait needs the expected fragment both on top and resumed before its button is
        // clicked.
        waitUntil { login.top is WelcomeFragment && login.top!!.isResumed }
        assertEquals(0, step(login))
        login.top!!.requireView().findViewById<View>(R.id.btn).performClick()
        waitUntil { login.top is ContractFragment && login.top!!.isResumed }
        assertEquals(1, step(login))
        login.top!!.requireView().findViewById<View>(R.id.btn).performClick()
        waitUntil { login.top is ActivationFragment && login.top!!.isResumed }
        assertEquals(2, step(login))
        login.top!!.requireView().findViewById<View>(R.id.btn_download).performClick()

        // Installed with the customer's code and reported: the server now holds an active eSIM
        waitUntil { login.top is SuccessFragment && login.top!!.isResumed }
        // A fresh server session shows that the activation reached the server, not only the app's
        // own state.
        assertEquals("active", session("Nieuw1234").get("contractStatus").asString)
        login.top!!.requireView().findViewById<View>(R.id.btn_next).performClick()
        waitUntil { login.top is SetPasswordFragment && login.top!!.isResumed }
        // The same password goes into both fields so the repeat check passes.
        type(login.top!!.requireView().findViewById(R.id.password_new), "Lente2025x")
        type(login.top!!.requireView().findViewById(R.id.password_repeat), "Lente2025x")
        login.top!!.requireView().findViewById<View>(R.id.btn_next).performClick()
        waitUntil { login.top is PinCodeFragment && login.top!!.isResumed }
        // A token for the new password shows that the password changed on the server.
        assertTrue(session("Lente2025x").has("sessionToken"))
    }

    @Test
    fun closingAStepLeavesTheWholeFlow() {
        val login = signIn("0633333333", "Nieuw1234")
        // The back stack depth before the flow is the depth the close must return to.
        val before = login.supportFragmentManager.backStackEntryCount
        ESimFlowResolver.startESimNewUserSignUpFlow(login)
        waitUntil { login.top is WelcomeFragment && login.top!!.isResumed }
        login.top!!.requireView().findViewById<View>(R.id.btn).performClick()
        waitUntil { login.top is ContractFragment && login.top!!.isResumed }
        // Closing from the contract step rather than the first step checks that the whole flow is
        // dropped, not just one step.
        login.top!!.requireView().findViewById<View>(R.id.close_button).performClick()
        waitUntil { login.supportFragmentManager.backStackEntryCount == before }
        // No StepFragment may remain among the fragments at all, including any that are not on the
        // back stack.
        assertFalse(login.supportFragmentManager.fragments.any { it is StepFragment })
    }

    @Test
    fun eSimOrderFromSimSettingsDependsOnTheDevice() {
        val tab = signInToTabs("0612345678", "Welkom123")
        // The SIM card settings are read synchronously from the API and passed to both flow
        // starts.
        val simCard = ApiClient.instance.settingsApi.getSettingsSimCard().blockingFirst()
        val settings = tab.show(SettingsMainFragment(), SettingsMainFragment.TAG)

        // Without an eUICC the device gets its own screen
        ESimFlowResolver.startESimFromSettingsFlow(settings, simCard, null)
        waitUntil { tab.top is UnsupportedDeviceFragment && tab.top!!.isResumed }
        // Popping the unsupported-device screen must bring the settings fragment back on top
        // before the flow is started again.
        tab.supportFragmentManager.popBackStack()
        waitUntil { tab.top === settings }

        // With one the order goes on in Flutter
        shadowOf(tab.getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        // With the eUICC enabled on the EuiccManager shadow, the same call starts an activity
        // instead, whose cached_engine_id extra names the eSimOrder engine.
        ESimFlowResolver.startESimFromSettingsFlow(settings, simCard, null)
        assertEquals("eSimOrder", shadowOf(tab).nextStartedActivity.getStringExtra("cached_engine_id"))
    }
}
