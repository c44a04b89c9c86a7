/*
 * Lets the user choose a new password during SIM activation and sends it to the settings API.
 * Next, or the done key on the repeat field, first checks that both fields match and then that
 * each passes its own validation; the first failure shows its error on the repeat field and stops.
 * A valid password starts an RxJava request on the io scheduler, with results delivered on the
 * main thread, while the loader shows and Next is disabled. Success stores the password for the
 * current account and starts the PIN code onboarding flow; failure re-enables Next and shows the
 * requirements error. onStop disposes the request and undoes the loading state.
 */
package nl.melbelia.mijnsimyo.controller.fragments.sim.activation;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment;
import nl.melbelia.mijnsimyo.feature.onboarding.view.PinCodeFragment;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService;
import nl.melbelia.mijnsimyo.view.common.CustomPasswordView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

import okhttp3.ResponseBody;

@Deprecated
public class SetPasswordFragment extends StepFragment {

    public static final String TAG = "SimActivatePasswordFrag";
    public static final String BACK_STACK_ID = "sim_activation_set_password_back_stack";

    /**
     * Holds the password request so onStop can dispose it. Entries are never removed here, so it
     * stays non-empty from the first request until the next clear.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private CustomPasswordView newPasswordInput;
    private CustomPasswordView repeatPasswordInput;
    private ScrollView scrollView;
    private ReliefButton btnNext;
    /**
     * Obtained once in onCreate. apiSetNewPassword does nothing while it is null.
     */
    private SettingsService.SettingsApi settingsApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settingsApi = ApiClient.getInstance().getSettingsApi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sim_activation_new_password, container, false);
        rootView.findViewById(R.id.close_button).setOnClickListener(this::onButtonClosePressed);

        btnNext = rootView.findViewById(R.id.btn);
        btnNext.setStyle(CustomButtonView.Style.Primary);
        btnNext.setOnClickListener(this::onButtonNextPressed);

        newPasswordInput = rootView.findViewById(R.id.password_new);
        repeatPasswordInput = rootView.findViewById(R.id.password_repeat);
        repeatPasswordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The done key runs the same checks and request as the Next button. Returning Unit
        // satisfies the Kotlin listener type.
        repeatPasswordInput.setActionKeyListener((view, ieAction) -> {
            if (ieAction == EditorInfo.IME_ACTION_DONE) {
                onButtonNextPressed(view);
            }
            return Unit.INSTANCE;
        });

        TextView mainTextView = rootView.findViewById(R.id.footer);
        mainTextView.setText(getBoldifiedFootertext());

        scrollView = rootView.findViewById(R.id.scroller);

        return rootView;
    }

    @Override
    public void onStop() {
        // size counts every request added since the last clear, finished or not, so this also runs
        // after a completed request. Hiding the loader and re-enabling Next keeps the screen
        // usable when a request is cut off.
        if (disposables.size() > 0) {
            hideLoader();
            if (btnNext != null) {
                btnNext.setEnabled(true);
            }
        }
        // Disposing stops the success and fail callbacks from running after the fragment has
        // stopped.
        disposables.clear();

        super.onStop();
    }

    private void onButtonNextPressed(View v) {
        FirebaseAnalyticsTracker.ButtonClick("confirm_password", "button_confirm_password", getAnalyticsScreenName(), null);

        // Matching is checked before the rules, so two different inputs always show the match
        // error, even when neither meets the requirements.
        if (!checkEqualPasswordInputs()) {
            showError(getString(R.string.activate_sim_new_password_match_error));
            return;
        }

        if (!validatePasswordInputs()) {
            showError(getString(R.string.activate_sim_new_password_requirements_error));
            return;
        }

        String password = newPasswordInput.getText().toString();

        // Next is disabled only once a request starts. The success and fail callbacks and onStop
        // turn it back on.
        if (!TextUtils.isEmpty(password)) {
            apiSetNewPassword(password);
            btnNext.setEnabled(false);
        }
    }

    private void onButtonClosePressed(View v) {
        goBack();
    }

    private void apiSetNewPassword(final String newPassword) {
        // The null checks keep the loader from showing when no request can be made.
        if (settingsApi != null && newPassword != null) {
            showLoader();

            // Settings params
            SettingsService.SettingsPassword profile = new SettingsService.SettingsPassword(newPassword);

            Disposable disposable = settingsApi.updatePassword(profile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onSetPasswordSuccess,
                            this::onSetPasswordFail
                    );

            disposables.add(disposable);
        }
    }

    private void onSetPasswordSuccess(ResponseBody responseBody) {
        // The response can arrive after the fragment is detached, so UI and account work happen
        // only while it is added and has an activity. The password is stored before the onboarding
        // flow starts.
        if (isAdded() && getActivity() != null) {
            hideLoader();
            btnNext.setEnabled(true);

            // store the new password for the current account
            String newPassword = newPasswordInput.getText().toString();
            if (!TextUtils.isEmpty(newPassword)) {
                UserManager userManager = UserManager.Companion.getInstance(getActivity());
                userManager.changeUserPassword(userManager.getCurrentUserAccount(), newPassword);
            }

            startNewUserOnBoardingFlow();
        }
    }

    /**
     * Every failure, whatever its cause, ends in the requirements error on the repeat field; the
     * throwable is only printed.
     */
    private void onSetPasswordFail(Throwable e) {
        if (isAdded()) {
            hideLoader();
            btnNext.setEnabled(true);

            if (e != null) {
                e.printStackTrace();
            }

            repeatPasswordInput.setErrorText(getString(R.string.activate_sim_new_password_requirements_error));
        }
    }

    private void startNewUserOnBoardingFlow() {
        new PinCodeFragment().startScreenFlow(getActivity(), "onboarding_pincode_back_stack", null);
    }

    private void showError(String error) {
        // Errors appear on the repeat field only, and nothing is shown while the views are not yet
        // created.
        if (newPasswordInput != null && repeatPasswordInput != null) {
            repeatPasswordInput.setErrorText(error);

            // Scroll to the errormessage
            scrollView.postDelayed(() -> {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }, 300);

            nl.melbelia.mijnsimyo.utils.Utils.HideKeyboard();
        }
    }

    /**
     * Sets four phrases of the footer in the semi-bold font. The first is styled by
     * setCustomFontTypeSpan over the whole footer text. Each later phrase is found by indexOf in
     * the plain footer string and replaced in the builder with a styled copy, so positions in the
     * plain string must keep matching the builder.
     */
    private SpannableStringBuilder getBoldifiedFootertext() {
        String footerText = getString(R.string.activate_sim_new_password_footer);

        Context context = getContext();

        SpannableStringBuilder formattedFooter = nl.melbelia.mijnsimyo.utils.Utils.setCustomFontTypeSpan(context, footerText, "8 karakters", "fonts/haffer_semi_bold.ttf");

        String bold = "1 hoofdletter";
        int startIndex = footerText.indexOf(bold);
        formattedFooter.replace(startIndex, startIndex + bold.length(), nl.melbelia.mijnsimyo.utils.Utils.setCustomFontTypeSpan(context, bold, bold, "fonts/haffer_semi_bold.ttf"));

        bold = "1 kleine letter";
        startIndex = footerText.indexOf(bold);
        formattedFooter.replace(startIndex, startIndex + bold.length(), nl.melbelia.mijnsimyo.utils.Utils.setCustomFontTypeSpan(context, bold, bold, "fonts/haffer_semi_bold.ttf"));

        bold = "1 cijfer";
        startIndex = footerText.indexOf(bold);
        formattedFooter.replace(startIndex, startIndex + bold.length(), nl.melbelia.mijnsimyo.utils.Utils.setCustomFontTypeSpan(context, bold, bold, "fonts/haffer_semi_bold.ttf"));

        return formattedFooter;
    }

    /**
     * Returns false while the views are missing; otherwise it makes an exact, case-sensitive
     * comparison, so Abc12345 and abc12345 do not match.
     */
    private boolean checkEqualPasswordInputs() {
        return (newPasswordInput != null && repeatPasswordInput != null && newPasswordInput.getText() != null)
                && newPasswordInput.getText().toString().equals(repeatPasswordInput.getText().toString());
    }

    /**
     * Both fields must pass their own validate checks; the views' rules decide what counts as a
     * valid password.
     */
    private boolean validatePasswordInputs() {
        return (newPasswordInput != null && repeatPasswordInput != null && newPasswordInput.getText() != null)
                && newPasswordInput.validate() && repeatPasswordInput.validate();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "choose_password";
    }
}
