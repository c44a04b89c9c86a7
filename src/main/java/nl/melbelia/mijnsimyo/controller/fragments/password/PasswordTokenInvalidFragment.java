/*
 * Shows the screen reached when a password-reset token is rejected, with a way back to login or a
 * way to start a new reset. The retry button reads the phone number, email and existing-user flag
 * kept in the user_data preferences. It passes them as arguments to RequestNewPasswordFragment and
 * opens that screen through UserManager.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.feature.login.LoginFragment;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class PasswordTokenInvalidFragment extends Fragment {

    public static final String TAG = "PasswordTokenInvalidFragment";
    public static final String BACK_STACK_ID = "password_token_invalid_back_stack";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the back button and the retry button are wired; the layout's other views are left
        // static.
        View view = inflater.inflate(R.layout.password_token_invalid, container, false);

        // header back button
        view.findViewById(R.id.header_back_button).setOnClickListener(this::goBackToLoginScreen);

        // Request new password button
        ReliefButton buttonView = view.findViewById(R.id.btn_again);
        buttonView.setStyle(CustomButtonView.Style.Primary);
        buttonView.setOnClickListener(this::gotoRequestPasswordChange);

        return view;
    }

    private void goBackToLoginScreen(View view) {

        // Does nothing when the host is not a LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showStartupFragment(new LoginFragment(), null, "login_fragment");
        }
    }

    private void gotoRequestPasswordChange(View view) {

        // fetch stored login data so in new fragment the user has not to reenter anything
        SharedPreferences userData = getActivity().getSharedPreferences("user_data", 0);
        // Each missing key yields null, or false for the flag, and that value is passed on as it
        // is.
        String userPhoneNumber = userData.getString("PASS_CHANGE_STORED_PHONE", null);
        String userEmail = userData.getString("PASS_CHANGE_STORED_EMAIL", null);
        // Same key that PasswordSetNewFragment reads on creation, so both screens see the same
        // flow flag.
        boolean isExistingUser = userData.getBoolean("PREF_STORED_IS_EXISTING_USER_FLOW", false);

        Bundle argsToPass = new Bundle();
        argsToPass.putString("ARG_PHONE_NUMBER", userPhoneNumber);
        argsToPass.putString("ARG_EMAIL", userEmail);
        argsToPass.putBoolean("ARG_EXISTING_USER", isExistingUser);

        final RequestNewPasswordFragment requestNewPasswordFragment = new RequestNewPasswordFragment();
        requestNewPasswordFragment.setArguments(argsToPass);

        // Opened under its own back-stack name, with the true flag passed to
        // UserManager.showScreen.
        UserManager.Companion.showScreen(requestNewPasswordFragment, "request_new_password_back_stack", true);
    }
}
