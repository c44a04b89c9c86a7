package nl.melbelia.mijnsimyo.feature.esim.viewmodel

import android.telephony.euicc.EuiccManager
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.call
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EsimActivationManagerTest : AppTestSupport() {

    @Test
    fun downloadWithTheServersCodeReportsInstallationFinished() {
        // A new eSIM customer signs in: the Flutter onboarding takes over
        val login = signIn("0633333333", "Nieuw1234")
        val dart = FlutterFeatureManagerRepository.managerForFlutterFeature(FlutterFeature.onboardingFullFlow, false)!!.startupChannel
        // The device's eUICC (the stand-in) is off until enabled
        assertEquals(false, dart.deliverMethodCall("shouldActAsEsimDevice", null).value)
        shadowOf(login.getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        assertEquals(true, dart.deliverMethodCall("shouldActAsEsimDevice", null).value)

        // As the Dart side does: the session from native, the customer's activation code from the server, the code to native
        val token = (dart.deliverMethodCall("fetchApiData", null).value as Map<*, *>)["SESSION_TOKEN"] as String
        val code = call("GET", "esim/get-by-customer", token, null).getAsJsonObject("result").get("activationCode").asString
        dart.deliverMethodCall("esimCustomerActivationCode", mapOf("activationCode" to code))

        waitUntil { dart.sentCalls.any { it.method == "esimInstallationFinished" } }
        // Told by the download's receiver and by the activation manager alike
        assertEquals(listOf(mapOf("success" to true, "message" to "")), dart.sentCalls.filter { it.method == "esimInstallationFinished" }.map { it.arguments }.distinct())
        // The next sign-in no longer starts the eSIM onboarding (the account reloads from the database once stored)
        waitUntil { UserManager.getInstance(login).currentUserAccount?.eSimFlowFinished == true }
    }

    @Test
    fun aWrongCodeGivesTheAppsError() {
        signIn("0633333333", "Nieuw1234")
        val dart = FlutterFeatureManagerRepository.managerForFlutterFeature(FlutterFeature.onboardingFullFlow, false)!!.startupChannel
        // A matching id alone, without the SM-DP+ address of the LPA form: the eUICC refuses it
        dart.deliverMethodCall("esimCustomerActivationCode", mapOf("activationCode" to "LPA:K2-1005-7QX"))
        waitUntil { dart.sentCalls.any { it.method == "esimInstallationFinished" } }
        assertEquals(listOf(mapOf("success" to false, "message" to "012 - 0")), dart.sentCalls.filter { it.method == "esimInstallationFinished" }.map { it.arguments })
    }
}
