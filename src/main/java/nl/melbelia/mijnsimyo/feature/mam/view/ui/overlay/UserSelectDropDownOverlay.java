/*
 * Shows a drop-down overlay listing the parent account and its accepted linked accounts, and
 * switches the active account by logging in again through AppFacade. It also offers buttons for
 * the links-management screen, for inviting an account, and for logging out. onStart slides the
 * panel in and fades in the underlay, and closeScreen reverses both before removing the fragment.
 * An activity-scoped LinksSharedViewModel supplies the loading state, the children links and the
 * parents links, and observers turn these into list rows, the pending-limit label and the unread
 * badge. A close time kept in shared preferences marks links accepted since the last close as
 * newly accepted.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.controller.fragments.LoaderFragment;
import nl.melbelia.mijnsimyo.data.db.entity.Account;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.profile.ProfileInfo;
import nl.melbelia.mijnsimyo.feature.mam.view.adapter.profile.ProfileInfoListAdapter;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.InviteAccountFragment;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.LinksManagementFragment;
import nl.melbelia.mijnsimyo.feature.mam.viewmodel.LinksSharedViewModel;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

/**
 * Implements OnDataLoadedListener so that results of the loadLoginData calls made by the list
 * click handler come back to onDataLoaded.
 */
public class UserSelectDropDownOverlay extends LoaderFragment implements OnDataLoadedListener, AnalyticsTrackable {

    public static final String TAG = "UserSelectDropDownOver";

    /**
     * The gradient is shown when the drop-down is at least this fraction of the container's
     * height, e.g. 800 px in a 1000 px container gives 0.8 and shows it.
     */
    private static final float GRADIENT_VISIBILITY_THRESHOLD = 0.8f;
    /**
     * Alpha given to the invite button while it is disabled; setInviteButtonEnabled restores 1
     * when it is enabled.
     */
    private static final float ITEM_DISABLED_ALPHA = 0.4f;
    private static final int HIDE_ANIMATION_DURATION_MS = 450;
    private static final int SHOW_ANIMATION_DURATION_MS = 450;
    /**
     * Preferences file and key that hold the epoch-millisecond time of the last close, written by
     * saveCloseTimestamp and read by getStoredCloseTimestamp.
     */
    private static final String USER_DATA_PREFERENCES = "user_data";
    private static final String KEY_CLOSED_DROP_DOWN = "KEY_CLOSED_DROP_DOWN";

    /**
     * Told when the overlay starts and when it stops; may be null, and both call sites check for
     * that.
     */
    private DropDownMenuListener menuListener;

    private View dropDownView;
    private View progressBar;
    private ViewGroup containerView;
    private View gradientView;
    private View inviteButton;
    private View limitLabelView;
    private TextView unreadBadgeView;
    private View underlayView;

    private RecyclerView listRecyclerView;
    private ProfileInfoListAdapter listAdapter;

    /**
     * Read from UserManager in onViewCreated; populateListWithAccounts builds the first row from
     * it and compares its phone number with the current account's.
     */
    private Account parentAccount;
    private LinksSharedViewModel viewModel;
    /**
     * Number of REQUESTED entries in the latest children list, compared with the view model's
     * pending maximum both for the limit label and in onAddChildClicked.
     */
    private int waitingRequestsCount;

    /**
     * Disposables cleared when the fragment stops.
     */
    private CompositeDisposable apiDisposables = new CompositeDisposable();

    public interface DropDownMenuListener {
        void onMenuOpened(final UserSelectDropDownOverlay overlay);

        void onMenuClosed(final UserSelectDropDownOverlay overlay);
    }

    public void setMenuListener(DropDownMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Slides the panel up by 300 dp and fades the underlay at the same time; the fragment is
     * removed only when the slide ends, with commitNowAllowingStateLoss so removal runs at once
     * even after state is saved.
     */
    public void closeScreen() {
        if (getView() != null && isAdded() && !requireActivity().isFinishing()) {
            // Views are looked up again here because this public method can be called from outside
            // the fragment's own flow.
            dropDownView = getView().findViewById(R.id.drop_down_view);
            underlayView = getView().findViewById(R.id.drop_down_bgr);

            if (dropDownView != null && underlayView != null) {
                int ddTranslation = -Utils.getPixelsFromDp(300, getActivity());

                dropDownView.animate().setInterpolator(new DecelerateInterpolator())
                        .translationYBy(ddTranslation)
                        .setDuration(HIDE_ANIMATION_DURATION_MS)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    // Checked again because the animation ends 450 ms later, and
                                    // the fragment or activity may be gone by then.
                                    if (isAdded() && getActivity() != null && !requireActivity().isFinishing()) {
                                        getParentFragmentManager().beginTransaction()
                                                .remove(UserSelectDropDownOverlay.this)
                                                .commitNowAllowingStateLoss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .start();

                underlayView.animate().alpha(0f)
                        .setDuration(HIDE_ANIMATION_DURATION_MS).start();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Scoped to the activity, so other fragments of the same activity get the same view
            // model instance and its data.
            viewModel = ViewModelProviders.of(getActivity()).get(LinksSharedViewModel.class);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so populateListWithAccounts can measure the container's height for the gradient
        // decision.
        containerView = container;

        return inflater.inflate(R.layout.user_select_drop_down, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dropDownView = view.findViewById(R.id.drop_down_view);
        progressBar = view.findViewById(R.id.loader);
        gradientView = view.findViewById(R.id.gradient);
        inviteButton = view.findViewById(R.id.btn_add_account);
        limitLabelView = view.findViewById(R.id.max_limit_label);
        unreadBadgeView = view.findViewById(R.id.unread_badge);

        ReliefButton logoutBtn = view.findViewById(R.id.logout_btn);
        logoutBtn.setStyle(CustomButtonView.Style.Secondary);

        // Stays disabled until the first children list arrives; that observer enables it.
        setInviteButtonEnabled(false);

        if (getActivity() != null) {

            UserManager userManager = UserManager.Companion.getInstance(getActivity());

            parentAccount = userManager.getParentAccount();

            // Until the children list arrives, the list holds only the parent row;
            // populateListWithAccounts replaces the whole data set.
            if (parentAccount != null) {
                ArrayList<ProfileInfo> list = new ArrayList<>();
                ProfileInfo parentInfo = ProfileInfo.newInstanceFrom(parentAccount);
                list.add(parentInfo);

                listRecyclerView = view.findViewById(R.id.user_container);

                listRecyclerView.setHasFixedSize(true);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                listRecyclerView.setLayoutManager(layoutManager);
                DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                itemDecorator.setDrawable(getResources().getDrawable(R.drawable.line_blue_repeat));
                listRecyclerView.addItemDecoration(itemDecorator);

                // Read once when the view is created, not on each click, so a click is judged by
                // the impersonation state at that moment.
                boolean mustDisableItemClick = UserManager.Companion
                        .getInstance(getActivity()).getImpersonatedAccount() != null;

                listAdapter = new ProfileInfoListAdapter(list);
                listAdapter.setOnItemClickListener((v, profileInfo, position) -> {
                    Log.d(TAG, "clicked on pos: " + position + " profileInfo: " + profileInfo);

                    boolean isParentAccount = profileInfo.isParent();

                    // A parent row click logs back in as the main account only while another
                    // account is being impersonated; otherwise only the analytics event is sent.
                    if (isParentAccount) {
                        if (userManager.getImpersonatedAccount() != null) {
                            apiLoginWithMainAccount(parentAccount);
                        }

                        FirebaseAnalyticsTracker.ItemClick("parent_account", "button_parent_account", getAnalyticsScreenName(), null);
                    } else if (!mustDisableItemClick) {
                        // Only log into children's accounts when you aren't already impersonating another account.

                        apiLoginImpersonatedWithBackend(profileInfo);

                        FirebaseAnalyticsTracker.ItemClick("child_account", "button_child_account", getAnalyticsScreenName(), null);
                    } else {
                        Log.d(getClass().getSimpleName(), "Cannot visit children of impersonated account");
                    }
                });

                listRecyclerView.setAdapter(listAdapter);
            }

            view.findViewById(R.id.btn_linked_accounts).setOnClickListener(this::onLinkedAccountsClicked);

            logoutBtn.setOnClickListener(this::logoutUser);

            inviteButton.setOnClickListener(this::onAddChildClicked);

            // Observers are bound to the view lifecycle, so they stop delivering once the view is
            // destroyed.
            registerViewModelObservers();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The download starts after onViewCreated has registered the observers, so its results
        // reach the list, label and badge.
        viewModel.downloadAllLinks();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getView() != null) {
            underlayView = getView().findViewById(R.id.drop_down_bgr);

            if (dropDownView != null && underlayView != null) {
                // The panel starts 300 dp above its place and animates to 30 dp above it with an
                // overshoot; closeScreen then moves it a further 300 dp up.
                int offsetY = -Utils.getPixelsFromDp(300, getActivity());
                int newOffsetY = -Utils.getPixelsFromDp(30, getActivity());

                dropDownView.setTranslationY(offsetY);

                dropDownView.animate().translationY(newOffsetY)
                        .setInterpolator(new OvershootInterpolator(1.5f))
                        .setDuration(SHOW_ANIMATION_DURATION_MS)
                        .start();

                underlayView.setAlpha(0f);
                underlayView.animate().alpha(1f)
                        .setDuration(SHOW_ANIMATION_DURATION_MS).start();

                // Tapping the dimmed background closes the overlay with the hide animation.
                underlayView.setOnClickListener(v -> closeScreen());
            }
        }

        if (menuListener != null) {
            menuListener.onMenuOpened(this);
        }
    }

    @Override
    public void onStop() {
        // Pending API subscriptions are dropped before the fragment stops.
        apiDisposables.clear();

        super.onStop();

        if (getActivity() != null) {
            // The overlay removes itself whenever it stops, e.g. when the app goes to the
            // background; the state-loss commit is used because state may already be saved.
            getParentFragmentManager().beginTransaction()
                    .remove(this).commitAllowingStateLoss();
        }

        if (menuListener != null) {
            menuListener.onMenuClosed(this);
        }

        // Stored on every stop and compared with each link's accept time on the next population.
        saveCloseTimestamp();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The bottom menu is hidden while the overlay is resumed and shown again when it pauses.
        showBottomMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        hideBottomMenu();
    }

    private void registerViewModelObservers() {
        // Observe loading state
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                showLoader(progressBar);

                if (listRecyclerView != null) {
                    // INVISIBLE rather than GONE keeps the list's space in the layout while the
                    // loader shows.
                    listRecyclerView.setVisibility(View.INVISIBLE);
                }
            } else {
                hideLoader(progressBar);

                if (listRecyclerView != null) {
                    listRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Observe children list
        viewModel.getChildrenList().observe(getViewLifecycleOwner(), result -> {
            populateListWithAccounts(result);

            // E.g. with a maximum of 3 and 3 REQUESTED links, the label shows; onAddChildClicked
            // makes the same comparison to redirect.
            waitingRequestsCount = nl.melbelia.mijnsimyo.feature.mam.util.Utils.GetStatusOccurrences(result, MAMService.Status.REQUESTED);

            setInviteButtonEnabled(true);

            limitLabelView.setVisibility(
                    waitingRequestsCount >= viewModel.getMaxNumberOfPendingRequests()  ? View.VISIBLE : View.GONE
            );
        });

        // Observe parents list
        viewModel.getParentsList().observe(getViewLifecycleOwner(), result -> {
            // The badge counts REQUESTED entries in the parents list, separately from the children
            // count.
            int occurrences = nl.melbelia.mijnsimyo.feature.mam.util.Utils.GetStatusOccurrences(result, MAMService.Status.REQUESTED);

            if (occurrences > 0) {
                unreadBadgeView.setVisibility(View.VISIBLE);
                unreadBadgeView.setText(String.format("%s", occurrences));
            } else {
                unreadBadgeView.setVisibility(View.GONE);
            }
        });
    }

    private void onLinkedAccountsClicked(View v) {
        FirebaseAnalyticsTracker.ButtonClick("connected_accounts", "button_connected_accounts", getAnalyticsScreenName(), null);

        gotoChildrenLinksScreen();
    }

    private void onAddChildClicked(View v) {
        FirebaseAnalyticsTracker.ButtonClick("add_account", "button_add_account", getAnalyticsScreenName(), null);

        // Go to Add child screen
        if (waitingRequestsCount < viewModel.getMaxNumberOfPendingRequests()) {
            InviteAccountFragment nextFragment = new InviteAccountFragment();
            ScreenFlowManager manager = ScreenFlowManager.getInstance(getActivity());
            manager.prepareTransition(
                    nextFragment, null, "mam_invite_acc_back_stack", true).commit();
        } else {
            // If user reached the limit of pending requests go to children list instead
            gotoChildrenLinksScreen();
        }
    }

    /**
     * Logs in with the parent's credentials plus the chosen account's phone number; the outcome
     * arrives through onDataLoaded.
     */
    private void apiLoginImpersonatedWithBackend(ProfileInfo profileInfo) {
        if (getActivity() != null && isAdded()) {
            UserManager userManager = UserManager.Companion.getInstance(getActivity());
            Account parentAccount = userManager.getParentAccount();

            if (parentAccount != null) {
                AppFacade.getInstance(getActivity()).loadLoginData(
                        this, parentAccount.getPhoneNumber(), parentAccount.getPassword(),
                        profileInfo.getPhoneNumber(), true, true
                );
            }
        }
    }

    /**
     * Passing null instead of a phone number asks loadLoginData for a plain login as the main
     * account.
     */
    private void apiLoginWithMainAccount(Account parentAccount) {
        if (parentAccount != null) {
            AppFacade.getInstance(getActivity()).loadLoginData(
                    this, parentAccount.getPhoneNumber(), parentAccount.getPassword(),
                    null, true, true
            );
        }
    }

    @Override
    public void onDataLoaded(String task, BaseFragment.ErrorType errorType) {
        if (getActivity() != null && isAdded() && !requireActivity().isFinishing()) {
            // Only the login task is handled; any other task name is ignored, and errorType is not
            // consulted.
            if ("LoadDataLoginTask".equals(task)) {
                Log.d(TAG, "Data received for task: " + task);

                try {
                    AppFacade appFacade = AppFacade.getInstance(getActivity());
                    UserManager userManager = UserManager.Companion.getInstance(getActivity());
                    LoginDataModel impersonatedLoginData = appFacade.getImpersonatedLoginDataModel();

                    // The impersonated account follows the facade's impersonated login model: a
                    // model creates a new user, and null clears it.
                    if (impersonatedLoginData != null) {
                        userManager.setImpersonatedAccount(
                                userManager.createNewUserFromDataModel(impersonatedLoginData));
                    } else {
                        // When login data is null, since there are no impersonated user, make value null.
                        userManager.setImpersonatedAccount(null);
                    }

                    // The activity is recreated so its screens reload for the switched account;
                    // overridePendingTransition(0, 0) removes the transition animation.
                    restartCurrentActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void restartCurrentActivity() {
        getActivity().recreate();
        getActivity().overridePendingTransition(0, 0);
    }

    private void logoutUser(View v) {
        FirebaseAnalyticsTracker.ButtonClick("logout", "button_logout", getAnalyticsScreenName(), null);

        // The logout is recorded as user-initiated with the reason "switch_account".
        Boolean automatic = false;
        String reason = "switch_account";

        // Log analytics
        FirebaseAnalyticsTracker.Logout(automatic, reason);

        try {
            if (getActivity() != null && isAdded() && !requireActivity().isFinishing()) {
                Utils.logOutUser(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the parent row, then one row per ACCEPTED link, with other statuses skipped. A
     * selected link goes to index 0, above the parent, so with links A (selected) and B the order
     * is A, parent, B.
     */
    private void populateListWithAccounts(ArrayList<MAMService.LinkResult.Link> links) {
        if (getActivity() != null) {
            UserManager userManager = UserManager.Companion.getInstance(getActivity());
            Account mCurrentAccount = userManager.getCurrentUserAccount();

            ArrayList<ProfileInfo> newList = new ArrayList<>();

            ProfileInfo parentInfo = ProfileInfo.newInstanceFrom(parentAccount);

            // Mark Parent account as parent
            parentInfo.setParent(true);

            // Mark the parent account as selected when it is the current account.
            parentInfo.setSelected(mCurrentAccount != null && parentAccount.getPhoneNumber().equals(mCurrentAccount.getPhoneNumber()));

            // Add Parent user to list
            newList.add(parentInfo);

            // Returns 0 when nothing is stored, so on first use every accepted link with a
            // parseable accept time counts as new.
            long closeTimestamp = getStoredCloseTimestamp();

            for (MAMService.LinkResult.Link link : links) {
                if (link.getStatus() == MAMService.Status.ACCEPTED) {
                    ProfileInfo info = ProfileInfo.newInstanceFrom(link);

                    boolean isSelected = mCurrentAccount != null && info.getPhoneNumber().equals(mCurrentAccount.getPhoneNumber());
                    info.setSelected(isSelected);

                    boolean isNew = false;

                    if (link.getAcceptedAt() != null) {
                        Date acceptTime = Utils.convertStringToDate(link.getAcceptedAt());

                        // E.g. a close stored at 1000 ms and an accept time of 1500 ms mark the
                        // link as new; unparseable or missing times leave it not new.
                        if (acceptTime != null && closeTimestamp < acceptTime.getTime()) {
                            isNew = true;
                        }
                    }

                    info.setNewlyAccepted(isNew);

                    if (isSelected) {
                        // If the account is marked as selected, put it on top of list
                        newList.add(0, info);
                    } else {
                        newList.add(info);
                    }
                }
            }

            listAdapter.setDataSet(newList);

            if (containerView != null && getView() != null) {
                // Posted so the heights are read after the new data set has been laid out.
                getView().post(() -> {
                    int containerHeight = containerView.getMeasuredHeight();
                    int dropDownHeight = dropDownView.getMeasuredHeight();

                    // A container height of 0 gives a ratio of 0, which hides the gradient instead
                    // of dividing by zero.
                    float visibilityRatio = containerHeight != 0 ? (float) dropDownHeight / containerHeight : 0f;

                    gradientView.setVisibility(visibilityRatio >= GRADIENT_VISIBILITY_THRESHOLD ? View.VISIBLE : View.GONE);
                });
            }
        }
    }

    /**
     * Sets the invite button's enabled flag and its alpha together so that the button's look
     * matches its state.
     */
    private void setInviteButtonEnabled(boolean enabled) {
        inviteButton.setEnabled(enabled);
        inviteButton.setAlpha(enabled ? 1f : ITEM_DISABLED_ALPHA);
    }

    private void gotoChildrenLinksScreen() {
        Utils.ShowFragment(this, new LinksManagementFragment(),
                "mam_links_management_back_stack", "mam_links_management_back_stack");
    }

    private void saveCloseTimestamp() {
        if (getContext() != null) {
            // Epoch milliseconds, the same scale as Date.getTime from the parsed accept time.
            long now = new Date().getTime();

            getContext()
                    .getSharedPreferences(USER_DATA_PREFERENCES, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(KEY_CLOSED_DROP_DOWN, now)
                    .apply();
        }
    }

    /**
     * Falls back to 0 when detached from a context or when no close has been saved yet.
     */
    private long getStoredCloseTimestamp() {
        if (getContext() != null) {
            return getContext()
                    .getSharedPreferences(USER_DATA_PREFERENCES, Context.MODE_PRIVATE)
                    .getLong(KEY_CLOSED_DROP_DOWN, 0);
        }

        return 0L;
    }

    @Override
    public String getAnalyticsScreenName() {
        if (getActivity() != null) {
            // The screen name depends on the login model's prepaid flag; while detached from an
            // activity it is null.
            boolean isPrepaid = AppFacade.getInstance(getActivity()).getLoginDataModel().isPrepaid();
            return isPrepaid ? "overview_prepaid" : "overview_postpaid";
        }

        return null;
    }
}
