/*
 * Binds the fragment_activate_complete_faq_answer layout, a LinearLayout root holding one required
 * text view, listItemAnswerTitle. inflate builds the tree and passes it to bind, which looks that
 * single id up and either returns the binding or throws, naming the id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class FragmentActivateCompleteFaqAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, since bind constructs one only after finding this view.
   */
  @NonNull
  public final CustomFontTextView listItemAnswerTitle;

  private FragmentActivateCompleteFaqAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView listItemAnswerTitle) {
    this.rootView = rootView;
    this.listItemAnswerTitle = listItemAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCompleteFaqAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateCompleteFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activate_complete_faq_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateCompleteFaqAnswerBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.list_item_answer_title;
      CustomFontTextView listItemAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemAnswerTitle == null) {
        break missingId;
      }

      // Once the single lookup has passed, the cast of the root to LinearLayout is the only
      // remaining way to fail, by ClassCastException.
      return new FragmentActivateCompleteFaqAnswerBinding((LinearLayout) rootView,
          listItemAnswerTitle);
    }
    // Reached only when list_item_answer_title is absent, so id always holds
    // R.id.list_item_answer_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
