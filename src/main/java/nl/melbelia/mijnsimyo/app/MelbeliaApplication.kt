/*
 * Sets up the app's shared services when the process starts and keeps them in step with runtime
 * config changes. onCreate initialises Firebase, publishes itself through the companion instance
 * and tracks the last resumed activity. It then loads the app config from a raw resource and
 * registers itself as the config listener. After that it sets analytics consent, copies the config
 * URLs into static fields and starts the remaining managers. When the config changes,
 * onChangedConfig pushes the new API URL into ApiClient and refreshes those static URL fields.
 */
package nl.melbelia.mijnsimyo.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.multidex.MultiDexApplication

import com.lormero.dynamicappconfig.manager.AppConfigStorage
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference
import java.util.EnumMap

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.abtesting.ABTestsHelper
import nl.melbelia.mijnsimyo.abtesting.SiteSpectManager
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigClearPreferences
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigLogging
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager
import nl.melbelia.mijnsimyo.utils.storage.SecuredStorage
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class MelbeliaApplication : MultiDexApplication(), AppConfigStorage.ChangedConfigListener {
    var context: Context? = null
        private set
    var firebaseAnalytics: FirebaseAnalytics? = null
        private set
    /**
     * Held weakly so the activity can still be garbage collected; activeActivity returns null
     * before any activity has resumed or once the referenced one is collected.
     */
    private var activeActivityReference: WeakReference<Activity>? = null

    val activeActivity: Activity?
        get() = activeActivityReference?.get()

    override fun onCreate() {

        super.onCreate()
        // Firebase is initialised before FirebaseAnalytics.getInstance is called further down.
        FirebaseApp.initializeApp(this)

        // The static instance stays null until this line runs.
        instance = this
        context = getApplicationContext()
        context?.let { AppFonts.setContext(it) }
        setupActivityListener()

        AppConfigStorage.instance.init(this, R.raw.app_config, CustomAppConfigManager.instance,
            listOf(CustomAppConfigLogging(), CustomAppConfigClearPreferences()))
        // The listener is registered only after init, so onChangedConfig reacts to changes made
        // after this point.
        AppConfigStorage.instance.addChangedConfigListener(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Only analytics storage is granted; the three ad-related consent types are denied.
        val consentSettings: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
            EnumMap(FirebaseAnalytics.ConsentType::class.java)
        consentSettings[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentSettings[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
        consentSettings[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.DENIED
        consentSettings[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.DENIED
        firebaseAnalytics?.setConsent(consentSettings)

        ABTestsHelper.INSTANCE.Configure()

        // apiBaseUrl and mijnMelbeliaUrl stay null until here, and onChangedConfig keeps them
        // current afterwards.
        apiBaseUrl = CustomAppConfigManager.currentConfig().apiUrl
        mijnMelbeliaUrl = CustomAppConfigManager.currentConfig().mijnUrl

        SiteSpectManager.start(this)

        SecuredStorage.getInstance().init(this)
        UserManager.getInstance(this).init()

        // Setup Flutter integration
        FlutterHelper.initializeFlutter()
    }

    override fun onChangedConfig() {
        // ApiClient gets its base URL updated here, while onCreate sets only the static fields.
        ApiClient.instance.setBaseUrl(CustomAppConfigManager.currentConfig().apiUrl)
        apiBaseUrl = CustomAppConfigManager.currentConfig().apiUrl
        mijnMelbeliaUrl = CustomAppConfigManager.currentConfig().mijnUrl
        SiteSpectManager.onUrlChange()
    }

    // Private utility
    private fun setupActivityListener() {
        // Setup listener to keep track of the latest active foreground activity
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
            // Only resume replaces the reference; pause, stop and destroy leave it, so
            // activeActivity can return an activity that has left the foreground until another one
            // resumes.
            override fun onActivityResumed(activity: Activity) {
                activeActivityReference = WeakReference(activity)
            }
        })
    }

    companion object {
        @JvmStatic
        var instance: MelbeliaApplication? = null
            private set
        @JvmStatic
        var apiBaseUrl: String? = null
        @JvmStatic
        var mijnMelbeliaUrl: String? = null
    }
}
