/*
 * Shows a top-anchored dialog listing activity messages: a priority group first, then one group
 * for each of the last six months, each filled from the backend only when the user expands it.
 * show() opens the dialog and passes along the calling screen's analytics name. onCreateView
 * builds the empty groups, resets the shown state on the server, and loads the priority group,
 * whose callback then opens the first groups by simulating group clicks. onGroupClick fetches a
 * group's data and then animates it open, and onChildClick marks the item read and follows its
 * call-to-action. Every subscription except the read update is collected in one
 * CompositeDisposable, which is cleared in onStop.
 */
package nl.melbelia.mijnsimyo.controller.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.ActivityStreamService;
import nl.melbelia.mijnsimyo.view.activity.ActivityCTARedirector;
import nl.melbelia.mijnsimyo.view.activity.ActivityGroupPair;
import nl.melbelia.mijnsimyo.view.activity.ActivityMonthGroupPair;
import nl.melbelia.mijnsimyo.view.activity.ActivityPriorityGroupPair;
import nl.melbelia.mijnsimyo.view.activity.ActivityStreamListAdapter;
import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView;

@Deprecated
public class ActivityStreamPresenter extends DialogFragment
        implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    public static final String TAG = "activity_stream_view";
    public static final String ARGS_SCREEN_NAME = "ARGS_SCREEN_NAME";
    /**
     * Position of the priority group in the adapter; once the priority group is removed for being
     * empty, this position holds the newest month instead.
     */
    public static final int FIRST_GROUP_POSITION = 0;
    /**
     * Window fractions used while the error view replaces the list; on a 1080x1920 display the
     * window is 1036 by 652 pixels.
     */
    private static final float ERROR_SCREEN_WIDTH_PERC = 0.96f;
    private static final float ERROR_SCREEN_HEIGHT_PERC = 0.34f;
    /**
     * Normal window fractions; on a 1080x1920 display the window is 1036 by 1536 pixels.
     */
    private static final float SCREEN_WIDTH_PERC = 0.96f;
    private static final float SCREEN_HEIGHT_PERC = 0.8f;
    private static final int ROT_ANIMATION_DURATION = 300;
    /**
     * Number of month groups created below the priority group, counting back from the current
     * month.
     */
    private static final int NUMBER_OF_MONTHS_TO_FETCH = 6;

    private ActivityStreamService.ActivityApi activityStreamApi;
    /**
     * Holds the group fetches and the reset call so that onStop can drop their callbacks before
     * they touch views that are gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ActivityStreamListAdapter feedListAdapter;
    private AnimatedExpandableListView feedListView;
    private ViewGroup errorContainer;


    /**
     * Stores the analytics screen name in the arguments, where onChildClick and onGroupClick read
     * it back with "" as the fallback.
     */
    static ActivityStreamPresenter newInstance(String fragmentToShowOn) {
        ActivityStreamPresenter f = new ActivityStreamPresenter();
        Bundle args = new Bundle();
        args.putString(ARGS_SCREEN_NAME, fragmentToShowOn);
        f.setArguments(args);
        return f;
    }

    /**
     * Removes any dialog already registered under TAG before showing a new one, so only one of
     * these dialogs is attached at a time, and adds the transaction to the back stack so Back
     * closes it.
     */
    public static void show(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // The screen name comes from the last fragment in the manager's list, and stays empty when
        // that fragment is not AnalyticsTrackable or the list is empty.
        String screenName = "";
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 0) {
            Fragment currentFragment = fragments.get(fragments.size() - 1);
            if (currentFragment instanceof AnalyticsTrackable) {
                screenName = ((AnalyticsTrackable) currentFragment).getAnalyticsScreenName();
            }
        }

        DialogFragment newFragment =
                ActivityStreamPresenter.newInstance(screenName);
        newFragment.show(ft, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API must exist before onCreateView, because that method starts network calls right
        // away.
        activityStreamApi = ApiClient.getInstance().getActivityStreamApi();
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActivityStream);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with every group empty; positions are the insertion order of the map,
        // so position 0 is the priority group and positions 1 to 6 are the months, newest first.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.activity_stream_container, container, false);

        errorContainer = rootView.findViewById(R.id.error_container);

        feedListAdapter = new ActivityStreamListAdapter(getContext(), generateEmptyInitialFeedData(NUMBER_OF_MONTHS_TO_FETCH));
        feedListView = rootView.findViewById(R.id.feed_content);
        feedListView.setAdapter(feedListAdapter);
        feedListView.setOnGroupClickListener(this);
        feedListView.setOnChildClickListener(this);

        // expand priority group on activity open
        fetchPriorityActivities_DataFromBackend((ActivityPriorityGroupPair) feedListAdapter.getGroup(FIRST_GROUP_POSITION),
                (group, activityFeedItems) -> {
                    // The listener receives the raw server result; when that is null the priority
                    // group has already been removed, and this return means no group is opened
                    // automatically.
                    if (activityFeedItems == null) {
                        return;
                    }

                    // Only a row that is already laid out can be clicked, so if the list has not
                    // yet produced its first child the automatic opening is skipped.
                    View groupView = feedListView.getChildAt(FIRST_GROUP_POSITION);
                    if (!(groupView instanceof ViewGroup)) {
                        return;
                    }

                    // expand the priority group if it has items, then the first month group
                    if (!activityFeedItems.isEmpty()) {
                        // This click starts a second priority fetch, and the group opens only when
                        // that fetch returns.
                        this.onGroupClick(feedListView, groupView, FIRST_GROUP_POSITION, feedListAdapter.getGroupId(FIRST_GROUP_POSITION));
                    }
                    // When the priority list is empty, the adapter has already removed that group,
                    // so the newest month has moved to position 0; otherwise the newest month sits
                    // at position 1.
                    int monthGroupIndex = !activityFeedItems.isEmpty() ? FIRST_GROUP_POSITION + 1 : FIRST_GROUP_POSITION;
                    // Nothing is expanded yet (the priority group expands when its fetch returns),
                    // so the month group's row is the list's child at its group position.
                    this.onGroupClick(feedListView, feedListView.getChildAt(monthGroupIndex), monthGroupIndex, feedListAdapter.getGroupId(monthGroupIndex));
                });

        // Sent on every view creation, independently of the group fetches.
        putResetShownActivities_ToBackend();

        return rootView;
    }

    public void onStop() {
        // clear() disposes the pending calls but leaves the container usable, so subscriptions
        // made after a restart can still be added.
        disposables.clear();
        super.onStop();
    }

    public void onResume() {
        // Sizing happens here rather than in onCreateView because getDialog() has a window to size
        // by this point.
        resizeAndPlace(SCREEN_WIDTH_PERC, SCREEN_HEIGHT_PERC);
        super.onResume();
    }

    /**
     * Also resizes the window, so the short error layout does not sit inside a window sized for
     * the list.
     */
    private void setErrorViewVisibility(boolean shouldShow) {
        if (errorContainer != null) {
            errorContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
        if (feedListView != null) {
            feedListView.setVisibility(!shouldShow ? View.VISIBLE : View.GONE);
        }

        if (shouldShow) {
            resizeAndPlace(ERROR_SCREEN_WIDTH_PERC, ERROR_SCREEN_HEIGHT_PERC);
        } else {
            resizeAndPlace(SCREEN_WIDTH_PERC, SCREEN_HEIGHT_PERC);
        }
    }

    private void sendRead_ToBackend(ActivityStreamService.Activity activityFeedItem) {
        if (activityFeedItem != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(activityFeedItem.getActivityDate());
            // Calendar.MONTH counts from zero, so an activity dated in March gives 2 + 1 = 3, the
            // 1-based value sent to the server.
            int month = c.get(Calendar.MONTH) + 1;
            int year = c.get(Calendar.YEAR);
            ActivityStreamService.ReadParams postBody = new ActivityStreamService.ReadParams(
                    activityFeedItem.getId(),
                    String.valueOf(month),
                    String.valueOf(year),
                    activityFeedItem.getGroup() != null ? activityFeedItem.getGroup() : "");

            // Not cleared with the dialog: a tap that leads elsewhere closes it at once, and the read must still arrive.
            activityStreamApi.putRead(postBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {}, Throwable::printStackTrace);
        } else {
            Log.e(TAG, "Error when performing Read() API call. Some of the parameters is null.");
        }
    }

    /**
     * Asks the server to reset the shown state of activities; the response is only logged.
     */
    private void putResetShownActivities_ToBackend() {
        Disposable disposable = activityStreamApi.putResetShown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> Log.d(TAG, "response success:" + r.toString()), Throwable::printStackTrace);
        disposables.add(disposable);
    }

    /**
     * Month and year come from the group pair and are sent as strings, the same form the read call
     * uses.
     */
    private void fetchMonthFeedData_FromBackend(ActivityMonthGroupPair monthGroupPair, ActivityStreamListAdapter.OnActivityFeedDataLoadedListener onActivityFeedDataLoadedListener) {
        int month = monthGroupPair.getMonth();
        int year = monthGroupPair.getYear();

        Disposable disposable = activityStreamApi.feed(String.valueOf(month), String.valueOf(year))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityFeedWrapper -> {
                    // A null or empty result becomes a fresh empty list, so the adapter and the
                    // listener never receive null from this method.
                    boolean isResponseEmpty = activityFeedWrapper.getResult() == null || activityFeedWrapper.getResult().size() == 0;
                    ArrayList<ActivityStreamService.Activity> monthData = !isResponseEmpty ? activityFeedWrapper.getResult() : new ArrayList<>();
                    feedListAdapter.setGroupData(monthGroupPair, monthData);
                    feedListAdapter.notifyDataSetChanged();

                    if (onActivityFeedDataLoadedListener != null) {
                        onActivityFeedDataLoadedListener.onGroupDataLoaded(monthGroupPair, monthData);
                    }
                }, (e) -> {
                    setErrorViewVisibility(true);
                    e.printStackTrace();
                });
        disposables.add(disposable);
    }

    private void fetchPriorityActivities_DataFromBackend(ActivityPriorityGroupPair priorityGroupPair,
                                                         ActivityStreamListAdapter.OnActivityFeedDataLoadedListener onActivityFeedDataLoadedListener) {
        Disposable disposable = activityStreamApi.priority()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityFeedWrapper -> {
                    boolean isResponseEmpty = activityFeedWrapper.getResult() == null || activityFeedWrapper.getResult().size() == 0;
                    ArrayList<ActivityStreamService.Activity> priorityData = !isResponseEmpty ? activityFeedWrapper.getResult() : new ArrayList<>();
                    // An empty priority result removes the whole group, which moves every month
                    // group up one position; onCreateView relies on that shift.
                    if (isResponseEmpty) {
                        feedListAdapter.removeGroupData(priorityGroupPair);
                        feedListAdapter.notifyDataSetChanged();
                    } else {
                        feedListAdapter.setGroupData(priorityGroupPair, priorityData);
                        feedListAdapter.notifyDataSetChanged();
                    }

                    if (onActivityFeedDataLoadedListener != null) {
                        // Unlike the month fetch, this passes the unfiltered result, which can be
                        // null; both listeners check for it.
                        onActivityFeedDataLoadedListener.onGroupDataLoaded(priorityGroupPair, activityFeedWrapper.getResult());
                    }

                    // number of activity items under Priority that have not been shown
                    int nbUnseen = 0;
                    // Counts over priorityData, which is the empty list when the result was null,
                    // so the count is 0 in that case.
                    for (ActivityStreamService.Activity data : priorityData) {
                        if (!data.getShown()) {
                            nbUnseen++;
                        }
                    }
                    setBadgeIndicatorNumber(nbUnseen);
                }, (e) -> {
                    setErrorViewVisibility(true);
                    e.printStackTrace();
                });
        disposables.add(disposable);
    }

    /**
     * Builds the groups in display order, newest month first: opened in March, the six months run
     * from March back to October.
     */
    private LinkedHashMap<ActivityGroupPair, ArrayList<ActivityStreamService.Activity>> generateEmptyInitialFeedData(
            int numberOfMonths) {
        Calendar initCal = Calendar.getInstance();
        // Fixes the day to the 1st before each month step, so every step moves back exactly one
        // calendar month from the first of a month.
        initCal.set(Calendar.DAY_OF_MONTH, 1);

        LinkedHashMap<ActivityGroupPair, ArrayList<ActivityStreamService.Activity>> initialFeedData =
                new LinkedHashMap<>();

        // add data for priority activity items
        ActivityPriorityGroupPair priorityGroupPair =
                new ActivityPriorityGroupPair(getString(R.string.activity_stream_priority_title));
        initialFeedData.put(priorityGroupPair, new ArrayList<>());

        // add month group pairs
        for (int i = 0; i < numberOfMonths; i++) {
            ActivityMonthGroupPair monthGroupPair = new ActivityMonthGroupPair(initCal);
            initialFeedData.put(monthGroupPair, new ArrayList<>());
            initCal.add(Calendar.MONTH, -1);
        }

        return initialFeedData;
    }

    /**
     * Both sizes are fractions of the display size, truncated to whole pixels; nothing happens
     * while there is no dialog or window yet.
     */
    private void resizeAndPlace(float screenWidthPercentage, float screenHeightPercentage) {
        Dialog d = getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                Point size = new Point();
                Display display = window.getWindowManager().getDefaultDisplay();
                display.getSize(size);
                WindowManager.LayoutParams params = window.getAttributes();

                // Places the window's top edge just under the app header, overlapping it by 4 dp.
                params.y = getResources().getDimensionPixelSize(R.dimen.header_height) - Utils.getPixelsFromDp(4.0f, getContext());
                params.width = (int) (size.x * screenWidthPercentage);
                params.height = (int) (size.y * screenHeightPercentage);
                params.gravity = Gravity.TOP;
                window.setAttributes(params);
            }
        }
    }

    private void setBadgeIndicatorNumber(int count) {
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only Activity children are handled; the method returns true in every case, so the list
        // applies no default handling to the click.
        Object childObject = feedListAdapter.getChild(groupPosition, childPosition);
        if (childObject instanceof ActivityStreamService.Activity) {
            ActivityStreamService.Activity childClEntry = (ActivityStreamService.Activity) childObject;

            // The read call is sent only for unread items, and the row's activated state is
            // cleared at once, without waiting for the server.
            if (!childClEntry.getRead()) {
                sendRead_ToBackend(childClEntry);
                v.setActivated(false);
            }

            boolean shouldClose = false;
            // An item with an API type is sent to the redirector, whose result decides whether the
            // dialog closes; an item with only a URL is opened in the in-app browser and always
            // closes the dialog.
            if (childClEntry.getApiType() != null) {
                ActivityCTARedirector.CtaAction ctaAction = new ActivityCTARedirector.CtaAction(
                        childClEntry.getApiType(), childClEntry.getApiCtaUrl(), childClEntry.getData());

                shouldClose =
                        ActivityCTARedirector.Companion.with(getActivity())
                                .andUserActivityType(ctaAction)
                                .redirect();
            } else if (childClEntry.getApiCtaUrl() != null) {
                Utils.OpenInAppBrowserWithEasyLogin(childClEntry.getApiCtaUrl(), getActivity());
                shouldClose = true;
            }

            Bundle args = getArguments();
            // Every tapped Activity child is logged, whether or not it leads anywhere, with the
            // item title as the label.
            FirebaseAnalyticsTracker.ButtonClick(
                    "notification_centre_message",
                    "button_notification_centre_message",
                    args != null ? args.getString(ARGS_SCREEN_NAME, "") : "",
                    childClEntry.getTitle());

            // close activity stream if message should be redirected to
            if (shouldClose) {
                this.dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true below stops the list's own expand, so a group opens only through
        // expandGroup after fresh data arrives, and each expand fetches that group again.
        if (!feedListView.isGroupExpanded(groupPosition)) {
            v.findViewById(R.id.loader).setVisibility(View.VISIBLE);

            Object groupObject = feedListAdapter.getGroup(groupPosition);

            Bundle args = getArguments();
            String screenName = args != null ? args.getString(ARGS_SCREEN_NAME, "") : "";
            if (groupObject instanceof ActivityPriorityGroupPair) {
                ActivityPriorityGroupPair priorityGroupPair = (ActivityPriorityGroupPair) groupObject;
                // Priority and month clicks are logged under the same event names; only the label,
                // the group title, differs.
                FirebaseAnalyticsTracker.ButtonClick(
                        "notification_centre_month",
                        "button_notification_centre_month",
                        screenName,
                        priorityGroupPair.getTitle());

                fetchPriorityActivities_DataFromBackend(priorityGroupPair, (group, childItems) -> {
                    v.findViewById(R.id.loader).setVisibility(View.GONE);
                    expandGroup(groupPosition, v, childItems == null || childItems.isEmpty());
                });
            } else {
                // Any group that is not the priority group is cast to a month group, which matches
                // the groups built by generateEmptyInitialFeedData.
                ActivityMonthGroupPair monthGroupPair = (ActivityMonthGroupPair) feedListAdapter.getGroup(groupPosition);
                FirebaseAnalyticsTracker.ButtonClick(
                        "notification_centre_month",
                        "button_notification_centre_month",
                        screenName,
                        monthGroupPair.getTitle());

                fetchMonthFeedData_FromBackend(monthGroupPair, (group, childItems) -> {
                    v.findViewById(R.id.loader).setVisibility(View.GONE);
                    expandGroup(groupPosition, v, childItems == null || childItems.isEmpty());
                });
            }
        } else {
            collapseGroup(groupPosition, v);
        }
        return true;
    }

    /**
     * Animates the group open, turns the arrow from 0 to 180 degrees, and shows the row's empty
     * label when the loaded list is empty or null.
     */
    public void expandGroup(int i, View v, boolean isEmpty) {
        feedListView.expandGroupWithAnimation(i);
        View indicator = v.findViewById(R.id.indicator_arrow);
        if (indicator != null) {
            playRotationAnimation(indicator, 0, 180);
        }

        View empty = v.findViewById(R.id.empty);
        if (isEmpty) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses expandGroup: the arrow goes from 180 back to 0 degrees, and the empty label is
     * always hidden, even if the group had items.
     */
    public void collapseGroup(int i, View v) {
        feedListView.collapseGroupWithAnimation(i);

        View indicator = v.findViewById(R.id.indicator_arrow);
        if (indicator != null) {
            playRotationAnimation(indicator, 180, 0);
        }

        View empty = v.findViewById(R.id.empty);
        empty.setVisibility(View.GONE);
    }

    /**
     * Animates the view's rotation property between the two angles over 300 ms.
     */
    private void playRotationAnimation(View v, float fromRotation, float toRotation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", fromRotation, toRotation);
        animator.setDuration(ROT_ANIMATION_DURATION);
        animator.start();
    }
}
