/*
 * Gives access to a feedback form's views: a send button, a close frame, a content text, the
 * editable feedback field and an inner main container, all inside a LinearLayout root. Either
 * inflate overload produces the layout and passes its root to bind. bind checks five children in
 * order and builds the holder only once each is found; otherwise it throws, naming the first
 * absent id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class GiveFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnSend;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * FragmentTooltipBinding uses the id content for a LinearLayout; here the view under that id
   * must be a CustomFontTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomFontTextView content;

  @NonNull
  public final CustomFontEditText feedback;

  /**
   * Found by searching beneath the root, so it is a separate view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout mainContainer;

  private GiveFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ReliefButton btnSend,
      @NonNull FrameLayout closeButton, @NonNull CustomFontTextView content,
      @NonNull CustomFontEditText feedback, @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.closeButton = closeButton;
    this.content = content;
    this.feedback = feedback;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is given for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.give_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order btn_send, close_button, content, feedback, main_container decides which
      // id the error reports when more than one is missing.
      id = R.id.btn_send;
      ReliefButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      CustomFontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback;
      CustomFontEditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all five children were found.
      return new GiveFeedbackBinding((LinearLayout) rootView, btnSend, closeButton, content,
          feedback, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
