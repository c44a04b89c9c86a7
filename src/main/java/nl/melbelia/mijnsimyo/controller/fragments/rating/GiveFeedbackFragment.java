/*
 * Collects a written feedback message for the rating passed in the arguments and sends it through
 * AppFacade.sendFeedbackData, with this fragment as the result listener. The waitForResponse flag
 * decides whether onDataLoaded reacts: Send sets it true, and a NO_ERROR result for
 * "SendFeedbackTask" pops this fragment and pushes FeedbackFinishedFragment, while an error
 * re-enables Send for a retry. Close sets it false and sends an empty message, so that result is
 * ignored. The keyboard is shown on resume after a short delay and hidden on pause.
 */
package nl.melbelia.mijnsimyo.controller.fragments.rating;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class GiveFeedbackFragment extends Fragment implements OnDataLoadedListener {

  public static final String BACK_STACK_ID = "give_feedback_back_stack";

  /**
   * Ratings above this are clamped in onCreate.
   */
  public static final int MAX_RATING_NUMBER = 3;

  public static final String ARGS_RATING = "ARGS_RATING";

  /**
   * sendFeedbackData always receives POSITIVE_FEEDBACK from this fragment, whatever the rating.
   */
  public static final int NEGATIVE_FEEDBACK = 1;
  public static final int NEUTRAL_FEEDBACK = 2;
  public static final int POSITIVE_FEEDBACK = 3;

  private CustomFontEditText feedbackEditText;
  private ReliefButton sendButton;
  /**
   * 0 when no argument is given; values above 3 become 3, lower values are not checked.
   */
  private int rating = 0;
  /**
   * Also passed to sendFeedbackData, and read by onDataLoaded to decide whether a result moves the
   * screen on.
   */
  private boolean waitForResponse = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      rating = bundle.getInt(ARGS_RATING, 0);
    }
    // For example a rating of 5 is sent as 3.
    if (rating > MAX_RATING_NUMBER) {
      rating = MAX_RATING_NUMBER;
      Log.e("GiveFeedback", "User is trying put higher rating than allowed!");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.give_feedback, container, false);

    feedbackEditText = (CustomFontEditText) rootView.findViewById(R.id.feedback);
    feedbackEditText.setTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Send is enabled only while the field holds text; sendButton is assigned below, before
        // any typing can fire this.
        if (editable.length() > 0) {
          sendButton.setEnabled(true);
        } else {
          sendButton.setEnabled(false);
        }
      }
    });

    sendButton = (ReliefButton) rootView.findViewById(R.id.btn_send);
    sendButton.setStyle(CustomButtonView.Style.Primary);
    sendButton.setOnClickListener(b -> {
      // Once sent, the button stays disabled to block duplicate sends until an error result
      // re-enables it.
      if (feedbackEditText.getText() != null && feedbackEditText.getText().length() > 0) {
        String message = feedbackEditText.getText().toString();
        waitForResponse = true;
        sendFeedbackToBackend(message);
        sendButton.setEnabled(false);
      }
      sendButton.setEnabled(false);
    });
    //Disable send button in the beginning
    sendButton.setEnabled(false);

    View btnClose = rootView.findViewById(R.id.close_button);
    btnClose.setOnClickListener(b -> {
      closeFragment();
      // The flag is cleared before sending, so the result of this empty-message send does not open
      // the thank-you screen.
      waitForResponse = false;
      sendFeedbackToBackend("");
    });
    playAnim(btnClose);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Null before onCreateView has run.
    if (feedbackEditText != null) {
      feedbackEditText.requestFocus();
      showKeyboard();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    hideKeyboard();
  }

  public void closeFragment() {
    // and pop the current fragment off of the stack
    try {
      this.getActivity().getSupportFragmentManager().popBackStack();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void playAnim(final View v) {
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

  /**
   * We do not call closeFragment() here, but call an other fragment on top of this one
   */
  private void showThankYouScreen() {
    Bundle dataToSend = new Bundle();
    Fragment thankyouFragment = new FeedbackFinishedFragment();
    // Pushes the thank-you screen under its own back stack id with an empty argument bundle.
    ScreenFlowManager fragTrans = ScreenFlowManager.getInstance(getContext()).prepareTransition(thankyouFragment, dataToSend, FeedbackFinishedFragment.BACK_STACK_ID, true);
    fragTrans.commit();
  }

  private void showKeyboard() {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // Shown 300 ms later; if the activity is gone by then, the resulting exception is caught and
    // printed.
    mainHandler.postDelayed(() -> {
      if (feedbackEditText != null) {
        try {
          InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(feedbackEditText, InputMethodManager.SHOW_FORCED);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }, 300);
  }

  private void hideKeyboard() {
    try {
      InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      // A null activity or field throws here, and the catch only prints it.
      inputMethodManager.hideSoftInputFromWindow(feedbackEditText.getWindowToken(), 0);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void sendFeedbackToBackend(String message) {
    // Both callers pass non-null strings; the empty close message still goes out.
    if (message != null) {
      AppFacade.getInstance(getActivity()).sendFeedbackData(this, message, rating, POSITIVE_FEEDBACK, waitForResponse);
    }
  }

  @Override
  public void onDataLoaded(String dataModelTask, BaseFragment.ErrorType error) {
    // isAdded drops results that arrive after the fragment was removed, and the task name filters
    // out other requests.
    if (waitForResponse && isAdded() && ("SendFeedbackTask".equals(dataModelTask))) {
      if (error == BaseFragment.ErrorType.NO_ERROR) {
        // popBackStack is queued, so the fragment is still attached when showThankYouScreen reads
        // its context.
        closeFragment();
        showThankYouScreen();
      } else {
        //Try again
        sendButton.setEnabled(true);
      }
    }
  }
}
