/*
 * Base for multi-step screen flows that share one fragment container. startScreenFlow adds the
 * first step, stores its back stack name as the flow's initial id, and writes that id plus a
 * StepsInfo into its arguments. gotoNextStep adds each following step to the same container,
 * passing on the initial id and a StepsInfo advanced by one; onCreate reads both back in the new
 * step. goBack uses the stored id to pop either the whole flow or just the current step, depending
 * on quitFlowOnClose.
 */
package nl.melbelia.mijnsimyo.controller.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.fragments.data.StepsInfo;

public abstract class StepFragment extends LoaderFragment implements AnalyticsTrackable {

    /**
     * Bundle key for the StepsInfo passed between steps; the initial id travels under the literal
     * "ARGS_INITIAL_FRAGMENT_ID" key instead.
     */
    private static final String ARGS_STEP_INFO = "ARGS_STEP_INFO";
    /**
     * Back stack name of the flow's first step; every later step receives the same value, so any
     * step can pop back to the start.
     */
    private String initialFragmentStackId;
    protected StepsInfo stepsInfo;
    /**
     * True makes close pop the whole flow; subclasses can set it false so close removes only the
     * current step.
     */
    protected boolean quitFlowOnClose = true;

    public String getInitialFragmentStackId() {
        return initialFragmentStackId;
    }

    public void setInitialFragmentStackId(String initialFragmentStackId) {
        this.initialFragmentStackId = initialFragmentStackId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and gotoNextStep then sends no StepsInfo on.
        if (getArguments() != null) {
            setInitialFragmentStackId(getArguments().getString("ARGS_INITIAL_FRAGMENT_ID"));
            stepsInfo = getArguments().getParcelable(ARGS_STEP_INFO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());
    }

    @Override
    public void goBack() {
        FirebaseAnalyticsTracker.ButtonClick(
                "close", "button_close", getAnalyticsScreenName(), null);

        if (isAdded()) {
            if (getActivity() != null) {
                FragmentManager manager = getActivity().getSupportFragmentManager();

                // With POP_BACK_STACK_INCLUSIVE the named entry is removed too, so the first step
                // and everything added after it leave in one pop; if the stored id is null, only
                // the top entry is popped.
                if (quitFlowOnClose) {
                    manager.popBackStack(getInitialFragmentStackId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    manager.popBackStack();
                }

                showBottomMenu();
            }
        }
    }

    public void gotoNextStep(final Fragment screen, String fragmentId){
        if (isAdded()) {
            // Passes this step's own arguments on, so extra values put in by the caller reach
            // every later step.
            gotoNextStep(screen, fragmentId, getArguments());
        }
    }

    public void gotoNextStep(final Fragment screen,String fragmentId, Bundle args){
        try {
            int layoutId;

            // Steps opened from the login screen use its container; all others use the tab content
            // container.
            if (getActivity() instanceof LoginActivity) {
                layoutId = R.id.login_container;
            } else {
                layoutId = R.id.realtabcontent;
            }

            Bundle argsBundle;
            // The next step gets a copy, so the keys written below do not change this fragment's
            // own arguments.
            if (args != null)
                argsBundle = new Bundle(args);
            else
                argsBundle = new Bundle();

            argsBundle.putString("ARGS_INITIAL_FRAGMENT_ID", getInitialFragmentStackId());
            if (stepsInfo != null) {
                // Example: a step holding position 2 of 4 gives the next step position 3 of 4; the
                // count is carried over unchanged.
                StepsInfo stepsInfoNext = new StepsInfo(stepsInfo.getStepPos() + 1, stepsInfo.getStepCount());
                argsBundle.putParcelable(ARGS_STEP_INFO, stepsInfoNext);
            }

            screen.setArguments(argsBundle);

            if (getActivity() != null) {
                // commitAllowingStateLoss lets the step open even after the activity saved its
                // state; any exception is printed and the current step stays on screen.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_left,R.anim.empty,R.anim.empty,R.anim.slide_out_to_bottom)
                        .add(layoutId,screen,fragmentId)
                        .addToBackStack(fragmentId)
                        .commitAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void startScreenFlow(FragmentActivity activity, String fragmentId, final StepsInfo stepsInfo){
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            initialFragmentStackId = fragmentId;
            // Existing arguments are reused, so values the caller set before starting the flow are
            // kept alongside the id and StepsInfo.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putString("ARGS_INITIAL_FRAGMENT_ID", initialFragmentStackId);
            args.putParcelable(ARGS_STEP_INFO, stepsInfo);

            setArguments(args);

            int layoutId;

            if (activity instanceof LoginActivity) {
                layoutId = R.id.login_container;
            } else {
                layoutId = R.id.realtabcontent;
            }

            // The back stack entry is named with the initial id, which is the name goBack's
            // inclusive pop looks for.
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom,R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom)
                    .add(layoutId, this, initialFragmentStackId)
                    .addToBackStack(initialFragmentStackId)
                    .commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
