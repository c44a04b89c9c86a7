/*
 * Shows the account overview as an embedded Flutter screen. The prepaid or postpaid overview
 * feature is chosen from the login data and loaded through FlutterHelper, which marks its manager
 * open and sends the load message. A FlutterFragment bound to the engine cached under the
 * manager's engine id is then placed in a child container. Destroying the page marks that feature
 * closed again, while its engine stays cached for reuse.
 */
package nl.melbelia.mijnsimyo.feature.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule

@UsesFlutterModule
class FlutterOverviewFragment : ScreenPageFragment() {

    companion object {
        private const val FLUTTER_FRAGMENT_TAG = "embedded_flutter_fragment"

        var reloadDataOnResume: Boolean = false

        fun newInstance(): FlutterOverviewFragment = FlutterOverviewFragment()
    }

    /**
     * Read fresh on every call, so creation and destruction each pick the feature from the login
     * data of that moment.
     */
    private fun isPrepaid(): Boolean {
        val facade = AppFacade.getInstance(context)
        return facade.loginDataModel.isPrepaid
    }

    override fun onDestroy() {
        FlutterHelper.unloadFeature(if (isPrepaid()) FlutterFeature.prepaidOverview else FlutterFeature.postpaidOverview)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.flutter_overview_fragment, container, false)
        return view?.also { instantiateAndAddFlutterFragment() }
    }

    override fun onResume() {
        super.onResume()
        if (reloadDataOnResume) {
            reloadDataOnResume = false
        }
    }

    private fun instantiateAndAddFlutterFragment() {
        try {
            val feature = if (isPrepaid()) FlutterFeature.prepaidOverview else FlutterFeature.postpaidOverview
            FlutterHelper.loadFeature(feature, null)?.let {
                val engineId = it.engineId
                val cache = FlutterEngineCache.getInstance()

                // Create and cache an engine if none exists yet for this engine id
                if (!cache.contains(engineId)) {
                    // The feature manager normally put an engine here already; an engine made at
                    // this point runs the default Dart entrypoint without the feature arguments.
                    val engine = FlutterEngine(requireActivity())
                    engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                    cache.put(engineId, engine)
                }

                val flutterFragment = FlutterFragment.withCachedEngine(engineId)
                    .renderMode(RenderMode.texture)
                    .build<FlutterFragment>()

                // Runs synchronously and tolerates an already saved state; the tag lets the child
                // be found again, and replace drops any earlier child in that container.
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.overview_flutter_content, flutterFragment, FLUTTER_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
