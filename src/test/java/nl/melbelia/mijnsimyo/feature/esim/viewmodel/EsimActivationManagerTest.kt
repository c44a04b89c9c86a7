package nl.melbelia.mijnsimyo.feature.esim.viewmodel

import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.call
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.signIn
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigMockESIM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EsimActivationManagerTest : AppTestSupport() {

    @After
    fun realDevice() {
        CustomAppConfigManager.currentConfig().mockESIM = CustomAppConfigMockESIM.Disabled
    }

    @Test
    fun downloadWithTheServersCodeReportsInstallationFinished() {
        // A new eSIM customer signs in: the Flutter onboarding takes over
        val login = signIn("0633333333", "Nieuw1234")
        val dart = FlutterFeatureManagerRepository.managerForFlutterFeature(FlutterFeature.onboardingFullFlow, false)!!.startupChannel
        // This device has no eUICC; the app config's mock eSIM stands in for one
        assertEquals(false, dart.deliverMethodCall("shouldActAsEsimDevice", null).value)
        CustomAppConfigManager.currentConfig().mockESIM = CustomAppConfigMockESIM.Instant
        assertEquals(true, dart.deliverMethodCall("shouldActAsEsimDevice", null).value)

        // As the Dart side does: the session from native, the customer's activation code from the server, the code to native
        val token = (dart.deliverMethodCall("fetchApiData", null).value as Map<*, *>)["SESSION_TOKEN"] as String
        val code = call("GET", "esim/get-by-customer", token, null).getAsJsonObject("result").get("activationCode").asString
        dart.deliverMethodCall("esimCustomerActivationCode", mapOf("activationCode" to code))

        waitUntil { dart.sentCalls.any { it.method == "esimInstallationFinished" } }
        assertEquals(listOf(mapOf("success" to true, "message" to "")), dart.sentCalls.filter { it.method == "esimInstallationFinished" }.map { it.arguments })
        // The next sign-in no longer starts the eSIM onboarding (the account reloads from the database once stored)
        waitUntil { UserManager.getInstance(login).currentUserAccount?.eSimFlowFinished == true }
    }
}
