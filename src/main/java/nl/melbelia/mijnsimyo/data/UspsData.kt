/*
 * Keeps one in-memory copy of the USPS data from the API; get serves it or fetches, and cleanCache
 * makes the next get fetch again.
 */
package nl.melbelia.mijnsimyo.data

import io.reactivex.disposables.CompositeDisposable
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.UspsService.USPS
import nl.melbelia.mijnsimyo.utils.observeOnMain

object UspsData {
    private val disposables = CompositeDisposable()
    private var data: USPS? = null
    var connectionFees: Float? = null


    fun get(onDataReceived: ((USPS?) -> Unit)) {
        if (data == null) fetch(onDataReceived) else onDataReceived(data)
    }

    fun cleanCache() { data = null }

    private fun fetch(onDataReceived: ((USPS?) -> Unit)) {
        val uspsApi = ApiClient.instance.uspsApi
        disposables.add(uspsApi.getUsps().observeOnMain({
            data = it
            onDataReceived(it)
        }, {
            // On error the cache stays null, so the next get retries the request.
            onDataReceived(null)
        }))
    }

    fun cancel() {
        // Using clear rather than dispose leaves the container usable for later fetches.
        disposables.clear()
    }
}
