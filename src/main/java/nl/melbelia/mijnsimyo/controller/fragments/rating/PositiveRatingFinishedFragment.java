/*
 * Shown after a top rating: as soon as the fragment is first created it sends MAX_RATING_NUMBER
 * with an empty message to the backend, then invites the user to the app store. The request is
 * sent without waiting for a response, and onDataLoaded takes no action on success or failure, so
 * the screen never depends on it. Every button pops the back stack; the store button first opens
 * the app's store page.
 */
package nl.melbelia.mijnsimyo.controller.fragments.rating;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class PositiveRatingFinishedFragment extends Fragment implements OnDataLoadedListener {

  public static final String BACK_STACK_ID = "rating_finished_back_stack";

  /**
   * The same cap as GiveFeedbackFragment; this value is sent as the rating.
   */
  public static final int MAX_RATING_NUMBER = 3;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sent in onCreate, so it goes out before any button is pressed. A recreated instance does not
    // send it again.
    if (savedInstanceState == null) {
      sendPositiveFeedbackToBackend();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.positive_rating_finished, container, false);
    CustomFontTextView cancelButton = (CustomFontTextView) rootView.findViewById(R.id.btn_no);
    // The label comes from an HTML string resource, so its markup is rendered.
    cancelButton.setText(Html.fromHtml(getString(R.string.positive_rating_finished_btn_no)));
    cancelButton.setOnClickListener(b -> closeFragment());
    ReliefButton yesButton = (ReliefButton) rootView.findViewById(R.id.btn_goto_store);
    yesButton.setStyle(CustomButtonView.Style.Primary);
    yesButton.setOnClickListener(b -> {
      // The store opens first, then this screen closes.
      Utils.openAppPlayStore(getContext());
      closeFragment();
    });

    View btnClose = rootView.findViewById(R.id.close_button);
    btnClose.setOnClickListener(b -> closeFragment());
    playAnim(btnClose);
    return rootView;
  }

  public void closeFragment() {
    // and pop the current fragment off of the stack
    try {
      // With no activity this throws; the catch only prints it.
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
      v.startAnimation(zoomIn);
    });
  }

  private void sendPositiveFeedbackToBackend() {
    // This fragment is the listener and waitForResponse is false, so the send neither blocks the
    // screen nor changes it.
    AppFacade.getInstance(getActivity()).sendFeedbackData(this, "", MAX_RATING_NUMBER, GiveFeedbackFragment.POSITIVE_FEEDBACK, false);
  }

  @Override
  public void onDataLoaded(String dataModelTask, BaseFragment.ErrorType error) {
    if (isAdded() && ("SendFeedbackTask".equals(dataModelTask))) {
      if (error == BaseFragment.ErrorType.NO_ERROR) {
        // Success
        // Do nothing
      } else {
        // Ignore if something fails :)
        // Do nothing
      }
    }
  }
}
