package nl.melbelia.mijnsimyo.controller.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.controller.payments.PaymentManager
import nl.melbelia.mijnsimyo.model.AppFacade

/**
 * Base for screens that need a login; sends the user to login when the token is empty or the
 * inactivity window has passed.
 */
abstract class AuthenticatedActivity: AppCompatActivity() {

    /** Lifecycle callbacks */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Set as current activity in app facade
        AppFacade.setCurrentActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Checked on both start and resume, so returning from the background also re-checks the
        // session.
        checkSession()
    }

    override fun onResume() {
        super.onResume()

        //Set as current activity in app facade
        AppFacade.setCurrentActivity(this)

        checkSession()
    }

    override fun onPause() {
        super.onPause()
        // Inactivity is measured from the last pause of any authenticated activity.
        lastActiveTime = System.currentTimeMillis()
    }

    /** Interface methods */

    fun sessionValid(): Boolean {
        // Before startedSession, lastActiveTime is -1, so the difference exceeds the timeout and
        // the session counts as invalid.
        val timeDiff = System.currentTimeMillis() - lastActiveTime
        val hasValidSession =
            AppFacade.getInstance(this).loginDataModel?.sessionToken?.isNotEmpty() ?: false
        // A negative difference, such as after a clock change, also counts as expired.
        return timeDiff in 0..<sessionTimeout && hasValidSession
    }

    private fun checkSession() {
        if (!sessionValid()) {
            //Session has expired
            navigateToLogin()
        }
    }

    fun navigateToLogin() {
        val loginIntent = Intent(this, LoginActivity::class.java)

        //Attempt to retrieve deep link
        val deepLink = Navigator(this).getDeepLink(intent)
        // Payment deep links are not kept for a redirect after login.
        if ((deepLink?.host?.isNotEmpty() == true) && !PaymentManager.isPaymentUrl(deepLink)) {
            //The intent used to set the deep link may be set in the extras as "redirect-link-intent", if found use that
            //instead (unwrap back to the initial deep link)
            loginIntent.putExtra(
                "redirect-link-intent",
                intent?.extras?.getParcelable<Intent>("redirect-link-intent")
                    ?: intent
            )
        }

        //Start login and finish this activity
        startActivity(loginIntent)
        // Finished so that back does not return to an unauthenticated screen.
        finish()
    }

    /** Static methods */

    companion object {
        /**
         * 20 * 60 * 1000 = 1,200,000 ms, which is 20 minutes.
         */
        private var sessionTimeout: Long = (20 * 60 * 1000L)
        /**
         * Shared by all authenticated activities because it lives in the companion object.
         */
        private var lastActiveTime: Long = -1

        fun startedSession() {
            lastActiveTime = System.currentTimeMillis()
        }
    }
}
