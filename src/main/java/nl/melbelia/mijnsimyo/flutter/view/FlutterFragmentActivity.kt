/*
 * Hosts one default Flutter fragment below a title bar and relays the activity's lifecycle and
 * system callbacks to it. onCreate sets the layout, then reuses a fragment already registered
 * under the tag or adds a new one, so there is one fragment per container. It then configures the
 * title bar from intent extras. title and showBackButton keep a value only while the title bar
 * view can be found, so they must be set after setContentView.
 */
package nl.melbelia.mijnsimyo.flutter.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.flutter.embedding.android.FlutterFragment
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.core.TitleBarView
import androidx.fragment.app.FragmentActivity

@Deprecated(
    message = "Not being used in the project"
)
@UsesFlutterModule
class FlutterFragmentActivity : FragmentActivity(){

    /**
     * The ARGS_ keys are the intent extras read in onCreate. The tag lets a recreated activity
     * find the fragment that the fragment manager restored.
     */
    companion object {
        private const val TAG_FLUTTER_FRAGMENT = "flutter_fragment"
        private const val ARGS_SHOW_TITLE_BAR = "args_show_title_bar"
        private const val ARGS_TITLE_TEXT = "args_title_text"
        private const val ARGS_SHOW_BACK_BUTTON = "args_show_back_button"
    }

    private var flutterFragment: FlutterFragment? = null
    /**
     * This looks the view up again on every access and returns null until setContentView has run.
     */
    private val titleBar get() = findViewById<TitleBarView>(R.id.title_bar)
    var title: String? = null
        set(value) {
            // If there is no title bar, the assignment is dropped and the field keeps its previous
            // value.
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
    /**
     * There is no backing field: the value is read from and written to the view, and reads as
     * false when the title bar is absent.
     */
    var showTitleBar: Boolean
        get() = titleBar?.visible ?: false
        set(value) {
            titleBar?.visible = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_flutter_fragment)

        val fragmentManager = supportFragmentManager
        // After a configuration change the restored fragment is returned here, so a second one is
        // not added on top of it.
        flutterFragment =
            fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment?
        if (flutterFragment == null) {
            val newFragment = FlutterFragment.createDefault()
            flutterFragment = newFragment
            fragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    newFragment,
                    TAG_FLUTTER_FRAGMENT
                )
                .commit()
        }

        // This runs after setContentView so the setters take effect. The title bar is shown unless
        // the extra says false, and the back button is hidden unless the extra says true. The
        // title changes only when the extra is present.
        showTitleBar = intent.getBooleanExtra(ARGS_SHOW_TITLE_BAR, true);
        showBackButton = intent.getBooleanExtra(ARGS_SHOW_BACK_BUTTON, false)
        intent.getStringExtra(ARGS_TITLE_TEXT)?.let { title = it }

        // The back button pops the activity's fragment back stack rather than finishing the
        // activity.
        titleBar?.backButtonOnClickListener = View.OnClickListener { supportFragmentManager.popBackStack() }
    }

    override fun onPostResume() {
        super.onPostResume()
        // This and the overrides below forward the host callback to the Flutter fragment, so the
        // Flutter side receives it. Each is skipped while flutterFragment is null.
        flutterFragment?.onPostResume()
    }

    override fun onNewIntent(intent: Intent) {
        flutterFragment?.onNewIntent(intent)
    }

    override fun onBackPressed() {
        flutterFragment?.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

}
