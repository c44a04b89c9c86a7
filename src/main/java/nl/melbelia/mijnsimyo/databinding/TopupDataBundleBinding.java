/*
 * Wraps the topup_data_bundle layout, rooted in a RelativeLayout, with references to a bubble
 * label, a bundle container, a description and a title. inflate creates the layout detached,
 * attaches it to the parent only on request, and delegates to bind, which resolves the four
 * children in order and throws on the first missing one.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class TopupDataBundleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView bubble;

  @NonNull
  public final LinearLayout bundleContainer;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final CustomFontTextView title;

  private TopupDataBundleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView bubble, @NonNull LinearLayout bundleContainer,
      @NonNull CustomFontTextView description, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bundleContainer = bundleContainer;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupDataBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupDataBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; parent only shapes layout parameters here. When attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.topup_data_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupDataBundleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.bubble;
      CustomFontTextView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bundle_container;
      LinearLayout bundleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleContainer == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed, so a root of another
      // type with all children present fails here with a ClassCastException, while a missing child
      // is reported first.
      return new TopupDataBundleBinding((RelativeLayout) rootView, bubble, bundleContainer,
          description, title);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
