/*
 * Confirmation screen shown after a recovery token was requested. It reads the method code, email
 * and phone from its arguments, defaulting to 0 and empty strings. It then chooses SMS texts when
 * the method is SMS and email texts otherwise, filling the {VALUE} placeholder. The back button
 * and the again button both pop the back stack, while the footer link asks LoginActivity to show
 * the sign-up or login screen depending on whether any users are stored.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password;

import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_EMAIL;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_PHONE_NUMBER;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.ARG_RECOVER_METHOD_TYPE;
import static nl.melbelia.mijnsimyo.controller.fragments.password.Utils.RECOVER_METHOD_WITH_SMS;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.feature.login.LoginFragment;
import nl.melbelia.mijnsimyo.feature.login.SignUpFragment;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class RequestPasswordSuccessFragment extends Fragment {

    // Log tag
    public static final String TAG = "RequestPasswordSuccessFragment";

    // Backstack name
    public static final String BACK_STACK_ID = "request_password_success_back_stack";

    private String storedPhoneNumber;
    private String storedEmail;
    private int recoverMethod = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getString with a default also returns the default when the key maps to null,
            // so both strings are never null. This matters because String.replace would throw on a
            // null replacement.
            recoverMethod = getArguments().getInt(ARG_RECOVER_METHOD_TYPE, 0);
            storedEmail = getArguments().getString(ARG_EMAIL, "");
            storedPhoneNumber = getArguments().getString(ARG_PHONE_NUMBER, "");
        } else {
            storedEmail = "";
            storedPhoneNumber = "";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.password_request_sucess, container, false);

        rootView.findViewById(R.id.header_back_button).setOnClickListener(this::onBackButtonPressed);

        // Any code other than SMS, including the 0 default, takes the email branch. Only the SMS
        // branch replaces the title and bottom text, while the email branch keeps the layout's
        // own.
        if (recoverMethod == RECOVER_METHOD_WITH_SMS) {
            TextView title = rootView.findViewById(R.id.title);
            title.setText(getString(R.string.forgot_password_request_success_sms_title));

            String bodyText = getString(R.string.forgot_password_request_success_sms_body);
            // Every literal {VALUE} in the resource string is replaced with the phone number. A
            // body without the placeholder is shown unchanged.
            bodyText = bodyText.replace("{VALUE}", storedPhoneNumber);

            TextView footerTop = rootView.findViewById(R.id.bottom_text);
            footerTop.setText(getString(R.string.forgot_password_request_success_sms_bottom));

            TextView bodyView = rootView.findViewById(R.id.body);
            bodyView.setText(bodyText);

        } else {
            String bodyText = getString(R.string.forgot_password_request_success_email_body);
            bodyText = bodyText.replace("{VALUE}", storedEmail);

            TextView bodyView = rootView.findViewById(R.id.body);
            bodyView.setText(bodyText);
        }

        TextView footer = rootView.findViewById(R.id.footer);
        // The footer string is wrapped in <u> tags so Html.fromHtml renders it underlined, like a
        // link.
        String text = String.format("<u>%s</u>", getString(R.string.forgot_password_request_success_footer));
        footer.setText(Html.fromHtml(text));
        footer.setOnClickListener(this::onFooterLinkClicked);

        ReliefButton okButton = rootView.findViewById(R.id.btn_again);
        okButton.setStyle(CustomButtonView.Style.Primary);
        okButton.setOnClickListener(this::onButtonAgainPressed);

        return rootView;
    }


    private void onBackButtonPressed(View view) {
        goBack(view);
    }


    /**
     * "Again" does the same as back: it pops to the request screen, where the fields can be
     * changed.
     */
    private void onButtonAgainPressed(View view) {
        goBack(view);
    }


    private void onFooterLinkClicked(View view) {
        goBackToLoginScreen(view);
    }


    private void goBack(View view) {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing happens unless the host is LoginActivity. With zero stored users the sign-up screen
     * is shown, otherwise the login screen.
     */
    private void goBackToLoginScreen(View view) {
        if (getActivity() instanceof LoginActivity) {
            if (UserManager.Companion.getInstance(getActivity()).getUsersCount() == 0) {
                ((LoginActivity) getActivity()).showStartupFragment(SignUpFragment.Companion.newInstance(), null, "sign_up_fragment");
            } else {
                ((LoginActivity) getActivity()).showStartupFragment(LoginFragment.Companion.newInstance(), null, "login_fragment");
            }
        }
    }

}
