/*
 * Builds the settings screen for login data, which has three entries. Changing the password and
 * changing the PIN both open AuthenticateWithPasswordFragment, each with its own title and
 * purpose. Both push it under the tag and back-stack name "authenticate_password_fragment", the
 * same name CodeInputViewModel's close action targets. Logout asks for confirmation in an exit
 * dialog first. The view binding exists only between onCreateView and onDestroyView, and
 * bindUiEvents wires the clicks through it.
 */
package nl.melbelia.mijnsimyo.feature.settings.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.databinding.SettingsLoginDataFragmentBinding
import nl.melbelia.mijnsimyo.utils.Utils

class LoginDataFragment : ScreenPageFragment(), AnalyticsTrackable {

    companion object {
        const val BACK_STACK_ID = "login_data_fragment"

        fun newInstance() = LoginDataFragment()
    }

    private var _binding: SettingsLoginDataFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Kept so the confirm callback can dismiss the dialog it belongs to.
     */
    private var exitDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsLoginDataFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself lives on.
        _binding = null
    }

    override fun bindUiEvents() {
        binding.password.setOnClickListener(this::onChangePasswordPress)
        binding.pincode.setOnClickListener(this::onChangePinCodePress)
        binding.buttonLogout.setOnClickListener(this::onLogoutButtonPress)
    }

    override fun onBackButtonClick(v: View) {
        closeScreen()
    }

    private fun onChangePasswordPress(v: View) {
        val passwordFragment = AuthenticateWithPasswordFragment.newInstance(
            getString(R.string.settings_password_top_bar_title),
            purpose = AuthenticateWithPasswordFragment.PurposeType.ChangeUserPassword
        )
        Utils.ShowFragment(
            this, passwordFragment,
            "authenticate_password_fragment", "authenticate_password_fragment"
        )
    }

    private fun onChangePinCodePress(v: View) {
        val passwordFragment = AuthenticateWithPasswordFragment.newInstance(
            getString(R.string.settings_login_code_top_bar_title),
            purpose = AuthenticateWithPasswordFragment.PurposeType.ChangeUserPinCode
        )
        Utils.ShowFragment(
            this, passwordFragment,
            "authenticate_password_fragment", "authenticate_password_fragment"
        )
    }

    private fun onLogoutButtonPress(v: View) {
        // Recorded on the press itself, before confirmation, so it is tracked even when logout is
        // not confirmed.
        FirebaseAnalyticsTracker.ButtonClick("logout", "button_logout", analyticsScreenName, null)

        // The lambda is the confirm handler: it logs the logout, signs the user out through Utils
        // and then dismisses the stored dialog.
        exitDialog = Utils.createExitDialog(activity) {
            FirebaseAnalyticsTracker.Logout(false, screenName = "settings_login")
            Utils.logOutUser(activity)
            exitDialog?.dismiss()
        }
    }
}
