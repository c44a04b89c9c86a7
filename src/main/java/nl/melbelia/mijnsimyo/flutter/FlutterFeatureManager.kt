/*
 * Binds one Flutter feature to one engine and two method channels on it. Because the engine id is
 * the feature name, it reuses the engine cached under that name or starts one from the shared
 * engine group with the feature passed as entrypoint arguments, then caches it; the channels are
 * created on that engine's messenger.
 */
package nl.melbelia.mijnsimyo.flutter

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.plugin.common.MethodChannel
import nl.melbelia.mijnsimyo.app.MelbeliaApplication

class FlutterFeatureManager(val feature: FlutterFeature) {

    companion object {
        private const val FEATURE_CHANNEL = "melbeliaFlutter/featureChannel"
        private const val STARTUP_CHANNEL = "melbeliaFlutter/startupChannel"
    }

    val engineId: String = feature.name

    /**
     * Must stay below engineId: properties initialise top to bottom, and starting an engine needs
     * FlutterHelper.initializeFlutter to have created the group first.
     */
    private val engine: FlutterEngine = getFlutterEngine(engineId)

    /** channel to send messages regarding the opened feature to the flutter UI */
    val featureChannel: MethodChannel = MethodChannel(engine.dartExecutor.binaryMessenger, FEATURE_CHANNEL)

    /**
     * channel to communicate with the flutter UI, set method call handler
     */
    val startupChannel: MethodChannel = MethodChannel(engine.dartExecutor.binaryMessenger, STARTUP_CHANNEL).apply {
        setMethodCallHandler(FlutterMethodCallHandler::handleMethodCall)
    }

    /** boolean to check if Flutter UI is open and used */
    var isOpen: Boolean = false

    private fun getFlutterEngine(engineId: String): FlutterEngine {
        var flutterEngine: FlutterEngine? = FlutterEngineCache.getInstance()[engineId]
        if (flutterEngine == null) {
            flutterEngine = FlutterHelper.engineGroup.createAndRunEngine(getOptions(feature.name))
            FlutterEngineCache.getInstance().put(engineId, flutterEngine)
        }
        return flutterEngine
    }

    private fun getOptions(feature: String): FlutterEngineGroup.Options =
        FlutterEngineGroup.Options(MelbeliaApplication.instance!!.applicationContext).apply {
            // For example, topUpData starts Dart with the arguments [feature, topUpData].
            dartEntrypointArgs = listOf("feature", feature)
        }
}
