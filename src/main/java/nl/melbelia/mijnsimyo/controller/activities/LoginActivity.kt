/*
 * Decides what the login screen shows first and drives the automatic sign-in with stored
 * credentials. onCreate picks a start fragment in a fixed order: a password-set screen for a
 * recognised https app link, sign-up when no users are stored, a background auto-login when an
 * auto-login user ID has a stored account with a password, and otherwise the plain login fragment.
 * The auto-login answer arrives through LoginViewModel.userLogInResult, which
 * registerViewModelObserver handles by opening the authenticated destination or falling back to
 * the login fragment. NetworkStatus changes open blocking error screens. While AppConfigStorage is
 * initialized, an accelerometer shake between onResume and onPause opens the app config screen.
 */
package nl.melbelia.mijnsimyo.controller.activities

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.lormero.dynamicappconfig.activity.ManageAppConfigActivity
import com.lormero.dynamicappconfig.manager.AppConfigStorage

import kotlin.math.pow
import kotlin.math.sqrt

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.fragments.password.PasswordSetNewFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.feature.login.LoginFragment
import nl.melbelia.mijnsimyo.feature.login.LoginViewModel
import nl.melbelia.mijnsimyo.feature.login.SignUpFragment
import nl.melbelia.mijnsimyo.feature.network.ErrorScreen
import nl.melbelia.mijnsimyo.feature.network.ForcedUpdateScreen
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel
import nl.melbelia.mijnsimyo.utils.localizedString

class LoginActivity : FragmentActivity(), SensorEventListener
{
    companion object {
        // -------------
        // MARK: - Members -
        // -------------

        private const val MIN_TIME_BETWEEN_SHAKES_MILLISECS = 1000
        /**
         * Compared with the magnitude of the acceleration vector minus standard gravity, so the
         * raw magnitude must exceed roughly 19.8 m/s² to count as a shake.
         */
        private const val SHAKE_THRESHOLD = 10.0f
        /**
         * Entries must be lowercase, because incoming paths are lowercased before the lookup; the
         * when in onCreate repeats this path, so a new path needs a branch there too.
         */
        private val KnownAppLinkPaths = arrayOf("/wachtwoord-instellen")

        // The link the login screen was opened for; the main screen's start after sign-in takes it
        // (Navigator's overview start), as the Flutter screens stand between the two.
        var redirectLinkIntent: Intent? = null
    }

    // Used to change configurations
    private var mSensorMgr: SensorManager? = null
    // Starting at 0 lets the very first qualifying shake pass the one-second gap check.
    private var mLastShakeTime: Long = 0

    private lateinit var sharedViewModel: LoginViewModel
    private var sendingPhoneNumber = String()
    private var sendingPassword = String()

    // -------------
    // MARK: - Lifecycle -
    // -------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppFacade.setCurrentActivity(this)

        // Check if a user is logged in with saved credentials
        val userManager = UserManager.getInstance(this)
        val factory: ViewModelProvider.Factory? = null
        // A null factory leaves the view model to the default factory; the observer is attached
        // here, before autoLogin can be called further down in onCreate.
        sharedViewModel = ViewModelProviders.of(this, factory)[LoginViewModel::class.java]
        registerViewModelObserver()

        // Ensure impersonated user is empty and clear dates
        userManager.impersonatedAccount = null
        AppFacade.getInstance(this).clearApiResponseDates()
        // Read once here to choose the start screen; the observer reads it again and ignores every
        // result while it is empty.
        val loginExistingUserId = userManager.autoLoginUserId

        setContentView(R.layout.login_container)

        // Start with the password set fragment if the app is started by an applink
        val appLinkHostUrl = getString(R.string.appOpenHostUrl)
        // The app link wins over the stored-user checks, so a password-set link opens that screen
        // even when an auto-login user exists.
        if (checkCanHandleRedirectionFromAppLinks(appLinkHostUrl)) {
            intent?.data?.apply {
                var bundle: Bundle? = null
                // The check above only passes for paths in KnownAppLinkPaths, so in practice only
                // that path reaches this when.
                when (path?.lowercase()) {
                    "/wachtwoord-instellen" -> {
                        bundle = Bundle().apply {
                            // The fragment receives the whole launching Intent, not just its URI,
                            // under this argument key.
                            putParcelable("ARG_RECEIVED_TOKEN", getIntent())
                        }
                        showStartupFragment(PasswordSetNewFragment(), bundle,null)
                    }
                    else -> {}
                }
            }
        } else if (shouldStartWithAddingNewUser()) {
            val fragmentTag = "sign_up_fragment"
            showStartupFragment(SignUpFragment(), null, fragmentTag)
        } else {
            if (loginExistingUserId.isNullOrEmpty()) {
                val fragmentTag = "login_fragment"
                showStartupFragment(LoginFragment.newInstance(), null, fragmentTag)
            } else {
                val userAccount = userManager.getUserAccountById(loginExistingUserId)
                val password: String? = userAccount?.password
                // Auto-login needs both the account and a stored password; either missing falls
                // back to manual login.
                if ((userAccount != null) && (password != null)) {
                    // There is a user account: attempt to login with that user
                    autoLoginUserWithBackend(userAccount.phoneNumber, password)
                } else {
                    // There is no user account for the user ID: show normal login
                    val fragmentTag = "login_fragment"
                    showStartupFragment(LoginFragment.newInstance(), null, fragmentTag)
                }
            }
        }

        // Keep the redirect link intent passed in the extras
        val extras = intent.extras
        // Stored in the companion, so it outlives this activity instance; every onCreate
        // overwrites it, with null when the extra is absent.
        redirectLinkIntent = extras?.getParcelable("redirect-link-intent")

        // Bound to this activity's lifecycle; for ApiError and UnderMaintenance a null errorInfo
        // falls back to a default BlockingError destination.
        NetworkStatus.status.observe(this, { status ->
            when (status) {
                is NetworkStatus.ConnectionStatus.NoConnection -> {
                    Navigator(this).navigate(Destination.BlockingError())
                }

                is NetworkStatus.ConnectionStatus.ForceUpdateNeeded -> {
                    val errorData = status.errorInfo
                    ForcedUpdateScreen.showScreen(this, errorData)
                }

                is NetworkStatus.ConnectionStatus.SSLError -> {
                    // The fourth value is the system update settings action, offered as the
                    // button's target.
                    ErrorScreen.showScreen(
                        this,
                        ApiErrorModel.ErrorMessageContent(
                            R.string.errors_ssl_title.localizedString(),
                            R.string.errors_ssl_message.localizedString(),
                            R.string.errors_ssl_button.localizedString(),
                            "android.settings.SYSTEM_UPDATE_SETTINGS"
                        ),
                        R.drawable.illustration_android_device
                    )
                }

                is NetworkStatus.ConnectionStatus.ApiError -> {
                    Navigator(this)
                        .navigate(status.errorInfo?.toBlockingError() ?: Destination.BlockingError())
                }

                is NetworkStatus.ConnectionStatus.UnderMaintenance -> {
                    Navigator(this)
                        .navigate(status.errorInfo?.toBlockingError() ?: Destination.BlockingError())
                }
                else -> {}
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Also done in onCreate; repeating it here clears the dates again each time the screen
        // comes back to the foreground.
        AppFacade.getInstance(this).clearApiResponseDates()
    }

    override fun onResume() {
        super.onResume()
        AppFacade.setCurrentActivity(this)

        // Register to shake gesture for configuration customizations
        if(AppConfigStorage.instance.isInitialized()) {
            // Only registered while the config storage is initialized; onPause checks the same
            // condition before unregistering.
            registerShakeGestureListener()
        }

    }

    override fun onPause() {
        super.onPause()

        // Remove shake gesture event for configuration customizations
        if (AppConfigStorage.instance.isInitialized()){
            unregisterShakeGestureListener()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.HideKeyboard()
    }

    // -------------
    // MARK: - View Model -
    // -------------
    private fun registerViewModelObserver() {
        sharedViewModel.userLogInResult.observe(this, { result ->
            val userManager = UserManager.getInstance(this)
            val loginExistingUserId = userManager.autoLoginUserId
            // Check if the activity relevant, otherwise ignore it
            if ((loginExistingUserId.isNullOrEmpty()) || (result == null)) {
                return@observe
            }

            val data = result.exposeContent()
            when (data) {
                is DataResult.Success<*> -> {
                    // Only act on the auto login flow
                    when (data.data) {
                        // Only the AutoLogin flow type is acted on; any other success payload
                        // falls through unhandled.
                        LoginViewModel.LoginFlowType.AutoLogin -> {
                            AuthenticatedActivity.startedSession()
                            val isPrepaid = AppFacade.getInstance(this).getLoginDataModel().isPrepaid
                            Navigator(this).navigate(Destination.Authenticated(isPrepaid))
                            trackFirebaseKPIs(true, FirebaseAnalyticsTracker.LoginMethod.Automatic)
                            // Finishing removes the login screen so Back does not return to it
                            // after sign-in.
                            finish()
                        }
                    }
                }
                is DataResult.Error -> {
                    // Only act when the auto login failed
                    when (result) {
                        is LoginViewModel.AutoLoginFailedEvent -> {
                            // Show the UI for manual login upon login failure
                            val fragmentTag = "login_fragment"
                            showStartupFragment(LoginFragment.newInstance(), null, fragmentTag)
                            trackFirebaseKPIs(false, FirebaseAnalyticsTracker.LoginMethod.Automatic)
                        }
                    }
                }
                is DataResult.Loading -> {
                    // Nothing to do while loading
                }
            }
        })
    }

    private fun autoLoginUserWithBackend(phoneNumber: String, password: String) {
        sendingPhoneNumber = phoneNumber
        sendingPassword = password
        // The view model answers through userLogInResult, which the observer registered in
        // onCreate handles.
        sharedViewModel.autoLogin(phoneNumber, password)
    }

    // -------------
    // MARK: - Actions -
    // -------------

    fun startTabActivity() {
        // Same navigation as the auto-login success path, but without startedSession or the
        // analytics call.
        val isPrepaid = AppFacade.getInstance(this).getLoginDataModel().isPrepaid
        Navigator(this).navigate(Destination.Authenticated(isPrepaid))
        finish()
    }

    /**
     * @return Boolean: true if the activity has been opened via applink
     * Check if the activity has been launched through applink
     */
     private fun checkCanHandleRedirectionFromAppLinks(hostUrl: String): Boolean {
         val intent = getIntent()
         var canHandleRedirect = false
         intent?.data?.let {
             if ((it.scheme.equals("https", ignoreCase = true)) &&
                 (hostUrl.equals(it.host, ignoreCase = true)))
              {
                  if(it.path?.lowercase() in KnownAppLinkPaths)
                      canHandleRedirect = true
             }
         }
         return canHandleRedirect
     }

    // Start initial fragment and display it, otherwise log the error
    fun showStartupFragment(startUpScreen: Fragment, bundle: Bundle?, backId: String?) {
        try {
            startUpScreen.apply {
                arguments = bundle
                // Replaces whatever is in login_container, tagged with backId and not added to the
                // back stack; commitAllowingStateLoss keeps calls from the LiveData observer from
                // throwing once state has been saved.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.login_container, this, backId)
                    .commitAllowingStateLoss()
            }
        } catch (exception: Exception) {
            // A failed transaction is only logged, which leaves the container showing its previous
            // content.
            exception.printStackTrace()
        }
    }

    private fun shouldStartWithAddingNewUser(): Boolean {
        val loginUserCount = UserManager.getInstance(this).usersCount
        // With zero stored users the screen opens on sign-up instead of login.
        return (loginUserCount == 0)
    }

    // -------------
    // MARK: - Shake Detection -
    // -------------

    // Manage activity lifecycle onResume: register to shake gesture sensor
    private fun registerShakeGestureListener() {
        try {
            mSensorMgr = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // SENSOR_DELAY_NORMAL is enough for shake detection; any exception here is printed,
            // and the screen keeps running without shake support.
            mSensorMgr!!.registerListener(this, mSensorMgr!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Manage activity lifecycle onPause: unregister to shake gesture sensor
     private fun unregisterShakeGestureListener() {
        // The safe call makes this a no-op if registration never assigned the manager.
        mSensorMgr?.run { unregisterListener(this@LoginActivity) }
    }

    // Start the app config screen any time we detect a shake
    private fun onShakeGestureDetected() {
        if(AppConfigStorage.instance.isInitialized()){
            // The initialization check is repeated because it can change between sensor
            // registration and the shake.
            startActivity(ManageAppConfigActivity.newInstance(this))
        }
    }

    // Accelerometer data comes here
    override fun onSensorChanged(event: SensorEvent) {
        if(AppConfigStorage.instance.isInitialized() &&
                event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

            val curTime = System.currentTimeMillis()

            // only allow one update every MIN_TIME_BETWEEN_SHAKES_MILLISECS milliseconds.
            if (curTime - mLastShakeTime > MIN_TIME_BETWEEN_SHAKES_MILLISECS) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // At rest a reading near (0, 0, 9.81) gives about 0; (15, 12, 9.81) gives
                // sqrt(465.2) ≈ 21.57, minus 9.81 ≈ 11.76, which passes the threshold of 10.
                val acceleration = sqrt(x.toDouble().pow(2) + y.toDouble().pow(2) + z.toDouble().pow(2)) -
                        SensorManager.GRAVITY_EARTH

                if (acceleration > SHAKE_THRESHOLD) {
                    // The gap is measured from the last detected shake, not from the last sensor
                    // reading.
                    mLastShakeTime = curTime
                    onShakeGestureDetected()
                    Log.d("LoginActivity", "Shake detected")
                }
            }
        }
    }

    // Required by SensorEventListener; accuracy changes need no handling here.
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    private fun trackFirebaseKPIs(loginSuccess: Boolean, loginMethod: FirebaseAnalyticsTracker.LoginMethod) {
        try
        {
            // Wrapped in try so that an analytics failure cannot break the login navigation around
            // it.
            FirebaseAnalyticsTracker.Login(loginMethod, loginSuccess, "login")
        } catch (ex: Exception)
        {
            ex.printStackTrace()
        }
    }

}
