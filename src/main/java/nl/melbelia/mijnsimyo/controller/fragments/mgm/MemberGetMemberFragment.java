/*
 * Shows the referral screen: balances, the user's name, a share button for the user's order URL
 * and a list of referred deals revealed in batches. onViewCreated builds the list with a fixed
 * header holding the explanation link and share button, a footer holding a load-more button, and
 * an empty adapter. loadData asks AppFacade for the data. onDataLoaded fills the balance labels
 * and name from the data model, stores the share URL and passes the deals to the adapter. Each
 * load-more click hands the adapter the same full deals list with batch size 10, and the button is
 * hidden once setData returns true.
 */
package nl.melbelia.mijnsimyo.controller.fragments.mgm;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.mgm.DealEntry;
import nl.melbelia.mijnsimyo.model.common.mgm.DealsListAdapter;
import nl.melbelia.mijnsimyo.model.common.mgm.MemberGetMemberDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

/**
 * UI controller.
 *
 */
public class MemberGetMemberFragment extends BaseFragment implements OnDataLoadedListener {

    public static final String TAG = "MemberGetMemberFragment";

    /**
     * Key read in onCreate; its value becomes the analytics screen name, so leaving it out makes
     * getAnalyticsScreenName return null.
     */
    public static final String ARGS_KEY_SCREEN_NAME = "ARGS_SCREEN_NAME";
    public static final String ARGS_VAL_FROM_TAB_SCREEN_NAME = "overview_mgm";
    public static final String ARGS_VAL_FROM_SETTING_SCREEN_NAME = "settings_vriendendeal_discount";
    /**
     * Must be set before onCreateView, which reads it once to wire or hide the header back button;
     * later changes do not affect an existing view.
     */
    private boolean showBackButton;
    private String screenName;

    /**
     * Page opened in the in-app browser from the header's how-it-works text.
     */
    private static final String URL_VRIENDEN_DEAL = "https://www.mobile-operator.example/referral-deal";

    /**
     * Makes the header full width and as tall as its content; one static instance is reused for
     * each header created.
     */
    private static final RelativeLayout.LayoutParams HEADER_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Batch size passed to DealsListAdapter.setData on the first fill and on every load-more
     * click.
     */
    private static final int LIST_DATA_BATCH_SIZE = 10;

    /**
     * Created empty in createDealsList and filled by setDealsListData, which checks for null in
     * case the list was not built yet.
     */
    private DealsListAdapter dealsListAdapter;

    private ViewGroup rootView;
    private RelativeLayout headerContainer;

    /**
     * Order URL from the data model, set in onDataLoaded; the share button does nothing while it
     * is null or empty.
     */
    private String shopUrl;

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    protected void goBack() {
        ScreenFlowManager.getInstance(getActivity()).goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only here, so a fragment created without them reports a null screen
        // name.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            screenName = bundle.getString(ARGS_KEY_SCREEN_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.mgm_main_screen, container, false);
        View backBtn = rootView.findViewById(R.id.header_back_button);
        if (showBackButton) {
            backBtn.setOnClickListener((View v) -> goBack());
        } else {
            backBtn.setVisibility(View.GONE);
        }

        // Logged at view creation, using the screen name read in onCreate.
        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after the view exists because the list, its header and its footer live inside
        // rootView.
        createDealsList();
    }

    @Override
    public void initializeView() {
        // Only marks the screen initialized; content is set up in createDealsList and filled in
        // onDataLoaded.
        isInitialized = true;
    }

    @Override
    public void loadData() {
        // The result comes back through onDataLoaded under LoadMemberGetMemberTask.
        AppFacade.getInstance(getActivity()).loadMemberGetMember(this);
    }

    @Override
    public void onDataLoaded(String task, ErrorType errorType) {
        // Errors and other task names are ignored, leaving the labels as they were inflated.
        if (errorType == ErrorType.NO_ERROR && "LoadMemberGetMemberTask".equals(task)) {
            MemberGetMemberDataModel mgmDataModel = AppFacade.getInstance(getActivity()).getMemberGetMemberDataModel();
            shopUrl = mgmDataModel.getOrderUrl();
            //fill the UI
            CustomFontTextView lblCurrentMonth = rootView.findViewById(R.id.lbl_month);
            // Each balance amount passes through Utils.formatFloat before display.
            lblCurrentMonth.setText(Utils.formatFloat(mgmDataModel.getBalance().getCurrentMonth()));

            CustomFontTextView lblTotal = rootView.findViewById(R.id.lbl_total);
            lblTotal.setText(Utils.formatFloat(mgmDataModel.getBalance().getTotal()));

            CustomFontTextView lblOpen = rootView.findViewById(R.id.lbl_current);
            lblOpen.setText(Utils.formatFloat(mgmDataModel.getBalance().getOpen()));

            setShopNameComponents(mgmDataModel.getUserName());

            // With at least one deal the hint switches to the active text and the first batch is
            // shown; with none the load-more button is hidden and the list shows only header and
            // footer.
            if (mgmDataModel.getDealsList().size() > 0) {
                CustomFontTextView tvHint = rootView.findViewById(R.id.lbl_hint);
                tvHint.setText(getString(R.string.mgm_active));
                setDealsListData(mgmDataModel.getDealsList());
            } else {
                // The button sits in the list footer, a descendant of rootView, so findViewById on
                // rootView reaches it.
                View btnLoadMore = rootView.findViewById(R.id.btn_load_more);
                btnLoadMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean checkResponseDate() {
        // Returning false means this screen never reports its cached response as due for a
        // time-based refresh.
        return false;
    }

    @Override
    public void showError() {

    }

    private void setShopNameComponents(String userName) {
        if (rootView != null) {
            CustomFontTextView tvUserName = rootView.findViewById(R.id.user_name);
            tvUserName.setVisibility(View.VISIBLE);
            // The '#' in the mgm_name template is replaced by the user name, so a template 'Hi #'
            // with user name X becomes 'Hi X'.
            tvUserName.setText(getString(R.string.mgm_name).replace("#", userName));
        }
    }

    void createDealsList() {
        ListView dealsList = rootView.findViewById(R.id.list_view);
        // The header and footer counts guard against adding a second header or footer to this
        // ListView.
        if (dealsList.getHeaderViewsCount() == 0) {
            // An empty RelativeLayout is added as a non-selectable header first, and the real
            // header content is then placed inside it.
            headerContainer = new RelativeLayout(getActivity());
            //Add the header as an empty container view.
            dealsList.addHeaderView(headerContainer, null, false);

            View dealListHeader = createMainContentView();
            headerContainer.addView(dealListHeader);
        }
        if (dealsList.getFooterViewsCount() == 0) {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.mgm_deal_list_footer, null, false);
            // Added as non-selectable, so taps act only through the footer's button.
            dealsList.addFooterView(footer, null, false);
            ReliefButton btnLoadMore = footer.findViewById(R.id.btn_load_more);
            btnLoadMore.setStyle(CustomButtonView.Style.Secondary);
            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShowMoreButtonClicked(v);
                }
            });
        }
        // A new empty adapter is set each time, so previously shown deals are cleared until
        // setDealsListData fills it again.
        dealsListAdapter = new DealsListAdapter(getActivity(), new ArrayList<>());
        dealsList.setAdapter(dealsListAdapter);
    }

    private View createMainContentView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.mgm_deal_list_header, null, false);
        header.setLayoutParams(HEADER_LAYOUT_PARAMS);
        CustomFontTextView tvHowItWorksLink = header.findViewById(R.id.hint_link);
        // The hint string is HTML and is rendered so its markup shows; a tap anywhere on the text
        // view opens the explanation page.
        tvHowItWorksLink.setText(Html.fromHtml(getString(R.string.mgm_hint)));
        tvHowItWorksLink.setOnClickListener((v) -> {

            FirebaseAnalyticsTracker.LinkClick("mgm_how_it_works", "link_mgm_how_it_works", getAnalyticsScreenName(),null);

            Utils.OpenInAppBrowser(URL_VRIENDEN_DEAL, getActivity());
        });

        ReliefButton btnShare = header.findViewById(R.id.btn_share);
        btnShare.setStyle(CustomButtonView.Style.Primary);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareButtonClicked();
            }
        });

        return header;
    }

    private void setDealsListData(ArrayList<DealEntry> dealsList) {
        if (dealsListAdapter != null) {
            // setData receives the full list and the batch size; a true result hides the load-more
            // button.
            if (dealsListAdapter.setData(dealsList, LIST_DATA_BATCH_SIZE)) {
                View btnLoadMore = rootView.findViewById(R.id.btn_load_more);
                if (btnLoadMore != null) {
                    btnLoadMore.setVisibility(View.GONE);
                }
            }
        }
    }


    public void hideSoftKeyboard() {
        // Hides the keyboard for the window holding rootView; needs the fragment attached and its
        // view created, since getActivity and rootView are both dereferenced.
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }


    private void onShareButtonClicked() {
        // The '#' in the share template is replaced by shopUrl; sharing and its analytics event
        // are skipped until a URL has loaded.
        if (shopUrl != null && !shopUrl.isEmpty()) {
            String messageText = getString(R.string.mgm_share_msg).replace("#", shopUrl);
            Utils.shareUrl(getActivity(), messageText);

            FirebaseAnalyticsTracker.ButtonClick("mgm_share_link", "buttons_mgm_share_link", getAnalyticsScreenName(),null);

        }
    }

    private void onShowMoreButtonClicked(View v) {
        // Hands the same full list to setDealsListData again; how many entries appear is decided
        // by DealsListAdapter.setData.
        setDealsListData(AppFacade.getInstance(getActivity()).getMemberGetMemberDataModel().getDealsList());
    }

    @Override
    public String getAnalyticsScreenName() {
        // Returns the value taken from the arguments in onCreate, or null when none was given.
        return screenName;
    }
}
