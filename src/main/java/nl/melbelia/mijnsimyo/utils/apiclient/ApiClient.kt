/*
 * Builds the Retrofit setup for the app's API and hands out service interfaces from it. One OkHttp
 * client, with ApiInterceptor and a 30 second connect timeout, backs a Retrofit instance that uses
 * Gson conversion and RxJava2 call adapters. The companion keeps one shared ApiClient, created on
 * first read from the current app config's apiUrl. setBaseUrl replaces that shared client with one
 * built for another URL.
 */
package nl.melbelia.mijnsimyo.utils.apiclient

import java.util.concurrent.TimeUnit

import nl.melbelia.mijnsimyo.utils.apiclient.service.ActivityStreamService
import nl.melbelia.mijnsimyo.utils.apiclient.service.AppConfigService
import nl.melbelia.mijnsimyo.utils.apiclient.service.BalanceService
import nl.melbelia.mijnsimyo.utils.apiclient.service.CustomerSupportService
import nl.melbelia.mijnsimyo.utils.apiclient.service.ESimService
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService
import nl.melbelia.mijnsimyo.utils.apiclient.service.PasswordService
import nl.melbelia.mijnsimyo.utils.apiclient.service.PaymentsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService
import nl.melbelia.mijnsimyo.utils.apiclient.service.UsageService
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService
import nl.melbelia.mijnsimyo.utils.apiclient.service.UspsService
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so new clients come only from the companion getter or from
 * setBaseUrl.
 */
class ApiClient private constructor(baseUrl: String) {
    /**
     * Built once per ApiClient in init, so a different base URL needs a new ApiClient.
     */
    private val retrofit: Retrofit

    init {
        // The interceptor runs on every request made by this client. Only the connect timeout is
        // set, so read and write timeouts keep OkHttp's defaults.
        val client = OkHttpClient().newBuilder()
                .addInterceptor(ApiInterceptor())
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .build()

        retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Each read creates a new service proxy from the current Retrofit instance.
     */
    val userProfileApi: UserProfileService.UserProfileApi
        get() = retrofit.create(UserProfileService.UserProfileApi::class.java)

    val balanceApi: BalanceService.BalanceApi
        get() = retrofit.create(BalanceService.BalanceApi::class.java)

    val passwordApi: PasswordService.PasswordApi
        get() = retrofit.create(PasswordService.PasswordApi::class.java)

    val sessionsApi: SessionsService.SessionsApi
        get() = retrofit.create(SessionsService.SessionsApi::class.java)

    val paymentsApi: PaymentsService.PaymentsApi
        get() = retrofit.create(PaymentsService.PaymentsApi::class.java)

    val appConfigApi: AppConfigService.AppConfigApi
        get() = retrofit.create(AppConfigService.AppConfigApi::class.java)

    val settingsApi: SettingsService.SettingsApi
        get() = retrofit.create(SettingsService.SettingsApi::class.java)

    val subscriptionApi: SubscriptionService.SubscriptionApi
        get() = retrofit.create(SubscriptionService.SubscriptionApi::class.java)

    val eSimApi: ESimService.ESimApi
        get() = retrofit.create(ESimService.ESimApi::class.java)

    val overviewApi: OverviewService.OverviewApi
        get() = retrofit.create(OverviewService.OverviewApi::class.java)

    val uspsApi: UspsService.UspsApi
        get() = retrofit.create(UspsService.UspsApi::class.java)

    val customerSupportApi: CustomerSupportService.CustomerSupportApi
        get() = retrofit.create(CustomerSupportService.CustomerSupportApi::class.java)

    val activityStreamApi: ActivityStreamService.ActivityApi
        get() = retrofit.create(ActivityStreamService.ActivityApi::class.java)

    val multiAccountManagementApi: MAMService.MAMApi
        get() = retrofit.create(MAMService.MAMApi::class.java)

    // A function, not a property, as its caller (UsageRemoteDataSource) reads it.
    fun getUsageApi(): UsageService.UsageApi =
        retrofit.create(UsageService.UsageApi::class.java)

    /**
     * Replaces only the shared instance. This object, and any services already created from it,
     * keep the old base URL, so callers must read instance again.
     */
    fun setBaseUrl(newAPiBaseUrl: String) {
        sInstance = ApiClient(newAPiBaseUrl)
    }

    companion object {
        /**
         * Fully qualified class name.
         */
        val TAG = ApiClient::class.java.name
        /**
         * Null until the first instance read or setBaseUrl call.
         */
        private var sInstance: ApiClient? = null
        /**
         * In seconds, applied to the connect timeout only.
         */
        private const val CONNECTION_TIMEOUT = 30

        @JvmStatic
        val instance: ApiClient
            get() = sInstance ?: ApiClient(CustomAppConfigManager.currentConfig().apiUrl).also { sInstance = it }
    }
}
