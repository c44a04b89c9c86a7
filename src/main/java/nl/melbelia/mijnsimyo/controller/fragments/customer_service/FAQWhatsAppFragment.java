/*
 * Shows a WhatsApp contact screen: HTML text from resources, a button that opens WhatsApp with a
 * prefilled message for the signed-in account, and an animated close button that pops the back
 * stack. The message fills placeholders in a string resource with the account's first name, last
 * name and phone number, using an empty string for any null field. If no account is current, the
 * button does nothing. When WhatsApp cannot be opened, a dialog says so.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.data.db.entity.Account;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class FAQWhatsAppFragment extends Fragment {

    public static final String BACK_STACK_ID = "whatsapp_back_stack";

    /**
     * Number handed to Utils.openWhatsappApp with every message.
     */
    private static String WHATSAPP_PHONE_NUMBER = "31600000000";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.customer_service_whatsapp, container, false);


        //Text
        CustomFontTextView contentTextView = (CustomFontTextView) v.findViewById(R.id.content);
        // Html.fromHtml turns the resource's markup into styled text for the view.
        contentTextView.setText(Html.fromHtml(getString(R.string.service_whatsapp_text)));


        //Call Button
        ReliefButton btnCall = (ReliefButton) v.findViewById(R.id.btn_call);
        btnCall.setStyle(CustomButtonView.Style.Primary);
        btnCall.setOnClickListener(view -> {

            // Checks the activity first because the click may arrive after the fragment was
            // detached, and getString needs it.
            if (getActivity() != null) {
               Account account = UserManager.Companion.getInstance(getActivity()).getCurrentUserAccount();

                if (account != null) {

                    // Each token is replaced literally: [NAAM] by the first name, [ACHTERNAAM] by
                    // the last name and [TELEFOONNUMMER] by the phone number.
                    String whatsAppMessage = getString(R.string.whatsapp_message_text)
                            .replace("[NAAM]", account.getFirstName() != null? account.getFirstName(): "")
                            .replace("[ACHTERNAAM]", account.getLastName() != null? account.getLastName(): "")
                            .replace("[TELEFOONNUMMER]", account.getPhoneNumber() != null? account.getPhoneNumber(): "");

                    // A false return from the helper means WhatsApp could not be opened, and only
                    // then is the dialog shown.
                    if(!Utils.openWhatsappApp(getActivity(), WHATSAPP_PHONE_NUMBER, whatsAppMessage)){
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.whatsapp_not_installed_title))
                                .setMessage(getString(R.string.whatsapp_not_installed_message))
                                // The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton(getString(R.string.whatsapp_not_installed_button), null)
                                .create().show();
                    }
                }
            }
        });

        //Close Button
        View view = v.findViewById(R.id.close_button);
        view.setOnClickListener(view1 -> closeFragment());


        playAnim(view);


        return v;
    }


    /**
     * Pops the top back stack entry; an exception, such as the one thrown when the activity is
     * null after detachment, is caught and printed instead of crashing.
     */
    public void closeFragment() {
        try {
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playAnim(final View v) {
        // Posting to a Handler made on the main thread defers the animation until after
        // onCreateView has returned; the view is made visible just before the animation starts.
        new Handler().post(() -> {
            v.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.close_button);
            v.setVisibility(View.VISIBLE);
            v.startAnimation(anim);
        });
    }
}
