/*
 * Collects a phone number and an email address, checks them with the user profile API, and then
 * asks the password API to send a recovery token by SMS or by email. A send-button click stores
 * the entered values in fields and starts the verify call. Only a successful verify starts the
 * token request, which reuses those stored fields and the chosen recoverMethod. Both calls run on
 * the io scheduler, deliver on the main thread, and are held in one CompositeDisposable that
 * onStop clears. On a successful token response the used phone and email are written to shared
 * preferences and the success screen replaces this one. Otherwise a rate-limit or generic pop-up
 * is shown.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password;

import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.API_ERROR_SMS_RATE_LIMIT_EXCEEDED;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_EMAIL;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_EXISTING_USER;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_PHONE_NUMBER;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_RECOVER_METHOD_TYPE;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.PREFS_FILE_NAME;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.PREF_STORED_EMAIL;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.PREF_STORED_IS_EXISTING_USER_FLOW;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.PREF_STORED_PHONE;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.RECOVER_METHOD_WITH_EMAIL;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.RECOVER_METHOD_WITH_SMS;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.LoaderFragment;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.PasswordService;
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService;
import nl.melbelia.mijnsimyo.utils.validation.PhoneNumberValidator;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;

/**
 * Registers itself as the TextWatcher of both input boxes, so every edit re-runs validation
 * through onTextChanged.
 */
public class RequestNewPasswordFragment extends LoaderFragment implements TextWatcher {

    // Log tag
    public static final String TAG = "RequestNewPassFragment";

    // Backstack name
    public static final String BACK_STACK_ID = "request_new_password_back_stack";

    private ReliefButton sendSMSButtonView;
    private ReliefButton sendEmailButtonView;
    private CustomEditTextView phoneBoxView;
    private CustomEditTextView emailBoxView;
    private View errorBubble;

    /**
     * Stays 0 until a send button is clicked, then holds RECOVER_METHOD_WITH_SMS (1) or
     * RECOVER_METHOD_WITH_EMAIL (2). apiRequestToken and showSuccessScreen both read it.
     */
    private int recoverMethod = 0;

    private UserProfileService.UserProfileApi userProfileApi;
    private PasswordService.PasswordApi passwordApi;
    /**
     * Holds both request subscriptions so onStop can drop them. clear() is used instead of
     * dispose(), which keeps the container usable for calls made after the fragment restarts.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // Saved arguments
    private String storedPhoneNumber;
    /**
     * Starts from the arguments and is overwritten on each send click. The token request, the
     * preferences write and the success screen all read these two fields, not the text boxes.
     */
    private String storedEmail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup api instances
        userProfileApi = ApiClient.getInstance().getUserProfileApi();
        passwordApi = ApiClient.getInstance().getPasswordApi();

        // Without arguments both stored values stay null and the existing-user preference is left
        // untouched.
        if (getArguments() != null) {
            storedPhoneNumber = getArguments().getString(ARG_PHONE_NUMBER, null);
            storedEmail = getArguments().getString(ARG_EMAIL, null);

            // A missing flag defaults to false, and the value is written to preferences on every
            // creation that has arguments.
            boolean existingUser = getArguments().getBoolean(ARG_EXISTING_USER, false);
            if (getActivity() != null) {
                getActivity().getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit()
                        .putBoolean(PREF_STORED_IS_EXISTING_USER_FLOW, existingUser)
                        .apply();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.password_request_new, container, false);

        layout.findViewById(R.id.header_back_button).setOnClickListener(this::goBack);

        phoneBoxView = layout.findViewById(R.id.phone_box);
        phoneBoxView.setSetTransformationMethod(null);
        phoneBoxView.setCustomValidator(new PhoneNumberValidator());
        phoneBoxView.setTextWatcher(this);

        emailBoxView = layout.findViewById(R.id.email_box);
        emailBoxView.setTextWatcher(this);

        errorBubble = layout.findViewById(R.id.error_bubble);

        sendSMSButtonView = layout.findViewById(R.id.btn_send_sms);
        sendSMSButtonView.setStyle(CustomButtonView.Style.Secondary);
        sendSMSButtonView.setOnClickListener(view -> onSendButtonClicked(RECOVER_METHOD_WITH_SMS));
        // Disabling comes after setOnClickListener because Android's setOnClickListener marks a
        // view clickable again, which would undo setClickable(false).
        setButtonEnabled(sendSMSButtonView, false);

        sendEmailButtonView = layout.findViewById(R.id.btn_send_email);
        sendEmailButtonView.setStyle(CustomButtonView.Style.Primary);
        sendEmailButtonView.setOnClickListener(view -> onSendButtonClicked(RECOVER_METHOD_WITH_EMAIL));
        setButtonEnabled(sendEmailButtonView, false);

        // Null stored values leave the boxes empty.
        if (storedPhoneNumber != null) {
            phoneBoxView.setText(Editable.Factory.getInstance().newEditable(storedPhoneNumber));
        }
        if (storedEmail != null) {
            emailBoxView.setText(Editable.Factory.getInstance().newEditable(storedEmail));
        }

        return layout;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden both when the screen comes back and when it leaves.
        nl.melbelia.mijnsimyo.utils.Utils.HideKeyboard();
    }


    @Override
    public void onPause() {
        super.onPause();
        nl.melbelia.mijnsimyo.utils.Utils.HideKeyboard();
    }


    @Override
    public void onStop() {
        // Clearing before super.onStop drops pending callbacks, so no loader, bubble or pop-up
        // appears after the stop. hideLoader then removes a loader that an in-flight call left
        // showing.
        disposables.clear();
        hideLoader();
        super.onStop();
    }


    /**
     * The method is stored before any request so that apiRequestToken later picks the right
     * channel. The phone is formatted for upload before it is checked and stored.
     */
    private void onSendButtonClicked(int method) {
        recoverMethod = method;

        storedEmail = emailBoxView.getText().toString();

        String phone = phoneBoxView.getText().toString();
        storedPhoneNumber = nl.melbelia.mijnsimyo.utils.Utils.FormatPhoneNumberForUpload(phone);

        // If either value is empty nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(storedPhoneNumber) && !TextUtils.isEmpty(storedEmail)) {
            apiUserProfileVerify(storedPhoneNumber, storedEmail);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides the bubble left by a failed verify.
        errorBubble.setVisibility(View.GONE);

        // Enable the buttons only when both fields are valid
        boolean valid = emailBoxView.validate() && phoneBoxView.validate();

        // Both buttons always share one state. Because && short-circuits, the phone box is not
        // validated while the email box is invalid.
        setButtonEnabled(sendEmailButtonView, valid);
        setButtonEnabled(sendSMSButtonView, valid);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Nothing to do
    }


    /**
     * If the API instance is null the call does nothing. The loader is shown before subscribing,
     * and each of the two callbacks hides it.
     */
    private void apiUserProfileVerify(String phoneNum, String email) {
        if (userProfileApi != null) {
            UserProfileService.UserProfileVerify data = new UserProfileService.UserProfileVerify();
            data.setPhoneNumber(phoneNum);
            data.setEmail(email);

            showLoader();

            Disposable disposable = userProfileApi
                    .postUserProfileVerify(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVerifiedSuccess, this::onVerifiedFail);

            disposables.add(disposable);
        }
    }


    /**
     * The isAdded check ignores results that arrive after the fragment is detached. A false
     * success shows the error bubble, and the next edit hides it again.
     */
    private void onVerifiedSuccess(UserProfileService.Response response) {
        if (isAdded()) {
            hideLoader();
            if (response.getSuccess()) {
                // On success a second request is sent with the values that were just verified.
                apiRequestToken(storedPhoneNumber, storedEmail);

            } else {
                // Show error bubble
                errorBubble.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Network or parsing errors are only logged. The loader is hidden but the user sees no
     * message.
     */
    private void onVerifiedFail(Throwable throwable) {
        if (isAdded()) {
            hideLoader();
            Log.e(TAG, throwable.toString());
        }
    }


    /**
     * For method 1 or 2 exactly one of the two send flags is true. With recoverMethod still 0,
     * both would be false.
     */
    private void apiRequestToken(String phoneNum, String email) {
        if (passwordApi != null) {
            // PasswordToken is built through a new PasswordService instance, as an inner class
            // needs an enclosing instance.
            PasswordService.PasswordToken data = new PasswordService().new PasswordToken();
            data.setPhoneNumber(phoneNum);
            data.setEmail(email);
            data.setSendEmail(recoverMethod == RECOVER_METHOD_WITH_EMAIL);
            data.setSendSms(recoverMethod == RECOVER_METHOD_WITH_SMS);

            showLoader();

            Disposable disposable = passwordApi
                    .postPasswordToken(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRequestTokenSuccess, this::onRequestTokenFail);

            disposables.add(disposable);
        }
    }


    /**
     * The activity is also required here because a successful response writes to its shared
     * preferences.
     */
    private void onRequestTokenSuccess(PasswordService.Response response) {
        if (isAdded() && getActivity() != null) {
            hideLoader();

            if (response.getSuccess()) {
                // Store the USED phone number and email
                getActivity().getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit()
                        .putString(PREF_STORED_PHONE, storedPhoneNumber)
                        .putString(PREF_STORED_EMAIL, storedEmail)
                        .apply();

                showSuccessScreen();

            } else {
                // Check the error to show the appropriate message
                String error = response.getError();

                // The constant is the receiver and the comparison ignores case, so a null error
                // falls through to the generic pop-up.
                if (API_ERROR_SMS_RATE_LIMIT_EXCEEDED.equalsIgnoreCase(error)) {
                    showSmsLimitExceededErrorPopUp();

                } else {
                    showGenericErrorPopUp();
                }
            }
        }
    }


    private void onRequestTokenFail(Throwable throwable) {
        if (isAdded()) {
            hideLoader();
            Log.e(TAG, throwable.toString());
        }
    }


    /**
     * Disabling uses the activated state, 0.4 alpha and non-clickability rather than setEnabled.
     * Making the button non-clickable is what stops the click listener.
     */
    private void setButtonEnabled(Button button, boolean enabled) {
        button.setActivated(enabled);
        button.setAlpha(enabled ? 1.0f : 0.4f);
        button.setClickable(enabled);
    }


    /**
     * Pops this screen off the back stack. Any exception from the fragment manager is printed and
     * swallowed.
     */
    private void goBack(View view) {
        try {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the method code, the formatted phone and the email to the success screen, which fills
     * its texts from them.
     */
    private void showSuccessScreen() {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_RECOVER_METHOD_TYPE, recoverMethod);
        arguments.putString(ARG_PHONE_NUMBER, storedPhoneNumber);
        arguments.putString(ARG_EMAIL, storedEmail);

        // Create screen
        RequestPasswordSuccessFragment passwordSuccessFragment = new RequestPasswordSuccessFragment();
        passwordSuccessFragment.setArguments(arguments);

        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The fragment is added under the success screen's BACK_STACK_ID as both tag and
                // back-stack name, so popping returns here. commitAllowingStateLoss lets the
                // commit go through from this async callback even after the activity's state has
                // been saved.
                activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.login_container, passwordSuccessFragment, RequestPasswordSuccessFragment.BACK_STACK_ID)
                        .addToBackStack(RequestPasswordSuccessFragment.BACK_STACK_ID)
                        .commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Used when the token response error matches the rate-limit code. It takes the same steps as
     * showGenericErrorPopUp with SMS-limit strings.
     */
    private void showSmsLimitExceededErrorPopUp() {
        FragmentActivity activity = getActivity();

        if (activity != null && isAdded()) {
            // Clear the password changed flag and show error pop-up
            Utils.ClearPasswordChangedFlag(getActivity());

            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(
                    getActivity(),
                    null,
                    getString(R.string.forgot_password_sms_limit_dlg_title),
                    getString(R.string.forgot_password_sms_limit_dlg_body),
                    getString(R.string.forgot_password_sms_limit_dlg_btn),
                    null);
        }
    }


    private void showGenericErrorPopUp() {
        FragmentActivity activity = getActivity();

        if (activity != null && isAdded()) {
            // Clear the password changed flag and show error pop-up
            Utils.ClearPasswordChangedFlag(getActivity());

            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(
                    getActivity(),
                    null,
                    getString(R.string.forgot_password_fail_dlg_title),
                    getString(R.string.forgot_password_fail_dlg_body),
                    getString(R.string.forgot_password_fail_dlg_btn),
                    null);
        }
    }

}
