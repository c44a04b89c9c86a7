/*
 * Shows one FAQ answer as HTML in a WebView, with a row of contact buttons under it, and returns
 * to the list page it came from. The answer item and the page fragment to go back to are handed in
 * through setAnswerItem before the view is built, while only the mode travels in the arguments
 * Bundle. onCreate reads that mode, and onCreateView then builds the page from the item. Going
 * back swaps the stored page fragment into the same faq_content container. Each contact button
 * either opens a browser or pushes another screen through ScreenFlowManager, and then logs a
 * button click.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public class FAQAnswerFragment extends Fragment implements AnalyticsTrackable {
    public static final String TAG = "FAQAnswerFragment";
    /**
     * Base URL for the WebView, so relative links and images inside the answer HTML resolve
     * against this host.
     */
    public static final String FAQ_BASE_URL = "http://www.provider.example";

    /**
     * Browse or search, taken from the arguments; here it only selects the analytics screen name.
     */
    private int mode;
    /**
     * Both this and parentFragment are set through setAnswerItem, not the arguments, so a fragment
     * recreated by the system has them null; onCreateView and goBack both check for null.
     */
    private CustomerServiceDataModel.Item answerItem;
    private FAQPageFragment parentFragment;

    public FAQAnswerFragment() {

    }

    /**
     * Must be called before the view is created; parentFragment is the very instance goBack puts
     * back, so it keeps its category and redraws the same list.
     */
    public void setAnswerItem(CustomerServiceDataModel.Item answerItem, FAQPageFragment parentFragment) {
        this.answerItem = answerItem;
        this.parentFragment = parentFragment;
    }

    public CustomerServiceDataModel.Item getAnswerItem() {
        return answerItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if(b != null) {
            // Falls back to browse when the key is absent; with no arguments at all mode keeps its
            // default 0, the value of MODE_SEARCH.
            mode = b.getInt(FAQContainerFragment.ARGS_MODE, FAQPageFragment.MODE_BROWSE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.customer_service_faq_answer, container, false);
        WebView webView = (WebView) v.findViewById(R.id.webview);
        // The header and the analytics subject both use this fixed string, not the item's title.
        String screenTitle = getString(R.string.service_answer_title);
        if(answerItem != null) {
            CustomFontTextView titleView = (CustomFontTextView) v.findViewById(R.id.service_main_header_title);
            titleView.setText(getString(R.string.service_answer_title));
            // Builds one HTML string: the title in an enlarged div, followed by the item's content
            // HTML as it is; a title "Roaming" with content "<p>Text</p>" gives <div
            // style="font-size:160%;">Roaming</div><p>Text</p>.
            StringBuffer data = new StringBuffer("<div style=\"font-size:160%;\">");
            data.append(answerItem.getTitle());
            data.append("</div>");
            data.append(answerItem.getContent());
            String content = data.toString();
            webView.setBackgroundColor(0x00000000); // transparent
            // Loaded with a base URL so relative references resolve, and the string is read as
            // UTF-8 HTML; the null last argument sets no history URL.
            webView.loadDataWithBaseURL(FAQ_BASE_URL, content, "text/html", "UTF-8", null);
        }

        // The header back button goes through goBack, which does nothing when no parent page was
        // set.
        v.findViewById(R.id.header_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        //Forum Button
        v.findViewById(R.id.btn_forum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Utils.openBrowserActivity("https://forum.provider.example?utm_source=app&utm_medium=app&utm_campaign=service",
                        getContext());
                FirebaseAnalyticsTracker.ButtonClick("contact_forum",
                        "buttons_contact_forum", getAnalyticsScreenName(), null);

            }
        });

        //WhatsApp Button
        v.findViewById(R.id.btn_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three pushed screens gets a fresh, empty Bundle and its own back
                // stack id; the click is logged after the commit is requested.
                Fragment newFragment = new FAQWhatsAppFragment();

                // Create a transaction and move to the whatsApp screen
                ScreenFlowManager fragmentTransaction = ScreenFlowManager
                        .getInstance(getContext())
                        .prepareTransition(newFragment, new Bundle(),
                                FAQWhatsAppFragment.BACK_STACK_ID, true);
                fragmentTransaction.commit();
                FirebaseAnalyticsTracker.ButtonClick("contact_whatsapp",
                        "buttons_contact_whatsapp", getAnalyticsScreenName(), null);
            }
        });


        //Facebook Button
        v.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.openBrowserActivity("https://www.facebook.com/mobileprovider/", getContext());
                FirebaseAnalyticsTracker.ButtonClick("contact_facebook",
                        "buttons_contact_facebook", getAnalyticsScreenName(), null);
            }
        });


        //Email Button
        v.findViewById(R.id.btn_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EmailFormFragment fragment = new EmailFormFragment();
                Bundle args = new Bundle();

                ScreenFlowManager fragmentTransaction = ScreenFlowManager
                        .getInstance(getContext())
                        .prepareTransition(fragment, args,
                                "customer_service_email_back_stack", true);
                fragmentTransaction.commit();
                FirebaseAnalyticsTracker.ButtonClick("contact_e-mail",
                        "buttons_contact_e-mail", getAnalyticsScreenName(), null);
            }
        });


        //Call Us
        v.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new CallUsFragment();

                // Create a transaction and move to the call us screen
                ScreenFlowManager fragmentTransaction = ScreenFlowManager
                        .getInstance(getContext())
                        .prepareTransition(newFragment, new Bundle(),
                                "call_us_back_stack", true);
                fragmentTransaction.commit();
                FirebaseAnalyticsTracker.ButtonClick("contact_call",
                        "buttons_contact_call", getAnalyticsScreenName(), null);

            }
        });


        // Analytics tracking
        Bundle params = new Bundle();
        params.putString("subject", screenTitle);
        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName(), params);

        return v;
    }

    /**
     * Replaces this answer with the saved page fragment, sliding in from the left, the reverse of
     * the forward slide in showAnswerPage; the transaction is not added to the back stack, so the
     * content is swapped in place.
     */
    public void goBack() {
        if(parentFragment != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
            // Reuses the parent's own instance, so its category, root and mode fields are kept and
            // its onCreateView rebuilds the same list.
            fragmentTransaction.replace(R.id.faq_content, parentFragment, FAQAnswerFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        // Same mapping as in FAQPageFragment, so answers opened from search results report under
        // the search screen name.
        return mode == FAQPageFragment.MODE_SEARCH
                ? "service_search_result" : "service_faq_detail";
    }

}
