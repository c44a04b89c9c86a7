package nl.melbelia.mijnsimyo.feature.network

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import kotlinx.coroutines.Job
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.databinding.ErrorScreenBinding
import nl.melbelia.mijnsimyo.utils.ConnectivityChecking
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain
import nl.melbelia.mijnsimyo.utils.screenPage
import nl.melbelia.mijnsimyo.utils.visible

/**
 * Error screen can be shown in two variants.
 * Variant 1) "no internet" when there is no connection.
 * Variant 2) "unknown error" (maintenance) when there is a connection.
 *
 * A custom title, text, button text, button url and icon can be passed by the constructor.
 */
class ErrorScreen(
    val title: String? = null,
    val text: String? = null,
    val extraButtonText: String? = null,
    val extraButtonUrl: String? = null,
    val iconImage: Int? = null
) : DialogFragment() {

    private var _binding: ErrorScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ErrorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeDialogMaintenanceMessage)

        // Pressing back closes the activity.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                this@ErrorScreen,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        it.finish()
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connectivity is read once here, so the shown variant stays fixed until the view is
        // recreated. Exactly one of the two containers is visible.
        val isConnected = isConnected()
        binding.noConnectionContainer.visible = !isConnected
        binding.unknownErrorContainer.visible = isConnected

        if (isConnected) {
            screenPage()?.trackingIdentifier = "maintenance"
        } else {
            screenPage()?.trackingIdentifier = "no_internet"
        }

        // A null argument keeps the image or text already set in the layout.
        if (iconImage != null) {
            binding.img.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconImage))
        }
        if (title != null) {
            binding.title.setText(title)
        }
        if (text != null) {
            binding.text.setText(text)
        }
        if (extraButtonText != null) {
            binding.btnTryAgain.setText(extraButtonText)
        }

        binding.btnTryAgain.setOnClickListener {
            // The button can open the Android settings, open a web page,
            // or retry the failed request.
            if ((extraButtonUrl != null) && extraButtonUrl.startsWith(DEVICE_SETTINGS_DEEPLINK_SCHEME)) {
                Utils.openSettings(extraButtonUrl, activity)
            } else if ((extraButtonUrl != null) && extraButtonUrl.startsWith(WEB_DEEPLINK_SCHEME)) {
                // The "http" prefix also matches "https" links. A URL with neither prefix falls
                // through to the retry branch, the same as no URL.
                Utils.openBrowserActivity(extraButtonUrl, activity)
            } else {
                // The spinner is cleared by the timer or by a non-retry status from the observer,
                // whichever comes first. The 5000 ms wait only matters when no status arrives.
                binding.btnTryAgain.loading = true
                if (isConnected()) {
                    NetworkStatus.retryRequest()
                    quitLoadingAfterDelay(DELAY_CONNECTED) // When we have connection, test it explicitly.
                } else {
                    quitLoadingAfterDelay(DELAY_DISCONNECTED) // We have no connection.
                }
            }
        }

        binding.btnSettings.setOnClickListener {
            // Open the Wi-Fi and Mobile Data menu.
            ConnectivityChecking.ShowSystemConnectionSettings(binding.btnSettings.context)
        }

        binding.btnGoBack.setOnClickListener {
            // When we are logged in deeper and the screen is shown, this button
            // navigates to login. When we are on the login activity
            // do a dismiss() for this dialog and show the login.
            val activity = activity
            // In any other activity type this button does nothing.
            if (activity is LoginActivity) {
                dismiss()
            } else if (activity is AuthenticatedActivity) {
                activity.navigateToLogin() // Navigate back to login screen.
            }
        }

        // Automatically close the fragment when there is a connection.
        val connectionStatusObserver: Observer<NetworkStatus.ConnectionStatus> =
            Observer<NetworkStatus.ConnectionStatus> {
                // Connected closes the screen and RetryRequest keeps the spinner running. Every
                // other status stops the spinner.
                when (it) {
                    is NetworkStatus.ConnectionStatus.Connected -> dismiss()
                    !is NetworkStatus.ConnectionStatus.RetryRequest ->
                        binding.btnTryAgain.loading = false
                    else -> { /* Do nothing */
                    }
                }
            }
        // Bound to the view lifecycle, so no updates reach a cleared binding.
        NetworkStatus.status.observe(viewLifecycleOwner, connectionStatusObserver)
    }

    override fun onResume() {
        super.onResume()
        // Close the keyboard if it is visible.
        Utils.HideKeyboard()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Delayed tasks can still run after this, so quitLoadingAfterDelay checks _binding first.
        _binding = null
    }

    /**
     * Is there an Internet connection available.
     *
     * @return true when there is a connection. false otherwise
     */
    private fun isConnected(): Boolean {
        return ConnectivityChecking.hasInternet(requireContext())
    }

    private fun quitLoadingAfterDelay(delay: Long): Job = runDelayedOnMain(delay) {
        // Provide a visual cue by not hiding the animation instantly.
        // If the fragment exists still.
        if (_binding != null) {
            binding.btnTryAgain.loading = false
        }
    }

    companion object {
        const val TAG = "ErrorScreen"
        /**
         * Milliseconds, passed to quitLoadingAfterDelay.
         */
        const val DELAY_CONNECTED = 5000L
        const val DELAY_DISCONNECTED = 500L
        const val DEVICE_SETTINGS_DEEPLINK_SCHEME = "android.settings"
        const val WEB_DEEPLINK_SCHEME = "http"

        fun showScreen(
            activity: Activity,
            errorContent: ApiErrorModel.ErrorMessageContent? = null,
            iconImage: Int? = null
        ) {
            // A null errorContent passes null for every text, which leaves the layout defaults in
            // place.
            showScreen(
                activity,
                errorContent?.title,
                errorContent?.message,
                errorContent?.ctaText,
                errorContent?.ctaUrl,
                iconImage
            )
        }

        fun showScreen(
            activity: Activity,
            title: String?,
            text: String?,
            buttonText: String?,
            cta: String?,
            iconImage: Int?
        ) {
            // Early exit criteria for this screen.
            if ((activity !is FragmentActivity)
                || activity.isFinishing
                || activity.isDestroyed
            ) return
            val fm = activity.supportFragmentManager
            val existing = fm.findFragmentByTag(TAG)
            // A fragment under TAG blocks a new one unless it is both not added and being removed.
            // A second call while one is showing adds nothing.
            val alreadyActivated =
                (existing != null) && (existing.isAdded || !existing.isRemoving)
            if (alreadyActivated) {
                // There is already one dialog visible
                return
            }
            val msg = ErrorScreen(title, text, buttonText, cta, iconImage)
            // The fragment is added to the activity's content view and the back stack under TAG,
            // which is how the lookup above finds it.
            fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, msg, TAG)
                .addToBackStack(null)
                .commit()
            // Run at once, so a second status right after this one finds the screen by its tag.
            fm.executePendingTransactions()
        }
    }
}
