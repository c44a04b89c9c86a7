/*
 * Lets a user choose a new password after opening a reset link. On screen creation it verifies the
 * token taken from the launching Intent's data URI. While the user types, both password fields are
 * checked against strength rules and against each other, and the submit button stays disabled
 * until both pass. Submitting posts the password with the token; on success the fragment logs in
 * with the phone number returned by verification, stores and activates the account, and hands off
 * to a Flutter onboarding screen. Text-change and network subscriptions share one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.controller.fragments.LoaderFragment;
import nl.melbelia.mijnsimyo.controller.navigation.Destination;
import nl.melbelia.mijnsimyo.controller.navigation.Navigator;
import nl.melbelia.mijnsimyo.data.db.entity.Account;
import nl.melbelia.mijnsimyo.feature.esim.model.ContractStatus;
import nl.melbelia.mijnsimyo.feature.login.LoginFragment;
import nl.melbelia.mijnsimyo.flutter.FlutterFeature;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.PasswordService;
import nl.melbelia.mijnsimyo.utils.validation.PasswordValidator;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

/**
 * Extends LoaderFragment for the showLoader/hideLoader overlay and implements OnDataLoadedListener
 * so the AppFacade login task can report back through onDataLoaded.
 */
public class PasswordSetNewFragment extends LoaderFragment implements OnDataLoadedListener {

    public static final String TAG = "PassSetNewFragment";
    public static final String BACK_STACK_ID = "password_set_new_back_stack";

    /**
     * Read from the user_data preferences in onCreate, falling back to false when the key is
     * absent or there is no activity.
     */
    private boolean isExistingUserFlow;
    /**
     * Set on submit and read again after the server confirms, both for the follow-up login and for
     * storing the password on the account.
     */
    private String newPassword;
    /**
     * Stays null when there are no arguments, no Intent or no data URI, and then neither the
     * verify call nor the set-password call is made.
     */
    private String receivedToken;
    /**
     * Filled only by a successful verify response; the follow-up login and the account lookup both
     * depend on it.
     */
    private String receivedPhoneNumber;

    /**
     * Holds both text-watch subscriptions and every API call so a single clear() in onDestroyView
     * stops callbacks into a dead view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both API methods return early when this is null, without showing the loader.
     */
    @Nullable
    private PasswordService.PasswordApi passwordApi;

    // VIEWS
    private CustomFontTextPasswordView passwordBoxView;
    private CustomFontTextPasswordView repeatPasswordBoxView;
    private TextView errorBubbleView;
    private ReliefButton buttonView;
    /**
     * Cached strength result for the first field, so the repeat-field listener can gate the button
     * without rerunning the checks.
     */
    private boolean newPasswordValid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        passwordApi = ApiClient.getInstance().getPasswordApi();

        Bundle args = getArguments();

        if (args != null) {
            final Intent dataFromIntent = (Intent) args.getParcelable("ARG_RECEIVED_TOKEN");
            if (dataFromIntent != null && dataFromIntent.getData() != null) {
                // Only the "token" query parameter of the data URI is used; if it is missing, the
                // result is null.
                receivedToken = dataFromIntent.getData().getQueryParameter("token");
            }
        }

        // do we have login or signup flow?
        if (getActivity() != null) {
            // Same preferences file and key that PasswordTokenInvalidFragment reads when it builds
            // a new reset request.
            SharedPreferences prefs = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
            isExistingUserFlow = prefs.getBoolean("PREF_STORED_IS_EXISTING_USER_FLOW", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.password_set_new, container, false);

        // header back button
        view.findViewById(R.id.header_back_button).setOnClickListener(this::gotoLoginScreen);

        // input fields
        passwordBoxView = view.findViewById(R.id.password_box);
        repeatPasswordBoxView = view.findViewById(R.id.password_repeat_box);
        errorBubbleView = view.findViewById(R.id.blue_bubble);

        // buttons
        buttonView = view.findViewById(R.id.btn_perform);
        buttonView.setStyle(CustomButtonView.Style.Primary);
        buttonView.setOnClickListener(this::onButtonClicked);

        // form validator
        updatePasswordRequirements("");
        setButtonEnabled(buttonView, false);
        newPasswordValid = false;

        // RxBinding's textChanges emits the current text on subscription as well as on each edit,
        // so the bubble and button state are recomputed immediately.
        Disposable passwordDisposable = RxTextView
                .textChanges(passwordBoxView.getInputView())
                .subscribe(s -> {

                    String passwordCandidate = s.toString();
                    newPasswordValid = updatePasswordRequirements(passwordCandidate);
                    // Example: "Abcdefg1" in the first field with "Abcdefg" in the repeat field
                    // keeps the button disabled even if the strength checks pass, because the
                    // strings differ.
                    setButtonEnabled(buttonView, newPasswordValid && passwordCandidate.equals(repeatPasswordBoxView.getText().toString()));
                });

        disposables.add(passwordDisposable);

        Disposable repeatPasswordDisposable = RxTextView
                .textChanges(repeatPasswordBoxView.getInputView())
                .subscribe(s -> {
                    // Mirrors the first listener from the other side, so the order in which the
                    // two fields are edited does not matter.
                    setButtonEnabled(buttonView, newPasswordValid && s.toString().equals(passwordBoxView.getText().toString()));
                });

        disposables.add(repeatPasswordDisposable);

        return view;
    }


    /**
     * Renders each of the four checks as a check mark or a bullet into the requirement bubble and
     * returns true only when all four pass.
     */
    private boolean updatePasswordRequirements(String p) {
        boolean validLength = p.length() >= PasswordValidator.MIN_LENGTH;
        // String.matches must match the whole string, so the surrounding .* turns each pattern
        // into a "contains" test.
        boolean validUpper = p.matches(".*[A-Z].*");
        boolean validLower = p.matches(".*[a-z].*");
        boolean validNumeric = p.matches(".*\\d.*");

        final String errorBubbleText = getString(R.string.forgot_password_set_new_require,
                validLength ? "\u2713" : "\u2022",
                validUpper ? "\u2713" : "\u2022",
                validLower ? "\u2713" : "\u2022",
                validNumeric ? "\u2713" : "\u2022");

        errorBubbleView.setText(errorBubbleText);

         // Example: "Passw0rd" contains an upper-case P, lower-case letters and the digit 0, so it
         // is valid exactly when its 8 characters reach PasswordValidator.MIN_LENGTH.
         return validLength && validUpper && validLower && validNumeric;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Verification starts here rather than in onCreate because its callbacks show the loader
        // and may replace the screen, which needs the view to exist.
        apiTokenVerify(receivedToken);
    }


    @Override
    public void onPause() {
        super.onPause();
        nl.melbelia.mijnsimyo.utils.Utils.HideKeyboard();
    }


    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        disposables.clear();
        super.onDestroyView();
    }


    // ###############################################################################
    private void onButtonClicked(View buttonView) {

        // Disabled at once to block double submission; only the two failure callbacks and a failed
        // login turn it back on.
        setButtonEnabled(buttonView, false);

        final String newPasswordRepeated = repeatPasswordBoxView.getText().toString();
        // The repeat field is used because the button can only be enabled when it equals the first
        // field.
        newPassword = newPasswordRepeated;

        apiSetNewPassword(newPasswordRepeated, receivedToken);
    }


    // ###############################################################################
    // step 1: verify token
    private void apiTokenVerify(final String token) {

        // A missing token returns silently here, leaving the user on the form with nothing
        // verified.
        if (passwordApi == null || token == null) {
            return;
        }

        showLoader();

        PasswordService service = new PasswordService();
        // TokenVerify is an inner class of PasswordService, so an outer instance is needed to
        // create it.
        PasswordService.TokenVerify tokenToSend = service.new TokenVerify();
        tokenToSend.setToken(token);

        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // they update views.
        Disposable d = passwordApi.postPasswordVerify(tokenToSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTokenVerifiedSuccess, this::onTokenVerifiedFail);

        disposables.add(d);
    }


    private void onTokenVerifiedSuccess(@NonNull final PasswordService.PasswordVerifyResponse response) {

        if (!isAdded()) {
            return;
        }

        hideLoader();

        // A reply with success set to false means the token was rejected, which sends the user to
        // the invalid-token screen.
        if (response.getSuccess()) {

            Log.d(TAG, "onTokenVerifiedSuccess!");

            // keep for later
            if (response.getPhoneNumber() != null) {
                receivedPhoneNumber = response.getPhoneNumber();
            }

        } else {

            showTokenErrorScreen();
        }
    }


    private void onTokenVerifiedFail(@NonNull final Throwable throwable) {

        Log.e(TAG, throwable.toString());

        if (!isAdded()) {
            return;
        }

        hideLoader();
        showGenericErrorPopUp();
        // Re-enabled so the user can retry after dismissing the popup.
        setButtonEnabled(buttonView, true);
    }


    // ###############################################################################
    // step 2: set new password
    private void apiSetNewPassword(final String newPassword, final String token) {

        if (passwordApi == null || token == null) {
            return;
        }

        showLoader();

        PasswordService service = new PasswordService();
        PasswordService.PasswordNew passwordToSend = service.new PasswordNew();
        passwordToSend.setNewPassword(newPassword);
        passwordToSend.setToken(token);

        Disposable d = passwordApi.postPasswordNew(passwordToSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSetPasswordSuccess, this::onSetPasswordFail);

        disposables.add(d);
    }


    private void onSetPasswordSuccess(@NonNull final PasswordService.Response response) {

        // Also requires an activity because the login that follows goes through AppFacade with
        // that context.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        hideLoader();

        if (response.getSuccess()) {

            Log.d(TAG, "onSetPasswordSuccess!!!!");

            // Without a phone number from verification, nothing happens beyond hiding the loader.
            if (receivedPhoneNumber != null) {
                loginWithBackend(receivedPhoneNumber, newPassword);
            }

        } else {

            Log.e(TAG, "APi call onSetPasswordSuccess -  BUT received 'success = false'");
            showTokenErrorScreen();
        }
    }


    private void onSetPasswordFail(@NonNull final Throwable throwable) {

        Log.e(TAG, throwable.toString());

        if (!isAdded()) {
            return;
        }

        hideLoader();
        showGenericErrorPopUp();
        setButtonEnabled(buttonView, true);
    }


    // ###############################################################################
    private void loginWithBackend(String phone, String password) {
        // The outcome is delivered asynchronously to onDataLoaded under the task name
        // "LoadDataLoginTask".
        AppFacade.getInstance(getActivity()).loadLoginData(this, phone, password, null, true, true);
    }


    @Override
    public void onDataLoaded(String taskName, BaseFragment.ErrorType error) {

        if ("LoadDataLoginTask".equals(taskName)) {

            // SESSION_CREATED is the value that marks a successful login here, even though it
            // comes from ErrorType.
            if (error == BaseFragment.ErrorType.SESSION_CREATED && getActivity() != null && isAdded()) {

                // create and store new user account in UserManager
                // --------------------------------------------------------------------
                UserManager userManager = UserManager.Companion.getInstance(getActivity());
                // The account is built from the login data model that AppFacade has just filled.
                userManager.addUserAccount(userManager.createNewUserFromDataModel(AppFacade.getInstance(getActivity()).getLoginDataModel()));

                // get this user specific account and mark as active
                // --------------------------------------------------------------------
                final Account newUserAccount = userManager.getUserAccountById(receivedPhoneNumber);
                // The lookup uses the phone number as the account id; if it finds nothing,
                // onboarding still starts, but without activating the account or saving the
                // password.
                if (newUserAccount != null) {
                    userManager.setCurrentUserAccount(newUserAccount, true);
                    userManager.changeUserPassword(newUserAccount, newPassword);
                }

                // ON-BOARDING FLOW
                // --------------------------------------------------------------------
                startOnBoardingFlow();
                return;
            }

            // no session established
            // No login possible with new password: logged in meanwhile with different password in browser?
            Log.e(TAG, "could not login user with new password! Probably meanwhile changed in MijnMelbelia?");
            // Any other result for the login task leaves the user on this screen with the button
            // available again.
            setButtonEnabled(buttonView, true); // book-keeping: user might try again
        }
    }


    // ###############################################################################

    private void setButtonEnabled(View button, boolean enabled) {
        // Tolerates a null view, so callers need not check whether the layout has been inflated.
        if (button != null) {
            button.setActivated(enabled);
            // Disabling only dims the button and makes it unclickable; the listener stays
            // attached.
            button.setAlpha(enabled ? 1.0f : 0.4f);
	        button.setClickable(enabled);
        }
    }


    private void gotoLoginScreen(View view) {

        // Does nothing when the host is not a LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showStartupFragment(new LoginFragment(), null, "login_fragment");
        }
    }

    private void startOnBoardingFlow() {

        // When no login data model is available, the routing below falls through to the PIN-only
        // setup.
        LoginDataModel dataModel = AppFacade.getInstance(getActivity()).getLoginDataModel();
        if (dataModel != null) {

            // On-boarding Handling
            // -----------------------------------------------------------------

            // eSIM preparation?
            final boolean isReadyEsimHardwareSwap = dataModel.getIsEsim() && dataModel.getContractStatus() == ContractStatus.READY_TO_BE_ACTIVATED_ESIM;

            // Example: an accepted contract on a non-eSIM line skips this branch and gets the
            // PIN-only flow, while an unaccepted contract always gets the full onboarding.
            if (!dataModel.isContractAccepted() || isReadyEsimHardwareSwap) {

                // show flutter on-boarding flow
                //-------------------------------------------------------------------------------------
                new Navigator(requireActivity()).navigate(new Destination.FlutterFullscreenFeature(FlutterFeature.onboardingFullFlow, true));
                return;
            }
        }

        // show flutter pinCODE setup
        //-------------------------------------------------------------------------------------
        new Navigator(requireActivity()).navigate(new Destination.FlutterFullscreenFeature(FlutterFeature.onboardingPincodeOnlyFlow, true));
    }


    private void showTokenErrorScreen() {

        // Like the back button, this only navigates when hosted by LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showStartupFragment(new PasswordTokenInvalidFragment(), null, PasswordTokenInvalidFragment.BACK_STACK_ID);
        }
    }


    private void showGenericErrorPopUp() {

        // Checked because both failure callbacks can arrive after the fragment has left its
        // activity.
        if (getActivity() != null && isAdded()) {

            Utils.ClearPasswordChangedFlag(getActivity());

            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(
                    getActivity(),
                    null,
                    getString(R.string.forgot_password_fail_dlg_title),
                    getString(R.string.forgot_password_fail_dlg_body),
                    getString(R.string.forgot_password_fail_dlg_btn),
                    null
            );
        }
    }

}
