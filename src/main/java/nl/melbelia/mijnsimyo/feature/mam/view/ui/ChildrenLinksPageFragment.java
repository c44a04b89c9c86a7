/*
 * Shows the user's linked child accounts and pending link requests in a list, with a button to
 * invite another account. Link data and loading state come from a LinksSharedViewModel scoped to
 * the activity and are observed with the view lifecycle, so each recreated view gets fresh
 * observers. Each list update inserts a group separator after the requested links, toggles between
 * the list and the empty view, and enables or hides the invite button against the pending-request
 * limit. Tapping a row's remove icon opens a confirmation overlay, and its result returns through
 * onActivityResult, which asks the view model to delete the selected link.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.controller.fragments.LoaderFragment;
import nl.melbelia.mijnsimyo.feature.mam.util.OnLinkItemClickListener;
import nl.melbelia.mijnsimyo.feature.mam.util.Utils;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.BaseLinksListAdapter;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.ChildrenLinksListAdapter;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay.LinkRemoveOverlay;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay.RevokeLinkRequestOverlay;
import nl.melbelia.mijnsimyo.feature.mam.viewmodel.LinksSharedViewModel;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;

public class ChildrenLinksPageFragment extends LoaderFragment implements OnLinkItemClickListener,
        AnalyticsTrackable {

    public static final String TAG = "ChildrenLinksPageFrag";

    /**
     * Activity-scoped, so other fragments of the same activity see the same link data; it stays
     * null only when onCreate runs without an activity.
     */
    private LinksSharedViewModel viewModel;
    /**
     * Holds the delete calls started from onActivityResult; it is cleared in onStop.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ChildrenLinksListAdapter adapter;
    /**
     * The link whose remove icon was tapped last, read again when the overlay returns its result.
     */
    private MAMService.LinkResult.Link selectedLink;
    private boolean apiDataFetching;

    private View progressBar;
    private View emptyView;
    private View inviteButton;
    private ListView listView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity()).get(LinksSharedViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mam_children_links_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        listView = view.findViewById(R.id.listview);
        progressBar = view.findViewById(R.id.loader);
        emptyView = view.findViewById(R.id.empty_view);
        inviteButton = view.findViewById(R.id.btn_add_account);
        inviteButton.setOnClickListener(this::onButtonAddChildClicked);
        inviteButton.setEnabled(false); // by default the button is enabled

        View footerSpacer = new View(getContext());
        // Converts 60dp to pixels for the list footer; for example, a density of 2.0 gives 120 px
        // of empty space below the last row.
        int height = Math.round(60 * view.getContext().getResources().getDisplayMetrics().density);
        footerSpacer.setMinimumHeight(height);
        listView.addFooterView(footerSpacer);

        // Registered here rather than in onCreate because getViewLifecycleOwner only exists once
        // the view is created, and the observers are then removed together with the view.
        registerViewModelChildListObserver();
        registerViewModelLoaderObserver();
    }

    @Override
    public void onStop() {
        // Clearing before super.onStop drops any pending delete call. The fetching flag is reset
        // so a later overlay result is not ignored.
        disposables.clear();
        super.onStop();

        apiDataFetching = false;
    }

    private void registerViewModelChildListObserver() {
        viewModel.getTransformedChildrenList().observe(getViewLifecycleOwner(), children -> {
            Log.d(TAG, "VM: getChildren=" + children);
            apiDataFetching = false;
            // A copy is made so the separator can be inserted without changing the list held by
            // the view model.
            ArrayList childrenList = new ArrayList(children);
            if (childrenList.size() > 0) {

                // show limitation error if there are too many pending requests
                boolean isOverLimit = false;
                // The number of REQUESTED links is used as the separator's insert position, so it
                // lands after that many entries. For example, 3 requested links with a limit of 3
                // put the separator at index 3 and mark the list as over the limit.
                int groupSeparatorIndex = Utils.GetStatusOccurrences(children, MAMService.Status.REQUESTED);
                if (groupSeparatorIndex >= viewModel.getMaxNumberOfPendingRequests()) {
                    isOverLimit = true;
                }
                // With no requested links no separator is added. The error text is set only when
                // over the limit, with {LIMIT} replaced by the limit, e.g. "3".
                if (groupSeparatorIndex > 0) { // add group separator
                    String errorMessage = null;
                    if (isOverLimit && getContext() != null) {
                        errorMessage = getContext().getText(R.string.mam_linked_acc_pending_requests_limit).toString()
                                .replace("{LIMIT}", viewModel.getMaxNumberOfPendingRequests() + "");
                    }
                    childrenList.add(groupSeparatorIndex, new BaseLinksListAdapter.GroupSeparator(groupSeparatorIndex, errorMessage));
                }

                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                populateList(childrenList);

                // At or over the limit the invite button is hidden and disabled, so no further
                // request can be started from this screen.
                setAddAccountButtonEnabled(!isOverLimit);
            } else { // show empty list view instead
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

                // An empty list always allows inviting.
                setAddAccountButtonEnabled(true);
            }
        });
    }

    private void registerViewModelLoaderObserver() {
        // On every loading change the same progress bar is shown or hidden through the
        // LoaderFragment helpers.
        viewModel.getLoading().observe(getViewLifecycleOwner(), showLoader -> {
            Log.d(TAG, "VM: showLoader=" + showLoader);
            if (showLoader) showLoader(progressBar);
            else hideLoader(progressBar);
        });
    }

    @Override
    public void onItemClick(View srcView, MAMService.LinkResult.Link data, int position) {
        selectedLink = data;
        if (srcView.getId() == R.id.img_remove) {
            if (data.getStatus() == MAMService.Status.ACCEPTED) { // show confirmation pop-up
                onButtonRemoveLinkClicked(data);
            } else if (data.getStatus() == MAMService.Status.REQUESTED) { // show confirmation pop-up
                onButtonDeclineLinkClicked(data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying data for the link-update request code is handled. It also
        // needs a selected link and no fetch marked as in progress.
        if (requestCode != LinksManagementFragment.LINK_UPDATED_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return;
        if (selectedLink == null || apiDataFetching) return;

        // Decline and remove both lead to the same delete call for the stored link id; any other
        // action, including the ACTION_NONE default, is ignored.
        int action = data.getIntExtra("ARGS_ACTION", LinksManagementFragment.ACTION_NONE);
        if (action == LinksManagementFragment.ACTION_DATA_DECLINE
                || action == LinksManagementFragment.ACTION_DATA_REMOVE) {
            disposables.add(viewModel.deleteLink(selectedLink.getId()));
        }
    }

    private void onButtonAddChildClicked(View v) {
        String eventName = "add_account";
        FirebaseAnalyticsTracker.ButtonClick(eventName, "button_" + eventName, getAnalyticsScreenName(), null);

        InviteAccountFragment inviteAccountFragment = new InviteAccountFragment();
        inviteAccountFragment.startScreenFlow(getActivity(), InviteAccountFragment.BACK_STACK_ID, null);
    }

    private void onButtonRemoveLinkClicked(MAMService.LinkResult.Link data) {
        String eventName = "delete_account";
        FirebaseAnalyticsTracker.ButtonClick(eventName, "button_" + eventName, getAnalyticsScreenName(), null);

        if (getActivity() == null) return;
        Bundle args = new Bundle();
        args.putInt("ARGS_TYPE", 0);
        args.putString("ARGS_USER_NAME", data.getFirstName());
        LinkRemoveOverlay overlay = new LinkRemoveOverlay();
        overlay.setArguments(args);
        // The target fragment is set so the overlay's result reaches onActivityResult with the
        // link-update request code.
        overlay.setTargetFragment(this, LinksManagementFragment.LINK_UPDATED_REQUEST_CODE);
        overlay.show(getParentFragmentManager(), "mam_link_remove_back_stack");
    }

    private void onButtonDeclineLinkClicked(MAMService.LinkResult.Link data) {
        String eventName = "delete_account";
        FirebaseAnalyticsTracker.ButtonClick(eventName, "button_" + eventName, getAnalyticsScreenName(), null);

        if (getActivity() == null) return;
        Bundle args = new Bundle();
        args.putString("ARGS_USER_PHONE", data.getPhoneNumber());
        RevokeLinkRequestOverlay overlay = new RevokeLinkRequestOverlay();
        // Uses the same result path as the remove overlay, but this overlay receives the phone
        // number instead of the first name.
        overlay.setTargetFragment(this, LinksManagementFragment.LINK_UPDATED_REQUEST_CODE);
        overlay.setArguments(args);
        overlay.show(getParentFragmentManager(), "mam_revoke_request_back_stack");
    }

    private void populateList(ArrayList childrenList) {
        // The adapter is created once and then reused. After the view is recreated, the new
        // ListView has no adapter yet, so the existing one is attached again.
        if (adapter == null) {
            adapter = new ChildrenLinksListAdapter(getActivity(), childrenList);
            adapter.setOnLinkItemClickListener(this);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(childrenList);
            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
        }
    }

    private void setAddAccountButtonEnabled(boolean isEnabled) {
        // Visibility and enabled state are set together, so a hidden button is also disabled.
        inviteButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        inviteButton.setEnabled(isEnabled);
    }

    @Override
    public String getAnalyticsScreenName() {
        return "your_accounts";
    }
}
