/*
 * Turns an OkHttp upload outcome into one callback on the main dispatcher, passing success, the
 * file name read from the shared reference at that moment, and the request body size.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UploadAttachmentCallback(
    private val callback: ((result: Boolean, finalFileName: String?, uploadSize: Int) -> Unit),
    private val finalFilename: Ref.ObjectRef<String?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) {
            // A failed call always reports a size of 0.
            callback(false, finalFilename.element, 0)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Success needs a 2xx code and a non-empty body, and the body is read only when the code
        // is 2xx.
        val result = response.code in 200..299 && response.body?.string()?.isNotEmpty() ?: false
        response.close()
        // The size comes from the request body, so closing the response does not affect it.
        val uploadSize = response.request.body?.contentLength() ?: 0L
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) {
            callback(result, finalFilename.element, uploadSize.toInt())
        }
    }
}
