/*
 * Screen where the current account's user re-enters a password to log in. Typing toggles the login
 * button through the TextWatcher callbacks. The action key or login button sends the phone number
 * and password to the activity-scoped LoginViewModel and shows the button's loader.
 * userLogInResult is observed to show errors under the password field and to log a login KPI
 * either way. The binding exists only between onCreateView and onDestroyView, and the view model
 * is fetched in onActivityCreated before observers are registered.
 */
package nl.melbelia.mijnsimyo.feature.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker.LoginMethod
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.fragments.password.RequestNewPasswordFragment
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.databinding.AccountsLoginUpdatePasswordFragmentBinding
import nl.melbelia.mijnsimyo.utils.localizedString
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle

class LoginUpdatePasswordFragment : ScreenPageFragment(), TextWatcher {

    private var _binding: AccountsLoginUpdatePasswordFragmentBinding? = null
    /**
     * Reading binding outside the view's lifetime throws, because onDestroyView clears _binding.
     */
    private val binding: AccountsLoginUpdatePasswordFragmentBinding
        get() = _binding!!

    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireActivity().applicationContext)
    }

    private lateinit var sharedViewModel: LoginViewModel

    private var loginMethod: LoginMethod = LoginMethod.Password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getInt(ARG_LOGIN_METHOD).let {
                // A missing ARG_LOGIN_METHOD key reads as 0 and picks the entry with ordinal 0; an
                // ordinal with no entry, such as -1, falls back to Password.
                loginMethod = LoginMethod.values().firstOrNull { method -> method.ordinal == it } ?: LoginMethod.Password
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Get The shared ViewModel
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountsLoginUpdatePasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUi() {

        // Stays disabled until afterTextChanged sees a non-empty password.
        binding.buttonLogin.isEnabled = false

        binding.passwordInput.requestFocus()

        // Only the Fingerprint method replaces the body text; others keep the layout's text.
        if (loginMethod == LoginMethod.Fingerprint) {
            binding.bodyText.text = R.string.update_password_info_fingerprint.localizedString()
        }
    }

    override fun bindUiEvents() {

        binding.passwordInput.actionKeyListener = { view, _ -> onPasswordActionKey(view) }
        binding.passwordInput.textWatcher = this

        binding.headerBackButton.setOnClickListener(this::onBackPressed)
        binding.buttonLogin.setOnClickListener(this::onNextButtonPressed)
        binding.passwordForgotten.setOnClickListener(this::onForgotPasswordPressed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun registerViewModelObservers() {
        // Results whose exposeContent() returns null are skipped. Error events of any other type
        // get no reaction here, and every non-error result is tracked as a successful login.
        observeOnViewCycle(sharedViewModel.userLogInResult) { event ->

            event.exposeContent()?.let { result ->
                if (result is DataResult.Error) {
                    // Wrong-password and other API errors stop the loader and show a message. The
                    // changed-password event that opened this screen is not handled here.
                    if (event is LoginViewModel.WrongPasswordEvent) {
                        showLoader(false)
                        showError(result.error.localizedMessage)
                        trackFirebaseKPIs(false)
                    } else if (event is LoginViewModel.UnknownApiErrorEvent) {
                        // showError also stops the loader, so this ends in the same state as the
                        // wrong-password branch.
                        showError(result.error.localizedMessage)
                        trackFirebaseKPIs(false)
                    }
                } else {
                    trackFirebaseKPIs(true)
                }
            }
        }
    }

    private fun onPasswordActionKey(v: View) {
        // Without a current account nothing is sent and the loader stays off.
        userManager.currentUserAccount?.let { account ->
            sharedViewModel.loginUserWithPassword(account.phoneNumber, binding.passwordInput.text.toString())
            showLoader(true)
        }
    }

    private fun onNextButtonPressed(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(this.analyticsScreenName, v as? TrackableObject)
        userManager.currentUserAccount?.let { account ->
            sharedViewModel.loginUserWithPassword(account.phoneNumber, binding.passwordInput.text.toString())
            showLoader(true)
        }
    }

    private fun onForgotPasswordPressed(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(this.analyticsScreenName, v as? TrackableObject)

        UserManager.showScreen(RequestNewPasswordFragment().apply {
            arguments = Bundle().apply {
                this.putBoolean("ARG_EXISTING_USER", false)
            }
        }, "request_new_password_back_stack", false)
    }

    /**
     * Empty overrides; the header back button is wired to onBackPressed in bindUiEvents instead.
     */
    override fun onBackButtonClick(v: View) {}

    /**
     * Failures from popBackStack are only printed, so the screen then stays where it is.
     */
    private fun onBackPressed(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(this.analyticsScreenName, v as? TrackableObject)

        // Go back to the previous screen
        try {
            activity?.supportFragmentManager?.popBackStack()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onHwBackPressed() {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        //这部分是在密码输入框内容更改之后，再触发事件，更改登录按钮图标的enable状态
        binding.buttonLogin.isEnabled = binding.passwordInput.text?.isNotEmpty() ?: false
        // Any edit also clears the loading state, e.g. when the user retypes after an error.
        binding.buttonLogin.loading = false
    }

    private fun showLoader(show: Boolean) {
        binding.buttonLogin.loading = show
    }

    private fun showError(errorMessage: String) {
        showLoader(false)
        binding.passwordInput.errorText = errorMessage
    }

    /**
     * Exceptions from the analytics call are printed and swallowed, so tracking cannot interrupt
     * the login flow.
     */
    private fun trackFirebaseKPIs(loginSuccess: Boolean) {
        try {
            FirebaseAnalyticsTracker.Login(LoginMethod.Password, loginSuccess, this.analyticsScreenName)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        const val BACK_STACK_ID : String = "login_update_password_fragment"
        /**
         * Key under which onCreate reads a LoginMethod ordinal as an Int.
         */
        const val ARG_LOGIN_METHOD : String = "arg_Login_Method"

        /**
         * Creates the fragment without arguments, so loginMethod stays Password.
         */
        fun newInstance() : LoginUpdatePasswordFragment {
            return LoginUpdatePasswordFragment()
        }
    }
}
