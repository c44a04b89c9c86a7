/*
 * Turns navigation requests into screen changes for the Context it wraps. Most Destination values
 * go through showFlutterActivity, which loads a FlutterFeature with optional JSON or string
 * parameters and starts a transparent full-screen activity on the cached engine it returns. Other
 * Destination values switch tabs, open a browser or add a Flutter fragment. Incoming links take
 * their own path: getDeepLink pulls the Uri out of an intent chain, navigate(Uri) dispatches on
 * its scheme, and checkNavigation maps known https paths onto melbelia feature strings through
 * urlMappings. Several branches act only when the context is a particular activity type and do
 * nothing otherwise.
 */
package nl.melbelia.mijnsimyo.controller.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CallLog
import android.provider.Settings
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import java.util.Locale

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.activities.TabActivity
import nl.melbelia.mijnsimyo.controller.fragments.sim.activation.ConfirmContractFragment
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.flutter.view.FlutterFullScreenActivity
import nl.melbelia.mijnsimyo.flutter.view.MelbeliaFlutterFragment
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule
import nl.melbelia.mijnsimyo.utils.extensions.urlEncode

/**
 * What many branches do depends on the concrete type of context. A safe cast that fails turns the
 * branch into a no-op or passes null on to Utils.
 */
class Navigator(val context: Context) {

    /**
     * Object destinations are matched by equality, and class destinations with is, so their fields
     * can be read as parameters.
     */
    fun navigate(destination: Destination) {
        when (destination) {
            Destination.NotExisting -> Log.e(javaClass.simpleName, "This destination does not exist")
            is Destination.Authenticated -> goToAuthenticatedScreen(destination.isPrepaid)
            Destination.Overview -> gotoOverviewScreen()
            is Destination.Cadeau -> goToUnwrappingScreen(destination.FEATUREPARAMS)
            Destination.TopUpPrepaid -> showFlutterActivity(FlutterFeature.topUpPrepaid)
            Destination.TopUpData -> onBuyExtraDataBundleClicked()
            Destination.TopUpVoice -> onBuyExtraMinuteBundleClicked()
            Destination.ManageDataCap -> showFlutterActivity(FlutterFeature.manageDataCap)
            Destination.ChangeBundles -> showChangeBundleScreen()
            is Destination.SimOnlyRetention -> showSimOnlyRetentionScreen(destination.FEATUREPARAMS)
            is Destination.Complete -> displayActivateCompleteFragment()
            Destination.DiscountTogetherFlow -> showFlutterActivity(FlutterFeature.discountTogether)
            is Destination.MemberGetMember -> {
                // The friends deal tab is selected first. The Flutter feature then opens on top of
                // it only for a non-prepaid tab view, with the literal parameter "false".
                Utils.GoToFriendsDealTab(context)
                if (!destination.isPrepaidTabView) {
                    showFlutterActivity(FlutterFeature.friendsDeal, "false")
                }
            }
            Destination.Invoices -> showInvoicesScreen()
            Destination.CustomerService -> Utils.GoToCustomerService(context)
            is Destination.BlockingError -> {
                // Don't show the blocking error again while it is already open
                val manager = FlutterFeatureManagerRepository.managerForFlutterFeature(
                    FlutterFeature.blockingError, false)
                // A null manager counts as not open, so the error screen is still shown.
                if (manager?.isOpen == true) {
                    return
                }

                // A LinkedHashMap serialises the four keys in insertion order in the JSON handed
                // to the Flutter feature.
                val params = LinkedHashMap<String, String?>()
                params["customTitle"] = destination.customTitle
                params["customMessage"] = destination.customMessage
                params["customButtonText"] = destination.customButtonText
                params["customButtonUrl"] = destination.customButtonUrl
                showFlutterActivity(
                    FlutterFeature.blockingError,
                    Gson().toJson(params)
                )
            }
            Destination.SettingsSubscription -> showFlutterActivity(FlutterFeature.settingsSubscription)
            Destination.PersonalDataSettings -> showFlutterActivity(FlutterFeature.personalDataSettings)
            Destination.SimCardSettings -> showFlutterActivity(FlutterFeature.simcardSettings)
            Destination.PrivacySettings -> showFlutterActivity(FlutterFeature.privacySettings)
            Destination.CommunicationSettings -> showFlutterActivity(FlutterFeature.communicationSettings)
            Destination.NetworkSettings -> showFlutterActivity(FlutterFeature.networkSettings)
            is Destination.OverviewModal -> showFlutterActivity(
                FlutterFeature.overviewModal, destination.FEATUREPARAMS)
            is Destination.ExternalBrowser ->
                Utils.openBrowserActivity(appendAnalyticsDataToUrl(destination.url, destination.utmCampaign, destination.utmContent), context)
            is Destination.ExternalBrowserWithEasyLogin ->
                Utils.OpenInAppBrowserWithEasyLogin(appendAnalyticsDataToUrl(destination.url, destination.utmCampaign, destination.utmContent),
                    context as? FragmentActivity)
            is Destination.FlutterFullscreenFeature -> {
                // The cache is cleared before the feature is loaded, so the load below runs
                // against an emptied cache.
                if (destination.cleanCache) {
                    FlutterHelper.clearFlutterCache()
                }
                showFlutterActivity(destination.flutterFeature)
            }
            is Destination.FlutterFragmentFeature -> {
                showFlutterFragment(
                    destination.flutterFeature,
                    destination.featureParams,
                    destination.titleBarText,
                    destination.showBackButton
                )
            }
            // From this route the eSIM order screen always opens with no error code.
            Destination.ESimOrder -> showESimOrderFlutterScreen(null)
            Destination.EnablePrepaidMutualVoiceBundle -> showFlutterActivity(FlutterFeature.enableMutualBundle)
            Destination.ConfigurePrepaidDataBundle -> showFlutterActivity(FlutterFeature.prepaidDataBundle)
            Destination.PrepaidToPostpaid -> showFlutterActivity(FlutterFeature.prepaidToPostpaid)
            is Destination.FeedbackForm -> showFlutterActivity(FlutterFeature.feedbackForm, destination.FEATUREPARAMS)
            is Destination.FeedbackSent -> showFlutterActivity(FlutterFeature.feedbackSent)
            Destination.TwentyYearsGame -> showFlutterActivity(FlutterFeature.twentyYearsGame)
            is Destination.RebrandAnnouncement -> showFlutterActivity(
                FlutterFeature.overviewModal, Gson().toJson(hashMapOf("isPrepaid" to destination.prepaid)))
            is Destination.UsageHome -> (context as? TabActivity)?.changeToTab("history")
            Destination.Costs -> Utils.GoToCostsOverview((context as? TabActivity)?.supportFragmentManager?.findFragmentById(R.id.realtabcontent))
            is Destination.InvoiceDetails ->
                Utils.GoToInvoiceDetail((context as? TabActivity)?.supportFragmentManager?.findFragmentById(R.id.realtabcontent), destination.invoiceID)
            // Starts the activation flow under the named back stack, and only when the context is
            // a FragmentActivity.
            Destination.SimCardActivation -> (context as? FragmentActivity)?.let {
                ConfirmContractFragment().startScreenFlow(it, "sim_activation_back_stack", null)
            }
        }
    }

    private fun goToAuthenticatedScreen(isPrepaid: Boolean?) {
        // Wraps the nullable prepaid flag in a one-key JSON object for the authenticated feature.
        showFlutterActivity(FlutterFeature.authenticated, Gson().toJson(
            hashMapOf("isPrepaid" to isPrepaid)))
    }

    /**
     * Schemes other than melbelia and https are ignored. For a melbelia link, only the host
     * selects the feature: the path is not used here, unlike in checkNavigation, and the
     * destination gets an empty parameter map.
     */
    fun navigate(url: Uri) {
        when(url.scheme) {
            webLinkScheme -> Utils.openBrowserActivity(url.toString(), context)
            deepLinkScheme -> url.host?.let {
                navigate(AppFeature.fromUrlPath(it).getDestination(mapOf()))
            }
        }
    }

    fun getDeepLink(intent: Intent?): Uri? {
        val action = intent?.action
        val data = intent?.scheme
        // Only a VIEW intent with the melbelia or https scheme yields its data. Any other intent is
        // searched recursively through the nested "redirect-link-intent" extra, and the result is
        // null when that chain ends without a match.
        if (Intent.ACTION_VIEW == action && (deepLinkScheme == data || webLinkScheme == data)) {
            return intent?.data
        } else {
            // Each nesting level adds one recursive call, so the depth follows how deeply the
            // intents are wrapped.
            intent?.extras?.getParcelable<Intent>("redirect-link-intent")?.let {
                return getDeepLink(it)
            } ?: run{
                return null
            }
        }
    }

    /**
     * The context parameter shadows the property. The "navigation" branch acts through this
     * instance, while the mapped branch builds new Navigators on the parameter and does nothing
     * when it is null.
     */
    fun checkNavigation(context: Context?, uri: Uri) {
        // Only the query value screen=complete-activation is acted on; other values fall through
        // silently.
        if (uri.host == "navigation") {
            Utils.SplitQuery(uri)["screen"]?.let { screen ->
                when (screen) {
                    "complete-activation" -> displayActivateCompleteFragment()
                }
            }
        } else {
            context?.let {
                // Map URLs to melbelia:// URLs
                val mappedUri = mappedUri(uri)
                // Get the main feature
                var feature = mappedUri.host
                mappedUri.path?.let { path ->
                    if (feature != null && path.isNotEmpty()) {
                        // No separator is added because a non-empty path already begins with "/".
                        feature += mappedUri.path
                    }
                }

                // Analytics tracking
                FirebaseAnalyticsTracker.DeepLink(uri)

                when(feature) {
                    "overzicht/opwaarderen" -> {
                        // The overview tab is forced before the top-up feature opens, so it
                        // appears over the overview.
                        ScreenFlowManager.getInstance(it).forceToTab("overview")
                        Navigator(it).navigate(Destination.TopUpPrepaid)
                    }
                    "overzicht/samen-korting" -> {
                        Navigator(it).navigate(Destination.DiscountTogetherFlow)
                    }
                }
            }
        }
    }

    /**
     * Only https links are rewritten, and only on an exact path match. The web host and any query
     * are ignored, and the first mapping in declaration order wins. Anything else comes back
     * unchanged.
     */
    private fun mappedUri(uri: Uri): Uri {
        if (uri.scheme == webLinkScheme) {
            for (mapping in urlMappings) {
                mapping.value.firstOrNull { uri.path == it }?.let {
                    return Uri.parse("${deepLinkScheme}://${mapping.key}")
                }
            }
        }
        return uri
    }

    /** The phone's own screen with its mobile data usage. */
    fun redirectToDataUsage() {
        // Delegates to Utils with the system data-usage settings action.
        Utils.openSettings(Settings.ACTION_DATA_USAGE_SETTINGS, context)
    }

    /** The phone's call log. */
    fun redirectToCallLog() {
        try {
            // Opens whatever app handles viewing the call log content URI. If none exists, the
            // failure is only logged.
            context.startActivity(Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI))
        } catch (e: ActivityNotFoundException) {
            Log.e(javaClass.simpleName, "No call log", e)
        }
    }

    /**
     * Does nothing unless the context is a TabActivity.
     */
    private fun showInvoicesScreen() {
        (context as? TabActivity)?.changeToTab("invoices")
    }

    private fun onBuyExtraDataBundleClicked() {
        showFlutterActivity(FlutterFeature.topUpData)
    }

    private fun onBuyExtraMinuteBundleClicked() {
        showFlutterActivity(FlutterFeature.topUpVoice)
    }

    private fun gotoOverviewScreen() {
        // Any context other than these three types does nothing.
        when (context) {
            is TabActivity -> {
                ScreenFlowManager.getInstance(context).forceToTab("overview")
            }
            is FlutterActivity, is LoginActivity -> {
                // Marks the session as started and flags the tab screen as reached from login
                // before it is launched.
                AuthenticatedActivity.startedSession()
                TabActivity.setStartedFromLogin(true)
                // The link the login screen kept is handed on once, to this start.
                context.startActivity(Intent(context, TabActivity::class.java)
                    .putExtra("redirect-link-intent", LoginActivity.redirectLinkIntent))
                // Cleared after use so that a later start does not replay the same link.
                LoginActivity.redirectLinkIntent = null
            }
        }
    }

    @UsesFlutterModule
    fun showChangeBundleScreen() {
        showFlutterActivity(FlutterFeature.changeBundles)
    }

    private fun displayActivateCompleteFragment(delay: Long = 250) {
        // Opens the completeSubscription Flutter feature; the delay parameter plays no part in it.
        showFlutterActivity(FlutterFeature.completeSubscription)
    }

    @UsesFlutterModule
    private fun goToUnwrappingScreen(featureParams: String?) {
        showFlutterActivity(FlutterFeature.unpackGift, featureParams)
    }

    @UsesFlutterModule
    fun showSimOnlyRetentionScreen(featureParams: String?) {
        showFlutterActivity(FlutterFeature.simOnlyRetention, featureParams)
    }

    @UsesFlutterModule
    fun showESimOrderFlutterScreen(errorCode: String?) {
        // The error code travels as the feature's parameter string.
        showFlutterActivity(FlutterFeature.eSimOrder, errorCode)
    }
    
    @UsesFlutterModule
    private fun showFlutterActivity(flutterFeature: FlutterFeature, featureParams: String? = null) {
        try {
            FlutterHelper.loadFeature(flutterFeature, featureParams)?.engineId?.let {
                context.startActivity(FlutterFullScreenActivity.initWithCachedEngine(it)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                    .build(context))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @UsesFlutterModule
    private fun showFlutterFragment(
        flutterFeature: FlutterFeature,
        featureParams: String? = null,
        titleBarText: String? = null,
        showBackButton: Boolean = false,
        flutterRenderTextureMode: Boolean = true
    ) {
        // Uses the application's currently active activity rather than this Navigator's context. A
        // null or non-FragmentActivity value means nothing is shown.
        showFlutterFragment(
            MelbeliaApplication.instance?.activeActivity as? FragmentActivity,
            flutterFeature,
            featureParams,
            titleBarText,
            showBackButton,
            flutterRenderTextureMode
        )
    }

    @UsesFlutterModule
    private fun showFlutterFragment(
        activity: FragmentActivity?,
        flutterFeature: FlutterFeature,
        featureParams: String? = null,
        titleBarText: String? = null,
        showBackButton: Boolean = false,
        flutterRenderTextureMode: Boolean = true
    ) {
        activity?.let { act ->
            try {
                FlutterHelper.loadFeature(flutterFeature, featureParams)?.engineId?.let {
                    val fragment = MelbeliaFlutterFragment.newInstance(
                        it, titleBarText, showBackButton, flutterRenderTextureMode
                    )
                    // The container depends on the host activity. For any other activity the whole
                    // method returns after the feature is loaded and before a transaction is made.
                    val resid = when (act) {
                        is TabActivity -> R.id.realtabcontent
                        is LoginActivity -> R.id.login_container
                        else -> return
                    }
                    val transaction = act.supportFragmentManager.beginTransaction()
                    // Adds the fragment rather than replacing, so the fragment already in the
                    // container stays underneath it.
                    transaction.add(resid, fragment, "melbelia_flutter_fragment_tag")
                    // Only with a back button is the transaction put on the back stack, so
                    // pressing back removes the Flutter fragment. Without one it stays until
                    // removed some other way.
                    if (showBackButton) {
                        transaction.addToBackStack("melbelia_flutter_fragment_tag")
                    }
                    // commit() schedules the transaction instead of running it at once. If the
                    // activity state is already saved, the exception it throws is caught below.
                    transaction.commit()
                }
            } catch (ex: Exception) {
                try {
                    ex.printStackTrace()
                } catch (ex2: Exception) {
                    ex2.printStackTrace()
                }
            }
        }
    }

    private fun appendAnalyticsDataToUrl(url: String, campaign: String?, content: String?): String {
        // Starts a query with "?", or continues an existing one with "&", and adds the fixed
        // source and medium. For example, campaign
        // "Promo" with null content appends "&utm_campaign=promo" and no utm_content.
        var url = "$url${if (url.contains('?')) "&" else "?"}utm_source=melbelia&utm_medium=app"
        try {
            // Check if there is an utm_campaign value
            campaign?.let {
                // Lowercasing with Locale.ROOT keeps the device language from changing letters
                // before URL encoding.
                url += "&utm_campaign=${it.lowercase(Locale.ROOT).urlEncode()}"
            }
            // Check if there is an utm_content value
            content?.let {
                url += "&utm_content=${it.lowercase(Locale.ROOT).urlEncode()}"
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return url
    }

    /**
     * The two schemes separate in-app feature links from web links. Each key in urlMappings is a
     * melbelia feature path that checkNavigation recognises, and its list holds the exact https
     * paths, with leading slash, that mappedUri rewrites to that key.
     */
    companion object {
        const val deepLinkScheme = "melbelia"
        const val webLinkScheme = "https"
        val urlMappings = mapOf(
            "overzicht/opwaarderen" to listOf(
                "/beltegoed-opwaarderen",
                "/prepaid/opwaarderen",
            ),
            "overzicht/samen-korting" to listOf(
                "/samen-korting"
            )
        )
    }
}
