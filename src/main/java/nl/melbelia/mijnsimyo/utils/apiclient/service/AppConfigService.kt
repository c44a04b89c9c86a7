/*
 * Declares the Retrofit endpoint that reads the app configuration and the types Gson fills from
 * its JSON. Config carries the features the server switches off, each matched by the string in its
 * Feature constant's SerializedName.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressErrorScreen
import nl.melbelia.mijnsimyo.utils.apiclient.SuppressSessionExpired
import retrofit2.http.GET

class AppConfigService {

    interface AppConfigApi {
        @SuppressErrorScreen @SuppressSessionExpired
        @GET("app/config")
        fun getConfig(): Observable<Config>
    }

    /**
     * disabled is null when the response has no such field, so callers must treat null apart from
     * an empty set.
     */
    data class Config(val disabled: Set<Feature>?)

    enum class Feature {
        @SerializedName("flutter_change_bundles") FlutterChangeBundles,
        @SerializedName("flutter_retention_flow") FlutterRetentionFlow,
        @SerializedName("flutter_usage_detail") FlutterUsageDetail,
        @SerializedName("esim_flow_start") ESimFlowStart,
        @SerializedName("data_cap") DataCap;

        /**
         * True only for DataCap. Every other constant yields false, so a new case needs its own
         * branch here.
         */
        val disabledForCallFailure: Boolean
            get() = when(this) {
                DataCap -> true
                else -> false
            }
    }
}
