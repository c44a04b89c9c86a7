/*
 * Routes method-channel calls from Flutter to native app services through one dispatcher keyed by
 * method name. handleMethodCall reads each call's arguments, acts through shared singletons such
 * as the application's active activity and context, UserManager and AppFacade, and answers on the
 * Result with success, error or notImplemented. Both navigate-to methods share handleNavigation.
 * The postpaid overview update goes through two private helpers: one writes the payload into the
 * older overview model, then the other refreshes the app widget. Many branches do nothing when the
 * application instance, its active activity or its context is null.
 */
package nl.melbelia.mijnsimyo.flutter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.Locale

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.abtesting.SiteSpectManager
import nl.melbelia.mijnsimyo.analytics.CoreFirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.fragments.subscription.data.Transformations
import nl.melbelia.mijnsimyo.controller.navigation.AppFeature
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.feature.esim.model.Subscription
import nl.melbelia.mijnsimyo.feature.esim.viewmodel.EsimActivationManager
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.utils.ImageProcessor
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigMockESIM
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain
import nl.melbelia.mijnsimyo.widget.WidgetProvider

/**
 * Holds no state besides the constants below, so each call reads the current activity, context and
 * user from the application singletons at the moment it is handled.
 */
object FlutterMethodCallHandler {
    // closeFlutter
    private const val METHOD_NAME_CLOSE_FLUTTER = "closeFlutter"

    // navigation
    private const val METHOD_NAME_CLOSE_FLUTTER_AND_NAVIGATE_TO = "closeFlutterAndNavigateTo"
    /**
     * Unlike the close variant, this method leaves the Flutter screen in place and only navigates
     * on top of it.
     */
    private const val METHOD_NAME_KEEP_FLUTTER_AND_NAVIGATE_TO = "keepFlutterAndNavigateTo"
    /**
     * Both navigate-to methods read these three argument keys. A URL wins over a feature name when
     * both are sent.
     */
    private const val PARAM_URL = "url"
    private const val PARAM_FEATURE = "appFeature"
    private const val PARAM_FEATURE_PARAMS = "appFeatureParams"

    // fetchAdditionalAnalyticsParams
    private const val KEY_ANALYTICS_SITESPECT_ASSIGNMENTS = "sitespectAssignments"
    /**
     * The text variant holds the same SiteSpect assignment metrics requested with false instead of
     * true.
     */
    private const val KEY_ANALYTICS_SITESPECT_ASSIGNMENTS_TEXT = "sitespectAssignmentsText"
    private const val KEY_ANALYTICS_SUBSCRIPTION_ID = "subscriptionId"
    private const val KEY_ANALYTICS_SUBSCRIPTION = "subscription"
    /**
     * The call returns a map under the four KEY_ANALYTICS keys above.
     */
    private const val METHOD_NAME_FETCH_ANALYTICS_PARAMS = "fetchAdditionalAnalyticsParams"

    // updateUserProfileImage
    private const val METHOD_NAME_UPDATE_USER_PROFILE_IMAGE = "updateUserProfileImage"

    // updateUserCredentials
    private const val METHOD_NAME_UPDATE_USER_CREDENTIALS = "updateUserCredentials"
    /**
     * Each credential key is optional, and a call may carry either one or both.
     */
    private const val PARAM_ACCOUNT_NEW_PASSWORD = "newPassword"
    private const val PARAM_ACCOUNT_NEW_PINCODE = "newPincode"

    // fetchAccounts
    private const val METHOD_NAME_FETCH_ACCOUNTS = "fetchAccounts"

    // logoutUser
    private const val METHOD_NAME_LOGOUT_USER = "logoutUser"

    // updatePostpaidOverviewDataModel
    private const val METHOD_NAME_UPDATE_POSTPAID_OVERVIEW_DATA_MODEL =
        "updatePostpaidOverviewDataModel"
    /**
     * Holds a JSON string that Gson turns into OverviewService.PostpaidOverviewData.
     */
    private const val PARAM_PAYLOAD = "payload"

    // navigateToOverviewAfterOnboardingFinished
    private const val METHOD_NAME_NAVIGATE_TO_OVERVIEW_AFTER_ONBOARDING_FINISHED =
        "navigateToOverviewAfterOnboardingFinished"

    // logNativeAnalytics
    private const val METHOD_NAME_LOG_NATIVE_ANALYTICS = "logNativeAnalytics"

    // fetchPreferenceValue
    private const val METHOD_NAME_FETCH_PREFERENCE_VALUE = "fetchPreferenceValue"

    // setPreferenceValue
    private const val METHOD_NAME_SET_PREFERENCE_VALUE = "setPreferenceValue"

    // impersonateAccount
    private const val METHOD_NAME_IMPERSONATE_ACCOUNT = "impersonateAccount"

    // shouldActAsEsimDevice
    private const val METHOD_NAME_SHOULD_ACT_AS_ESIM_DEVICE = "shouldActAsEsimDevice"

    // fetchApiData
    private const val KEY_API_URL = "APIURL"
    /**
     * These keys name the entries of the map returned by fetchApiData. The mock secret header
     * entry is added only when the current app config asks for it.
     */
    private const val KEY_API_SESSION_TOKEN = "SESSION_TOKEN"
    private const val KEY_API_SESSION_TOKEN_IMPL = "SESSION_TOKEN_IMPL"
    private const val KEY_API_MOCK_SECRET_HEADER = "MOCK_SECRET_HEADER"
    private const val KEY_API_PLATFORM = "PLATFORM"
    private const val KEY_API_VERSION = "VERSION"
    private const val METHOD_NAME_FETCH_API_DATA = "fetchApiData"

    // repositoryClearPlatformCaches
    private const val METHOD_NAME_REPOSITORY_CLEAR_PLATFORM_CACHES =
        "repositoryClearPlatformCaches"

    // esimCustomerActivationCode
    private const val PARAM_ESIM_ACTIVATION_CODE = "activationCode"
    /**
     * Hands the code to EsimActivationManager. Synchronous failures are reported back over the
     * feature's startup channel.
     */
    private const val METHOD_NAME_ESIM_CUSTOMER_ACTIVATION_CODE = "esimCustomerActivationCode"

    // sendSms
    private const val METHOD_NAME_SEND_SMS = "sendSms"

    /**
     * Adds or updates a stored account matched by phone number.
     */
    private const val METHOD_NAME_CHANGE_ACCOUNT = "changeAccount"

    /**
     * Dispatches on call.method. Each branch replies at most once on result, and unknown names
     * fall through to notImplemented. Several branches send no reply when the context or activity
     * they need is missing.
     */
    fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            METHOD_NAME_CLOSE_FLUTTER -> {
                // The reply is sent first, so Flutter gets its answer before the hosting activity
                // is finished or its fragment popped.
                result.success(null)
                try {
                    // The most recent Flutter feature is unloaded before the host closes. How it
                    // closes depends on the host type, and other activity types are left open.
                    MelbeliaApplication.instance?.activeActivity?.let { activity ->
                        FlutterHelper.unloadFeature(
                            FlutterFeatureManagerRepository.getMostRecentFeature(),
                        )

                        when (activity) {
                            is FlutterActivity -> {
                                // A standalone FlutterActivity is closed as a whole.
                                activity.finish()
                            }

                            is FragmentActivity -> {
                                // A Flutter fragment inside a FragmentActivity is removed by
                                // popping the top back-stack entry.
                                activity.supportFragmentManager.popBackStack()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors are only printed, because the success reply has already been sent.
                    e.printStackTrace()
                }
            }

            // Closes the Flutter host as closeFlutter does, then navigates to the URL or app
            // feature given in the call and replies true. Any exception replies false.
            METHOD_NAME_CLOSE_FLUTTER_AND_NAVIGATE_TO -> {
                try {
                    MelbeliaApplication.instance?.activeActivity?.let { activity ->
                        FlutterHelper.unloadFeature(
                            FlutterFeatureManagerRepository.getMostRecentFeature(),
                        )
                        // Reads the target from call when it runs, not when it is declared.
                        fun navigateToCallTarget() = handleNavigation(
                            urlValue = call.argument<String?>(PARAM_URL),
                            appFeatureValue = call.argument<String?>(PARAM_FEATURE),
                            appFeatureParams = call.argument<Map<String, Any?>?>(
                                PARAM_FEATURE_PARAMS,
                            ) as? Map<String, Any>,
                        )

                        // The order matters for a FlutterActivity: it is finished first, and the
                        // navigation waits for the delay given to runDelayedOnMain. That way the
                        // active activity can change to the screen underneath before navigating.
                        when (activity) {
                            is FlutterActivity -> {
                                activity.finish()
                                // 100 is the delay argument passed to runDelayedOnMain.
                                activity.runDelayedOnMain(100) {
                                    // Navigate from whichever activity is active once the Flutter one is gone
                                    MelbeliaApplication.instance?.activeActivity?.runOnUiThread {
                                        navigateToCallTarget()
                                    }
                                }
                            }

                            is FragmentActivity -> {
                                // A FragmentActivity host pops its top back-stack entry and then
                                // navigates from the same activity.
                                activity.supportFragmentManager.popBackStack()
                                navigateToCallTarget()
                            }
                        }
                        // true is sent as soon as the navigation is scheduled, before it runs, so
                        // a failure inside the delayed block is not reported back.
                        result.success(true)
                    }
                } catch (e: Exception) {
                    // A failure before the reply, such as in unloading or popping, is caught here
                    // and reported as false.
                    e.printStackTrace()
                    result.success(false)
                }
            }

            METHOD_NAME_KEEP_FLUTTER_AND_NAVIGATE_TO -> {
                try {
                    // Runs immediately on the current active activity, with the same argument
                    // reading as the close variant.
                    handleNavigation(
                        urlValue = call.argument<String?>(PARAM_URL),
                        appFeatureValue = call.argument<String?>(PARAM_FEATURE),
                        appFeatureParams = call.argument<Map<String, Any?>?>(
                            PARAM_FEATURE_PARAMS,
                        ) as? Map<String, Any>,
                    )
                    // true means handleNavigation returned without throwing. When no activity is
                    // active it does nothing and still gets here.
                    result.success(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.success(false)
                }
            }

            // Builds a flat map of analytics properties from SiteSpect and the current user
            // account.
            METHOD_NAME_FETCH_ANALYTICS_PARAMS -> {
                // Without an application context no account can be read, so this branch replies
                // with an error instead of an empty map.
                val applicationContext = MelbeliaApplication.instance?.applicationContext
                if (applicationContext != null) {
                    val userManager = UserManager.getInstance(applicationContext)
                    // A null from getAssignmentMetrics becomes an empty string, so both SiteSpect
                    // entries are always strings.
                    val sitespectAssignments =
                        SiteSpectManager.getAssignmentMetrics(true) ?: ""
                    val sitespectAssignmentsText =
                        SiteSpectManager.getAssignmentMetrics(false) ?: ""
                    // Stays null when there is no current account, and the null is sent as is.
                    val subscriptionId = userManager.getCurrentUserAccount()?.clientNumber
                    // Only an account whose prepaid flag is exactly true gives "prepaid". No
                    // account, or a null flag, gives "postpaid".
                    val subscription =
                        if ((userManager.getCurrentUserAccount()?.prepaid == true)) {
                            "prepaid"
                        } else {
                            "postpaid"
                        }
                    result.success(
                        mapOf(
                            KEY_ANALYTICS_SITESPECT_ASSIGNMENTS to
                                sitespectAssignments,
                            KEY_ANALYTICS_SITESPECT_ASSIGNMENTS_TEXT to
                                sitespectAssignmentsText,
                            KEY_ANALYTICS_SUBSCRIPTION_ID to subscriptionId,
                            KEY_ANALYTICS_SUBSCRIPTION to subscription,
                        ),
                    )
                } else {
                    result.error(
                        "Flutter Feature Manager Error",
                        "Activity not found for method call:${call.method}!",
                        null,
                    )
                }
            }

            // Applies a new password and/or pincode to the current account. A missing argument or
            // a missing current account skips that change, and the reply is still true.
            METHOD_NAME_UPDATE_USER_CREDENTIALS -> {
                try {
                    MelbeliaApplication.instance?.applicationContext?.let { context ->
                        val userManager = UserManager.getInstance(context)
                        call.argument<String?>(PARAM_ACCOUNT_NEW_PASSWORD)?.let { newPassword ->
                            userManager.getCurrentUserAccount()?.let {
                                // The password is changed before the pincode when both are sent in
                                // the same call.
                                userManager.changeUserPassword(it, newPassword)
                            }
                        }
                        call.argument<String?>(PARAM_ACCOUNT_NEW_PINCODE)?.let { newPincode ->
                            userManager.getCurrentUserAccount()?.let {
                                userManager.changeUserPinCode(it, newPincode)
                            }
                        }
                        result.success(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.success(false)
                }
            }

            // Returns the stored accounts as a list of maps, one per account, with the picture
            // date turned into a string. A null user list is sent as null.
            METHOD_NAME_FETCH_ACCOUNTS -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val accounts = UserManager.getInstance(context).userList?.map { account ->
                        mapOf(
                            "phoneNumber" to account.phoneNumber,
                            "firstName" to account.firstName,
                            "lastName" to account.lastName,
                            "password" to account.password,
                            "pictureModifiedDate" to account.pictureModifiedDate?.let {
                                // Example of the pattern: a date is written as year-month-day,
                                // then 'T', then hours:minutes:seconds and the zone offset, such
                                // as 2020-01-31T13:45:00+0100.
                                Utils.formatDateToStringFormated(it, "yyyy-MM-dd'T'HH:mm:ssZ")
                            },
                            "hasQuickUsageEnabled" to account.hasQuickUsage,
                            "hadDataCap" to account.hadDataCap,
                        )
                    }
                    result.success(accounts)
                }
            }

            // Changes the avatar and picture of the stored account whose phone number matches the
            // call.
            METHOD_NAME_UPDATE_USER_PROFILE_IMAGE -> {
                try {
                    MelbeliaApplication.instance?.applicationContext?.let { context ->
                        val userManager = UserManager.getInstance(context)
                        // A missing removePicture flag counts as false, so the branch tries to set
                        // a new picture instead.
                        val removePicture = call.argument<Boolean?>("removePicture") ?: false
                        // A missing phone number becomes an empty string, which matches only an
                        // account stored with an empty number.
                        val phoneNumber = call.argument<String?>("phoneNumber") ?: ""
                        val avatarId =
                            call.argument<String?>("newAvatarId")
                        // firstOrNull picks the first match if several accounts share the number.
                        // A null user list or no match skips all changes but still replies true.
                        val existingUser = userManager.userList?.firstOrNull {
                            it.phoneNumber == phoneNumber
                        }
                        if (existingUser != null) {
                            // The avatar id is assigned on every matched call. A call without
                            // newAvatarId therefore sets it to null.
                            existingUser.avatarId = avatarId
                            if (removePicture) {
                                userManager.removeUserAccountPicture(existingUser)
                            } else {
                                // The picture is replaced only when the Base64 data decodes to a
                                // bitmap and the date string parses. If either fails, the old
                                // picture and date stay untouched without an error.
                                val newPictureBitmap = ImageProcessor.decodePictureFromBase64(
                                    call.argument<String?>("newPictureBase64"),
                                )
                                val newPictureModifiedDateStr = call.argument<String?>(
                                    "newPictureModifiedDate",
                                )
                                if ((newPictureBitmap != null) &&
                                    (newPictureModifiedDateStr != null)
                                ) {
                                    val newPictureModifiedDate = Utils.convertStringToDate(
                                        newPictureModifiedDateStr,
                                    )
                                    if (newPictureModifiedDate != null) {
                                        // The bitmap is stored before its modification date, and
                                        // both go to the same account object.
                                        userManager.setUserAccountPicture(
                                            existingUser,
                                            newPictureBitmap,
                                        )
                                        userManager.setUserAccountPictureDate(
                                            existingUser,
                                            newPictureModifiedDate,
                                        )
                                    }
                                }
                            }
                            // Persists the account object changed above, including the avatar id,
                            // whichever picture path was taken.
                            existingUser.let { account -> userManager.updateUserAccount(account) }
                        }
                        result.success(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.success(false)
                }
            }

            // Logs the user out from the active activity. No reply is sent on result in this
            // branch.
            METHOD_NAME_LOGOUT_USER -> {
                MelbeliaApplication.instance?.activeActivity?.let { activity ->
                    Utils.logOutUser(activity)
                }
            }

            // Parses the serialized postpaid overview, writes it into the older overview model,
            // then refreshes the widget.
            METHOD_NAME_UPDATE_POSTPAID_OVERVIEW_DATA_MODEL -> {
                try {
                    // A missing payload skips both steps and still replies true.
                    call.argument<String?>(PARAM_PAYLOAD)?.let { serializedPayload ->
                        val payload = Gson().fromJson(
                            serializedPayload,
                            OverviewService.PostpaidOverviewData::class.java,
                        )
                        // The model is updated before the widget is notified, so the widget
                        // refresh follows the new data.
                        updateDeprecatedPostpaidOverviewDataModel(payload)
                        notifyAppWidget()
                    }
                    result.success(true)
                } catch (e: Exception) {
                    // Malformed JSON makes Gson throw, which lands here and is answered with an
                    // error that carries the exception message.
                    result.error(
                        "Error handling 'sendMessage'",
                        "SendMessage parsing error",
                        e.message,
                    )
                    e.printStackTrace()
                }
            }

            // Ends onboarding: unloads the Flutter feature and, for a FlutterActivity host, closes
            // it and opens the authenticated start screen.
            METHOD_NAME_NAVIGATE_TO_OVERVIEW_AFTER_ONBOARDING_FINISHED -> {
                try {
                    MelbeliaApplication.instance?.activeActivity?.let { activity ->
                        FlutterHelper.unloadFeature(
                            FlutterFeatureManagerRepository.getMostRecentFeature(),
                        )

                        // Only the FlutterActivity case is handled. Any other host just unloads
                        // the feature and still replies true.
                        when (activity) {
                            is FlutterActivity -> {
                                activity.finish()
                                // finish only schedules the close, so the activity is still usable
                                // as a context for the navigation posted here.
                                activity.runOnUiThread {
                                    // The prepaid flag picks the authenticated destination
                                    // variant. No current account or a null flag counts as
                                    // postpaid.
                                    val isPrepaid =
                                        UserManager.getInstance(activity)
                                            .getCurrentUserAccount()?.prepaid ?: false
                                    Navigator(activity).navigate(Destination.Authenticated(isPrepaid))
                                }
                            }
                        }
                        result.success(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.success(false)
                }
            }

            // Forwards an event to Firebase analytics only when "event" is a String and
            // "parameters" is a Map. Otherwise nothing is logged, and no reply is sent in either
            // case.
            METHOD_NAME_LOG_NATIVE_ANALYTICS -> {
                (call.argument<Any?>("event") as? String)?.let { event ->
                    (call.argument<Any?>("parameters") as? Map<String, Any?>)?.let { parameters ->
                        CoreFirebaseAnalyticsTracker.logBaseEvent(event, parameters)
                    }
                }
            }

            // Writes one value to the private "user_data" preferences under the given key, which
            // defaults to an empty string.
            METHOD_NAME_SET_PREFERENCE_VALUE -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    val key = call.argument<String?>("key") ?: ""
                    val value = call.argument<Any?>("value")
                    // Only String and Boolean values are stored. Any other type, such as a number,
                    // or null writes nothing, yet the edit is still applied and the reply is still
                    // success.
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                    }
                    // apply commits in memory at once and writes to disk in the background, so a
                    // fetch right after sees the new value.
                    editor.apply()
                    result.success(null)
                }
            }

            // Reads back a value written by setPreferenceValue from the same "user_data" file.
            METHOD_NAME_FETCH_PREFERENCE_VALUE -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                    val key = call.argument<String?>("key") ?: ""
                    // Looking the key up in the all map returns the value in whatever type it was
                    // stored, or null when the key is absent.
                    result.success(prefs.all[key])
                }
            }

            // Logs in again with the parent account's stored credentials. It either acts as the
            // parent itself or impersonates the account with the given number.
            METHOD_NAME_IMPERSONATE_ACCOUNT -> {
                MelbeliaApplication.instance?.activeActivity?.let { activity ->
                    val phoneNumber = call.argument<String?>("phoneNumber")
                    // Nothing happens without a parent account. The active activity is used as the
                    // load listener only if it implements OnDataLoadedListener; otherwise null is
                    // passed.
                    UserManager.getInstance(activity).parentAccount?.let { parentAccount ->
                        val loadListener = activity as? OnDataLoadedListener
                        // When the requested number is the parent's own, null is passed in the
                        // position that otherwise carries the impersonated number.
                        if (parentAccount.phoneNumber.equals(phoneNumber)) {
                            AppFacade.getInstance(activity).loadLoginData(
                                loadListener,
                                parentAccount.phoneNumber,
                                parentAccount.password,
                                null,
                                true,
                                true,
                            )
                        } else {
                            AppFacade.getInstance(activity).loadLoginData(
                                loadListener,
                                parentAccount.phoneNumber,
                                parentAccount.password,
                                phoneNumber,
                                true,
                                true,
                            )
                        }
                    }
                }
            }

            // Reports whether Flutter should show eSIM flows for this device.
            METHOD_NAME_SHOULD_ACT_AS_ESIM_DEVICE -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val deviceSupportesEuicc =
                        Subscription.getInstance(context).isEuiccEnabled
                    // With the mock setting Disabled, the real eUICC support decides. Any other
                    // mock setting forces true, even on a device without eUICC.
                    val actAsEsimDevice =
                        when (
                            CustomAppConfigManager.currentConfig().mockESIM
                        ) {
                            CustomAppConfigMockESIM.Disabled -> deviceSupportesEuicc
                            else -> true
                        }
                    result.success(actAsEsimDevice)
                }
            }

            // Returns what the Flutter side needs to call the backend itself: base URL, session
            // tokens, platform and app version.
            METHOD_NAME_FETCH_API_DATA -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val apiBaseUrl = MelbeliaApplication.apiBaseUrl?.removeSuffix(
                        "/v1",
                    )

                    // The parent token is sent as returned, possibly null, while a missing
                    // impersonated token becomes an empty string.
                    mutableMapOf(
                        KEY_API_URL to apiBaseUrl,
                        KEY_API_SESSION_TOKEN to
                            AppFacade.getInstance(context).parentSessionToken,
                        KEY_API_SESSION_TOKEN_IMPL to
                            (
                                AppFacade.getInstance(context)
                                    .impersonatedSessionToken ?: ""
                            ),
                        KEY_API_PLATFORM to "android",
                        KEY_API_VERSION to "4.22.0",
                    )
                        .apply {
                            // The mock secret header entry exists only when the current config
                            // enables it; otherwise the key is absent from the map.
                            if (CustomAppConfigManager.currentConfig().includeMockSecret) {
                                put(
                                    KEY_API_MOCK_SECRET_HEADER,
                                    MelbeliaApplication.instance?.context?.getString(R.string.mockSecretHeader),
                                )
                            }
                        }.also { map ->
                            result.success(map)
                        }
                } ?: result.error(
                    "Flutter Feature Manager Error",
                    "Activity not found for method call:${call.method}!",
                    null,
                )
            }

            // Turns the tag strings from Flutter into DTORepositoryCacheTag constants and asks
            // FlutterHelper to clear those caches. A missing or non-list argument does nothing.
            METHOD_NAME_REPOSITORY_CLEAR_PLATFORM_CACHES -> {
                (call.argument<Any?>("tags") as? List<String>)?.let { tags ->
                    val mappedTags = tags.map {
                        // Only the first character is uppercased, with the default locale, so
                        // "abc" looks up the constant Abc. valueOf throws for a name with no
                        // matching constant.
                        DTORepositoryCacheTag.valueOf(
                            it.replaceFirstChar { char ->
                                char.uppercase(Locale.getDefault())
                            },
                        )
                    }
                    FlutterHelper.sendRepositoryClearCaches(mappedTags)
                }
            }

            // Starts eSIM activation with the code from Flutter. A missing code does nothing.
            METHOD_NAME_ESIM_CUSTOMER_ACTIVATION_CODE -> {
                try {
                    call.argument<String?>(PARAM_ESIM_ACTIVATION_CODE)?.let { activationCode ->
                        EsimActivationManager.startEsimActivation(activationCode)
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while starting activation reach this block. Flutter
                    // is told in two steps over the most recent feature's startup channel.
                    Log.d("FLUTTER ESIM DEBUG", e.message ?: "")
                    // The user-facing error message is shown first.
                    FlutterFeatureManagerRepository.mostRecentFeatureManager
                        ?.startupChannel
                        ?.invokeMethod(
                            "showErrorMessageInFlutter",
                            mapOf(
                                "message" to
                                    "Oeps. Er ging iets mis tijdens je eSIM installatie. " +
                                    "Foutcode 015.",
                            ),
                        )
                    // Then the installation is reported as finished without success, with error
                    // code 015 in the message.
                    FlutterFeatureManagerRepository.mostRecentFeatureManager
                        ?.startupChannel
                        ?.invokeMethod(
                            "esimInstallationFinished",
                            mapOf(
                                "success" to false,
                                "message" to "Android, 015",
                            ),
                        )
                    result.success(false)
                }
            }
            // Opens an SMS app with the number and text filled in. Missing values become empty
            // strings.
            METHOD_NAME_SEND_SMS -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val phoneNumber = call.argument<String?>("phoneNumber") ?: ""
                    val message = call.argument<String?>("message") ?: ""

                    Intent(Intent.ACTION_SENDTO).apply {
                        // The intent is started from the application context, not an activity, and
                        // Android requires NEW_TASK for that.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("smsto:$phoneNumber")
                        putExtra("sms_body", message)
                        // The intent is started only when some app can handle smsto, so a device
                        // without an SMS app does nothing instead of throwing.
                        if (resolveActivity(context.packageManager) != null) {
                            context.startActivity(this)
                        }
                    }
                }
            }
            // Upserts a stored account keyed by phone number from the fields sent by Flutter.
            // Missing strings become empty and missing flags become false.
            METHOD_NAME_CHANGE_ACCOUNT -> {
                MelbeliaApplication.instance?.applicationContext?.let { context ->
                    val userManager = UserManager.getInstance(context)

                    val deleted = call.argument<Boolean?>("deleted") ?: false
                    val phoneNumber = call.argument<String?>("phoneNumber") ?: ""
                    val firstName = call.argument<String?>("firstName") ?: ""
                    val lastName = call.argument<String?>("lastName") ?: ""
                    val hasQuickUsageEnabled =
                        call.argument<Boolean?>("hasQuickUsageEnabled") ?: false
                    val hadDataCap =
                        call.argument<Boolean?>("hadDataCap") ?: false

                    // The first account with the same phone number is updated, whatever the
                    // deleted flag says.
                    val existingUser = userManager.userList?.firstOrNull {
                        it.phoneNumber == phoneNumber
                    }

                    // The deleted flag only stops a new account from being created. If the account
                    // is absent and deleted is true, nothing changes and true is still returned.
                    if (existingUser != null) { // update user
                        existingUser.phoneNumber = phoneNumber
                        existingUser.firstName = firstName
                        existingUser.lastName = lastName
                        existingUser.hasQuickUsage = hasQuickUsageEnabled
                        existingUser.hadDataCap = hadDataCap

                        userManager.updateUserAccount(existingUser)
                    } else if (!deleted) { // add new user
                        // The phone number and first name each fill two constructor positions.
                        // hadDataCap is set after construction.
                        val newUser = Account(
                            phoneNumber,
                            phoneNumber,
                            false,
                            "",
                            true,
                            firstName,
                            lastName,
                            null,
                            firstName,
                            null,
                            null,
                            false,
                            hasQuickUsageEnabled,
                            false,
                        ).apply {
                            this.hadDataCap = hadDataCap
                        }

                        userManager.addUserAccount(newUser)
                    }

                    result.success(true)
                }
            }
            else -> {
                // Unknown methods are answered as not implemented and logged with the call, so
                // Flutter does not wait for a reply.
                result.notImplemented()
                Log.d(
                    this::class.java.simpleName,
                    "Unhandled method ... call=$call, " +
                        "result=$result.",
                )
            }
        }
    }

    /**
     * Navigates from the current active activity. A URL is parsed and handed to Navigator;
     * otherwise the feature name is mapped to a destination with its parameters. With both null,
     * or no active activity, nothing happens.
     */
    internal fun handleNavigation(
        urlValue: String?,
        appFeatureValue: String?,
        appFeatureParams: Map<String, Any>? = emptyMap(),
    ) {
        MelbeliaApplication.instance?.activeActivity?.let { activity ->
            when {
                (urlValue != null) -> {
                    // The URL branch is checked first, so an app feature sent together with a URL
                    // is ignored.
                    Navigator(activity).navigate(Uri.parse(urlValue))
                }

                (appFeatureValue != null) -> {
                    // The parameters are copied into a mutable map before getDestination. A null
                    // map, which the callers pass when the argument is missing or not a map, gives
                    // null parameters.
                    Navigator(activity).navigate(
                        AppFeature
                            .fromString(appFeatureValue)
                            .getDestination(
                                parameters = appFeatureParams?.toMutableMap(),
                            ),
                    )
                }
            }
        }
    }

    /**
     * Reads the postpaid overview model held by AppFacade and passes it with the payload to
     * Transformations. The call's return value is not used, so its effect is whatever it does with
     * the model it is given.
     */
    private fun updateDeprecatedPostpaidOverviewDataModel(payload: OverviewService.PostpaidOverviewData) {
        try {
            MelbeliaApplication.instance?.activeActivity?.let { activity ->
                val postpaidOverviewModel = AppFacade.getInstance(activity)
                    .getOverviewPostpaidDataModel()
                Transformations.postpaidOverviewDataModelToDeprecatedModel(
                    payload,
                    postpaidOverviewModel,
                )
            }
        } catch (e: Exception) {
            // Exceptions stop here, so the widget refresh that follows in the handler still runs.
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the app widget for the current account. With no context or no current account,
     * nothing is sent.
     */
    private fun notifyAppWidget() {
        MelbeliaApplication.instance?.applicationContext?.let { context ->
            UserManager.getInstance(context).getCurrentUserAccount()?.let { account ->
                WidgetProvider.setStoredUser(context, account.phoneNumber)
                // The stored user is set before the broadcast, so the widget update refers to the
                // current account's phone number.
                WidgetProvider.broadcastUpdateWidgetFromActivity(
                    context,
                    "UPDATE_ORIGIN__OVERVIEW_DATA_LOADED",
                )
            }
        }
    }
}
