/*
 * Shows the prepaid bundle detail screen for the internet bundle and for the calls-and-texts
 * bundle, and compares every text with the stub server's prepaid overview. The test first adds a
 * second bundle through the subscription API. It then loads the widget data into the app's model
 * and shows each screen only after that load. Expected dates come from each bundle's endDate,
 * formatted with the default locale.
 */
package nl.melbelia.mijnsimyo.controller.fragments.overview

import android.app.Activity
import androidx.core.os.bundleOf
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.serverGet
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Nothing opens this screen in this version; it is shown as the app shows its older screens, with the bundles the overview (widget) load filled in. */
@RunWith(RobolectricTestRunner::class)
class OverviewPrepaidDetailFragmentTest : AppTestSupport() {

    @Test
    fun showsTheBundlesOfThePrepaidOverview() {
        val tab = signIn("0687654321", "Prepaid123")
        // Besides the 3 GB bundle the customer has, a bundle for calls among customers.
        ApiClient.instance.subscriptionApi.putPrepaidTopUpBundle(SubscriptionService.PrepaidTopUpParams("9101")).blockingFirst()
        var loaded: BaseFragment.ErrorType? = null
        AppFacade.getInstance(tab).loadWidgetData(tab, object : OnDataLoadedListener {
            override fun onDataLoaded(task: String?, errorType: BaseFragment.ErrorType?) { loaded = errorType }
            override fun getActivity(): Activity = tab
        }, true)
        // Whatever the callback reports, failure included, ends the wait; only a non-null result
        // is awaited.
        waitUntil { loaded != null }
        fun show(type: Int) = OverviewPrepaidDetailFragment().also {
            // Each call commits a new screen with the bundle type as its argument and returns once
            // it is resumed.
            ScreenFlowManager.getInstance(tab).prepareTransition(it, bundleOf(OverviewPrepaidDetailFragment.ARGS_TYPE to type), OverviewPrepaidDetailFragment.BACK_STACK_ID, true).commit()
            waitUntil { it.isResumed }
        }
        val overview = serverGet("overview/prepaid", AppFacade.getInstance(tab).loginDataModel.sessionToken)
        fun dates(bundle: String): List<String> {
            // The server's wall-clock time, as the app reads it.
            val end = OffsetDateTime.parse(overview.getAsJsonObject(bundle).get("endDate").asString).toLocalDateTime()
            fun format(pattern: String) = DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(end)
            // One end date gives three texts: day and month, then with the year, then with the
            // time, where H writes an hour without a leading zero, as in "9:05".
            return listOf("Wordt automatisch verlengd op " + format("d MMMM"), "Geldig vanaf " + format("d MMMM yyyy"), format("d MMMM yyyy, H:mm"))
        }
        // The expected order is the title, the bundle's content, the three dates, and the link to
        // all bundles.
        assertEquals(listOf("Internetbundel", "Deze bundel bevat 3000 MB.") + dates("dataBundle") + "Bekijk alle bundels",
            texts(show(OverviewPrepaidDetailFragment.TYPE_INTERNET_BUNDLE).requireView()))
        assertEquals(listOf("Bel- en sms-bundel", "Deze bundel bevat 500 minuten/sms.") + dates("mutualBundle") + "Bekijk alle bundels",
            texts(show(OverviewPrepaidDetailFragment.TYPE_MUTUAL_BUNDLE).requireView()))
    }
}
