/*
 * Drives the download of an eSIM profile through the platform EuiccManager and reports the outcome
 * twice: as LiveData and as method calls on the most recent Flutter startup channel. The companion
 * SingletonHolder hands out the instance, and only the private constructor builds it.
 * downloadSubscription registers the receiver, builds a broadcast PendingIntent aimed back at this
 * app and asks the manager to download. The system later sends the result to the receiver, which
 * publishes a status and unregisters itself. On a resolvable error the receiver stays registered
 * so that the follow-up result also reaches it. A config switch can skip all of this and report
 * success at once or after a delay.
 */
package nl.melbelia.mijnsimyo.feature.esim.model

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.utils.SingletonHolder
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigMockESIM

class Subscription private constructor(private val context: Context) {
    companion object : SingletonHolder<Subscription, Context>(::Subscription) {
        // Declared in the manifest with signature protection: only this app (whose pending intents
        // the system sends the results as) can deliver to the receiver below Android 13.
        private const val LPA_DECLARED_PERMISSION = "nl.melbelia.mijnsimyo.permission.LPA_RESULT"

        /**
         * The actions are plain strings, but every intent built here is limited to this package,
         * and the receiver's filter matches exactly these three actions.
         */
        private const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"
        private const val ACTION_SWITCH_TO_SUBSCRIPTION = "switch_to_subscription"
        private const val ACTION_RESOLVE_DOWNLOAD_SUBSCRIPTION = "resolve_download_subscription"
    }

    /**
     * Holds no value until the first download attempt. Writes use setValue, so they must run on
     * the main thread.
     */
    private val _euiccDownloadStatus = MutableLiveData<DownloadStatus>()
    val euiccDownloadStatus: LiveData<DownloadStatus>
        get() = _euiccDownloadStatus

    private var activationCode: String? = null
    /**
     * Stays null below Android P, because EuiccManager first exists at API 28.
     */
    private var mgr: EuiccManager? = null

    init {
        if (isSupportedOS()) {
            mgr = context.getSystemService("euicc") as EuiccManager
        }
    }

    private fun isSupportedOS(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * False when the OS is too old or no manager was obtained, so callers need no version check of
     * their own.
     */
    val isEuiccEnabled: Boolean
        get() {
            val supportedOS = isSupportedOS()
            if (supportedOS) {
                val localEuiccManager = mgr
                if (localEuiccManager != null) {
                    return localEuiccManager.isEnabled()
                }
            }
            return false
        }

    /**
     * Null on older OS versions or without a manager.
     */
    val eid: String?
        get() {
            if (isSupportedOS()) {
                val localEuiccManager = mgr
                if (localEuiccManager != null) {
                    return localEuiccManager.eid
                }
            }
            return null
        }

    fun downloadSubscription(
        encodedActivationCode: String,
        switchAfterDownload: Boolean
    ) {
        // One can mock the download and installation of an eSIM for testing.
        if (CustomAppConfigManager.currentConfig().mockESIM != CustomAppConfigMockESIM.Disabled) {
            // In mock mode no receiver is registered and nothing is sent to Flutter. Delayed mode
            // posts SUCCESSFUL after 2000 ms on the main thread, while any other mock mode posts
            // it at once.
            if (CustomAppConfigManager.currentConfig().mockESIM == CustomAppConfigMockESIM.Delayed) {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(2000)
                    _euiccDownloadStatus.value = DownloadStatus.SUCCESSFUL
                }
            } else {
                _euiccDownloadStatus.value = DownloadStatus.SUCCESSFUL
            }
            return
        }

        // Below Android P the call returns silently and the status is left unchanged.
        if (isSupportedOS()) {
            try {
                Log.d("FLUTTER ESIM DEBUG", "DOWNLOADING SUBSCRIPTION...")
                Log.d("FLUTTER ESIM DEBUG", "SWITCH AFTER DOWNLOAD " + switchAfterDownload.toString())
                // Registering before the request means the result broadcast cannot arrive before
                // the receiver exists.
                registerBroadcastReceiver()

                @SuppressLint("NewApi")
                val subscription = DownloadableSubscription.forActivationCode(encodedActivationCode)

                Log.d("FLUTTER ESIM DEBUG", "DOWNLOADING SUBSCRIPTION...ANDROID 12 CHECK")
                // Naming this package makes the intent explicit, so the broadcast stays inside the
                // app.
                val intent = Intent(ACTION_DOWNLOAD_SUBSCRIPTION).apply {
                    `package` = context.packageName
                }

                // From S on, a mutability flag is required. The intent must be mutable so the
                // system can add result extras such as the detailed code. Request code 0 with
                // FLAG_UPDATE_CURRENT reuses one PendingIntent on each call.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Log.d("FLUTTER ESIM DEBUG", "new version")
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                    )
                } else {
                    Log.d("FLUTTER ESIM DEBUG", "old version")
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                }

                Log.d("FLUTTER ESIM DEBUG", "DOWNLOADING SUBSCRIPTION...STARTING REQUEST")

                // A null manager throws here. The catch below turns that into error 010, just like
                // a failure from the platform call.
                this.mgr?.downloadSubscription(subscription, switchAfterDownload, pendingIntent)
                    ?: throw IllegalStateException("eUICC manager unavailable")

                // These lines run only once the request has been accepted. The real outcome
                // arrives later through the receiver.
                activationCode = encodedActivationCode
                _euiccDownloadStatus.value = DownloadStatus.DOWNLOADING
            } catch (e: Exception) {
                // Any exception shows error 010 in Flutter and ends the installation with success
                // false.
                FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod(
                    "showErrorMessageInFlutter",
                    mapOf<String, Any?>(
                        "message" to "Oeps. Er ging iets mis tijdens je eSIM installatie. Foutcode 010."
                    )
                )
                FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod(
                    "esimInstallationFinished",
                    mapOf<String, Any?>(
                        "success" to false,
                        "message" to "Android, 010"
                    ),
                )
                Log.d("FLUTTER ESIM DEBUG", "DOWNLOADING SUBSCRIPTION...EXCEPTION CAUGHT")
                // runCatching absorbs the exception thrown when the receiver was never registered,
                // for example if the failure happened before registration.
                runCatching { context.unregisterReceiver(receiver) }
                Log.e(this::class.java.simpleName, e.message ?: "")
                _euiccDownloadStatus.value = DownloadStatus.ERROR
            }
        }
    }

    /**
     * Sets up a [BroadcastReceiver] for receiving the intents from the system.
     */
    private fun registerBroadcastReceiver() {
        val filter = IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION).apply {
            addAction(ACTION_SWITCH_TO_SUBSCRIPTION)
            addAction(ACTION_RESOLVE_DOWNLOAD_SUBSCRIPTION)
        }
        // From Tiramisu on, runtime receivers must declare whether they are exported, and
        // NOT_EXPORTED blocks other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, LPA_DECLARED_PERMISSION, null)
        }
    }

    /**
     * This property is initialized after the init block. That is harmless because only methods
     * called after construction use it.
     */
    private val receiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                Log.d("FLUTTER ESIM DEBUG", "ON RECEIVE")
                // Falls back to 0 when the system sends no detailed code, which gives the message
                // "012 - 0".
                val detailedCode =
                    intent.getIntExtra(
                        EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE,
                        0,
                    )
                Log.d(
                    javaClass.simpleName,
                    "action=${intent.action}, resultCode=$resultCode, resultData=$resultData, " +
                        "detailedCode=$detailedCode."
                )
                // resultCode is the result the system attached when it fired the PendingIntent,
                // not an intent extra.
                when (resultCode) {
                    // Success for any of the three actions publishes SUCCESSFUL and reports
                    // success to Flutter. Only a download action also writes a log line.
                    EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                        _euiccDownloadStatus.value = DownloadStatus.SUCCESSFUL
                        if (intent.action == ACTION_DOWNLOAD_SUBSCRIPTION) {
                            Log.d(this::class.java.simpleName, "eSIM profile installed successfully!")
                        }
                        FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod(
                            "esimInstallationFinished",
                            mapOf<String, Any?>(
                                "success" to true,
                                "message" to ""
                            ),
                        )
                    }
                    // The action differs from the download intent, so request code 0 still yields
                    // a separate PendingIntent. Its result later comes back here under
                    // ACTION_RESOLVE_DOWNLOAD_SUBSCRIPTION.
                    EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                        Log.d("FLUTTER ESIM DEBUG", "RESOLVABLE ERROR")
                        val confirmationCodeIntent = Intent(ACTION_RESOLVE_DOWNLOAD_SUBSCRIPTION).apply {
                            `package` = context.packageName
                        }
                        val confirmationCodePendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            PendingIntent.getBroadcast(
                                context,
                                0,
                                confirmationCodeIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                            )
                        } else {
                            PendingIntent.getBroadcast(
                                context,
                                0,
                                confirmationCodeIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                        }

                        // extraData is set before the value is published, so observers see the
                        // Pair of the original intent and the callback PendingIntent. Because the
                        // constant is shared, a later resolvable error overwrites that Pair.
                        _euiccDownloadStatus.value =
                            DownloadStatus.RESOLVABLE_ERROR.also {
                                it.extraData = Pair(intent, confirmationCodePendingIntent)
                            }
                    }
                    else -> {
                        // Every other result code counts as failure. Flutter gets error 012, and
                        // the detailed code is appended to the finish message.
                        Log.d("FLUTTER ESIM DEBUG", "ERROR installing")
                        _euiccDownloadStatus.value = DownloadStatus.ERROR
                        FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod(
                            "showErrorMessageInFlutter",
                            mapOf<String, Any?>(
                                "message" to "Oeps. Er ging iets mis tijdens je eSIM installatie. Foutcode 012. \n\nDeze foutmelding kan je eventueel verhelpen door een ander wifi of mobiel netwerk te proberen."
                            )
                        )
                        FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod(
                            "esimInstallationFinished",
                            mapOf<String, Any?>(
                                "success" to false,
                                "message" to "012 - $detailedCode"
                            ),
                        )
                    }
                }
                // The receiver unregisters after success or failure, but stays registered after a
                // resolvable error until the resolution result arrives.
                if (EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR != resultCode) {
                    context.unregisterReceiver(this)
                }
            }
        }
}
