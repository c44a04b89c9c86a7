/*
 * Checks the eSIM reorder against the server. ReorderWelcomeViewModel posts the reorder, after
 * which the SIM card's eSimStatus waits for SMS validation, and ReorderInsertCodeViewModel then
 * checks codes. smsCode reads the sent code from the server's outbox, so the test can pick a code
 * that surely differs and then send the right one.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel.replacement

import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.feature.esim.model.ESimStatus
import nl.melbelia.mijnsimyo.signInToTabs
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReorderInsertCodeViewModelTest : AppTestSupport() {

    private fun eSimStatus() = ApiClient.instance.settingsApi.getSettingsSimCard().blockingFirst().eSimStatus

    /** The code the server sent by SMS. */
    private fun smsCode(): String {
        // NO_PROXY keeps the request on the local stub even when a proxy is configured.
        val c = URL("http://127.0.0.1:$LOCAL_PORT/__stub/outbox?to=0612345678").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        // The last match is taken, so when the outbox holds several messages the last code in its
        // text wins.
        return Regex("eSIM-code is (\\d+)").findAll(c.inputStream.bufferedReader().readText()).last().groupValues[1]
    }

    @Test
    fun reorderedESimIsReadyAfterTheSmsCode() {
        val tab = signInToTabs("0612345678", "Welkom123")
        assertEquals(null, eSimStatus())

        val order = ReorderWelcomeViewModel(tab.application)
        order.postSettingsSimCard()
        waitUntil { order.getUploadStatus.value == DownloadStatus.SUCCESSFUL }
        assertEquals(ESimStatus.ESimRequestWaitingForSmsValidation, eSimStatus())

        // A wrong code costs a try and shows the error
        val insert = ReorderInsertCodeViewModel(tab.application)
        // 000000 is sent unless it happens to be the real code, in which case 111111 is sent
        // instead, so this try is always wrong.
        insert.validateCode("000000".takeIf { it != smsCode() } ?: "111111")
        waitUntil { insert.loadingStatus.value == DownloadStatus.ERROR }
        assertEquals(tab.getString(R.string.e_sim_reorder_set_code_error), insert.errorText.value)
        // After one wrong code the remaining count must read 2.
        assertEquals(2, insert.remainingTrialsCount.value)

        // The outbox is read again so the code sent is the current one.
        insert.validateCode(smsCode())
        waitUntil { insert.loadingStatus.value == DownloadStatus.SUCCESSFUL }
        assertEquals(ESimStatus.ESimReadyForDownload, eSimStatus())
    }
}
