/*
 * Tests the usage screen's chart against the stub server, and its companion holds the sign-in,
 * screen, tap and server helpers that the other usage and configurator tests import. signIn clears
 * the app's singletons, fills in the login form and launches each started activity until the main
 * tab screen is up. open then places the usage fragment on that screen and waits until its chart
 * has data. The test computes the expected chart labels from the raw byte counts the server
 * returns. It taps one month's bar, checks the day records the usage model holds, then follows the
 * information screen to the data top-up.
 */
package nl.melbelia.mijnsimyo.feature.usage

import android.app.Activity
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToLong
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.data.db.PersistentDatabase
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionUserSelectionDataModel
import nl.melbelia.mijnsimyo.data.model.usage.Day
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import nl.melbelia.mijnsimyo.view.visualization.ChartView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UsageFragmentTest : AppTestSupport() {

    @Test
    fun chartShowsTheServersMonthsAndASelectedMonthsTotals() {
        val tab = signIn("0612345678", "Welkom123")
        val usage = open(tab)
        val chart = usage.requireView().findViewById<ChartView>(R.id.chart)
        // One bar per month the server counted, labelled with its MB (rounded up), the last month selected.
        val months = serverGet("usage", AppFacade.getInstance(tab).loginDataModel.sessionToken).getAsJsonArray("internetList").map { it.asJsonObject }
        val bytes = months.map { it.get("insideBundleValue").asLong + it.get("outsideBundleValue").asLong }
        // Labels round up: for example, 1_572_864 bytes is 1.5 MB, which gives the label "2".
        assertEquals(bytes.map { ceil(it / MB).toLong().toString() }, chart.data!!.map { it.totalLabel })
        assertEquals(months.map { monthName(it.get("month").asInt) }, chart.data!!.map { it.accessibilityLabel })
        // The selected-month total rounds to the nearest MB instead, so 1.5 MB shows as "2 MB" and
        // 1.4 MB as "1 MB".
        assertEquals(listOf(monthName(months.last().get("month").asInt), "${(bytes.last() / MB).roundToLong()} MB", "€ 0",
            "Dataplafond", "Extra data", "Extra bellen", "Bundels wijzigen", "Databundel toevoegen", "Overstappen naar abonnement", "Data", "Bellen"),
            texts(usage.requireView()))

        // Tapping the month in which 120 MB were used outside the bundle (€ 6) loads its days and details.
        val date = LocalDate.now().minusDays(70)
        // Matched by month number, the same value the chart's labels are built from.
        val index = months.indexOfFirst { it.get("month").asInt == date.monthValue }
        tapBar(chart, index)
        waitUntil { Account.dataModels.usageDataModel.usageDetails.containsKey(Day(date.year, date.monthValue, date.dayOfMonth)) }
        assertEquals(listOf(monthName(date.monthValue), "${(bytes[index] / MB).roundToLong()} MB", "€ 6",
            "Dataplafond", "Extra data", "Extra bellen", "Bundels wijzigen", "Databundel toevoegen", "Overstappen naar abonnement", "Data", "Bellen"), texts(usage.requireView()))
        // The month's entry is keyed by a Day whose day is 0, and it holds that month's days as
        // items.
        val days = Account.dataModels.usageDataModel.yearlyUsage!![Day(date.year, date.monthValue, 0)]!!.items!!
        // One item for each calendar day of that month.
        assertEquals(date.lengthOfMonth(), days.size)
        // 120 MB inside plus 120 MB outside the bundle gives 240 × 1_048_576 = 251_658_240 bytes.
        assertEquals(240 * MB.toLong(), days[Day(date.year, date.monthValue, date.dayOfMonth)]!!.internet!!.totalBundleValue)

        // The information screen offers extra MB, which opens the top-up.
        usage.requireView().findViewById<View>(R.id.title_bar_right_icon).performClick()
        waitUntil { tab.supportFragmentManager.fragments.any { it is InformationFragment && it.isResumed } }
        val info = tab.supportFragmentManager.fragments.first { it is InformationFragment }
        assertEquals(listOf("Data", "Bellen", "Extra minuten kopen", "Extra MB kopen"), texts(info.requireView()))
        info.requireView().findViewById<View>(R.id.btn_buy_extra_mbs).performClick()
        // The top-up starts a Flutter activity that names its cached engine after the feature.
        assertEquals(FlutterFeature.topUpData.name, shadowOf(tab).nextStartedActivity.getStringExtra("cached_engine_id"))
    }

    companion object {
        /**
         * Bytes in one MB, kept as a Double so divisions keep their fraction.
         */
        const val MB = 1_048_576.0

        /**
         * Full Dutch month names, for example month 3 gives "maart", to compare with the app's
         * labels.
         */
        fun monthName(month: Int): String = java.time.Month.of(month).getDisplayName(TextStyle.FULL, Locale("nl"))

        /** Signs in through the login screen and goes on, as the Flutter side asks, to the main screen. */
        fun signIn(phone: String, password: String): TabActivity {
            // As on a fresh install: the app's singletons still hold the accounts and data of an earlier test.
            listOf(UserManager::class.java to "instance", PersistentDatabase::class.java to "INSTANCE")
                .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
            // With the field cleared, getInstance creates a new manager.
            UserManager.getInstance(RuntimeEnvironment.getApplication()).init()
            // The usage and subscription models are replaced so no data from an earlier test shows
            // up.
            Account.dataModels.apply {
                usageDataModel = UsageDataModel()
                subscriptionPortfolioDataModel = null
                subscriptionUserSelectionDataModel = SubscriptionUserSelectionDataModel()
            }
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            waitUntil { login.findViewById<View>(R.id.phone_input) != null }
            // The text is set as an Editable (SpannableStringBuilder), as with typed input.
            login.findViewById<CustomEditTextView>(R.id.phone_input).text = SpannableStringBuilder(phone)
            login.findViewById<CustomEditTextView>(R.id.password_input).text = SpannableStringBuilder(password)
            login.findViewById<View>(R.id.button_login).performClick()
            // Login starts the next activity itself; next launches it so the flow can go on.
            val authenticated = next(login)
            // Delivers the Dart call on the startup channel as if Flutter had sent it; the !!
            // fails if no manager exists for that feature.
            FlutterFeatureManagerRepository.managerForFlutterFeature(FlutterFeature.authenticated, false)!!
                .startupChannel.deliverMethodCall("closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
            // The cast fails if the redirect started any other activity.
            return next(authenticated) as TabActivity
        }

        private fun next(from: Activity): Activity {
            // Waits with peek, then takes the intent off the queue with nextStartedActivity.
            waitUntil { shadowOf(from).peekNextStartedActivity() != null }
            val intent = shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }

        /** Shows the usage screen on top of the main screen, as the app shows its older screens, once its chart is filled. */
        fun open(tab: TabActivity): UsageFragment {
            val usage = UsageFragment.newInstance()
            // The fragment is given its back stack id as both tag and back stack name.
            ScreenFlowManager.getInstance(tab).prepareTransition(usage, null, UsageFragment.BACK_STACK_ID, UsageFragment.BACK_STACK_ID).commit()
            // Commit is asynchronous and the chart fills after its data loads, so open returns
            // only once the chart has entries.
            waitUntil { usage.view?.findViewById<ChartView>(R.id.chart)?.data?.isNotEmpty() == true }
            return usage
        }

        /** Taps the bar at [index] as a finger would (the chart's columns are 56 dp wide). */
        fun tapBar(chart: ChartView, index: Int) {
            // Aims at the middle of column index: with density 1.5, index 2 gives 2.5 × 56 × 1.5 =
            // 210 px from the left.
            val x = (index + 0.5f) * 56 * Resources.getSystem().displayMetrics.density
            // Only ACTION_UP is sent, at y 10 px, to the chart's first child; no DOWN precedes it.
            chart.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0))
        }

        /** Clicks the shown view below [root] whose text is [text]. */
        fun tap(root: View, text: String) {
            // Depth-first in child order, so the first TextView with exactly that text wins.
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // The !! throws if no view below root has that text.
            find(root)!!.performClick()
        }

        /** The "result" of GET [path] from the server, asked with the app's session. */
        fun serverGet(path: String, token: String): JsonObject {
            val c = URL("http://127.0.0.1:$LOCAL_PORT/webapi/api/v1/$path").openConnection(Proxy.NO_PROXY) as HttpURLConnection
            // Sends the session token as the server expects it, so the answer is for the signed-in
            // customer.
            c.setRequestProperty("X-Session-Token", token)
            // No status check: reading inputStream throws on an error status, and only "result" is
            // returned.
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("result")
        }
    }
}
