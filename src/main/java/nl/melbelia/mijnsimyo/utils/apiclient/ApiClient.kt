package nl.melbelia.mijnsimyo.utils.apiclient

import java.util.concurrent.TimeUnit

import nl.melbelia.mijnsimyo.utils.apiclient.service.AppConfigService
import nl.melbelia.mijnsimyo.utils.apiclient.service.BalanceService
import nl.melbelia.mijnsimyo.utils.apiclient.service.PasswordService
import nl.melbelia.mijnsimyo.utils.apiclient.service.PaymentsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds one Retrofit setup per base URL. Use the shared instance instead of building one.
 */
class ApiClient private constructor(baseUrl: String) {
    private val retrofit: Retrofit

    init {
        // Every request passes through ApiInterceptor. Only the connect timeout is set, so read
        // and write timeouts keep OkHttp's defaults.
        val client = OkHttpClient().newBuilder()
                .addInterceptor(ApiInterceptor())
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .build()

        // Retrofit rejects a base URL that does not end in "/", so one is appended.
        retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Each call creates a new service proxy from the current Retrofit instance.
     */
    fun getUserProfileApi(): UserProfileService.UserProfileApi =
        retrofit.create(UserProfileService.UserProfileApi::class.java)

    fun getBalanceApi(): BalanceService.BalanceApi =
        retrofit.create(BalanceService.BalanceApi::class.java)

    fun getPasswordApi(): PasswordService.PasswordApi =
            retrofit.create(PasswordService.PasswordApi::class.java)

    fun getSessionsApi(): SessionsService.SessionsApi =
            retrofit.create(SessionsService.SessionsApi::class.java)

    fun getPaymentsApi(): PaymentsService.PaymentsApi =
            retrofit.create(PaymentsService.PaymentsApi::class.java)

    fun getAppConfigApi(): AppConfigService.AppConfigApi =
        retrofit.create(AppConfigService.AppConfigApi::class.java)

    /**
     * Replaces the shared instance. This object keeps its old URL, so callers must fetch instance
     * again to use the new one.
     */
    fun setBaseUrl(newAPiBaseUrl: String) {
        sInstance = ApiClient(newAPiBaseUrl)
    }

    companion object {
        val TAG = ApiClient::class.java.name
        private var sInstance: ApiClient? = null
        private const val CONNECTION_TIMEOUT = 30

        @JvmStatic
        val instance: ApiClient
            get() = sInstance ?: ApiClient(CustomAppConfigManager.currentConfig().apiUrl).also { sInstance = it }
    }
}
