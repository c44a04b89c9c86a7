/*
 * Thank-you screen shown after feedback has been sent. Each of its three buttons ends by popping
 * the back stack; the visit button first opens the app's store page. The close button is animated
 * into view after the current main-thread message finishes.
 */
package nl.melbelia.mijnsimyo.controller.fragments.rating;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class FeedbackFinishedFragment extends Fragment {

  public static final String BACK_STACK_ID = "feedback_finished_back_stack";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.feedback_finished, container, false);
    ReliefButton btnVisit = (ReliefButton) rootView.findViewById(R.id.btn_visit);
    btnVisit.setStyle(CustomButtonView.Style.Secondary);
    // The store opens first, then this screen closes, so returning from the store lands on the
    // screen below.
    btnVisit.setOnClickListener(b -> {
      Utils.openAppPlayStore(getContext());
      closeFragment();
    });

    ReliefButton btnExit = (ReliefButton) rootView.findViewById(R.id.btn_exit);
    btnExit.setStyle(CustomButtonView.Style.Primary);
    btnExit.setOnClickListener(b -> {
      closeFragment();
    });

    View btnClose = rootView.findViewById(R.id.close_button);
    btnClose.setOnClickListener(b -> {
      closeFragment();
    });
    playAnim(btnClose);
    return rootView;
  }

  public void closeFragment() {
    // and pop the current fragment off of the stack
    try {
      // With no activity this throws; the catch only prints it, so closing a detached fragment has
      // no other effect.
      this.getActivity().getSupportFragmentManager().popBackStack();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void playAnim(final View v) {
    // Posting defers the animation until after onCreateView has returned the view.
    new Handler().post(() -> {
      // clear it out!
      v.clearAnimation();

      // get the anim!
      Animation zoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.close_button);

      // and play it!
      v.setVisibility(View.VISIBLE);
      // Visibility is set just before starting, so the button appears together with its zoom
      // animation.
      v.startAnimation(zoomIn);
    });
  }
}
