/*
 * Gives typed access to the active bundle-options list item: a RelativeLayout root and five
 * required child views. inflate builds the layout detached, adds it to the parent only on request,
 * and then calls bind. bind looks up each child by id in a fixed order and throws on the first one
 * that is absent.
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

public final class BundleOptionsListItemActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView activeBundleTag;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView leftText;

  @NonNull
  public final CustomFontTextView middleText;

  @NonNull
  public final CustomFontTextView rightText;

  private BundleOptionsListItemActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView activeBundleTag, @NonNull LinearLayout container,
      @NonNull CustomFontTextView leftText, @NonNull CustomFontTextView middleText,
      @NonNull CustomFontTextView rightText) {
    this.rootView = rootView;
    this.activeBundleTag = activeBundleTag;
    this.container = container;
    this.leftText = leftText;
    this.middleText = middleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleOptionsListItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleOptionsListItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the layout's own root rather than the parent, and
    // the addView below does any attaching. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.bundle_options_list_item_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleOptionsListItemActiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id is set before each search. On a break it still names the missing view: if left_text is
    // absent, active_bundle_tag and container were already found and the message names left_text.
    missingId: {
      id = R.id.active_bundle_tag;
      CustomFontTextView activeBundleTag = ViewBindings.findChildViewById(rootView, id);
      if (activeBundleTag == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new BundleOptionsListItemActiveBinding((RelativeLayout) rootView, activeBundleTag,
          container, leftText, middleText, rightText);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
