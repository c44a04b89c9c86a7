/*
 * Gives typed access to the plain bundle-options list item, whose root LinearLayout also serves as
 * the container field. inflate builds the layout detached, optionally adds it to the parent, and
 * calls bind. bind requires the left, middle and right text views and throws naming the first one
 * missing.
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

public final class BundleOptionsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView leftText;

  @NonNull
  public final CustomFontTextView middleText;

  @NonNull
  public final CustomFontTextView rightText;

  private BundleOptionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CustomFontTextView leftText,
      @NonNull CustomFontTextView middleText, @NonNull CustomFontTextView rightText) {
    this.rootView = rootView;
    this.container = container;
    this.leftText = leftText;
    this.middleText = middleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bundle_options_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleOptionsListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be reported missing. A
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run left, middle, right. If middle_text is absent, left_text has already been
      // found and the error names middle_text.
      id = R.id.left_text;
      CustomFontTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.middle_text;
      CustomFontTextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      CustomFontTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new BundleOptionsListItemBinding((LinearLayout) rootView, container, leftText,
          middleText, rightText);
    }
    // This is reached only through a break. The NullPointerException message ends with the
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
