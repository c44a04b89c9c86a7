package nl.melbelia.mijnsimyo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import nl.melbelia.mijnsimyo.controller.activities.RealTabHost
import nl.melbelia.mijnsimyo.controller.activities.RealTabSpec
import nl.melbelia.mijnsimyo.controller.activities.SplashActivity
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterFeatureManagerRepository
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the replacement server, launches the app from its launcher
 * activity with the "Local" config, signs in as the customer given by -Dstart.phone/-Dstart.password
 * (default the seeded postpaid customer) and prints each screen it reaches, with a PNG of each under
 * app/target/screens. Not a test (its name doesn't end in Test); run it with
 * `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class]) // the framework's TabHost, which selects the first tab
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestSupport() {

    private var screen = 0

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        activity = next(activity)
        show(activity)
        activity.findViewById<CustomEditTextView>(R.id.phone_input).text =
            android.text.SpannableStringBuilder(System.getProperty("start.phone", "0612345678"))
        activity.findViewById<CustomEditTextView>(R.id.password_input).text =
            android.text.SpannableStringBuilder(System.getProperty("start.password", "Welkom123"))
        activity.findViewById<View>(R.id.button_login).performClick()
        activity = next(activity)
        show(activity)
        // The Dart side of the "authenticated" feature asks the native side for the overview.
        FlutterFeatureManagerRepository.managerForFlutterFeature(FlutterFeature.authenticated, false)!!
            .startupChannel.deliverMethodCall("closeFlutterAndNavigateTo", mapOf("appFeature" to "overview"))
        show(next(activity))
    }

    private fun next(from: Activity): Activity {
        waitUntil(20_000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        waitUntil { true }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName } ?: ""
        println("== ${activity.javaClass.simpleName} [$fragments]")
        texts(activity).forEach { println("   $it") }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/${++screen}-${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (screenshot: app/${file.path})")
        }
    }
}
