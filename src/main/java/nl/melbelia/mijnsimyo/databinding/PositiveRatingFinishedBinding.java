/*
 * Holds typed references to the views of the positive_rating_finished layout: a store button, a
 * "no" text, a close frame, a content text and a main container, all under a LinearLayout root.
 * Callers either use an inflate overload, and each overload ends in bind, or they pass an already
 * inflated root straight to bind. bind looks up each required child by id and throws if any is
 * absent, so a constructed binding never holds a null view.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PositiveRatingFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnGotoStore;

  @NonNull
  public final CustomFontTextView btnNo;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final CustomFontTextView content;

  @NonNull
  public final LinearLayout mainContainer;

  private PositiveRatingFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnGotoStore, @NonNull CustomFontTextView btnNo,
      @NonNull FrameLayout closeButton, @NonNull CustomFontTextView content,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.btnGotoStore = btnGotoStore;
    this.btnNo = btnNo;
    this.closeButton = closeButton;
    this.content = content;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveRatingFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiveRatingFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and attaching is done separately below. That means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.positive_rating_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiveRatingFinishedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a break out of this block leaves id holding the
    // first id that was not found. For example, if btn_no is missing the block stops there and
    // close_button, content and main_container are never searched.
    missingId: {
      id = R.id.btn_goto_store;
      ReliefButton btnGotoStore = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoStore == null) {
        break missingId;
      }

      id = R.id.btn_no;
      CustomFontTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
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

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is some other type fails
      // with a ClassCastException.
      return new PositiveRatingFinishedBinding((LinearLayout) rootView, btnGotoStore, btnNo,
          closeButton, content, mainContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
