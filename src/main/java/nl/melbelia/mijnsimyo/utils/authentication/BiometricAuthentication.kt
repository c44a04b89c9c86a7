/*
 * Checks whether weak-class biometrics can be used and shows a biometric prompt whose outcome goes
 * to optional callbacks. Callers should check canAuthenticate before authenticateUser. Each
 * authenticateUser call builds a new BiometricPrompt bound to the given fragment. promptInfo
 * supplies that prompt's texts.
 */
package nl.melbelia.mijnsimyo.utils.authentication

import android.content.Context
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import nl.melbelia.mijnsimyo.R

class BiometricAuthentication(private val context: Context) {

    private val biometricManager = BiometricManager.from(context)

    /**
     * A negative button text is required when device-credential fallback is not allowed, otherwise
     * build() throws. Turning confirmation off lets passive biometrics such as face succeed
     * without an extra tap.
     */
    private fun promptInfo(title: String, subtitle: String?): BiometricPrompt.PromptInfo  {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(context.getString(R.string.biometrics_android_description_fingerprint))
            .setNegativeButtonText(context.getString(R.string.biometrics_android_button_cancel))
            .setConfirmationRequired(false)
            .build()
    }

    fun canAuthenticate() : Boolean {
        // BIOMETRIC_WEAK also accepts strong sensors. Any other status, such as no hardware or
        // nothing enrolled, returns false.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticateUser(fragment: Fragment, title: String, subtitle: String?, onSucceeded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // The main executor makes every callback, and so onSucceeded and onFailed, run on the UI
        // thread.
        val executor = ContextCompat.getMainExecutor(context)
        val biometricPrompt = BiometricPrompt(fragment,
            executor, object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    onSucceeded?.invoke()
                }

                // This fires for each rejected attempt while the prompt stays open, so onFailed
                // can run several times for one prompt.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    onFailed?.invoke()
                }

                // Errors, including cancelling with the negative button, never call onFailed. They
                // only show the system message in a short toast.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(context.applicationContext, errString, Toast.LENGTH_SHORT).show()
                }
            })
        biometricPrompt.authenticate(promptInfo(title, subtitle))
    }
}
