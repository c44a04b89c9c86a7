/*
 * LinearLayout that, once init is called, inflates the customer-service footer into itself and
 * wires five contact buttons. Each click either opens a web page in the browser or pushes a
 * fragment through ScreenFlowManager under its own back-stack name. After that it logs a button
 * click, tagged with the parent fragment's analytics screen name. Until init runs, the view has no
 * children and no listeners.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.CallUsFragment;
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.EmailFormFragment;
import nl.melbelia.mijnsimyo.controller.fragments.customer_service.FAQWhatsAppFragment;
import nl.melbelia.mijnsimyo.utils.Utils;

public class CustomerServiceContactView extends LinearLayout {

    private static final String TAG = "CustomerServiceContactView";

    public CustomerServiceContactView(Context context) {
        super(context);
    }

    public CustomerServiceContactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomerServiceContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Full width, wrap-content height and weight 1.0. Inside a LinearLayout parent, the weight
     * gives this view a share of the leftover space.
     */
    public static LayoutParams getDeafaultLayoutParams(){
        return new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                1.0f);
    }
    public void init(final String categoryName, final int categoryId, final AnalyticsTrackable parentFragment){
        // Adds the footer's children to this view. It must come before the findViewById calls
        // below, because until then the buttons do not exist.
        inflate(getContext(), R.layout.customer_service_faq_footer, this);
        // Resolved once at init time. With a null parent fragment, every click logs a null screen
        // name.
        final String screenName = parentFragment != null ? parentFragment.getAnalyticsScreenName() : null;
        this.findViewById(R.id.btn_forum).setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // Opens the forum page in a browser, then records the click.
                Utils.openBrowserActivity("https://forum.provider.example", getContext());
                FirebaseAnalyticsTracker.ButtonClick("contact_forum", "buttons_contact_forum", screenName, null);
            }

        });

        this.findViewById(R.id.btn_whatsapp).setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                FAQWhatsAppFragment fragment = new FAQWhatsAppFragment();
                // Prepares the WhatsApp screen with an empty bundle and commits the transition in
                // a single chain.
                ScreenFlowManager.getInstance(getContext())
                        .prepareTransition(fragment, new Bundle(), "whatsapp_back_stack", true)
                        .commit();
                FirebaseAnalyticsTracker.ButtonClick("contact_whatsapp", "buttons_contact_whatsapp", screenName, null);
            }

        });

        this.findViewById(R.id.btn_facebook).setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                Utils.openBrowserActivity("https://www.facebook.com/providerpage/", getContext());
                FirebaseAnalyticsTracker.ButtonClick("contact_facebook", "buttons_contact_facebook", screenName, null);
            }

        });

        this.findViewById(R.id.btn_email).setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                EmailFormFragment fragment = new EmailFormFragment();
                Bundle bundle = new Bundle();
                // Any category id below zero leaves the bundle empty. For example, init("Billing",
                // 3, f) passes both arguments, while init(null, -1, f) passes neither.
                if (categoryId > -1) {
                    bundle.putString("ARG_CAT_NAME", categoryName);
                    bundle.putInt("ARG_CAT_ID", categoryId);
                }
                // Unlike the other buttons, this prepares and commits through two separate
                // getInstance calls. The transition only goes through if the second call returns
                // the manager holding the prepared state.
                ScreenFlowManager.getInstance(getContext())
                        .prepareTransition(fragment, bundle, "customer_service_email_back_stack", true);
                ScreenFlowManager.getInstance(getContext())
                        .commit();
                FirebaseAnalyticsTracker.ButtonClick("contact_e-mail", "buttons_contact_e-mail", screenName, null);
            }

        });

        this.findViewById(R.id.btn_call).setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // The call screen also gets an empty bundle and its own back-stack name.
                CallUsFragment fragment = new CallUsFragment();
                ScreenFlowManager.getInstance(getContext())
                        .prepareTransition(fragment, new Bundle(), "call_us_back_stack", true)
                        .commit();
                FirebaseAnalyticsTracker.ButtonClick("contact_call", "buttons_contact_call", screenName, null);
            }

        });
    }
}
