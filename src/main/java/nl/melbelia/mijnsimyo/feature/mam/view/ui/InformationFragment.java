/*
 * Static information screen with a close button that steps back through ScreenFlowManager. The tab
 * bar of a hosting TabActivity is hidden each time the screen resumes and shown again when it
 * stops, so it reappears on the screen behind it. A screen view is logged whenever the view is
 * created.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;

public class InformationFragment extends Fragment implements AnalyticsTrackable {

    public static final String TAG = "InformationFragment";
    public static final String BACK_STACK_ID = "mam_info_back_stack";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mam_info_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.close_button).setOnClickListener(this::onBackButtonClicked);

        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instanceof checks skip tab bar handling when the fragment runs in any other activity
        // or is detached, because getActivity then returns null.
        if (getActivity() instanceof TabActivity) ((TabActivity) getActivity()).hideTabBar();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof TabActivity) ((TabActivity) getActivity()).showTabBar();
    }

    private void onBackButtonClicked(View v) {
        ScreenFlowManager.getInstance(getActivity()).goBack();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "mam_faq";
    }
}
