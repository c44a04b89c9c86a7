/*
 * Central entry point between the native app and its Flutter features. initializeFlutter must run
 * first, because it creates the engine group from which feature managers start engines. Loading a
 * feature takes its pooled manager, marks it open and sends loadUI with the launch arguments over
 * the startup channel; unloading only marks it closed. Payment messages go to the most recently
 * loaded feature, cache-clearing messages go to every pooled manager, and clearFlutterCache drops
 * all managers and cached engines.
 */
package nl.melbelia.mijnsimyo.flutter

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import java.util.Locale
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigLogging
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager

@UsesFlutterModule
object FlutterHelper {

    // debug panel args
    private const val ARGS_DEBUG_DESIGN_MODE = "DESIGNMODE"
    private const val ARGS_DEBUG_DEBUG_PANEL = "DEBUGPANEL"
    private const val ARGS_DEBUG_ENABLE_PROXY = "ENABLEPROXY"
    private const val ARGS_DEBUG_ENABLE_LOGS = "ENABLELOGS"
    private const val ARGS_FEATURE = "FEATURE"
    private const val ARGS_FEATURE_PARAMS = "FEATUREPARAMS"

    // send to flutter
    private const val METHOD_NAME_LOAD_UI = "loadUI"
    private const val METHOD_NAME_SEND_TALOS_MESSAGE = "sendTalosMessage"
    private const val METHOD_NAME_REPOSITORY_CLEAR_FLUTTER_CACHES = "repositoryClearFlutterCaches"

    // receive from flutter
    const val METHOD_NAME_SHOW_ERROR_MESSAGE_IN_FLUTTER = "showErrorMessageInFlutter"
    const val METHOD_NAME_REFRESH_OVERVIEW_SCREEN = "refreshOverviewScreen"
    const val METHOD_NAME_ESIM_INSTALLATION_FINISHED = "esimInstallationFinished"

    /**
     * Assigned only by initializeFlutter; reading engineGroup earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flutterEngineGroup: FlutterEngineGroup

    val engineGroup: FlutterEngineGroup
        get() = flutterEngineGroup

    /**
     * A permanent Flutter Engine, created when Flutter is initialized.
     */
    private var permanentFlutterEngine: FlutterEngine? = null

    fun loadFeature(feature: FlutterFeature, params: String?): FlutterFeatureManager? {
        // For example, params "x" with only design mode enabled gives FEATUREPARAMS to x,
        // DESIGNMODE to true and ENABLELOGS to the log settings string; the logs entry is always
        // present.
        var extraParams = mutableMapOf<String, Any>().apply {
            params?.let { put(ARGS_FEATURE_PARAMS, it) }
            if (CustomAppConfigManager.currentConfig().flutterDesignMode) {
                put(ARGS_DEBUG_DESIGN_MODE, true)
            }
            if (CustomAppConfigManager.currentConfig().flutterDebugPanel) {
                put(ARGS_DEBUG_DEBUG_PANEL, true)
            }
            put(ARGS_DEBUG_ENABLE_LOGS, CustomAppConfigLogging().getLogSettingsString(true))
            if (CustomAppConfigManager.currentConfig().enableProxy) {
                put(ARGS_DEBUG_ENABLE_PROXY, true)
            }
        }

        val featureManager = FlutterFeatureManagerRepository.managerForFlutterFeature(feature, true)
        featureManager?.apply { isOpen = true }
        // Sent on every load, including when a pooled manager is reused, and without waiting for a
        // reply.
        featureManager?.startupChannel
            ?.invokeMethod(METHOD_NAME_LOAD_UI, extraParams)
        return featureManager
    }

    fun unloadFeature(feature: FlutterFeature?) {
        // Because the lookup uses getOrPut, unloading a feature that was never loaded still
        // creates its manager and, if needed, its engine.
        FlutterFeatureManagerRepository.managerForFlutterFeature(feature, false)?.apply {
            isOpen = false
        }
    }

    fun sendTalosMessage(paymentId: String, flutterPaymentId: String?) {
        // Nothing is sent if no feature has been loaded yet.
        FlutterFeatureManagerRepository.mostRecentFeatureManager?.featureChannel?.invokeMethod(
            METHOD_NAME_SEND_TALOS_MESSAGE, mutableMapOf(
                "paymentId" to paymentId,
                "flutterPaymentId" to (flutterPaymentId ?: ""),
            )
        )
    }

    fun sendRepositoryClearCache(tag: DTORepositoryCacheTag) {
        sendRepositoryClearCaches(listOf(tag))
    }

    fun sendRepositoryClearCaches(tags: List<DTORepositoryCacheTag>) {
        // Flutter keys are camelCase enums!
        val tagNames = tags.map { tag ->
            val name = tag.name
            if (name.isNotEmpty()) {
                // For example, a tag named UserData becomes userData.
                name[0].lowercase(Locale.getDefault()) + name.substring(1)
            } else name
        }
        // Only managers already pooled receive the message; informListeners is true just for those
        // currently marked open.
        FlutterFeatureManagerRepository.allFeatureManagers.forEach { featureManager ->
            val isActiveManager = featureManager.isOpen
            featureManager.startupChannel.invokeMethod(
                METHOD_NAME_REPOSITORY_CLEAR_FLUTTER_CACHES,
                mapOf(
                    "tags" to tagNames,
                    // whether flutter side should handle/forward cache clearing and throwing data changes to flutter or not
                    "informListeners" to isActiveManager,
                )
            )
        }
    }

    fun initializeFlutter() {
        // If the application instance is null nothing is created, and the engine group stays
        // unset.
        MelbeliaApplication.instance?.let { cxt ->
            // Create the shared engine group and a permanent default engine
            flutterEngineGroup = FlutterEngineGroup(cxt)
            permanentFlutterEngine = flutterEngineGroup.createAndRunDefaultEngine(cxt)
        }
    }

    fun clearFlutterCache() {
        // Afterwards the next load builds a new manager and engine for its feature.
        FlutterFeatureManagerRepository.clear()
        FlutterEngineCache.getInstance().clear()
    }
}
