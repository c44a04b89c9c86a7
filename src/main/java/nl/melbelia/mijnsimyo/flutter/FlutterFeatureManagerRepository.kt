/*
 * Pools one FlutterFeatureManager per feature name for the whole process and remembers the last
 * feature requested with updateRecentFeature set.
 */
package nl.melbelia.mijnsimyo.flutter

object FlutterFeatureManagerRepository {

    private const val enableManagerPooling = true

    private val managerRepo = mutableMapOf<String, FlutterFeatureManager>()

    private var mostRecentFeature: FlutterFeature? = null

    val mostRecentFeatureManager: FlutterFeatureManager?
        get() = managerForFlutterFeature(mostRecentFeature, false)

    val allFeatureManagers: List<FlutterFeatureManager> get() = managerRepo.values.toList()

    fun getMostRecentFeature(): FlutterFeature? = mostRecentFeature

    /**
     * mostRecentFeature survives, and its manager is rebuilt on the next lookup.
     */
    fun clear() {
        managerRepo.clear()
    }

    fun managerForFlutterFeature(
        feature: FlutterFeature?,
        updateRecentFeature: Boolean,
    ): FlutterFeatureManager? {
        return feature?.let {
            // A null feature returns null and leaves this untouched; unload calls pass false so
            // closing a screen does not redirect feature-channel messages.
            mostRecentFeature = if (updateRecentFeature) feature else mostRecentFeature
            if (enableManagerPooling) {
                managerRepo.getOrPut(it.name) { FlutterFeatureManager(it) }
            } else {
                FlutterFeatureManager(it)
            }
        }
    }
}
