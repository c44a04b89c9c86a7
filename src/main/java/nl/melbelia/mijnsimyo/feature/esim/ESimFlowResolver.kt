package nl.melbelia.mijnsimyo.feature.esim

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.data.StepsInfo
import nl.melbelia.mijnsimyo.controller.fragments.sim.activation.Utils
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.feature.esim.model.Subscription
import nl.melbelia.mijnsimyo.feature.esim.view.ActivationFragment
import nl.melbelia.mijnsimyo.feature.esim.view.ConnectWithMelbeliaFragment
import nl.melbelia.mijnsimyo.feature.esim.view.UnsupportedDeviceFragment
import nl.melbelia.mijnsimyo.feature.esim.view.WelcomeFragment
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService

object ESimFlowResolver {

    /**
     * Compared as integers against SubscriptionInfo.mcc and mnc; both must match.
     */
    private const val MELBELIA_CARRIER_MCC = 204
    private const val MELBELIA_CARRIER_MNC = 8

    /**
     * Starts the new user e-sim sign up flow. Prepaid users get one step less.
     */
    fun startESimNewUserSignUpFlow(activity: FragmentActivity?) {
        // A null activity makes this a silent no-op.
        if (activity == null) return

        try {
            // StepsInfo starts at step 0 of 4 for prepaid and 5 otherwise. Failures are only
            // printed, so the caller carries on.
            val total = if (AppFacade.getInstance(activity).loginDataModel.isPrepaid) 4 else 5
            val info = StepsInfo(0, total)
            WelcomeFragment().startScreenFlow(activity, "esim_welcome_back_stack", info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the device supports e-sim it will start the order e-sim flow,
     * otherwise will present the unsupported-device error screen.
     */
    fun startESimFromSettingsFlow(
        srcFragment: Fragment?,
        settingsSimcard: SettingsService.SimCardGetResponse,
        errorCode: String?
    ) {
        // Something is wrong in this case, the assigned fragment in settings SIM fragment
        // must be valid for this method. Otherwise something is wrong in that level.
        if (srcFragment == null || srcFragment.activity == null) return

        val activity = srcFragment.activity!!
        val context = activity.applicationContext
        val subscription = Subscription.getInstance(context)
        // Unsupported devices get the error screen, with no close action, instead of the order
        // flow.
        if (!subscription.isEuiccEnabled) {
            // when this devices does not support system euicc feature.
            showUnsupportedDeviceScreen(srcFragment, null)
            return
        }

        // Supports e-sim, then start the order e-sim flutter screen flow.
        Navigator(activity).showESimOrderFlutterScreen(errorCode)

        // remove Simcard fragment, preparing to go out of app.
        try {
            // Runs after the Flutter screen is requested. commitAllowingStateLoss avoids throwing
            // if the activity has already saved its state.
            activity.supportFragmentManager
                .beginTransaction()
                .remove(srcFragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // The order screen is already started, so a failed removal is only logged.
            Log.e(javaClass.simpleName, "Could not remove Simcard fragment")
        }
    }

    /**
     * Starts the e-sim activation flow without finishing it; does nothing unless
     * the activity is a [TabActivity].
     */
    @UsesFlutterModule
    fun startESimDownloadProfileFromFlutter(activity: Activity?) {
        // Also covers a null activity.
        if (activity !is TabActivity)
            return

        val bundle = Bundle().apply {
            // False here, true in startESimFinishingNumberPortingFlow; this entry point leaves the
            // flow unfinished.
            putBoolean("ARG_KEY_FINISH_ESIM_FLOW", false)
        }

        val activationFragment = ActivationFragment().apply {
            arguments = bundle
        }

        activationFragment.startScreenFlow(
            activity, "e-sim_activation_back_stack", null
        )
    }

    /**
     * This method has the purpose to start the perfect e-sim finalize flow. Different according
     * on which user is logged-in.
     */
    fun startESimFinishingNumberPortingFlow(activity: FragmentActivity?) {
        val loginDataModel = AppFacade.getInstance(activity).loginDataModel
        val isNPActive = Utils.IsNumberPortingPending(loginDataModel)
        val isPrepaid = loginDataModel.isPrepaid

        // Only postpaid users with pending number porting get the connect screen. Everyone else
        // goes straight to activation with the finish flag set.
        if (isNPActive && !isPrepaid) {
            ConnectWithMelbeliaFragment().startScreenFlow(
                activity, "esim_connect_with_melbelia", null
            )
        } else {
            // start activation flow.
            val bundle = Bundle().apply {
                putBoolean("ARG_KEY_FINISH_ESIM_FLOW", true)
            }
            val activationFragment = ActivationFragment().apply {
                arguments = bundle
            }
            activationFragment.startScreenFlow(
                activity, "e-sim_activation_back_stack", null
            )
        }
    }

    /**
     * This method starts the specific screen for notifying the user about the
     * not supported device status.
     *
     * @param srcFragment The source fragment holding this flow.
     * @param runOnClose A Runnable object run when the screen is closed.
     */
    fun showUnsupportedDeviceScreen(srcFragment: Fragment?, runOnClose: Runnable?) {
        if (srcFragment == null || srcFragment.activity == null) {
            Log.e(
                "Utils",
                "srcFragment cannot be null and has to be assigned in Activity."
            )
            return
        }

        val fragment = UnsupportedDeviceFragment().apply {
            runOnClosed = runOnClose
        }
        // Plain commit(), so this must run before the activity saves its state.
        ScreenFlowManager.getInstance(
            srcFragment.activity as Context
        ).prepareTransition(
            fragment,
            null,
            "esim_unsupported_device_back_stack",
            true
        ).commit()
    }

    /**
     * Checks whether an accessible embedded subscription with the Melbelia MCC/MNC exists.
     * Only checked on SDK 28+, otherwise returns false.
     */
    fun isMelbeliaESimProfileInstalled(context: Context): Boolean {
        val sdkVersion = android.os.Build.VERSION.SDK_INT
        // accessibleSubscriptionInfoList exists from API 28, so older devices always report false.
        if (sdkVersion >= 28) {
            try {
                val subscriptionManager = context.applicationContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
                if (subscriptionManager is SubscriptionManager) {
                    @SuppressLint("MissingPermission") val infoList: List<SubscriptionInfo>? = subscriptionManager.accessibleSubscriptionInfoList
                    // A null list counts as no match.
                    if (infoList != null) {
                        for (info in infoList)
                            // Only embedded profiles count, so a physical SIM with the same MCC
                            // and MNC returns false.
                            if (info.isEmbedded && info.mcc == MELBELIA_CARRIER_MCC && info.mnc == MELBELIA_CARRIER_MNC)
                                return true
                    }
                }
            } catch (e: Exception) {
                // Any exception leads to false.
                e.printStackTrace()
            }
        }

        return false
    }
}
