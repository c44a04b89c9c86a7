/*
 * Binds horizontal_page_month_selection_item_view, whose root view is itself the CustomTextView.
 * The binding therefore does no child lookups, and getRoot and the text field return the same
 * object. inflate calls bind, which only checks for null and casts.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class HorizontalPageMonthSelectionItemViewBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView text;

  private HorizontalPageMonthSelectionItemViewBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalPageMonthSelectionItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalPageMonthSelectionItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_page_month_selection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalPageMonthSelectionItemViewBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null rootView is rejected explicitly with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root itself, so no missing-id error can occur here; a root of any other type
    // throws ClassCastException.
    CustomTextView text = (CustomTextView) rootView;

    return new HorizontalPageMonthSelectionItemViewBinding((CustomTextView) rootView, text);
  }
}
