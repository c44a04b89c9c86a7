package nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription

import android.app.Activity
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment.ErrorType
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.serverGet
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.tap
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.model.prepaid.subscription.BundleCategory
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** No screen of this version starts a top-up; the task and the API calls are run as the code has them. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTopupTaskTest : AppTestSupport() {

    @Test
    fun topUpBuysABundleWithTheCreditAndRefusesWhenItIsTooLow() {
        val tab = signIn("0687654321", "Prepaid123")
        val token = AppFacade.getInstance(tab).loginDataModel.sessionToken
        fun overview() = serverGet("overview/prepaid", token)
        // The options, with the 3 GB bundle the customer has.
        val options = ApiClient.instance.subscriptionApi.prepaidTopUpOptions().blockingFirst().result!!
        assertEquals(listOf(Triple("1 GB bundel", BundleCategory.DATA, false), Triple("3 GB bundel", BundleCategory.DATA, true),
            Triple("Onderling bellen", BundleCategory.MUTUAL, false)), options.map { Triple(it.name, it.category, it.subscribed) })

        val results = mutableListOf<ErrorType?>()
        val listener = object : OnDataLoadedListener {
            override fun onDataLoaded(task: String?, errorType: ErrorType?) { results += errorType }
            override fun getActivity(): Activity = tab
        }
        // The 1 GB bundle (€ 5) bought with the credit of € 12,50.
        SubscribeTopupTask(tab, listener, "9001", false).execute()
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(ErrorType.NO_ERROR), results)
        assertEquals(listOf("7.5", "\"1 GB bundel\""), overview().let { listOf(it.get("balance").toString(), it.getAsJsonObject("dataBundle").get("title").toString()) })

        // The bundle for calls among customers (€ 3) through the newer call.
        assertEquals(true, ApiClient.instance.subscriptionApi.putPrepaidTopUpBundle(SubscriptionService.PrepaidTopUpParams("9101")).blockingFirst().success)
        assertEquals("\"Onderling bellen\"", overview().getAsJsonObject("mutualBundle").get("title").toString())

        // 3 GB (€ 10) costs more than the € 4,50 left: the server's message is shown, the task reports an error, the credit stays.
        SubscribeTopupTask(tab, listener, "9002", false).execute()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).isNotEmpty() }
        assertEquals(listOf("Dat ging niet goed", "Je beltegoed is niet hoog genoeg.", "OK"), texts(ShadowDialog.getLatestDialog().window!!.decorView))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        waitUntil { results.size == 2 }
        assertEquals(ErrorType.DATA_ERROR, results.last())
        assertEquals("4.5", overview().get("balance").toString())
    }
}
