/*
 * Gives typed access to a cost-list group row: a FrameLayout root with five required children,
 * including a plain View field and a nested RelativeLayout. inflate builds the layout detached,
 * adds it to a parent only on request, and calls bind. bind looks up arrow, color_box, main, title
 * and total in order and throws naming the first one missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class CostListGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This field is typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View colorBox;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView total;

  private CostListGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull View colorBox, @NonNull RelativeLayout main, @NonNull CustomFontTextView title,
      @NonNull CustomFontTextView total) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.colorBox = colorBox;
    this.main = main;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's LayoutParams apply to the root. If
    // attachToParent is true and there is no parent, addView fails.
    View root = inflater.inflate(R.layout.cost_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostListGroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.color_box;
      View colorBox = ViewBindings.findChildViewById(rootView, id);
      if (colorBox == null) {
        break missingId;
      }

      // main is searched for among the root's children, so it is a separate view from the
      // FrameLayout root.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      CustomFontTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The binding is built only after all five lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new CostListGroupBinding((FrameLayout) rootView, arrow, colorBox, main, title, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
