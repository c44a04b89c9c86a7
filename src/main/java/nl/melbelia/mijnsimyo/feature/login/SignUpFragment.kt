/*
 * Adds a stored account from a phone number and password form. setupUi configures the inputs and
 * bindUiEvents wires them. Both use binding, so they must run between onCreateView and
 * onDestroyView. On submit the validated phone number is converted with FormatPhoneNumberForUpload
 * and sent with the password through the activity-scoped LoginViewModel. Success arrives on
 * createAccountResult and picks the next screen from its flow type. Failures arrive on
 * userLogInResult, the stream LoginFragment also observes, and appear under the password field.
 */
package nl.melbelia.mijnsimyo.feature.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker.LoginMethod
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.fragments.ScreenPageFragment
import nl.melbelia.mijnsimyo.controller.fragments.password.RequestNewPasswordFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.databinding.AccountsSignUpFragmentBinding
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.validation.NotEmptyValidator
import nl.melbelia.mijnsimyo.utils.validation.PhoneNumberValidator

/**
 * Adds an account: signs in with phone number and password and stores the account on success.
 */
class SignUpFragment : ScreenPageFragment(), TextWatcher {

    private var _binding: AccountsSignUpFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding: AccountsSignUpFragmentBinding
        get() = _binding!!

    /**
     * Activity-scoped and assigned in onActivityCreated, before the observers are registered.
     */
    private lateinit var sharedViewModel: LoginViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shared with LoginActivity and the login screen
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached. The returned root is added by the fragment manager.
        _binding = AccountsSignUpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUi() {
        binding.phoneInput.inputType = InputType.TYPE_CLASS_PHONE
        // The trimmed phone text is also converted by FormatPhoneNumberForUpload before it is
        // sent.
        binding.phoneInput.customValidator = PhoneNumberValidator().apply { cleanInternationalFormat = true }
        binding.passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Any password is sent; the server decides whether it is right.
        binding.passwordInput.customValidator = NotEmptyValidator()

        // Stays disabled until both fields are valid.
        binding.buttonLogin.isEnabled = false
    }

    override fun bindUiEvents() {
        binding.phoneInput.textWatcher = this
        binding.passwordInput.textWatcher = this
        // The keyboard action key submits like the button, with the input view passed as the
        // tracked view.
        binding.passwordInput.actionKeyListener = { view, _ -> onLoginPressed(view) }

        binding.buttonLogin.setOnClickListener(this::onLoginPressed)
        binding.passwordForgotten.setOnClickListener(this::onForgotPasswordPressed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun registerViewModelObservers() {
        // Only Success is acted on here. Any other creation result is ignored.
        observeOnViewCycle(sharedViewModel.createAccountResult) { event ->
            val result = event.getContentOnce()
            if (result is DataResult.Success<*>) {
                showLoader(false)
                trackFirebaseKPIs(true)
                // Data that is not a CreateAccountFlowType becomes null, which leads to the tab
                // activity.
                onAccountCreated(result.data as? LoginViewModel.CreateAccountFlowType)
            }
        }
        // Failures of a new account's login arrive as login results.
        observeOnViewCycle(sharedViewModel.userLogInResult) { event ->
            val result = event.getContentOnce()
            // getContentOnce means a result taken here is no longer available to LoginFragment's
            // observer, and the reverse.
            if (result is DataResult.Error) {
                showError(result.error.localizedMessage)
                trackFirebaseKPIs(false)
            }
        }
    }

    private fun onLoginPressed(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(this.analyticsScreenName, v as? TrackableObject)
        // Both fields are validated again on submit. An invalid one stops the request before the
        // loader shows.
        if (!binding.phoneInput.validate() || !binding.passwordInput.validate()) {
            return
        }
        val phoneNumber = Utils.FormatPhoneNumberForUpload(binding.phoneInput.trimmedText())
        sharedViewModel.loginWithNewAccount(phoneNumber, binding.passwordInput.text.toString())
        // The loader stays on until success, an error, or the next edit through afterTextChanged.
        showLoader(true)
    }

    private fun onAccountCreated(flowType: LoginViewModel.CreateAccountFlowType?) {
        // The session starts before any navigation.
        AuthenticatedActivity.startedSession()
        // Full onboarding and PIN-only onboarding open different Flutter flows. Any other or null
        // flow type opens the tab activity.
        when (flowType) {
            LoginViewModel.CreateAccountFlowType.OnboardingFlutterFull ->
                Navigator(requireActivity()).navigate(Destination.FlutterFullscreenFeature(FlutterFeature.onboardingFullFlow, true))
            LoginViewModel.CreateAccountFlowType.OnBoarding ->
                Navigator(requireActivity()).navigate(Destination.FlutterFullscreenFeature(FlutterFeature.onboardingPincodeOnlyFlow, true))
            else -> (activity as? LoginActivity)?.startTabActivity()
        }
    }

    private fun onForgotPasswordPressed(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(this.analyticsScreenName, v as? TrackableObject)

        UserManager.showScreen(RequestNewPasswordFragment().apply {
            arguments = Bundle().apply {
                // Passes the typed number converted for upload, without validating it first.
                // ARG_EXISTING_USER is false because no stored account exists yet.
                putString("ARG_PHONE_NUMBER", Utils.FormatPhoneNumberForUpload(binding.phoneInput.trimmedText()))
                putBoolean("ARG_EXISTING_USER", false)
            }
        }, RequestNewPasswordFragment.BACK_STACK_ID)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Validates both fields on each edit, so the button follows their current state.
        binding.buttonLogin.isEnabled = binding.phoneInput.validate() && binding.passwordInput.validate()
        // Any edit clears the error and the loading state left by a previous attempt.
        binding.passwordInput.errorText = null
        binding.buttonLogin.loading = false
    }

    private fun showLoader(show: Boolean) {
        binding.buttonLogin.loading = show
    }

    private fun showError(errorMessage: String?) {
        // An error ends the loading state before the message is shown.
        showLoader(false)
        binding.passwordInput.errorText = errorMessage
    }

    private fun trackFirebaseKPIs(loginSuccess: Boolean) {
        try {
            // Sign-up is always counted as a password login.
            FirebaseAnalyticsTracker.Login(LoginMethod.Password, loginSuccess, this.analyticsScreenName)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        const val TAG: String = "sign_up_fragment"

        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }
}
