/*
 * Shows user activity entries as banners pinned to the top of the screen, drawn from one static
 * queue shared by every instance. Callers add entries with enqueueUserActivity and call
 * showNotifications, which starts a banner only when no fragment is already attached under TAG.
 * Each banner is a frameless DialogFragment that closes after a timer, an upward fling, a tap or a
 * cancel. Closing by timer, fling or cancel shows the next queued entry, either singly or as one
 * grouped banner counting the rest. Tapping a single banner marks it read on the backend and
 * redirects according to its type or CTA URL.
 */
package nl.melbelia.mijnsimyo.controller.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.ActivityStreamService;
import nl.melbelia.mijnsimyo.view.activity.ActivityCTARedirector;

/**
 * This is responsible for showing popout with User Activity details and CTA on click behaviour.
 * It also manages a queue of popout to be shown to user.
 */
@Deprecated
public class ActivityNotificationPresenter extends DialogFragment {

    /**
     * Only the screen name travels through the fragment arguments; bannerType, userActivity and
     * waitingBannersCount are assigned directly in showNewInstance.
     */
    private static final String ARGS_SCREEN_NAME = "ARGS_SCREEN_NAME";
    /**
     * Serves both as log tag and as the fragment tag every banner is shown under, which
     * showNotifications looks up to avoid starting a second banner.
     */
    public static final String TAG = "activity_notification";

    // Activity banner grouping configuration
    private static final int START_GROUPING_COUNT = 2;

    // Time in millis to display banner for.
    private static final long BANNER_DISPLAY_DURATION_MS = 3500;

    // Swipe-up distance in dp needed to close the banner
    private static final float BANNER_SWIPE_TO_CLOSE_THRESHOLD_DP = 10;

    /**
     * Static, so entries survive between banner instances; the concurrent queue lets offer and
     * poll happen from any thread.
     */
    private static ConcurrentLinkedQueue<ActivityStreamService.Activity> notificationQueue = new ConcurrentLinkedQueue<>();
    private ActivityStreamService.ActivityApi activityStreamApi;

    /**
     * UNDEFINED matches no case in onCreateView, so such a banner keeps the layout's default texts
     * and gets no click listener.
     */
    private BannerType bannerType = BannerType.UNDEFINED;
    private ActivityStreamService.Activity userActivity;
    /**
     * Number of entries left in the queue when this banner was created; only the GROUPED text uses
     * it.
     */
    private int waitingBannersCount;
    /**
     * Non-null while an auto-close is scheduled; onPause sets it to null so onResume knows to
     * schedule again.
     */
    private Timer autoCloseTimer;
    private GestureDetectorCompat swipeDetector;
    private String screenName = "";

    public enum BannerType {
        UNDEFINED,
        SINGLE,
        GROUPED,
        CUSTOM
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActivityNotification);

        // Restore all parameters needed to restoring state of this instance.
        if (getArguments() != null) {
            this.screenName = getArguments().getString(ARGS_SCREEN_NAME, "");
        }

        this.activityStreamApi = ApiClient.getInstance().getActivityStreamApi();
        // Created here because the touch listener set up in onCreateView feeds it;
        // GestureListener's constructor needs the context for its dp-to-pixel threshold.
        this.swipeDetector = new GestureDetectorCompat(getContext(), new GestureListener());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // To prevent losing focus on other EditText in BG when interacting with banner.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            // To prevent Alert dialog light greying out on whole screen
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The banner view uses the activity's inflater rather than the inflater passed in.
        View bannerView = getActivity().getLayoutInflater().inflate(R.layout.activity_notification_banner, container, false);
        TextView titleTextView = bannerView.findViewById(R.id.title);
        TextView bodyTextView = bannerView.findViewById(R.id.body);

        // No default branch, so UNDEFINED falls through with no text, icon or listener set.
        switch (bannerType) {
            case CUSTOM:
                if (userActivity != null) {
                    titleTextView.setText(userActivity.getTitle());
                    bodyTextView.setText(userActivity.getApiPlainText());

                    if (userActivity.getCategory() != null) {
                        ImageView iconImageView = bannerView.findViewById(R.id.icon);
                        // Builds the drawable name from the category, e.g. category "Data" gives
                        // "as_icon_data".
                        String res = String.format("as_icon_%s", userActivity.getCategory().toLowerCase());
                        int resId = Utils.GetResourceIdByName(getActivity(), res, "drawable");
                        iconImageView.setImageResource(resId);
                    }

                    // Track analytics event
                    String title = userActivity.getTitle().toLowerCase().replaceAll(" ", "_");
                    FirebaseAnalyticsTracker.Alert(title, "alert_" + title, this.screenName);

                    // CTA...
                    bannerView.setOnClickListener(v -> {
                        closeDialog();
                        if (autoCloseTimer != null) {
                            autoCloseTimer.cancel();
                        }
                    });
                }
                break;
            case SINGLE:
                if (userActivity != null) {
                    titleTextView.setText(userActivity.getTitle());
                    bodyTextView.setText(userActivity.getApiPlainText());

                    if (userActivity.getCategory() != null) {
                        ImageView iconImageView = bannerView.findViewById(R.id.icon);
                        String res = String.format("as_icon_%s", userActivity.getCategory().toLowerCase());
                        int resId = Utils.GetResourceIdByName(getActivity(), res, "drawable");
                        iconImageView.setImageResource(resId);
                    }

                    // Track analytics event
                    String title = userActivity.getTitle().toLowerCase().replaceAll(" ", "_");
                    FirebaseAnalyticsTracker.Alert(title, "alert_" + title, this.screenName);

                    // CTA...
                    bannerView.setOnClickListener(v -> {
                        // First mark as read the current UserActivity
                        if (!userActivity.getRead()) {
                            sendReadToBackend();
                        }

                        // 1.) If activity type is defined, we should redirect now!
                        if (userActivity.getApiType() != null) {
                            ActivityCTARedirector.Companion
                                    .with(getActivity())
                                    .andUserActivityType(new ActivityCTARedirector.CtaAction(userActivity.getApiType(), userActivity.getApiCtaUrl(), userActivity.getData()))
                                    .redirect();
                        }

                        // 2.) If activity has type==None or not defined (Cta_uri is not null), open browser...
                        else if (userActivity.getApiCtaUrl() != null) {
                            Utils.OpenInAppBrowserWithEasyLogin(userActivity.getApiCtaUrl(), getActivity());
                        }

                        // 3.) For any other case, redirect user to Overview w/ Activity Stream.
                        else {
                            redirectToOverviewScreenAndShowActivityStream();
                        }

                        // Cancelling the timer after closing keeps the scheduled task from later
                        // running closeDialogAndShowNext for this banner.
                        closeDialog();
                        if (autoCloseTimer != null) {
                            autoCloseTimer.cancel();
                        }
                    });
                }
                break;
            case GROUPED:
                // Fills the count into the string resource, e.g. waitingBannersCount 3 replaces
                // "{COUNT}" with "3".
                String title = getResources().getString(R.string.activity_notification_group_title).replace("{COUNT}", String.valueOf(waitingBannersCount));
                titleTextView.setText(title);
                bodyTextView.setText(getResources().getString(R.string.activity_notification_group_body));

                // Track analytics event
                String analyticsTitle = title.toLowerCase().replaceAll(" ", "_");
                FirebaseAnalyticsTracker.Alert(analyticsTitle, "alert_" + analyticsTitle, this.screenName);

                // CTA...
                bannerView.setOnClickListener(v -> {
                    // Redirect is skipped when the fragment is no longer attached to a manager;
                    // the banner still closes.
                    if (getFragmentManager() != null) {
                        redirectToOverviewScreenAndShowActivityStream();
                    }
                    closeDialog();
                    if (autoCloseTimer != null) {
                        autoCloseTimer.cancel();
                    }
                });
                break;
        }

        // Starts the display countdown as soon as the view exists; onResume only reschedules when
        // onPause has cleared the timer.
        scheduleAutoClose();

        getDialog().setCanceledOnTouchOutside(false);
        // Returning the detector's result leaves unconsumed events, including the down event, to
        // the view's own click handling, so taps and flings both work.
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (swipeDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }
        });

        return bannerView;
    }


    // Static (used to enqueueUserActivity new entries to queue and handle)

    public static ActivityNotificationPresenter showNewInstance(FragmentManager fm, BannerType type, ActivityStreamService.Activity userActivity, int waitingBanners, String screenName) {
        ActivityNotificationPresenter fragment = new ActivityNotificationPresenter();
        fragment.userActivity = userActivity;
        fragment.bannerType = type;
        fragment.waitingBannersCount = waitingBanners;

        Bundle args = new Bundle();
        args.putString(ARGS_SCREEN_NAME, screenName);
        fragment.setArguments(args);

        try {
            FragmentTransaction ft = fm.beginTransaction();
            fragment.show(ft, fragment.getBannerId());
        } catch (Exception e) {
            Log.e("ActivityNotifPres", "Could not show Activity Notification Dialog. App was probably suspended. OnSaveInstanceState state loss prevention. ");
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Wraps a one-off message as a CUSTOM banner with no waiting count; it is shown directly and
     * never enters the queue.
     */
    public static ActivityNotificationPresenter ShowToast(FragmentManager fm, String id, String title, String body, String screenName) {
        ActivityNotificationPresenter fragment =
                showNewInstance(fm, BannerType.CUSTOM, new ActivityStreamService.Activity(id, new Date(), "warning", title, null, body, null,null, true, false,null, null, null), 0, screenName);
        return fragment;
    }

    public static void showNotifications(FragmentManager fm) {
        // Starts a banner only when entries are queued, a manager is given and no banner is
        // attached under TAG.
        if (notificationQueue.size() > 0 && fm != null && fm.findFragmentByTag(TAG) == null) {
            ActivityStreamService.Activity entry;

            // Get screen name which will be available as argument
            String screenName = "";
            // Takes the screen name from the most recently added fragment when it implements
            // AnalyticsTrackable, otherwise leaves it empty.
            List<Fragment> fragments = fm.getFragments();
            if (fragments.size() > 0) {
                Fragment fragment = fragments.get(fragments.size() - 1);
                if (fragment instanceof AnalyticsTrackable) {
                    screenName = ((AnalyticsTrackable) fragment).getAnalyticsScreenName();
                }
            }

            // Show...
            entry = notificationQueue.poll();
            // The waiting count is taken after poll, e.g. 3 queued entries give a banner with
            // waitingBanners 2.
            showNewInstance(fm, BannerType.SINGLE, entry, notificationQueue.size(), screenName);
        }
    }

    /**
     * Only queues the entry; nothing is displayed until showNotifications or a closing banner
     * takes it.
     */
    public static void enqueueUserActivity(ActivityStreamService.Activity userActivity) {
        notificationQueue.offer(userActivity);
    }

    /**
     * With one entry queued it shows that entry as SINGLE with waiting count 0; with three it
     * shows one GROUPED banner with count 3 and empties the queue, dropping those entries.
     */
    private static void showNextInQueue(FragmentManager fm, String screenName) {
        if (notificationQueue.size() > 0) {
            if (notificationQueue.size() < START_GROUPING_COUNT) {
                ActivityStreamService.Activity entry = notificationQueue.poll();
                showNewInstance(fm, BannerType.SINGLE, entry, notificationQueue.size(), screenName);
            } else {
                showNewInstance(fm, BannerType.GROUPED, null, notificationQueue.size(), screenName);
                notificationQueue.clear();
            }
        }
    }


    // BANNER UTILS

    private void closeDialog() {
        // dismiss can throw when the fragment's state no longer allows it; the error is logged and
        // swallowed so callers continue.
        try {
            this.dismiss();
        } catch (Exception exception) {
            Log.e(TAG, "Error when trying close Activity Notification.");
            exception.printStackTrace();
        }
    }

    /**
     * Used by the timer and the swipe; the next banner is shown only while the fragment is still
     * attached to an activity.
     */
    private void closeDialogAndShowNext() {
        closeDialog();
        // Next...
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            showNextInQueue(getActivity().getSupportFragmentManager(), screenName);
        }
    }

    private void scheduleAutoClose() {
        // Make sure there is no other timer already running.
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
        }

        // Hide banner after TIMEOUT...
        autoCloseTimer = new Timer();
        // The task runs on the Timer's own thread and posts the closing to the main thread.
        // Cancelling inside run() stops the timer after its single execution.
        autoCloseTimer.schedule(new TimerTask() {
            public void run() {
                if (autoCloseTimer != null) {
                    autoCloseTimer.cancel();
                }
                // The activity is checked on the timer thread and again on the UI thread because
                // the fragment can detach between the two.
                android.app.Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            closeDialogAndShowNext();
                        }
                    });
                }
            }
        }, BANNER_DISPLAY_DURATION_MS);
    }

    @Override
    public void onResume() {
        super.onResume();

        applyStyling();
        // After a pause the banner gets a fresh full 3500 ms; on the first resume the timer from
        // onCreateView is kept.
        if (autoCloseTimer == null) {
            scheduleAutoClose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause, the timer is scheduled again in onResume.
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
            // Set to null so onResume sees no timer and schedules a new one.
            autoCloseTimer = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel, such as the back key, moves on to the next queued entry; a plain dismiss does
        // not reach here.
        super.onCancel(dialog);
        // Next...
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            showNextInQueue(getActivity().getSupportFragmentManager(), screenName);
        }
    }

    /**
     * Mark activity as read by sending Read() API call.
     */
    private void sendReadToBackend() {
        try {
            if (userActivity != null) {
                Calendar calendar = Calendar.getInstance();
                // The API expects month and year of the activity date; Calendar months start at
                // zero, so a March date gives MONTH 2 and is sent as "3".
                calendar.setTime(userActivity.getActivityDate());

                // A missing group is sent as an empty string.
                ActivityStreamService.ReadParams params = new ActivityStreamService.ReadParams(userActivity.getId(), String.valueOf(calendar.get(Calendar.MONTH) + 1), String.valueOf(calendar.get(Calendar.YEAR)), userActivity.getGroup() != null ? userActivity.getGroup() : "");

                // The response is ignored; a failed call is only printed and the entry is not
                // queued again.
                activityStreamApi
                        .putRead(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, throwable -> {
                            throwable.printStackTrace();
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error when performing Read() API call. Some of the parameters is null.");
        }
    }

    private void applyStyling() {
        // Runs on every resume, pinning the window to the top and clearing the dim flag again on
        // the current attributes.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Apply gravity to top
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; // This flag is prevent Alert dialog from greying out on whole screen
            window.setAttributes(wlp);
        }
    }

    private void redirectToOverviewScreenAndShowActivityStream() {
        // Emptying the queue keeps further banners from appearing over the overview after the
        // redirect.
        notificationQueue.clear();

        // The redirect only happens inside a TabActivity; in any other activity only the queue is
        // cleared.
        if (getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).redirectToOverviewScreenAndShowActivityStream();
        }
    }

    /**
     * Every banner shares the same tag, which is what the lookup in showNotifications relies on.
     */
    private String getBannerId() {
        return TAG;
    }

    // This will execute dialog closing when user swipes up (to close) exceeding BANNER_SWIPE_TO_CLOSE_THRESHOLD_DP
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final String TAG = "GestureListener";
        /**
         * Pixel value used when no context is available; otherwise replaced by the converted dp
         * threshold.
         */
        private float swipeVerticalThreshold = 40.0f;

        GestureListener() {
            if (getContext() != null) {
                // Converts the 10 dp threshold to pixels, e.g. 30 px on a screen with density 3.
                swipeVerticalThreshold = Utils.convertDpToPixel(BANNER_SWIPE_TO_CLOSE_THRESHOLD_DP, getContext());
            }
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Positive for an upward fling, e.g. down at y 200 and up at y 150 gives 50, which
            // closes the banner when above the threshold.
            float deltaY = event1.getY() - event2.getY();

            if (deltaY > swipeVerticalThreshold) {
                closeDialogAndShowNext();
                return true;
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Not consuming the down event leaves it to the view, so the banner's click listener
            // still fires on a tap.
            return false;
        }
    }

}
