/*
 * Builds the login screen in code: a scrolling column with a horizontal strip of stored-account
 * tiles, a quick usage block, the inflated password, PIN and fingerprint container, and a
 * forgot-password link. The activity-scoped LoginViewModel drives it: account list events rebuild
 * the tiles, and choosing a tile sets selectedAccount, switches the input between PIN and
 * password, shows the fingerprint button when allowed and requests that account's balance. A login
 * tap, a complete PIN or a successful biometric prompt hands the input to the view model. The
 * results come back through userLogInResult and lead to the next activity, the password update
 * screen or an error under the input. The view model is fetched in onActivityCreated, which runs
 * after onCreateView has set the bindings that the observers use.
 */
package nl.melbelia.mijnsimyo.feature.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker.LoginMethod
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.controller.fragments.password.RequestNewPasswordFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.databinding.PinAndPasswordTouchidContainerBinding
import nl.melbelia.mijnsimyo.databinding.ViewQuickUsageCardItemBinding
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.service.BalanceService
import nl.melbelia.mijnsimyo.utils.authentication.BiometricAuthentication
import nl.melbelia.mijnsimyo.utils.events.Event
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.utils.setVisible
import nl.melbelia.mijnsimyo.view.cards.UsageStatusCardItemView
import nl.melbelia.mijnsimyo.view.core.BundleProgressIndicatorView.BundleType
import nl.melbelia.mijnsimyo.view.core.LoginAccountView
import nl.melbelia.mijnsimyo.view.core.TextLinkView

/**
 * Login with a stored account: the account tiles, the quick usage of the selected account, and its
 * password, PIN or fingerprint.
 */
class LoginFragment : Fragment(), AnalyticsTrackable, TextWatcher {

    /**
     * Set in onCreateView and cleared in onDestroyView. The nullable forms let showLoader,
     * showError and showBalance do nothing once the view is gone instead of throwing.
     */
    private var _binding: PinAndPasswordTouchidContainerBinding? = null
    private var _quickUsageBinding: ViewQuickUsageCardItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding: PinAndPasswordTouchidContainerBinding
        get() = _binding!!
    private val quickUsageBinding: ViewQuickUsageCardItemBinding
        get() = _quickUsageBinding!!

    // Views around the login form, built in onCreateView
    private var accountsView: LinearLayout? = null
    private var quickUsageView: LinearLayout? = null
    /**
     * The voice and data cards are shown only when a loaded balance carries that bundle (see
     * showBalance).
     */
    private var voiceBalanceView: UsageStatusCardItemView? = null
    private var dataBalanceView: UsageStatusCardItemView? = null

    /**
     * Looked up on first use through requireActivity, so it must not be read before the fragment
     * is attached.
     */
    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireActivity().applicationContext)
    }
    /**
     * Created on first use from requireContext, under the same attach rule as userManager.
     */
    private val biometricAuthentication: BiometricAuthentication by lazy {
        BiometricAuthentication(requireContext())
    }

    /**
     * Activity-scoped and assigned in onActivityCreated. The observers and the checkbox listener
     * read it, so neither may run before that.
     */
    private lateinit var sharedViewModel: LoginViewModel

    /**
     * The account the form logs in with. showAccounts keeps it across rebuilds by id. It is null
     * when the list is empty, and then login and fingerprint taps do nothing.
     */
    private var selectedAccount: Account? = null
    /**
     * True when the box takes a PIN instead of a password. selectAccount sets it, and the PIN
     * lockout event clears it.
     */
    private var pinCodeMode = false
    /**
     * Recorded at each login attempt so that analytics and the password update screen receive the
     * method that was used.
     */
    private var loginMethod: LoginMethod = LoginMethod.Password

    override fun getAnalyticsScreenName(): String = SCREEN_NAME

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shared with LoginActivity and the screens it shows
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        // Restores the checkbox from the view model, so the choice survives a recreated view.
        binding.stayLoggedCheckbox.isChecked = sharedViewModel.stayLoggedIn
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // Everything goes into one vertical column, which is wrapped in a ScrollView at the end.
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        // Stored accounts, followed by the tile that adds one
        val accounts = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // The horizontal scroller lets the tile row grow wider than the screen.
        content.addView(HorizontalScrollView(context).apply { addView(accounts) })
        accountsView = accounts

        // Quick usage of the selected account: credit or message, then the voice and data bundles
        val quickUsage = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Added to quickUsage first, so the credit title sits above the two bundle cards added
        // next.
        _quickUsageBinding = ViewQuickUsageCardItemBinding.inflate(inflater, quickUsage)
        voiceBalanceView = UsageStatusCardItemView(context).apply { bundleType = BundleType.Voice }
        dataBalanceView = UsageStatusCardItemView(context).apply { bundleType = BundleType.Data }
        quickUsage.addView(voiceBalanceView)
        quickUsage.addView(dataBalanceView)
        content.addView(quickUsage)
        quickUsageView = quickUsage

        // Password or PIN, fingerprint and stay logged in
        _binding = PinAndPasswordTouchidContainerBinding.inflate(inflater, content, true)

        content.addView(TextLinkView(context).apply {
            setText(R.string.login_forgot_password)
            setOnClickListener(this@LoginFragment::onForgotPasswordPressed)
        })

        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hidden.setVisible(false)
        binding.pinAndPassTouchid.setImageResource(R.drawable.ic_fingerprint_success)
        // Starts disabled. afterTextChanged enables it once the box holds text.
        binding.btnLogin.isEnabled = false

        binding.passwordBox.textWatcher = this
        // The keyboard action key takes the same path as the login button.
        binding.passwordBox.actionKeyListener = { input, _ -> onLoginPressed(input) }
        binding.btnLogin.setOnClickListener(this::onLoginPressed)
        binding.pinAndPassTouchid.setOnClickListener(this::onFingerprintPressed)
        // Writes each change to the view model, which keeps stayLoggedIn for the other login
        // screens.
        binding.stayLoggedCheckbox.setOnCheckedChangeListener { _, isChecked ->
            sharedViewModel.stayLoggedIn = isChecked
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree while the fragment lives on. After this, binding throws and the
        // nullable fields turn the helpers into no-ops.
        _binding = null
        _quickUsageBinding = null
        accountsView = null
        quickUsageView = null
        voiceBalanceView = null
        dataBalanceView = null
    }

    /**
     * Four streams from the shared view model feed the screen. Two account list triggers rebuild
     * the tiles, balance results fill the quick usage block, and login results branch to success,
     * error or loader.
     */
    private fun registerViewModelObservers() {
        // UserManager's list holds the accounts as last loaded from the database
        observeOnViewCycle(sharedViewModel.userList) { event ->
            showAccounts(userManager.userList ?: event.exposeContent())
        }
        // An account was added: the stored list has changed
        observeOnViewCycle(sharedViewModel.refreshUserList) {
            // The event's content is not used. When UserManager holds no list, only the add tile
            // is shown and no account is selected.
            showAccounts(userManager.userList ?: listOf())
        }
        observeOnViewCycle(sharedViewModel.userBalanceResult) { result ->
            showBalance(result)
        }
        observeOnViewCycle(sharedViewModel.userLogInResult) { event ->
            // Each result is handled once, so a recreated view does not repeat it
            when (val result = event.getContentOnce()) {
                is DataResult.Success<*> -> onLoginSucceeded(result.data)
                is DataResult.Error -> onLoginFailed(event, result)
                is DataResult.Loading -> showLoader(result.loading)
                // getContentOnce gives null once the content has been taken, for instance by
                // SignUpFragment, which reads the same stream.
                null -> {}
            }
        }
    }

    // -----------------------------------------------------------------------------------------
    //   ACCOUNTS
    // -----------------------------------------------------------------------------------------

    private fun showAccounts(accounts: List<Account>) {
        // The tiles live in the view, so without one there is nothing to draw.
        val container = accountsView ?: return
        // Each call rebuilds every tile: the accounts in list order, then the add tile last.
        container.removeAllViews()
        accounts.forEach { account ->
            container.addView(LoginAccountView(requireContext()).apply {
                this.account = account
                onSelectEvent = { _, selected -> selectAccount(selected) }
            })
        }
        container.addView(LoginAccountView(requireContext()).apply {
            isAddingButton = true
            onSelectEvent = { _, _ -> onAddAccountPressed() }
        })

        // Keep the selection, or else take the account that logged in last, or else the first
        val lastPhoneNumber = requireActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .getString("lastLoggedInPhoneNumber", null)
        // Example: with accounts A and B, B's number saved as last logged in and nothing selected,
        // B is chosen. If B is then removed from the list, the saved number no longer matches and
        // A is chosen. An empty list selects null.
        val account = accounts.firstOrNull { it.id == selectedAccount?.id }
            ?: accounts.firstOrNull { it.phoneNumber == lastPhoneNumber }
            ?: accounts.firstOrNull()
        selectAccount(account)
    }

    private fun selectAccount(account: Account?) {
        // Stored before the view check, so the choice holds even without a view.
        selectedAccount = account
        val container = accountsView ?: return
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? LoginAccountView)?.let {
                // Highlights only the tile whose account id matches the selection. The add tile is
                // excluded, so it is never highlighted, even when the selection is null.
                it.isSelected = !it.isAddingButton && it.account?.id == account?.id
            }
        }

        // PIN while the account has one and attempts are left, otherwise the password
        pinCodeMode = account?.hasPINCode() == true &&
            account.pinCodeAttemptsCount < LoginViewModel.PIN_CODE_LOGIN_ATTEMPTS_LIMIT
        // Resets the box for the new mode, so text typed for another account is dropped.
        applyInputMode()

        // Fingerprint needs the account's flag, a stored password to send after the prompt, and a
        // device that can authenticate. The button and its spacer show or hide together.
        val fingerprint = account?.hasFingerPrint == true && !account.password.isNullOrEmpty() &&
            biometricAuthentication.canAuthenticate()
        binding.pinAndPassTouchid.setVisible(fingerprint)
        binding.pinAndPassTouchidSpace.setVisible(fingerprint)
        // May report that the PIN attempts are used up, which switches to the password
        sharedViewModel.userSelected(account)

        // Quick usage is on unless the account switched it off
        val quickUsage = account != null && account.hasQuickUsage != false
        // A null hasQuickUsage counts as on, so only an explicit false hides the block.
        quickUsageView?.setVisible(quickUsage)
        if (account != null && quickUsage) {
            // The result arrives through userBalanceResult and is drawn by showBalance.
            sharedViewModel.getBalanceForAccount(account)
        }
    }

    private fun applyInputMode() {
        // Clears any input typed under the previous mode.
        binding.passwordBox.text = null
        if (pinCodeMode) {
            binding.passwordBox.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // A PIN is capped at PIN_CODE_LENGTH digits. afterTextChanged logs in as soon as that
            // many are typed.
            binding.passwordBox.maxLength = PIN_CODE_LENGTH
        } else {
            binding.passwordBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // -1 is passed for passwords, where the PIN cap does not apply.
            binding.passwordBox.maxLength = -1
        }
        binding.containerPin.setVisible(pinCodeMode)
        binding.containerPasswd.setVisible(!pinCodeMode)
        binding.btnLogin.isEnabled = false
    }

    private fun showBalance(result: DataResult) {
        // Returns when there is no view. The credit title belongs to the quick usage binding.
        val title = _quickUsageBinding?.title ?: return
        // Stays null except on a success carrying a Balance, so loading and errors hide both
        // bundle cards.
        var balance: BalanceService.Balance? = null
        when (result) {
            is DataResult.Loading -> if (result.loading) title.text = null
            is DataResult.Success<*> -> {
                balance = result.data as? BalanceService.Balance
                // Shows the credit as a formatted float. A missing credit leaves the title empty.
                title.text = balance?.creditBalance?.let { Utils.formatFloat(it.amount.toFloat()) }
            }
            is DataResult.Error -> title.text = result.error.message
        }
        voiceBalanceView?.apply {
            bundle = balance?.voiceBalance
            setVisible(balance?.voiceBalance != null)
        }
        dataBalanceView?.apply {
            bundle = balance?.dataBalance
            setVisible(balance?.dataBalance != null)
        }
    }

    // -----------------------------------------------------------------------------------------
    //   UI EVENTS / ACTIONS / CALLBACKS
    // -----------------------------------------------------------------------------------------

    private fun onLoginPressed(v: View?) {
        (v as? TrackableObject)?.let { FirebaseAnalyticsTracker.TrackableObject(SCREEN_NAME, it) }
        // Needs a selected account and non-empty input; otherwise the tap does nothing and no
        // loader shows. A null view, as from the automatic PIN submit, is not tracked.
        val account = selectedAccount ?: return
        val input = binding.passwordBox.text.toString()
        if (input.isEmpty()) {
            return
        }
        // The loader is on before the request. onLoginSucceeded and onLoginFailed turn it off, and
        // a Loading result can also set it.
        showLoader(true)
        if (pinCodeMode) {
            // The PIN path sends the whole account, while the password path sends only its phone
            // number.
            loginMethod = LoginMethod.Pincode
            sharedViewModel.loginUserWithPinCode(account, input)
        } else {
            loginMethod = LoginMethod.Password
            sharedViewModel.loginUserWithPassword(account.phoneNumber, input)
        }
    }

    /**
     * Only for accounts with a stored password, which is what gets sent once the prompt succeeds.
     */
    private fun onFingerprintPressed(v: View) {
        val account = selectedAccount ?: return
        val password = account.password ?: return
        // Example: an empty userName gives firstName, and when firstName is null the phone number
        // is used. A non-empty userName is used as is.
        val name = (if (account.userName.isNullOrEmpty()) account.firstName else account.userName) ?: account.phoneNumber
        // Login starts only in the success callback. No failure callback is passed.
        biometricAuthentication.authenticateUser(this, name, account.phoneNumber, {
            loginMethod = LoginMethod.Fingerprint
            showLoader(true)
            sharedViewModel.loginUserWithBiometric(account.phoneNumber, password)
        }, null)
    }

    /**
     * flowType is the Success data. Both handled flows count as a successful login and start the
     * session before leaving the screen.
     */
    private fun onLoginSucceeded(flowType: Any?) {
        showLoader(false)
        when (flowType) {
            LoginViewModel.LoginFlowType.OverviewScreen -> {
                trackFirebaseKPIs(true)
                AuthenticatedActivity.startedSession()
                (activity as? LoginActivity)?.startTabActivity()
            }
            LoginViewModel.LoginFlowType.OnboardingFlutterFull -> {
                trackFirebaseKPIs(true)
                AuthenticatedActivity.startedSession()
                Navigator(requireActivity()).navigate(Destination.FlutterFullscreenFeature(FlutterFeature.onboardingFullFlow, true))
            }
            // Auto-login is handled by LoginActivity
            else -> {}
        }
    }

    /**
     * The event's subclass, not the error, tells the failure cases apart.
     */
    private fun onLoginFailed(event: Event<DataResult>, error: DataResult.Error) {
        showLoader(false)
        when (event) {
            // The stored password no longer works: ask for the new one
            is LoginViewModel.ChangedPasswordInMijnEvent -> {
                trackFirebaseKPIs(false)
                showUpdatePasswordScreen()
            }
            is LoginViewModel.MaxPinCodeAttemptsReachedEvent -> {
                // PIN attempts are used up: the box turns into a password box, with the message
                // shown below it.
                pinCodeMode = false
                applyInputMode()
                showError(error.error.message)
            }
            is LoginViewModel.AutoLoginFailedEvent -> showError(error.error.message)
            else -> {
                // Counted as a failed login, as is the changed-password case. Auto-login failures
                // and the PIN lockout are not counted.
                trackFirebaseKPIs(false)
                // A wrong PIN is cleared, so the next full PIN triggers a new attempt. A wrong
                // password stays in the box for editing.
                if (pinCodeMode) {
                    binding.passwordBox.text = null
                }
                showError(error.error.message)
            }
        }
    }

    private fun showUpdatePasswordScreen() {
        UserManager.showScreen(LoginUpdatePasswordFragment.newInstance().apply {
            arguments = Bundle().apply {
                // The method is passed by ordinal, so the reading side depends on LoginMethod's
                // declaration order.
                putInt(LoginUpdatePasswordFragment.ARG_LOGIN_METHOD, loginMethod.ordinal)
            }
        }, LoginUpdatePasswordFragment.BACK_STACK_ID, false)
    }

    private fun onForgotPasswordPressed(v: View) {
        FirebaseAnalyticsTracker.TrackableObject(SCREEN_NAME, v as? TrackableObject)
        UserManager.showScreen(RequestNewPasswordFragment().apply {
            arguments = Bundle().apply {
                // The selected account's number, or null when nothing is selected.
                // ARG_EXISTING_USER is true here, while SignUpFragment sends false.
                putString("ARG_PHONE_NUMBER", selectedAccount?.phoneNumber)
                putBoolean("ARG_EXISTING_USER", true)
            }
        }, RequestNewPasswordFragment.BACK_STACK_ID)
    }

    private fun onAddAccountPressed() {
        // Opens the sign-up screen under SignUpFragment.TAG.
        UserManager.showScreen(SignUpFragment.newInstance(), SignUpFragment.TAG)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        // Any input enables the button and clears the previous error.
        binding.btnLogin.isEnabled = length > 0
        binding.passwordBox.errorText = null
        // A complete PIN logs in at once
        if (pinCodeMode && length == PIN_CODE_LENGTH) {
            onLoginPressed(null)
        }
    }

    private fun showLoader(show: Boolean) {
        // Uses _binding, so a result arriving after onDestroyView is ignored instead of throwing.
        _binding?.btnLogin?.loading = show
    }

    private fun showError(errorMessage: String?) {
        _binding?.passwordBox?.errorText = errorMessage
    }

    private fun trackFirebaseKPIs(loginSuccess: Boolean) {
        // Analytics exceptions are caught and printed, so they do not interrupt the login flow.
        try {
            FirebaseAnalyticsTracker.Login(loginMethod, loginSuccess, SCREEN_NAME)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        const val TAG: String = "login_fragment"
        private const val SCREEN_NAME = "login"
        /**
         * Caps PIN input and triggers the automatic login. For example, typing the fifth digit
         * submits.
         */
        private const val PIN_CODE_LENGTH = 5

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
