/*
 * A Flutter activity that runs full screen on a pre-warmed engine. initWithCachedEngine returns a
 * builder whose intent targets this class with the given engine id. Data-loaded callbacks are
 * accepted and ignored.
 */
package nl.melbelia.mijnsimyo.flutter.view

import io.flutter.embedding.android.FlutterActivity
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule

//Class to open Flutter in full screen.
@UsesFlutterModule
class FlutterFullScreenActivity : FlutterActivity(), OnDataLoadedListener {

    companion object {
        /**
         * The id must already be registered in FlutterEngineCache before the built intent is
         * launched.
         */
        fun initWithCachedEngine(cachedEngineId: String): CachedEngineIntentBuilder {
            return CachedEngineIntentBuilder(
                FlutterFullScreenActivity::class.java,
                cachedEngineId
            )
        }
    }

    override fun onDataLoaded(task: String?, errorType: BaseFragment.ErrorType?) {
    }

}
