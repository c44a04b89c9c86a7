/*
 * Turns an eSIM activation code into a download request and reacts to the download's progress.
 * startEsimActivation strips an optional "LPA:" prefix and asks the shared Subscription to
 * download the code. It then observes Subscription's status LiveData forever, and onChanged acts
 * on the results. On success it marks the current user's eSIM flow as finished; on a resolvable
 * error it launches the system resolution activity. Failures reach Flutter through the most recent
 * feature manager's startup channel as an error message followed by esimInstallationFinished with
 * success false.
 */
package nl.melbelia.mijnsimyo.feature.esim.viewmodel

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.os.Build
import android.telephony.euicc.EuiccManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.feature.esim.model.DownloadStatus
import nl.melbelia.mijnsimyo.feature.esim.model.Subscription
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository

object EsimActivationManager : Observer<DownloadStatus> {

    /**
     * Only a leading occurrence is removed from scanned codes before they reach the download.
     */
    private const val LPA_PREFIX = "LPA:"

    /**
     * Lazy, so the application instance is looked up on first use. `!!` throws if MelbeliaApplication
     * has no instance yet.
     */
    private val subscription: Subscription by lazy {
       Subscription.getInstance(MelbeliaApplication.instance!!)
    }

    /**
     * Resolved on first use, like subscription, and also throws if MelbeliaApplication.instance is
     * still null at that moment.
     */
    private val userManager: UserManager by lazy {
        UserManager.getInstance(MelbeliaApplication.instance!!)
    }

    /**
     * Private status that starts at IDLE; startEsimActivation writes ERROR here when parsing
     * yields null.
     */
    private val _eSimDownloadStatus: MutableLiveData<DownloadStatus> = MutableLiveData<DownloadStatus>().apply {
        value = DownloadStatus.IDLE
    }

    fun startEsimActivation(activationCodeRaw: String) {
        val parsedCode = parseActivationCode(activationCodeRaw)
        if (parsedCode != null) {
            // Registered after the download starts: the process-wide status may still hold an
            // earlier download's result, which would otherwise be replayed as this one's. The
            // status downloadSubscription sets at once still reaches onChanged as the latest value.
            subscription.downloadSubscription(parsedCode, true)
            subscription.euiccDownloadStatus.observeForever(this)
        } else {
            _eSimDownloadStatus.value = DownloadStatus.ERROR
            Log.e(this.javaClass.simpleName, "Activation Code is @null")
            FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod("showErrorMessageInFlutter", mapOf("message" to "Oeps. Er ging iets mis tijdens je eSIM installatie. Foutcode 013."))
            FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod("esimInstallationFinished", mapOf("success" to false, "message" to "Android, 013"))
        }
    }

    /**
     * Only SUCCESSFUL and RESOLVABLE_ERROR lead to action; DOWNLOADING and every other status,
     * such as IDLE or ERROR, return without effect.
     */
    override fun onChanged(status: DownloadStatus) {
        when (status) {
            DownloadStatus.SUCCESSFUL -> {
                setFinishedESIMFlag()
                // eSim activation finished successfully
                FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod("esimInstallationFinished", mapOf("success" to true, "message" to ""))
                return
            }
            DownloadStatus.DOWNLOADING -> {
                // do nothing
                return
            }
            DownloadStatus.RESOLVABLE_ERROR -> {
                handleResolvableError(status)
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Returns the code unchanged unless it starts with "LPA:", in which case just that prefix is
     * dropped, e.g. "LPA:1$host$ABC" becomes "1$host$ABC"; null in gives null out.
     */
    private fun parseActivationCode(activationCode: String?) : String? {
        if (activationCode == null) {
            return activationCode
        }
        if (!activationCode.startsWith(LPA_PREFIX)) {
            return activationCode
        } else { // convert code to normal format that can be used by the euiccmanager
           return activationCode.removePrefix(LPA_PREFIX)
        }
    }

    //表示用户是否已经完成了esim流程的逻辑
    private fun setFinishedESIMFlag() {
        // With no signed-in user nothing is saved; otherwise the flag is set on the account and
        // written back through updateUserAccount.
        val currentUserAccount = userManager.currentUserAccount
        currentUserAccount?.let {
            currentUserAccount.eSimFlowFinished = true
            userManager.updateUserAccount(currentUserAccount)
        }
    }

    /**
     * Below Android P nothing happens. extraData carries a Pair of the resolution Intent and a
     * callback PendingIntent, which go with request code 0 to EuiccManager.startResolutionActivity
     * over the active activity. Any exception, including the one thrown when no activity is
     * active, becomes the 014 error message and a failed result for Flutter.
     */
    private fun handleResolvableError(status: DownloadStatus) {
        // An error occurred, but the error code specifies that it can be resolved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                if (status.extraData is Pair<*, *>?) {
                    Log.d("FLUTTER ESIM DEBUG", "resolving error")
                    val resolvableErrorPair = status.extraData as? Pair<*, *>
                    val resolvableIntent = resolvableErrorPair?.first as? Intent
                    val resolvablePendingIntent = resolvableErrorPair?.second as? PendingIntent

                    val activeActivity = MelbeliaApplication.instance!!.activeActivity
                    if (activeActivity != null) {
                        // If the EUICC service is not returned, the ?. call skips the resolution
                        // and no error is reported.
                        val euiccManager: EuiccManager? = MelbeliaApplication.instance!!.applicationContext?.getSystemService(Context.EUICC_SERVICE) as EuiccManager?
                        euiccManager?.startResolutionActivity(activeActivity, 0, resolvableIntent, resolvablePendingIntent)
                    } else {
                        Log.e("FLUTTER ESIM DEBUG", "activeActivity is null")
                        throw IllegalStateException("activeActivity is null")
                    }
                }
            } catch (e: Exception) {
                FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod("showErrorMessageInFlutter", mapOf("message" to "Oeps. Er ging iets mis tijdens je eSIM installatie. Foutcode 014."))
                FlutterFeatureManagerRepository.mostRecentFeatureManager?.startupChannel?.invokeMethod("esimInstallationFinished", mapOf("success" to false, "message" to "Android, 014"))
                Log.e("Activation error", e.message ?: "")
            }
        }
    }
}
