/*
 * Builds an OkHttp client with ApiInterceptor added ahead of a second interceptor that throws
 * ConnectException on its first call only. It then sends a signed-in request to the usage endpoint
 * and expects two passes down the chain and a 200 answer.
 */
package nl.melbelia.mijnsimyo.utils.apiclient

import java.net.ConnectException
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.feature.usage.UsageFragmentTest.Companion.signIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiInterceptorTest : AppTestSupport() {

    @Test
    fun aCallSentAgainAfterAConnectionFailureKeepsTheSession() {
        signIn("0612345678", "Welkom123")
        // The first connection fails; the interceptor sends the call once more.
        var connections = 0
        // Interceptors run in the order they are added, so ApiInterceptor wraps the failing one
        // and sees its exception. connections is 0 on the first attempt, so only that attempt
        // throws.
        val client = OkHttpClient.Builder().addInterceptor(ApiInterceptor())
            .addInterceptor { chain -> if (connections++ == 0) throw ConnectException("refused") else chain.proceed(chain.request()) }
            .build()
        val response = client.newCall(Request.Builder().url(MelbeliaApplication.apiBaseUrl + "/usage").build()).execute()
        // Two connections means exactly one retry.
        assertEquals(listOf(2, 200), listOf(connections, response.code))
    }
}
