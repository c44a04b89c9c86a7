/*
 * Shows a rating prompt with three rating buttons and a close button, but only after the app
 * facade reports that the user may give feedback. CheckEligibleAndShow starts the eligibility
 * request, and its callback calls ShowDialog, which builds the dialog and attaches it to the
 * activity's fragment manager. Each rating button opens the next screen through ScreenFlowManager,
 * dismisses the dialog, tells the optional listener which choice was made and logs a feedback
 * click. The close button instead dismisses, reports a cancel and sends an empty feedback record.
 */
package nl.melbelia.mijnsimyo.controller.fragments.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;

public class RateAppDialog extends DialogFragment implements OnDataLoadedListener {

    /**
     * Integer.MIN_VALUE sentinel that sendEmptyFeedback passes for both int arguments of the
     * feedback request.
     */
    private static int NO_PARAMETER = Integer.MIN_VALUE;

    /**
     * Callbacks fired from the button handlers in onCreateView, always after dismiss has been
     * called. onDialogCanceled comes only from the close button; a back press or outside touch
     * reaches onCancel instead, which only logs.
     */
    public interface RateAppDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
        public void onDialogNeutralClick(DialogFragment dialog);
        public void onDialogNegativeClick(DialogFragment dialog);
        public void onDialogCanceled(DialogFragment dialog);
    }

    private Fragment sourceFragment;

    public void setSourceFragment(Fragment fr) {
        sourceFragment = fr;
    }

    public Fragment getSourceFragment() {
        return sourceFragment;
    }

    public void setListener(RateAppDialogListener listener) {
        mListener = listener;
    }

    /**
     * Optional receiver of the button callbacks. Every handler checks it for null, so the dialog
     * also works without one, as it is after ShowDialog.
     */
    private RateAppDialogListener mListener;

    /**
     * Asks AppFacade whether feedback is allowed and shows the dialog from the callback. The
     * listener ignores every task except FeedbackEligibleTask. It then reads the login data model
     * again and shows the dialog only when the activity and the model are present and the model's
     * feedback flag is true. Its getActivity returns the activity passed in.
     */
    public static void CheckEligibleAndShow(final FragmentActivity activity, final Fragment targetFragment) {
        AppFacade.getInstance(activity).getFeedbackEligible(new OnDataLoadedListener() {
            @Override
            public void onDataLoaded(String task, BaseFragment.ErrorType err) {
                if ("FeedbackEligibleTask".equals(task)) {
                    LoginDataModel loginDataModel = AppFacade.getInstance(getActivity()).getLoginDataModel();

                    if (activity != null && loginDataModel != null && loginDataModel.isFeedbackEligible()) {
                        ShowDialog(activity, targetFragment);
                    }
                }
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Super builds the dialog from the style set in onCreate. The title feature is requested
        // here before any content is set, because window features cannot be requested after that.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so the title-less style and the CustomDialog theme are in
        // place when super builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.app_rate_dialog, container, false);

        // Opens no screen and logs no analytics event, unlike the rating buttons.
        v.findViewById(R.id.close_dialog).setOnClickListener(view -> {
                RateAppDialog.this.dismiss();
                if (mListener != null) {
                    mListener.onDialogCanceled(RateAppDialog.this);
                }
                sendEmptyFeedback();
            });
        // Negative and neutral differ only in the rating constant put under ARGS_RATING and in the
        // analytics labels. Both commit the GiveFeedbackFragment transition before dismissing.
        v.findViewById(R.id.btn_rate_negative).setOnClickListener(view -> {
                Bundle args = new Bundle();
                args.putInt("ARGS_RATING", GiveFeedbackFragment.NEGATIVE_FEEDBACK);
                GiveFeedbackFragment fr = new GiveFeedbackFragment();
                ScreenFlowManager.getInstance(getContext()).prepareTransition(fr, args, "give_feedback_back_stack", true).commit();

                RateAppDialog.this.dismiss();

                if (mListener != null) {
                    mListener.onDialogNegativeClick(RateAppDialog.this);
                }

                FirebaseAnalyticsTracker.FeedbackClick("not_satisfied", "feedback_not_satisfied", getParentAnalyticsScreenName(), null);
            });
        v.findViewById(R.id.btn_rate_neutral).setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putInt("ARGS_RATING", GiveFeedbackFragment.NEUTRAL_FEEDBACK);
            GiveFeedbackFragment fr = new GiveFeedbackFragment();
            ScreenFlowManager.getInstance(getContext()).prepareTransition(fr, args, "give_feedback_back_stack", true).commit();

                RateAppDialog.this.dismiss();

                if (mListener != null) {
                    mListener.onDialogNeutralClick(RateAppDialog.this);
                }

                FirebaseAnalyticsTracker.FeedbackClick("could_be_better", "feedback_could_be_better", getParentAnalyticsScreenName(), null);
            });
        // Skips the feedback form and opens PositiveRatingFinishedFragment with an empty argument
        // bundle on its own back stack entry.
        v.findViewById(R.id.btn_rate_positive).setOnClickListener(view -> {
            PositiveRatingFinishedFragment fr = new PositiveRatingFinishedFragment();
            ScreenFlowManager.getInstance(getContext()).prepareTransition(fr, new Bundle(), "rating_finished_back_stack", true).commit();

                RateAppDialog.this.dismiss();

                if (mListener != null) {
                    mListener.onDialogPositiveClick(RateAppDialog.this);
                }

                FirebaseAnalyticsTracker.FeedbackClick("super", "feedback_super", getParentAnalyticsScreenName(), null);
            });

        return v;
    }


    /**
     * Creates a fresh dialog and shows it under the tag dialog. Any exception from show, such as
     * the one raised when the activity has already saved its state, is printed, and the dialog is
     * then not shown.
     */
    private static void ShowDialog(FragmentActivity activity, Fragment targetFragment) {
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            RateAppDialog newFragment = new RateAppDialog();
            if (targetFragment != null) {
                newFragment.setSourceFragment(targetFragment);
            }

            newFragment.show(fm, "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by OnDataLoadedListener. The dialog passes itself to sendFeedbackData, so the
     * result of the empty feedback request lands here and is ignored.
     */
    @Override
    public void onDataLoaded(String task, BaseFragment.ErrorType err) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d("RateAppDLG", "...canceled");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void sendEmptyFeedback() {
        // Passes null text, NO_PARAMETER for both int arguments and false, with this dialog as the
        // result listener.
        AppFacade.getInstance(getActivity()).sendFeedbackData(this, null, NO_PARAMETER, NO_PARAMETER, false);
    }

    /**
     * Returns overview_prepaid or overview_postpaid depending on the user's plan type, or null
     * when no login data is loaded. Every rating button passes this value to the tracker as the
     * parent screen name.
     */
    private String getParentAnalyticsScreenName() {
        String analyticsScreenName = null;
        LoginDataModel loginDataModel = AppFacade.getInstance(getActivity()).getLoginDataModel();

        if (loginDataModel != null) {
            analyticsScreenName = loginDataModel.isPrepaid()? "overview_prepaid"
                    : "overview_postpaid";
        }

        return analyticsScreenName;
    }
}
