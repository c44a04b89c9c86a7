/*
 * Wraps a FAQ question row whose root is a LinearLayout, and exposes its arrow image and title
 * text as fields. Either inflate overload creates the layout and hands the root to bind. bind can
 * also be called directly on a view that is already inflated. It builds the holder only once both
 * child lookups have succeeded.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class FragmentActivateCompleteFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemQuestionArrow;

  @NonNull
  public final CustomFontTextView listItemQuestionTitle;

  /**
   * Private, so instances come only from bind, and bind passes only views it has already checked
   * for null.
   */
  private FragmentActivateCompleteFaqQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemQuestionArrow, @NonNull CustomFontTextView listItemQuestionTitle) {
    this.rootView = rootView;
    this.listItemQuestionArrow = listItemQuestionArrow;
    this.listItemQuestionTitle = listItemQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCompleteFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent to supply layout params; the caller adds getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateCompleteFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to that parent, and attaching is
    // done by hand next, so attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_activate_complete_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateCompleteFaqQuestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Children are checked in this order, so if both are missing the message names the arrow,
      // not the title.
      id = R.id.list_item_question_arrow;
      ImageView listItemQuestionArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemQuestionArrow == null) {
        break missingId;
      }

      id = R.id.list_item_question_title;
      CustomFontTextView listItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemQuestionTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, but only after both children were found.
      return new FragmentActivateCompleteFaqQuestionBinding((LinearLayout) rootView,
          listItemQuestionArrow, listItemQuestionTitle);
    }
    // id still holds the lookup that failed: if only the title is missing, it is
    // R.id.list_item_question_title and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
