/*
 * Base fragment for the settings screens. It gives subclasses a loading dialog, inline error
 * bubbles, a keyboard focus helper, tab bar toggles and back navigation through ScreenFlowManager.
 * onCreate builds the loader and logs a screen view under the name the subclass returns. onResume
 * calls initializeView, which subclasses extend to bind their clicks. When a settings fragment is
 * destroyed, it runs initializeView again on the SettingsFragment now at the top of the back
 * stack, so that screen's listeners are bound again.
 */
package nl.melbelia.mijnsimyo.feature.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import nl.melbelia.mijnsimyo.DeprecatedLoader;
import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;

public class SettingsFragment extends Fragment implements AnalyticsTrackable {
    protected Dialog loadingDialog;
    /**
     * Hides the loader on any error and ignores the throwable, so subclasses can pass it wherever
     * an error callback is needed.
     */
    protected Consumer<Throwable> genericErrorConsumer;
    private boolean isLoadingDialogShowed;

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        loadingDialog = DeprecatedLoader.INSTANCE.provideLoader(getActivity());
        // showLoader and hideLoader check this flag, together with the dialog and its window,
        // before they touch the dialog.
        isLoadingDialogShowed = true;
        genericErrorConsumer = throwable -> {
            hideLoader();
        };
        // This runs in the base onCreate, yet the call dispatches to the subclass override, so
        // that override's name is what gets logged. The base version returns null.
        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the listeners are bound again each time the fragment comes back
        // to the foreground.
        initializeView();
    }

    protected void onBackButtonClick(View view) {
        Utils.HideKeyboard();
        goBack();
    }

    protected void goBack() {
        ScreenFlowManager.getInstance(getActivity()).goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loader so it does not stay on screen after this fragment is gone.
        hideLoader();

        int childCount = getFragmentManager().getBackStackEntryCount();

        int lastChildIndex = childCount - 1;

        //If there is a remaining back stack entry, refresh the fragment it points to
        if(lastChildIndex>=0)
        {
            //Get the tag for the last child
            String lastChildTag = getFragmentManager().getBackStackEntryAt(lastChildIndex).getName();
            // The back-stack entry name is used as the fragment tag, so this lookup finds the
            // fragment only when it was added with the same string for both.
            Fragment lastChild = getFragmentManager().findFragmentByTag(lastChildTag);

            //If the last child is a SettingsFragment and its view exists, we initialize it again
            if (lastChild instanceof SettingsFragment) {
                SettingsFragment settingsContainer = (SettingsFragment) lastChild;
                if (settingsContainer.getView() != null)
                    settingsContainer.initializeView();
            }
        }
    }

    public void initializeView() {
        if (getView() != null && getView().findViewById(R.id.header_back_button) != null)
            getView().findViewById(R.id.header_back_button).setOnClickListener(this::onBackButtonClick);
    }

    protected void showLoader(){
        if(isLoadingDialogShowed && loadingDialog != null && loadingDialog.getWindow() != null) {
            loadingDialog.show();
        }
    }

    protected void hideLoader(){
        if(isLoadingDialogShowed && loadingDialog != null && loadingDialog.getWindow() != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The tag makes each bubble unique, so a second call with the same tag adds nothing. The field
     * must sit in a LinearLayout that itself sits in a LinearLayout, or the casts fail. The bubble
     * goes right after that inner layout: an inner layout at index 2 puts the bubble at index 3.
     */
    protected void showErrorMessage(TextView parentComponent, String errorMessage, String errorTag) {
        if (!isShowingAnError(errorTag)) {
            View errorBubble = View.inflate(getActivity(), R.layout.settings_blue_bubble, null);
            errorBubble.setTag(errorTag);
            ((TextView)errorBubble.findViewById(R.id.error_message)).setText(errorMessage);
            LinearLayout parent = (LinearLayout)parentComponent.getParent();
            LinearLayout parentContainer = (LinearLayout)parent.getParent();
            parentContainer.addView(errorBubble, parentContainer.indexOfChild(parent) + 1);
        }
    }

    /**
     * Searches this fragment's whole view for the tag and removes the bubble from its parent. If
     * no bubble has that tag it does nothing. getView must be non-null.
     */
    protected void hideErrorMessage(String errorTag) {
        View errorBubble = getView().findViewWithTag(errorTag);
        if (errorBubble != null) {
            ((ViewGroup)errorBubble.getParent()).removeView(errorBubble);
        }
    }

    private boolean isShowingAnError(String errorTag) {
        return getView().findViewWithTag(errorTag) != null;
    }

    protected void focus(CustomEditTextView editTextView) {
        editTextView.requestFocus();
        Utils.ShowKeyboard(editTextView);
        if(editTextView.getText().length() > 0)
        {
            // Posted so the selection is set after the focus request and keyboard call. It puts
            // the cursor at the end: text of length 5 gives selection 5.
            editTextView.post(() -> editTextView.getInputView().setSelection(editTextView.getText().length()));
        }
    }

    protected void showBottomMenu() {
        // Does nothing when the host activity is not a TabActivity, which includes a null
        // activity.
        if (getActivity() instanceof TabActivity) {
            TabActivity activity = (TabActivity) getActivity();
            activity.showTabBar();
        }
    }

    protected void hideBottomMenu() {
        if (getActivity() instanceof TabActivity) {
            TabActivity activity = (TabActivity) getActivity();
            activity.hideTabBar();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

}
