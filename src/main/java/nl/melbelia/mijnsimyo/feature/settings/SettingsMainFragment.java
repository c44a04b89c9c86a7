/*
 * Builds the settings overview screen and wires each row to where it leads. onCreateView inflates
 * the layout inside a FrameLayout and fills in the version label. The base class runs
 * initializeView on each resume and when a settings screen above this one is destroyed, and that
 * method binds the click handlers. Every handler first logs a button click with this screen's
 * analytics name, then either pushes a fragment with Utils.ShowFragment or navigates to a
 * Destination through Navigator. Which rows are shown depends on the login model's prepaid flag,
 * the app config's data-cap switch and whether an impersonated account is active.
 */
package nl.melbelia.mijnsimyo.feature.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.navigation.Destination;
import nl.melbelia.mijnsimyo.controller.navigation.Navigator;
import nl.melbelia.mijnsimyo.data.ApiAppConfig;
import nl.melbelia.mijnsimyo.data.db.entity.Account;
import nl.melbelia.mijnsimyo.feature.settings.login.LoginDataFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public class SettingsMainFragment extends SettingsFragment {
    /**
     * BACK_STACK_ID and TAG hold the same string.
     */
    public static final String BACK_STACK_ID = "nl.melbelia.mijnsimyo.feature.settings.SettingsMainFragment";
    public static final String TAG = "nl.melbelia.mijnsimyo.feature.settings.SettingsMainFragment";

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
    }

    @Override
    public String getAnalyticsScreenName() {
        // The base onCreate calls this, so the initial screen-view event and every button-click
        // event from this screen carry this name.
        return "overview_settings";
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        FrameLayout parent = new FrameLayout(getActivity());
        // Inflated with attachToRoot false and then added to the FrameLayout by hand, so the
        // wrapper is what the fragment gets as its view.
        parent.addView(inflater.inflate(R.layout.settings_main, container, false));
        ((CustomTextView) parent.findViewById(R.id.app_version))
                .setText(getString(R.string.settings_main_version, "4.16.0"));
        return parent;
    }

    @Override
    public void initializeView()
    {
        super.initializeView();

        // Skips all binding when there is no activity. Below, getView is used without a null
        // check: onResume only runs once the view exists, and the base onDestroy path checks the
        // view first.
        if(getActivity() != null)
        {
            // Read again on each binding, and its prepaid flag decides which rows are visible
            // below.
            LoginDataModel loginDataModel = AppFacade.getInstance(getActivity()).getLoginDataModel();

            // Setting a listener replaces the previous one, so binding again on each resume does
            // not stack handlers.
            getView()
                    .findViewById(R.id.settings_main_profile)
                    .setOnClickListener((view) -> {

                        FirebaseAnalyticsTracker.ButtonClick(
                                "profile",
                                "button_profile",
                                getAnalyticsScreenName(),
                                null
                        );

                        // The profile, usage and network rows open fragments through
                        // Utils.ShowFragment with this fragment as the caller. The other rows go
                        // through Navigator destinations.
                        Utils.ShowFragment(
                                this,
                                LoginDataFragment.Companion.newInstance(),
                                "login_data_fragment",
                                "login_data_fragment"
                        );

                    });

            getView()
                    .findViewById(R.id.settings_login_balance)
                    .setOnClickListener((view) -> {

                        FirebaseAnalyticsTracker.ButtonClick(
                                "login_usage",
                                "button_login_usage",
                                getAnalyticsScreenName(),
                                null
                        );

                        Utils.ShowFragment(
                                this,
                                new SettingsQuickUsageFragment(),
                                "quick_usage_settings_back_stack",
                                "QuickUsageSettingsFrag"
                        );

                    });

            // This listener is set for every user, but for prepaid users the row is hidden further
            // down.
            getView()
                    .findViewById(R.id.settings_main_data_ceiling)
                    .setOnClickListener(view -> {
                        FirebaseAnalyticsTracker.ButtonClick(
                            "data_ceiling",
                            "buttons_data_ceiling",
                            getAnalyticsScreenName(),
                            null
                        );

                        new Navigator(view.getContext()).navigate(Destination.ManageDataCap.INSTANCE);
                    });

            getView()
                    .findViewById(R.id.settings_main_networksettings)
                    .setOnClickListener((view) -> {

                        FirebaseAnalyticsTracker.ButtonClick(
                                "internet_call",
                                "buttons_internet_call",
                                getAnalyticsScreenName(),
                                null
                        );

                        Utils.ShowFragment(
                                this,
                                NetworkFragment.Companion.newInstance(),
                                "settings_network_fragment",
                                "settings_network_fragment"
                        );

                    });

            getView()
                    .findViewById(R.id.settings_main_simcard)
                    .setOnClickListener(view -> {
                        FirebaseAnalyticsTracker.ButtonClick(
                            "simcard",
                            "buttons_simcard",
                            getAnalyticsScreenName(),
                            null
                        );

                        new Navigator(view.getContext()).navigate(Destination.SimCardSettings.INSTANCE);
                    });

            getView()
                    .findViewById(R.id.settings_main_account)
                    .setOnClickListener((view) -> {

                        FirebaseAnalyticsTracker.ButtonClick(
                                "personal_settings",
                                "buttons_personal_settings",
                                getAnalyticsScreenName(),
                                null
                        );

                        new Navigator(view.getContext()).navigate(Destination.PersonalDataSettings.INSTANCE);
                    });

            // The data ceiling row is fetched here a second time, so its visibility can be set by
            // account type.
            View dataCeilingButton = getView().findViewById(R.id.settings_main_data_ceiling);
            View abonnementButton = getView().findViewById(R.id.settings_main_abonnement);
            View mgmButton = getView().findViewById(R.id.settings_main_mgm);
            View discountTogether = getView().findViewById(R.id.settings_main_discount_together);
            View groupMgm = getView().findViewById(R.id.settings_main_group_mgm);
            // For prepaid users the data ceiling, subscription and group rows are hidden, and the
            // mgm and discount-together rows get no listener here.
            if (loginDataModel.isPrepaid()) {
                dataCeilingButton.setVisibility(View.GONE);
                abonnementButton.setVisibility(View.GONE);
                groupMgm.setVisibility(View.GONE);
            } else {
                // The click navigates through Destination.MemberGetMember.
                mgmButton.setOnClickListener((view) -> {

                    FirebaseAnalyticsTracker.ButtonClick(
                        "mgm_discount",
                        "buttons_mgm_discount",
                        getAnalyticsScreenName(),
                        null
                    );

                    Destination.MemberGetMember member = new Destination.MemberGetMember(false);
                    new Navigator(view.getContext()).navigate(member);

                });

                // Bound only for users who are not prepaid, like the mgm and subscription rows.
                discountTogether.setOnClickListener(view -> {
                    FirebaseAnalyticsTracker.ButtonClick(
                        "discount_together",
                        "buttons_discount_together",
                        getAnalyticsScreenName(),
                        null
                    );

                    new Navigator(view.getContext()).navigate(Destination.DiscountTogetherFlow.INSTANCE);
                });

                abonnementButton.setOnClickListener(view -> {

                    FirebaseAnalyticsTracker.ButtonClick(
                        "subscription",
                        "buttons_subscription",
                        getAnalyticsScreenName(),
                        null
                    );

                    new Navigator(view.getContext()).navigate(Destination.SettingsSubscription.INSTANCE);

                });

                // Only for users who are not prepaid, the data ceiling row is shown unless the app
                // config disables the data cap, so the config flag has no effect for prepaid
                // users.
                dataCeilingButton.setVisibility(ApiAppConfig.INSTANCE.getDisabledDataCap() ? View.GONE : View.VISIBLE);
            }

            View profileGroup = getView().findViewById(R.id.profile_group);
            TextView title = (TextView) getView().findViewById(R.id.header_title);
            TextView footer = (TextView) getView().findViewById(R.id.footer);

            // A non-null account switches the screen to the impersonated layout. That replaces the
            // title and footer text and hides rows that the branches above may have left visible.
            Account account =
                    UserManager.Companion.getInstance(getActivity()).getImpersonatedAccount();

            if (account != null) {
                // A missing first name becomes an empty string, so {NAME} is replaced with nothing
                // instead of the text "null".
                String userName = account.getFirstName() != null ? account.getFirstName() : "";
                title.setText(getString(R.string.settings_main_title_impersonated).replace("{NAME}", userName));
                footer.setText(getString(R.string.settings_main_footer_impersonated).replace("{NAME}", userName));
                footer.setVisibility(View.VISIBLE);
                profileGroup.setVisibility(View.GONE);
                // This hides the group row for impersonated users who are not prepaid too, even
                // though the branch above leaves it visible for them.
                groupMgm.setVisibility(View.GONE);
            } else {
                // With no impersonated account the footer is hidden and the title is not changed
                // here.
                footer.setVisibility(View.GONE);
            }
        }
    }
}
