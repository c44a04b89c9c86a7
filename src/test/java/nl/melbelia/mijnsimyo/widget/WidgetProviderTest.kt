package nl.melbelia.mijnsimyo.widget

import android.appwidget.AppWidgetManager
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.roundToLong
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.activities.dart
import nl.melbelia.mijnsimyo.controller.activities.freshInstall
import nl.melbelia.mijnsimyo.controller.activities.http
import nl.melbelia.mijnsimyo.controller.activities.signIn
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.model.AppFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager

/** The home-screen widget: signing in with the stored account, the overview it shows, its states and figures. */
@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets: ShadowAppWidgetManager get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun freshDevice() = freshInstall()

    @Test
    fun prepaidAccountShowsItsBundlesFromTheServerAfterLogout() {
        signIn("0687654321", "Prepaid123")
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_container)
        // logging out in the app keeps the account for the widget and tells it so
        flutter().deliverMethodCall("logoutUser", null)
        waitUntil { "Je bent uitgelogd" in shown(id) }
        // the refresh button signs in with the stored account and loads the prepaid overview
        widgets.getViewFor(id).findViewById<View>(R.id.top_refresh_button).performClick()
        val data = overview("0687654321", "Prepaid123", "prepaid").getAsJsonObject("dataBundle")
        val remaining = ((data["total"].asDouble - data["used"].asDouble) / MB).roundToLong().toString()
        assertEquals(3000.0, data["total"].asDouble / MB, 0.0)
        waitUntil { shown(id).containsAll(listOf("0687654321", "€ 12,50", remaining, "3000")) }
        // the customer has no mutual bundle, so only the data bundle is shown
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(R.id.prepaid_left_container).visibility)
    }

    @Test
    fun postpaidAccountShowsItsRemainingBundlesFromTheServer() {
        signIn("0612345678", "Welkom123")
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_container)
        val overview = overview("0612345678", "Welkom123", "postpaid")
        // the Dart overview hands its data to the native side, which stores the account and updates the widget
        flutter().deliverMethodCall("updatePostpaidOverviewDataModel", mapOf("payload" to overview.toString()))
        val voice = overview.getAsJsonObject("voiceSmsBundle")
        val data = overview.getAsJsonObject("dataBundle")
        val expected = listOf(
            (voice["initial"].asDouble - voice["used"].asDouble).roundToLong().toString(), voice["initial"].asLong.toString(),
            ((data["initial"].asDouble - data["used"].asDouble) / MB).roundToLong().toString(), (data["initial"].asDouble / MB).roundToLong().toString())
        waitUntil { shown(id).containsAll(expected) }
        // a refresh signs the widget in with the stored account and loads the same figures itself
        val progress = widgets.getViewFor(id).findViewById<View>(R.id.widget_progress_bar)
        widgets.getViewFor(id).findViewById<View>(R.id.top_refresh_button).performClick()
        waitUntil { progress.visibility == View.VISIBLE }
        waitUntil { progress.visibility != View.VISIBLE }
        assertTrue(shown(id).toString(), shown(id).containsAll(expected + "0612345678"))
    }

    @Test
    fun withoutAccountShowsLoggedOutStateAndTapOpensTheApp() {
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_container)
        assertEquals(listOf("Inloggen", "Geen account", "Open de app en log in om je verbruik hier te zien."), shown(id))
        widgets.getViewFor(id).findViewById<View>(R.id.app_launcher_area).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TabActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(WidgetProvider.INTENT_FROM_WIDGET, false))
    }

    @Test
    fun bundleFiguresAreWhatRemainsOfTheTotalInMegabytes() {
        val facade = AppFacade.getInstance(app)
        facade.loginDataModel.apply { setInitialized(true); setPrepaid(false) }
        facade.overviewPostpaidDataModel.apply {
            setActive(true); setVoiceInitial(500.0); setVoiceMinutesUsed(120.4)
            setDataBundle(true); setDataInitial(2048.0 * MB); setDataUsed(2560.0 * MB)
        }
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_container)
        val view = widgets.getViewFor(id)
        fun text(res: Int) = view.findViewById<android.widget.TextView>(res).text.toString()
        assertEquals(listOf("380", "500"), listOf(text(R.id.post_voice_value), text(R.id.post_voice_max)))
        // used over the total: a negative remainder and the "used" text instead of the update time
        assertEquals(listOf("-512", "2048", "Bundel verbruikt"),
            listOf(text(R.id.post_data_value), text(R.id.post_data_max), text(R.id.data_update_time)))
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.unlimited_voice).visibility)
        // a voice total of 50000 or more counts as unlimited: its figures give way to the unlimited label
        facade.overviewPostpaidDataModel.setVoiceInitial(50000.0)
        WidgetProvider.broadcastUpdateWidgetFromActivity(app, WidgetProvider.UPDATE_ORIGIN__OVERVIEW_DATA_LOADED)
        waitUntil { view.findViewById<View>(R.id.unlimited_voice).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.post_voice_max).visibility)
        // an inactive subscription shows no bundles
        facade.overviewPostpaidDataModel.setActive(false)
        WidgetProvider.broadcastUpdateWidgetFromActivity(app, WidgetProvider.UPDATE_ORIGIN__OVERVIEW_DATA_LOADED)
        waitUntil { view.findViewById<View>(R.id.not_bundels_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.post_voice_container).visibility)
    }

    private fun shown(id: Int) = texts(widgets.getViewFor(id))

    private fun flutter() = dart(FlutterFeature.authenticated)

    /** The overview as the server gives it to the customer. */
    private fun overview(phone: String, password: String, kind: String): JsonObject {
        val session = JsonParser.parseString(http("POST", "sessions", body = """{"phoneNumber":"$phone","password":"$password"}""").second)
        val token = session.asJsonObject.getAsJsonObject("result")["sessionToken"].asString
        return JsonParser.parseString(http("GET", "overview/$kind", token).second).asJsonObject.getAsJsonObject("result")
    }

    private companion object {
        const val MB = 1_048_576.0
    }
}
