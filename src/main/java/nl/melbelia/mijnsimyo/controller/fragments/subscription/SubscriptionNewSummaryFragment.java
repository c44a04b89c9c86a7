/*
 * Shows the current and the requested subscription bundles (call, SMS, internet) side by side with
 * their monthly totals, and on confirmation submits the ids of the requested bundles. Both
 * configuration maps must be set through the two setters before the view is created, because
 * onCreateView reads them at once and uses the old MAIN entry without a null check. While filling
 * the rows, onCreateView collects analytics values into a shared Bundle that the submit click
 * later sends along. The fragment passes itself as the OnDataLoadedListener to the subscribe call,
 * so onDataLoaded gets the result: a success popup, then a pop of the whole back stack, or an
 * error popup.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.controller.fragments.rating.RateAppDialog;
import nl.melbelia.mijnsimyo.data.UspsData;
import nl.melbelia.mijnsimyo.databinding.SubscriptionNewSummaryBinding;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.PopUpDialog;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class SubscriptionNewSummaryFragment extends BaseFragment implements OnDataLoadedListener {
    private SubscriptionNewSummaryBinding binding;
    /**
     * Keyed by bundle type: "MAIN", "INET_SPEED", "ADDON_SMS" and, for the payload only,
     * "ADDON_INET"; a missing key means that bundle is absent and its row is hidden.
     */
    private HashMap<String, nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle> oldConfiguration, newConfiguration;
    /**
     * An android.os.Bundle of analytics values, filled row by row in onCreateView and sent on
     * submit; the subscription model class shares the name Bundle, which is why that one is always
     * written fully qualified.
     */
    private Bundle analyticsEventVars = new Bundle();

    /**
     * Must be called before onCreateView runs; the map is read there and again in the submit click
     * handler.
     */
    public void setOldConfiguration(HashMap<String, nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle> configuration) {
        this.oldConfiguration = configuration;
    }

    public void setNewConfiguration(HashMap<String, nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle> configuration) {
        this.newConfiguration = configuration;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_new_summary, container, false);

        // The current complete area is shown if complete status was ever activated, the new one
        // only if it is accepted now; both flags come from the same overview model.
        OverviewPostpaidDataModel model = AppFacade.getInstance(getActivity()).getOverviewPostpaidDataModel();

        // Show appropriate "Complete" area depending on user's status
        binding.currentCompleteArea.setVisibility(model.getCompleteStatus()
                .getWasCompleteStatusEverActivated() ? View.VISIBLE : View.GONE);
        boolean isComplete;
        isComplete = AppFacade.getInstance(getActivity()).getOverviewPostpaidDataModel().getCompleteStatus().isCompleteStatusAccepted();
        binding.newCompleteArea.setVisibility(isComplete ? View.VISIBLE : View.GONE);

        // We expect the oldConfiguration Map to always contain a valid MAIN bundle
        nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle oldMain = oldConfiguration.get("MAIN");
        nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle oldInet = oldConfiguration.get("INET_SPEED");
        nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle oldSms = oldConfiguration.get("ADDON_SMS");

        // Only bundles whose isSubscribed() is true count toward the old total, e.g. MAIN 10.00
        // subscribed plus INET 5.00 not subscribed gives 10.00.
        float oldTotal = 0;

        // Resolve addon bundles and calculate total value
        if(oldMain != null && oldMain.isSubscribed()) {
            oldTotal += oldMain.getRecurrentPrice();
        }

        if(oldInet != null && oldInet.isSubscribed()) {
            oldTotal += oldInet.getRecurrentPrice();
        }

        if (oldSms != null && oldSms.isSubscribed()) {
            oldTotal += oldSms.getRecurrentPrice();
        }

        // The currency shown for the old total is taken from the MAIN bundle's price unit, so this
        // line needs MAIN in the old map.
        binding.oldTotal.setText(String.format("%s %s", oldMain.getPriceUnit(),
                Utils.convertAmountToMelbeliaAmountFormat(oldTotal)));

        // Resolve old Call bundle
        if(oldMain != null) {
            String size = String.valueOf(oldMain.getSize());
            String unit = oldMain.getUnit();
            // Sizes at or above UNLIMITED_CALL_BUNDLE_SIZE show the bundle title instead of a
            // number; the unit is blanked, so "%s %s" yields the title plus a trailing space,
            // while a size of 500 with unit "min" yields "500 min".
            if (oldMain.getSize() >= nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle.UNLIMITED_CALL_BUNDLE_SIZE) {
                size = oldMain.getTitle();
                unit = "";
            }

            String callTitle = String.format("%s %s", size, unit);
            String callPrice = String.format("%s %s", oldMain.getPriceUnit(),
                    Utils.convertAmountToMelbeliaAmountFormat(oldMain.getRecurrentPrice()));

            ((TextView)(binding.oldRowCall.getChildAt(0))).setText(callTitle);
            ((TextView)(binding.oldRowCall.getChildAt(1))).setText(callPrice);

            analyticsEventVars.putString("callBundleOld", callTitle);
            analyticsEventVars.putString("callBundleOldValue", callPrice);

        } else {
            binding.oldRowCall.setVisibility(View.GONE);
        }

        // Resolve old SMS bundle
        if(oldSms != null) {
            String smsTitle = oldSms.getTitle();
            String smsPrice = String.format("%s %s", oldSms.getPriceUnit(),
                    Utils.convertAmountToMelbeliaAmountFormat(oldSms.getRecurrentPrice()));

            ((TextView)(binding.oldRowSms.getChildAt(0))).setText(smsTitle);
            ((TextView)(binding.oldRowSms.getChildAt(1))).setText(smsPrice);

            // Any SMS addon present counts as unlimited SMS for analytics, regardless of its title
            // or size.
            analyticsEventVars.putString("smsUnlimitedOld", "true");
        } else {
            binding.oldRowSms.setVisibility(View.GONE);

            analyticsEventVars.putString("smsUnlimitedOld", "false");
        }

        // Resolve old Internet bundle
        if(oldInet != null) {
            // The generated placeholder bundle (id "EMPTY_BUNDLE_GENERATED") shows its display
            // title instead of its size, but its unit is still appended.
            String inetTitle = String.format("%s %s", (oldInet.getId().equals("EMPTY_BUNDLE_GENERATED")) ? oldInet.getDisplayTitle() : String.valueOf(oldInet.getSize()), oldInet.getUnit());
            String inetPrice = String.format("%s %s", oldInet.getPriceUnit(),
                    Utils.convertAmountToMelbeliaAmountFormat(oldInet.getRecurrentPrice()));

            ((TextView)(binding.oldRowInternet.getChildAt(0))).setText(inetTitle);
            ((TextView)(binding.oldRowInternet.getChildAt(1))).setText(inetPrice);

            analyticsEventVars.putString("internetBundleOld", inetTitle);
            analyticsEventVars.putString("internetBundleOldValue", inetPrice);
        } else {
            binding.oldRowInternet.setVisibility(View.GONE);
        }

        // We expect the newConfiguration Map to always contain a valid MAIN bundle
        nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle newMain = newConfiguration.get("MAIN");
        nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle newInet = newConfiguration.get("INET_SPEED");
        nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle newSms = newConfiguration.get("ADDON_SMS");

        // Unlike the old total, every present new bundle is added without an isSubscribed() check,
        // and ADDON_INET is not counted even though the submit payload includes it.
        float newTotal = 0;

        // Resolve addon bundles and calculate total value
        if(newMain != null) {
            newTotal += newMain.getRecurrentPrice();
        }

        if(newInet != null) {
            newTotal += newInet.getRecurrentPrice();
        }

        if (newSms != null) {
            newTotal += newSms.getRecurrentPrice();
        }

        // Falls back to "€" as the currency symbol when the new configuration has no MAIN bundle.
        String formattedNewTotal = String.format("%s %s", (newMain != null) ? newMain.getPriceUnit() : "€",
                Utils.convertAmountToMelbeliaAmountFormat(newTotal));

        binding.newTotal.setText(formattedNewTotal);
        analyticsEventVars.putString("transactionTotal", formattedNewTotal);
        // Stores null under "connectionFee" when no connection fees are loaded, otherwise their
        // toString() form.
        analyticsEventVars.putString("connectionFee", UspsData.INSTANCE.getConnectionFees() != null ? UspsData.INSTANCE.getConnectionFees().toString() : null);

        // Resolve new Call bundle
        if(newMain != null) {
            String size = String.valueOf(newMain.getSize());
            String unit = newMain.getUnit();
            if (newMain.getSize() >= nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle.UNLIMITED_CALL_BUNDLE_SIZE) {
                size = newMain.getTitle();
                unit = "";
            }

            String callTitle = String.format("%s %s", size, unit);
            String callPrice = String.format("%s %s", newMain.getPriceUnit(),
                    Utils.convertAmountToMelbeliaAmountFormat(newMain.getRecurrentPrice()));

            ((TextView)(binding.newRowCall.getChildAt(0))).setText(callTitle);
            ((TextView)(binding.newRowCall.getChildAt(1))).setText(callPrice);

            analyticsEventVars.putString("callBundleNew", callTitle);
            analyticsEventVars.putString("callBundleNewValue", callPrice);
        } else {
            binding.newRowCall.setVisibility(View.GONE);
        }

        // Resolve new SMS bundle
        if(newSms != null) {
            String smsTitle = newSms.getTitle();
            String smsPrice = String.format("%s %s", newSms.getPriceUnit(),
                    Utils.convertAmountToMelbeliaAmountFormat(newSms.getRecurrentPrice()));

            ((TextView)(binding.newRowSms.getChildAt(0))).setText(smsTitle);
            ((TextView)(binding.newRowSms.getChildAt(1))).setText(smsPrice);

            // Hide the third row element if bundle was present before modification
            if(oldConfiguration.get("ADDON_SMS") != null) {
                // Child 2 of a new row stays visible only when the SMS addon was not in the old
                // configuration, i.e. for a newly added addon.
                binding.newRowSms.getChildAt(2).setVisibility(View.GONE);
            }

            analyticsEventVars.putString("smsUnlimitedNew", "true");
        } else {
            binding.newRowSms.setVisibility(View.GONE);

            analyticsEventVars.putString("smsUnlimitedNew", "false");
        }

        // Resolve new Internet bundle
        if(newInet != null) {
            String inetTitle = String.format("%s %s", (newInet.getId().equals("EMPTY_BUNDLE_GENERATED")) ? newInet.getDisplayTitle() : String.valueOf(newInet.getSize()), newInet.getUnit());
            String inetPrice = String.format("%s %s", newInet.getPriceUnit(),
                    Utils.convertAmountToMelbeliaAmountFormat(newInet.getRecurrentPrice()));

            ((TextView)(binding.newRowInternet.getChildAt(0))).setText(inetTitle);
            ((TextView)(binding.newRowInternet.getChildAt(1))).setText(inetPrice);

            // Hide the third row element if bundle was present before modification or is empty
            if(oldConfiguration.get("INET_SPEED") != null || newInet.getId().equals("EMPTY_BUNDLE_GENERATED")) {
                // Child 2 also stays hidden for the placeholder internet bundle, since nothing is
                // really being added there.
                binding.newRowInternet.getChildAt(2).setVisibility(View.GONE);
            }

            analyticsEventVars.putString("internetBundleNew", inetTitle);
            analyticsEventVars.putString("internetBundleNewValue", inetPrice);
        } else {
            binding.newRowInternet.setVisibility(View.GONE);
        }

        // Setup button styles
        binding.buttonSubmit.setStyle(CustomButtonView.Style.Primary);

        // Setup button listeners
        binding.buttonSubmit.setOnClickListener(view -> {

            // Put the ids of the selected bundles in an array
            List<String> payload = new ArrayList<>();

            // The payload is rebuilt from newConfiguration at click time, in the order MAIN,
            // INET_SPEED, ADDON_SMS, ADDON_INET; e.g. MAIN "M1", placeholder INET and SMS "S1"
            // give ["M1", "S1"], because the placeholder id is never submitted.
            if(this.newConfiguration.get("MAIN") != null) {
                payload.add(this.newConfiguration.get("MAIN").getId());
            }

            if(this.newConfiguration.get("INET_SPEED") != null &&
                    !this.newConfiguration.get("INET_SPEED").getId().equals("EMPTY_BUNDLE_GENERATED")) {
                payload.add(this.newConfiguration.get("INET_SPEED").getId());
            }

            if(this.newConfiguration.get("ADDON_SMS") != null) {
                payload.add(this.newConfiguration.get("ADDON_SMS").getId());
            }

            if(this.newConfiguration.get("ADDON_INET") != null) {
                payload.add(this.newConfiguration.get("ADDON_INET").getId());
            }

            // Commit changes
            AppFacade.getInstance(getActivity()).subscribeSubscriptionData(this, payload.toArray(new String[0]), false);

            // Sends every value collected while the rows were filled, so the event reflects the
            // configuration as displayed, not any later change to the maps.
            FirebaseAnalyticsTracker.ButtonClick("bundle_change_confirmation", "button_bundle_change_confirmation", getAnalyticsScreenName(), null, analyticsEventVars);
        });

        // Setup link listeners
        binding.cancelTextview.setPaintFlags(binding.cancelTextview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Pops one back stack entry to return to the previous screen, then logs the link click.
        binding.cancelTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                FirebaseAnalyticsTracker.LinkClick("cancel", "link_cancel", getAnalyticsScreenName(), null);
            }
        });

        // Setup navigation listeners
        binding.subscriptionHeaderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single pop as the cancel link, but without an analytics event.
                goBack();
            }
        });

        // The fragment is now initialized
        isInitialized = true;
        // Logged once per view creation, after all listeners are attached and the fragment is
        // marked initialized.
        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());

        return binding.getRoot();
    }

    @Override
    protected void showError() {

    }

    /**
     * Pops only the most recent back stack transaction of the hosting activity, unlike
     * goToRootFragment, which clears the whole stack.
     */
    private void goBack() {
        FragmentActivity fragmentActivity = getActivity();
        fragmentActivity.getSupportFragmentManager().popBackStack();
    }

    // Callback for handling confirmation of bundle change, shows an alert dialog indicating
    // whether the process was successful and on success clears history
    @Override
    public void onDataLoaded(String task, ErrorType errorType) {
        // The task argument is ignored; any error type other than NO_ERROR shows the error popup
        // and leaves this fragment on screen with its buttons still active.
        if (errorType == ErrorType.NO_ERROR) {
            // Show message
            PopUpDialogPresenter.INSTANCE.showSuccessPopUp(getActivity(), null,
                    getString(R.string.bundle_config_change_title),
                    getString(R.string.bundle_config_change_msg),
                    getString(R.string.generic_button_ok), null,
                    new PopUpDialogPresenter.OnNotificationListener() {
                        // Confirm, cancel and dismiss all behave the same: check whether to offer
                        // the rating dialog, then leave the flow via goToRootFragment.
                        @Override
                        public void onConfirmed(@Nullable String trackingId, @NonNull PopUpDialog popUpDialog) {
                            // Trigger app rating eligibility
                            RateAppDialog.CheckEligibleAndShow(getActivity(), SubscriptionNewSummaryFragment.this);

                            goToRootFragment();
                        }

                        @Override
                        public void onCanceled(@Nullable String trackingId, @NonNull PopUpDialog popUpDialog) {
                            // Trigger app rating eligibility
                            RateAppDialog.CheckEligibleAndShow(getActivity(), SubscriptionNewSummaryFragment.this);

                            goToRootFragment();

                        }

                        @Override
                        public void onDismissed(@Nullable String trackingId, @NonNull PopUpDialog popUpDialog) {
                            // Trigger app rating eligibility
                            RateAppDialog.CheckEligibleAndShow(getActivity(), SubscriptionNewSummaryFragment.this);

                            goToRootFragment();

                        }
                    });
        } else {
            // Show error message
            PopUpDialogPresenter.INSTANCE.showLocalErrorPopUp(getActivity(), null,
                    getString(R.string.bundle_config_error_title),
                    getString(R.string.bundle_config_error_msg),
                    getString(R.string.generic_button_ok), null);
        }
    }

    /**
     * Pops up to and including the first back stack entry, so every transaction is removed; e.g. a
     * stack of three entries becomes empty. getBackStackEntryAt(0) throws on an empty stack, and
     * that or a missing activity is caught and only printed.
     */
    private void goToRootFragment() {
        FragmentManager fragmentManager;
        try {
            fragmentManager = getActivity().getSupportFragmentManager();
            FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean checkResponseDate() {
        // Always returns false; BaseFragment decides what that value changes.
        return false;
    }

    @Override
    public void loadData() {
        // Do nothing
    }

    // Required by BaseFragment
    @Override
    public void initializeView() {
        // do nothing
    }


    @Override
    public String getAnalyticsScreenName() {
        // The same name is used as the button-click category on submit and for the screen view.
        return "bundle_change_confirmation";

    }
}
