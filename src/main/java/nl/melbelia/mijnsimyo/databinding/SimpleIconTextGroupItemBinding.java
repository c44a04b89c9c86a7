/*
 * Wraps the simple_icon_text_group_item layout, whose root is a LinearLayout, in a binding with
 * typed fields for its divider, two images and title. Each inflate overload creates the root and
 * ends in bind. bind looks up the four children in a fixed order and throws on the first missing
 * one, so every field of an instance is non-null.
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

public final class SimpleIconTextGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView title;

  private SimpleIconTextGroupItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull ImageView indicator, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleIconTextGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleIconTextGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent's layout params still apply. The view is added
    // only on request, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.simple_icon_text_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleIconTextGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, icon, indicator, title. If icon and title are both absent, the block
    // exits at icon and only the icon id is reported.
    missingId: {
      id = R.id.divider;
      // divider stays a plain View, so any view type with that id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new SimpleIconTextGroupItemBinding((LinearLayout) rootView, divider, icon, indicator,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
