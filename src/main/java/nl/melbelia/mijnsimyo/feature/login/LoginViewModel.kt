/*
 * Runs login for stored and new accounts and fetches their quick-usage balance. Password,
 * biometric, PIN and auto-login requests are posted to the sessions API. A successful response
 * updates the stored accounts through UserManager and AppFacade, saves the last phone number and
 * publishes a success or error event on LiveData. Three fields are shared between calls:
 * selectedUser (set by userSelected or during login), sentLoginDetails (replayed when the network
 * asks for a retry) and loginMethod (decides how a 401 is reported). Call userSelected before
 * getBalanceForAccount, because a balance response is only shown while its number still matches
 * the selected account.
 */
package nl.melbelia.mijnsimyo.feature.login

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import nl.melbelia.mijnsimyo.NumberPortingMigration
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.ApiAppConfig
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag
import nl.melbelia.mijnsimyo.data.converter.LoginModelConverter
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.feature.esim.model.ContractStatus
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.BalanceService
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService
import nl.melbelia.mijnsimyo.utils.events.Event
import nl.melbelia.mijnsimyo.utils.observeOnMain
import nl.melbelia.mijnsimyo.utils.runDelayedOnMain
import retrofit2.HttpException

/**
 * The network observer is registered with observeForever in init rather than tied to a lifecycle
 * owner, so onCleared must remove it and dispose the pending requests.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Compared with >=, so failures 0 to 4 still allow a PIN try; after the fifth wrong PIN
         * the count becomes 5 and every later check posts MaxPinCodeAttemptsReachedEvent.
         */
        const val PIN_CODE_LOGIN_ATTEMPTS_LIMIT = 5
        /**
         * Every balance result, success or error, is held back by this many milliseconds before it
         * is published.
         */
        const val RESULT_DELAY_MS = 500L

        /**
         * Used as the login status code stored in the data model on the success path, not read
         * from the response.
         */
        const val HTTP_CODE_SUCCESS = 201
        const val HTTP_CODE_UNAUTHORIZED = 401
        const val HTTP_CODE_BLOCKED = 423
    }

    private val app: Application = application

    // Services
    private val userManager: UserManager by lazy {
        UserManager.getInstance(app.applicationContext)
    }
    private val sessionsApi: SessionsService.SessionsApi by lazy {
        ApiClient.instance.sessionsApi
    }
    private val balanceApi: BalanceService.BalanceApi by lazy {
        ApiClient.instance.balanceApi
    }

    // Data
    private var selectedUser: Account? = null
    /**
     * Holds the most recent login attempt so that retryLogin can send it again; each
     * apiLoginWithBackend call overwrites it.
     */
    private var sentLoginDetails: LoginDetails? = null
    /**
     * Read only after a successful login, where it enables auto-login for this login if no
     * auto-login user is set yet.
     */
    var stayLoggedIn: Boolean = false

    // Event data
    private val _eventAction = MutableLiveData<Event<Action>>()
    private val _userList = MutableLiveData<Event<List<Account>>>()
    private val _refreshUserList = MutableLiveData<Event<Any>>()
    private val _createAccountResult = MutableLiveData<Event<DataResult>>()
    private val _userLogInResult = MutableLiveData<Event<DataResult>>()
    /**
     * Unlike the other streams this one is not wrapped in Event, and a request emits
     * Loading(true), then Loading(false), then an Error or Success.
     */
    private val _userBalanceResult = MutableLiveData<DataResult>()

    // Disposables
    private val loginDisposables = CompositeDisposable()
    /**
     * Kept apart from loginDisposables so that clearing one kind of pending request on a new call
     * leaves the other running.
     */
    private val balanceDisposable = CompositeDisposable()

    /**
     * Set by each login entry point and read in notifyObserversWithError to tell a wrong password
     * from a password changed elsewhere.
     */
    private var loginMethod = LoginMethod.Unknown

    // Observers
    private val networkObserver = Observer<NetworkStatus.ConnectionStatus> { connectionStatus ->
        if (connectionStatus is NetworkStatus.ConnectionStatus.RetryRequest) {
            // Only RetryRequest triggers a retry; other connection states are ignored.
            retryLogin()
        }
    }

    // Public
    val eventAction: LiveData<Event<Action>>
        get () = _eventAction

    val userList: LiveData<Event<List<Account>>>
        get() = _userList

    val refreshUserList: LiveData<Event<Any>>
        get () = _refreshUserList

    val userLogInResult: LiveData<Event<DataResult>>
        get () = _userLogInResult

    val createAccountResult: LiveData<Event<DataResult>>
        get () = _createAccountResult

    val userBalanceResult: LiveData<DataResult>
        get () = _userBalanceResult

    /**
     * The user list is published only when UserManager returns a non-null list, so observers may
     * never receive an initial value.
     */
    init {
        val userList = userManager.userList
        if (userList != null) {
            _userList.value = Event(userList)
        }

        NetworkStatus.status.observeForever(networkObserver)
    }

    /**
     * A null account clears the selection. An account whose failed PIN count is already at the
     * limit gets the max-attempts error at once, before any PIN is entered.
     */
    fun userSelected(account: Account?) {
        selectedUser = account
        if (account != null) {
            val pinCodeAttemptsCount: Int = account.pinCodeAttemptsCount
            if (pinCodeAttemptsCount >= PIN_CODE_LOGIN_ATTEMPTS_LIMIT) {
                // PIN attempts exhausted
                _userLogInResult.value = MaxPinCodeAttemptsReachedEvent(app)
            }
        }
    }

    fun autoLogin(phoneNumber: String, password: String) {
        // Auto-Login is treated as a regular Password Login
        // We explicitly set the [autoLogin] parameter to [true] to track it as an Auto-Login.
        // On failure, an AutoLoginFailedEvent is posted instead of the regular error events.
        loginUserWithPassword(phoneNumber, password, true)
    }

    /**
     * Sends the same request as a password login; the only difference is loginMethod, which makes
     * a 401 report ChangedPasswordInMijnEvent.
     */
    fun loginUserWithBiometric(phoneNumber: String, password: String, autoLogin: Boolean = false) {
        loginMethod = LoginMethod.Biometric
        apiLoginWithBackend(phoneNumber, password, false, autoLogin)
    }

    fun loginUserWithPassword(phoneNumber: String, password: String, autoLogin: Boolean = false) {
        loginMethod = LoginMethod.Password
        apiLoginWithBackend(phoneNumber, password, false, autoLogin)
    }

    /**
     * The PIN is checked on the device against the stored pinCode, and only a match sends the
     * stored password to the backend. The checks run in this order: the attempt limit, then the
     * PIN format, then the comparison. A malformed PIN does not count as an attempt, and a
     * matching PIN with a null stored password posts nothing.
     */
    fun loginUserWithPinCode(account: Account, pinCode: String) {
        loginMethod = LoginMethod.PinCode
        val pinCodeAttemptsCount: Int = account.pinCodeAttemptsCount
        if (pinCodeAttemptsCount >= PIN_CODE_LOGIN_ATTEMPTS_LIMIT) {
            // PIN attempts exhausted
            _userLogInResult.value = MaxPinCodeAttemptsReachedEvent(app)
        } else if (!Utils.ValidatePINCode(pinCode)) {
            // Not a valid PIN code provided
            _userLogInResult.value = WrongPinCodeEvent(app)
        } else {
            if (account.pinCode == pinCode) {
                // Valid PIN code
                val password = account.password
                if (password != null) {
                    apiLoginWithBackend(account.phoneNumber, password, false, false)
                }
            } else {
                // Wrong PIN code
                _userLogInResult.value = WrongPinCodeEvent(app)
                // Only a well-formed wrong PIN increments the count; for example a count of 4
                // becomes 5 here, and the next call is blocked by the limit check.
                userManager.changeUserPinAttemptsCount(account, pinCodeAttemptsCount + 1)
            }
        }
    }

    /**
     * isNewAccount = true makes the success path create and add an account instead of updating
     * one.
     */
    fun loginWithNewAccount(phoneNumber: String, password: String) {
        loginMethod = LoginMethod.Password
        apiLoginWithBackend(phoneNumber, password, true, false)
    }

    /**
     * A null hasQuickUsage is treated as available; only an explicit false, or a null or empty
     * stored password, yields the unavailable error without a request.
     */
    fun getBalanceForAccount(account: Account) {
        val hasQuickUsage: Boolean? = account.hasQuickUsage
        if (hasQuickUsage != false && !account.password.isNullOrEmpty()) {
            apiUserBalance(account.phoneNumber, account.password!!)
        } else {
            // No quick usage available
            _userBalanceResult.value = DataResult.Error(Throwable(
                app.getString(R.string.login_organizer_quick_usage_unavailable_text)
            ))
        }
    }

    // API
    private fun apiLoginWithBackend(phoneNumber: String, password: String, isNewAccount: Boolean, autoLogin: Boolean) {
        // A var because the success handler can switch it to a ported number before the account is
        // looked up and auto-login is enabled.
        var login: String = phoneNumber
        sentLoginDetails = LoginDetails(login, password, isNewAccount, autoLogin)

        val params = SessionsService.SessionsParams(login, password)
        // Disposes any pending login request, so only the response to the latest attempt is
        // handled.
        loginDisposables.clear()
        val observable = sessionsApi.postSession(params)
        loginDisposables.add(observable.observeOnMain({ body ->
            val numberPorted: Boolean = !body.newPhoneNumber.isNullOrEmpty() && phoneNumber != body.newPhoneNumber
            // True while an impersonated account is set; number migration is skipped in that case.
            val existingAccount: Boolean = userManager.impersonatedAccount != null
            if (numberPorted && !existingAccount) {
                // Runs when the backend returns a non-empty newPhoneNumber that differs from the
                // number sent, for example 0611 sent and 0622 returned. The stored account under
                // the old login is then migrated and login is switched to the new number.
                viewModelScope.launch {
                    // Migrate the stored account to the ported phone number
                    selectedUser = userManager.getUserAccountById(login)
                    selectedUser?.apply {
                        NumberPortingMigration.migratePhoneNumber(phoneNumber, body.newPhoneNumber!!, this)
                        login = body.newPhoneNumber!!
                    }
                }
            }
            // Builds the session data model with status 201 and stores it in AppFacade; the result
            // is null if the converter returns null.
            val loginDataModel = updateDataModelsFromSession(body, login, password, HTTP_CODE_SUCCESS, null)

            // Auto login failure case handling
            if (autoLogin && (loginDataModel?.sessionToken.isNullOrEmpty())) {
                // If session information is broken for Auto-Login as there is no sessionToken, we call error processing routine here
                notifyObserversWithError(Throwable(), autoLogin)
                // Stops before any account is created, updated or made current, so a broken
                // auto-login session leaves the stored accounts untouched.
                return@observeOnMain
            }

            // Lets processLoginSuccessAndNotify tell apart creating an account for a number that
            // is already stored from onboarding a new one.
            var tmpExistingAccount: Boolean = false
            if (isNewAccount) {
                // Create a new account
                tmpExistingAccount = userManager.getUserAccountById(login) != null
                // The lookup above runs before this add, so it reports whether the number was
                // already stored.
                val newUser = userManager.createNewUserFromDataModel(loginDataModel)
                userManager.addUserAccount(newUser)
                selectedUser = newUser
                notifyUserAdded()
            } else {
                // Update existing Account
                if (selectedUser == null) {
                    // Falls back to a lookup by login when no account was chosen, for example a
                    // password login typed in without picking a stored user.
                    selectedUser = userManager.getUserAccountById(login)
                }
                selectedUser?.apply {
                    userManager.updateAccountFromDataModel(this, loginDataModel)
                    // Update password
                    if (this.password != loginDataModel?.password) {
                        if (loginDataModel != null) {
                            val newPassword = loginDataModel.password
                            if (newPassword != null) {
                                // Keeps the stored password in step with the one that just
                                // succeeded, so later PIN logins send the current password.
                                userManager.changeUserPassword(selectedUser, newPassword)
                            }
                        }
                    }
                }
                // Always true on this path, so a login without isNewAccount is never reported as
                // onboarding.
                tmpExistingAccount = true
            }

            // Save login as default
            val application = MelbeliaApplication.instance
            // Stores the last logged-in number under "user_data" and falls back to an empty string
            // when no account is selected.
            if (application != null) {
                application.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().apply {
                    putString("lastLoggedInPhoneNumber", selectedUser?.phoneNumber ?: "")
                    apply()
                }
            }

            // De-facto logging in to the app, placing newly created/existing user as a current account to be used
            userManager.setCurrentUserAccount(selectedUser)

            // Copies the password from the data model when the selected account lacks a password
            // or a phone number.
            if (selectedUser?.password.isNullOrEmpty() || selectedUser?.phoneNumber.isNullOrEmpty()) {
                selectedUser?.password = loginDataModel?.password
            }

            if (stayLoggedIn) {
                val autoLoginAccount = userManager.autoLoginUserId
                if (autoLoginAccount.isNullOrEmpty()) {
                    // Only the first account with stay-logged-in gets auto-login; an existing
                    // auto-login user is not replaced.
                    userManager.enableAutoLoginForUserById(login)
                }
            }

            // Reset PIN attempts
            userManager.changeUserPinAttemptsCount(selectedUser, 0)

            // Clear Session cache
            FlutterHelper.sendRepositoryClearCache(DTORepositoryCacheTag.UserSession)

            // Process event for listener
            processLoginSuccessAndNotify(autoLogin, isNewAccount, tmpExistingAccount, loginDataModel)

            // Reload AppConfig
            ApiAppConfig.load { appConfig ->
                if (appConfig == null) {
                    // The config reload runs after the success event is posted, and a failure is
                    // only logged.
                    Log.e(javaClass.simpleName, "App config could not be received from backend due to an error.")
                } else {
                    Log.d(javaClass.simpleName, "App config received from backend.")
                }
            }
        }, {
            // Every failure of the sessions request, HTTP or not, is routed through
            // notifyObserversWithError.
            notifyObserversWithError(it, autoLogin)
        }))
    }

    private fun apiUserBalance(phoneNumber: String, password: String) {
        val login: String = phoneNumber
        // Published at once, before the delayed result, so the UI can show progress.
        _userBalanceResult.value = DataResult.Loading(true)

        balanceDisposable.clear()
        val params = BalanceService.Params(login, password)
        val observable = balanceApi.postBalance(params)
        balanceDisposable.add(observable.observeOnMain({ body ->
            runDelayedOnMain(RESULT_DELAY_MS) {
                _userBalanceResult.value = DataResult.Loading(false)
                // A null body counts as empty, because each safe call then yields null.
                val balanceEmpty: Boolean =
                    (body?.creditBalance == null) &&
                    (body?.dataBalance == null) &&
                    (body?.voiceBalance == null)
                // The selection can change while the request is in flight, so a response for a
                // different number is reported as an error and not shown.
                if (selectedUser?.phoneNumber != login) {
                    // While we were waiting for a response from Server with balance data,
                    // user has set another organizer account.
                    // As balance data is already invalid, do not show to user.
                    _userBalanceResult.value = DataResult.Error(Throwable(
                        app.getString(R.string.login_organizer_quick_usage_error_text)
                    ))
                } else if (balanceEmpty) {
                    // Balance is empty
                    _userBalanceResult.value = DataResult.Error(Throwable(
                        app.getString(R.string.login_organizer_quick_usage_empty_text)
                    ))
                } else {
                    // Balance is not empty. All good.
                    _userBalanceResult.value = DataResult.Success(body)
                }
            }
        }, {
            // Any request failure publishes the generic quick-usage error after the same delay.
            runDelayedOnMain(RESULT_DELAY_MS) {
                _userBalanceResult.value = DataResult.Loading(false)
                _userBalanceResult.value = DataResult.Error(Throwable(
                    app.getString(R.string.login_organizer_quick_usage_error_text)
                ))
            }
        }))
    }

    private fun processLoginSuccessAndNotify(autoLogin: Boolean, isNewAccount: Boolean, isExistingAccount: Boolean, loginDataModel: LoginDataModel?) {
        // Elvis binds tighter than &&, so this is (isEsim ?: false) && status ==
        // READY_TO_BE_ACTIVATED_ESIM; a null model gives false.
        val isEsimReadyToBeActivated = loginDataModel?.isEsim ?: false && loginDataModel?.contractStatus == ContractStatus.READY_TO_BE_ACTIVATED_ESIM

        if (isNewAccount) {
            // For a new account, an accepted contract without a pending eSIM leads to OnBoarding
            // or ExistingUser. For example, contract accepted with the number already stored gives
            // ExistingUser, while an eSIM waiting for activation always gives the full Flutter
            // onboarding.
            if (loginDataModel?.isContractAccepted ?: false && !isEsimReadyToBeActivated) {
                if (isExistingAccount) {
                    // Existing User on Create Account
                    _createAccountResult.value = CreateAccountSuccessEvent(CreateAccountFlowType.ExistingUser)
                } else {
                    // OnBoarding on Create Account
                    _createAccountResult.value = CreateAccountSuccessEvent(CreateAccountFlowType.OnBoarding)
                }
            } else {
                // Customer needs to be navigated to Flutter module for account creation.
                _createAccountResult.value = CreateAccountSuccessEvent(CreateAccountFlowType.OnboardingFlutterFull)
            }
        } else {
            // A null model or a null flag counts as not accepted, which sends the user to the full
            // Flutter onboarding.
            val contractAccepted: Boolean = loginDataModel?.isContractAccepted ?: false
            val existingAccountEsimFlowFinished: Boolean = selectedUser?.eSimFlowFinished ?: false
            // A pending eSIM goes to Flutter unless this stored account has already finished its
            // eSIM flow; after that, an unaccepted contract also goes to Flutter.
            if (isEsimReadyToBeActivated && !existingAccountEsimFlowFinished) {
                _userLogInResult.value = LoginSuccessEvent(LoginFlowType.OnboardingFlutterFull)
            } else if (!contractAccepted) {
                _userLogInResult.value = LoginSuccessEvent(LoginFlowType.OnboardingFlutterFull)
            } else {
                if (autoLogin) {
                    // Auto Log in type
                    _userLogInResult.value = LoginSuccessEvent(LoginFlowType.AutoLogin)
                } else {
                    // Regular log in type
                    _userLogInResult.value = LoginSuccessEvent(LoginFlowType.OverviewScreen)
                }
            }
        }
    }

    /**
     * Auto-login failures always post AutoLoginFailedEvent, whatever the error. Otherwise a 401
     * after a PIN or biometric login means the stored password no longer works, a 401 after a
     * password login means a wrong password, and every other error is reported as unknown.
     */
    private fun notifyObserversWithError(throwable: Throwable, autoLogin: Boolean) {
        if (autoLogin) {
            _userLogInResult.setValue(AutoLoginFailedEvent(app))
        } else {
            if (throwable is HttpException) {
                // HTTP error
                val responseCode: Int = throwable.code()
                if (responseCode == HTTP_CODE_UNAUTHORIZED) {
                    // Unauthorized
                    if ((responseCode == HTTP_CODE_UNAUTHORIZED)
                        && ((loginMethod == LoginMethod.PinCode) || (loginMethod == LoginMethod.Biometric))) {
                        // Password seem to be changed on Mijn, notify the user
                        userManager.setCurrentUserAccount(selectedUser)
                        // The selected account is made current before the event, so the screen
                        // reacting to it has the account to work with.
                        _userLogInResult.setValue(ChangedPasswordInMijnEvent(app))
                    } else {
                        // Wrong password
                        _userLogInResult.setValue(WrongPasswordEvent(app))
                    }
                } else {
                    // Other API errors
                    _userLogInResult.setValue(UnknownApiErrorEvent(app))
                }
            } else {
                // Other API errors
                _userLogInResult.setValue(UnknownApiErrorEvent(app))
            }
        }
    }

    // Helpers
    private fun retryLogin() {
        // Does nothing if no login has been sent yet; otherwise it repeats the last request with
        // the same new-account and auto-login flags.
        val details = sentLoginDetails
        if (details != null) {
            apiLoginWithBackend(details.phoneNumber, details.password, details.isNewAccount, details.isAutoLogin)
        }
    }

    /**
     * A fresh Event with an empty payload is enough to signal that the user list should be
     * reloaded.
     */
    private fun notifyUserAdded() {
        val refreshUserList = Event(Any())
        _refreshUserList.value = refreshUserList
    }

    /**
     * The only call here passes null for impersonatedPhoneNumber, so the first branch runs: phone
     * number, password and status are written into the main model and the impersonated model is
     * cleared.
     */
    private fun updateDataModelsFromSession(
        session: SessionsService.Session,
        phoneNumber: String,
        password: String,
        statusCode: Int,
        impersonatedPhoneNumber: String?
    ): LoginDataModel? {
        val model: AppFacade = AppFacade.getInstance(app.applicationContext)
        val dataModel: LoginDataModel? = LoginModelConverter.fromSession(session)
        val impersonatedLoginDataModel: LoginDataModel? = LoginModelConverter.fromSession(session.impersonated)
        if ((impersonatedPhoneNumber == null) || (impersonatedLoginDataModel == null)) {
            // NORMAL LOGIN/CREATE ACCOUNT CASE
            dataModel?.phoneNumber = (phoneNumber)
            dataModel?.password = (password)
            dataModel?.statusCodeLogin = (statusCode)
            model.loginDataModel = (dataModel)
            model.impersonatedLoginDataModel = (null)
            Log.d("javaClass", "Session created for account" + dataModel?.phoneNumber)
        } else {
            // IMPERSONATED LOGIN/CREATE ACCOUNT CASE
            impersonatedLoginDataModel.phoneNumber = (impersonatedPhoneNumber)
            impersonatedLoginDataModel.statusCodeLogin = (statusCode)
            model.impersonatedLoginDataModel = (impersonatedLoginDataModel)
            Log.d("javaClass", "Session created for IMPERSONATED ACCOUNT" + impersonatedLoginDataModel.phoneNumber)
        }

        if (dataModel != null) {
            // Tags crash reports with the client number, or an empty string when the model has
            // none.
            FirebaseCrashlytics.getInstance().setUserId(dataModel.clientNumber ?: "")
        }

        return dataModel
    }

    override fun onCleared() {
        super.onCleared()

        // Must match the observeForever in init, or the observer keeps referencing this cleared
        // view model.
        NetworkStatus.status.removeObserver(networkObserver)

        loginDisposables.clear()
        balanceDisposable.clear()
    }

    // Models
    data class LoginDetails(val phoneNumber: String,
                            val password: String,
                            val isNewAccount: Boolean,
                            val isAutoLogin: Boolean)

    /**
     * Unknown is the value until the first login call; PIN and Biometric are the methods treated
     * as a changed password on a 401.
     */
    private enum class LoginMethod {
        Unknown,
        Password,
        PinCode,
        Biometric
    }

    // Events
    class MaxPinCodeAttemptsReachedEvent(app: Application): Event<DataResult.Error>(
        DataResult.Error(Throwable(
            app.getString(R.string.login_organizer_code_input_error_too_many_attempts)
        )))
    class WrongPinCodeEvent(app: Application): Event<DataResult.Error>(
        DataResult.Error(Throwable(
            app.getString(R.string.login_organizer_code_input_error)
        )))
    /**
     * Uses the same message resource as WrongPasswordEvent, so observers can only tell the two
     * cases apart by the event class.
     */
    class ChangedPasswordInMijnEvent(app: Application): Event<DataResult.Error>(
        DataResult.Error(Throwable(
            app.getString(R.string.login_organizer_password_error)
        )))
    class WrongPasswordEvent(app: Application): Event<DataResult.Error>(
        DataResult.Error(Throwable(
            app.getString(R.string.login_organizer_password_error)
        )))
    class UnknownApiErrorEvent(app: Application): Event<DataResult.Error>(
        DataResult.Error(Throwable(
            app.getString(R.string.login_organizer_unknown_error)
        )))

    // Events Auto-Login
    class AutoLoginFailedEvent(app: Application): Event<DataResult.Error>(
        DataResult.Error(Throwable(
            app.getString(R.string.login_organizer_unknown_error)
        )))

    // Events Succeeded Login
    class LoginSuccessEvent(type: LoginFlowType) : Event<DataResult.Success<LoginFlowType>>(
        DataResult.Success(type)
    )
    /**
     * The target screen after an existing-account login; OnboardingFlutterFull covers both a
     * pending eSIM and an unaccepted contract.
     */
    enum class LoginFlowType {
        OverviewScreen,
        AutoLogin,
        OnboardingFlutterFull
    }

    // Events Succeeded Create Account
    class CreateAccountSuccessEvent(type: CreateAccountFlowType) : Event<DataResult.Success<CreateAccountFlowType>>(
        DataResult.Success(type)
    )
    /**
     * The outcome after account creation: ExistingUser when the number was already stored,
     * OnBoarding for a new one, and OnboardingFlutterFull when the contract or eSIM still needs
     * handling.
     */
    enum class CreateAccountFlowType {
        OnboardingFlutterFull,
        OnBoarding,
        ExistingUser
    }
}
