/*
 * A fragment that wraps a child FlutterFragment, running on a cached engine, beneath a title bar,
 * all configured through the bundle built by newInstance. onCreate reads the engine id and the
 * render mode. onCreateView inflates the layout, makes sure the child exists and applies the title
 * bar arguments. onDestroyView removes the child synchronously and clears the reference, so the
 * next view creation builds a fresh child. The title and back button setters keep values only
 * after onCreateView has assigned titleBar.
 */
package nl.melbelia.mijnsimyo.flutter.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import kotlin.jvm.JvmStatic
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.TitleBarView

class MelbeliaFlutterFragment : Fragment() {

    companion object {
        private const val ARGS_SHOW_TITLE_BAR = "args_show_title_bar"
        private const val ARGS_TITLE_TEXT = "args_title_text"
        private const val ARGS_SHOW_BACK_BUTTON = "args_show_back_button"
        private const val ARGS_ENGINE_ID = "args_engine_id"
        private const val ARGS_FLUTTER_TEXTURE_MODE = "args_flutter_texture_mode"
        private val FLUTTER_HOSTING_CONTAINER_ID = R.id.embedded_flutter_fragment
        private const val TAG_EMBEDDED_FLUTTER_FRAGMENT = "embedded_flutter_fragment"
        const val TAG_BACK_STACK = "melbelia_flutter_fragment_tag"

        @JvmStatic
        fun newInstance(
            engineId: String,
            title: String?, showBackButton: Boolean = true,
            flutterRenderTextureMode: Boolean = true
        ): MelbeliaFlutterFragment {
            val fragment = MelbeliaFlutterFragment()
            fragment.arguments = Bundle().apply {
                putString(ARGS_TITLE_TEXT, title)
                // The title bar is shown only when a title is given: null or an empty title hides
                // it.
                putBoolean(ARGS_SHOW_TITLE_BAR, !title.isNullOrEmpty())
                putBoolean(ARGS_SHOW_BACK_BUTTON, showBackButton)
                putString(ARGS_ENGINE_ID, engineId)
                putBoolean(ARGS_FLUTTER_TEXTURE_MODE, flutterRenderTextureMode)
            }
            return fragment
        }
    }

    private var embeddedFlutterFragment: FlutterFragment? = null
    private var titleBar: TitleBarView? = null
    var title: String? = null
        set(value) {
            titleBar?.let {
                field = value
                it.title = value
            }
        }
    var showBackButton = false
        set(value) {
            titleBar?.let {
                field = value
                it.backButtonVisible = value
            }
        }
    var showTitleBar: Boolean
        get() = titleBar?.visible ?: false
        set(value) {
            titleBar?.visible = value
        }
    /**
     * This is filled from the arguments in onCreate, which runs before onCreateView creates the
     * child that uses it.
     */
    private var engineId: String = ""
    private var renderFlutterInTextureMode: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        arguments?.getString(ARGS_ENGINE_ID)?.let {
            engineId = it
        }

        // getBoolean never returns null, so ?.let only guards against missing arguments. A bundle
        // without the key yields false, not the field's default of true.
        arguments?.getBoolean(ARGS_FLUTTER_TEXTURE_MODE)?.let {
            renderFlutterInTextureMode = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // commitNowAllowingStateLoss removes the child immediately, even after state has been
        // saved. The next onCreateView then finds no tagged child and creates a new one.
        val currentFragment = retrieveEmbeddedFlutterFragmentIfPossible()
        if (currentFragment != null) {
            childFragmentManager.beginTransaction()
                .detach(currentFragment)
                .remove(currentFragment)
                .commitNowAllowingStateLoss()
            Log.e(this.javaClass.simpleName, "onDestroyView: removed embedded Flutter fragment:$currentFragment")
        }
        // The reference is cleared so ensureFlutterFragmentCreated does not reuse a child whose
        // view is gone.
        embeddedFlutterFragment = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view: View? = inflater.inflate(R.layout.fragment_melbelia_flutter, container, false)

        // commit() inside is asynchronous, so the replace runs after this view is returned and its
        // container is attached.
        ensureFlutterFragmentCreated()

        titleBar = view?.findViewById(R.id.title_bar)

        // titleBar is assigned just above, so these setters store their values instead of dropping
        // them.
        arguments?.let {
            showTitleBar = it.getBoolean(ARGS_SHOW_TITLE_BAR, true);
            showBackButton = it.getBoolean(ARGS_SHOW_BACK_BUTTON, false)
            it.getString(ARGS_TITLE_TEXT)?.let { title = it }
        }

        titleBar?.backButtonOnClickListener = View.OnClickListener {
            // This pops the activity's back stack, which removes this fragment when it was added
            // with a back stack entry.
            activity?.supportFragmentManager?.popBackStack()
        }

        return view;
    }

    /**
     * The lookup order is the cached field, then the tag in the child manager, and only then a new
     * fragment.
     */
    private fun ensureFlutterFragmentCreated() {
        if (embeddedFlutterFragment == null) {
            embeddedFlutterFragment = retrieveEmbeddedFlutterFragmentIfPossible()
        }

        if (embeddedFlutterFragment == null) {
            embeddedFlutterFragment = createFlutterFragment()
            childFragmentManager.beginTransaction()
                .replace(FLUTTER_HOSTING_CONTAINER_ID, embeddedFlutterFragment!!, TAG_EMBEDDED_FLUTTER_FRAGMENT)
                .commit()
        }
    }

    private fun createFlutterFragment(): FlutterFragment {
        // The engine id must name an engine already held in FlutterEngineCache.
        val builder = FlutterFragment.withCachedEngine(engineId)
        if (renderFlutterInTextureMode) {
            // Without this flag the builder keeps its default render mode, which is surface.
            builder.renderMode(RenderMode.texture)
        }
        return builder.build()
    }

    private fun retrieveEmbeddedFlutterFragmentIfPossible(): FlutterFragment? {
        // as? yields null when the tag holds a different fragment type, and in that case a new
        // FlutterFragment replaces it.
        return (childFragmentManager.findFragmentByTag(TAG_EMBEDDED_FLUTTER_FRAGMENT) as? FlutterFragment)
    }

}
