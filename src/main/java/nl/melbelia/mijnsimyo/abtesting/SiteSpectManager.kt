package nl.melbelia.mijnsimyo.abtesting

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import nl.melbelia.mijnsimyo.utils.appconfig.ABTestsConfig
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Keeps the SiteSpect campaign assignments of this device. They are fetched with a GET on the app
 * config's siteSpectUrl; every answer (also to the seen and success posts) is a full
 * SiteSpectDataModel that replaces the kept one. The cookies SiteSpect hands out identify the
 * visitor, so they are stored as one Cookie header value and sent along with every request, which
 * keeps the same variations across launches. With abTesting forced on or off no request is made.
 */
object SiteSpectManager {
    private const val TAG = "SiteSpectManager"

    // Same preferences file and key as Utils.PREFS_FILE_NAME and Utils.PREFS_SITESPECT_COOKIE.
    private const val PREFS_FILE_NAME = "user_data"
    private const val PREFS_SITESPECT_COOKIE = "PREFS_SITESPECT_COOKIE"

    private val client = OkHttpClient()
    private val gson = Gson()
    private var context: Context? = null

    @Volatile
    private var dataModel: SiteSpectDataModel? = null

    fun start(context: Context) {
        this.context = context.applicationContext
        request(null)
    }

    /**
     * The stored cookies belong to the previous SiteSpect server, so the assignments start over.
     */
    fun onUrlChange() {
        restart()
    }

    fun restart() {
        dataModel = null
        context?.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)?.edit()?.remove(PREFS_SITESPECT_COOKIE)?.apply()
        request(null)
    }

    /**
     * One "campaign:variation" entry per assigned campaign, comma separated: the ids when asIds is
     * true, otherwise the names. Null while no campaign is assigned.
     */
    fun getAssignmentMetrics(asIds: Boolean): String? {
        val experiments = dataModel?.experiments?.takeIf { it.isNotEmpty() } ?: return null
        return experiments.joinToString(",") {
            if (asIds) "${it.id}:${it.variationGroup.id}" else "${it.name}:${it.variationGroup.name}"
        }
    }

    /**
     * Tells SiteSpect the user met the experiment, so its assignment is counted.
     */
    fun setExperimentSeen(experimentName: String) {
        request(mapOf("Name" to experimentName))
    }

    fun fireSuccessEvent(experimentName: String, eventName: String, extraData: String?) {
        request(mapOf("Name" to experimentName, "event" to eventName, "data" to extraData))
    }

    /**
     * GET without a body, otherwise POST of the body as JSON. Failures are only logged and keep
     * the assignments already known.
     */
    private fun request(body: Map<String, String?>?) {
        if (CustomAppConfigManager.currentConfig().abTesting != ABTestsConfig.SiteSpec) return
        val preferences = context?.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE) ?: return
        val request = try {
            Request.Builder().url(CustomAppConfigManager.currentConfig().siteSpectUrl).apply {
                preferences.getString(PREFS_SITESPECT_COOKIE, null)?.let { header("Cookie", it) }
                body?.let { post(gson.toJson(it).toRequestBody("application/json; charset=UTF-8".toMediaType())) }
            }.build()
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Invalid SiteSpect url", e)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "SiteSpect request failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val model = try {
                        if (it.isSuccessful) gson.fromJson(it.body?.string(), SiteSpectDataModel::class.java) else null
                    } catch (e: Exception) {
                        Log.e(TAG, "Unreadable SiteSpect response", e)
                        null
                    } ?: return
                    model.cookies?.takeIf { cookies -> cookies.isNotEmpty() }?.let { cookies ->
                        val header = cookies.entries.joinToString("; ") { (key, value) -> "$key=$value" }
                        preferences.edit().putString(PREFS_SITESPECT_COOKIE, header).apply()
                    }
                    dataModel = model
                }
            }
        })
    }
}
