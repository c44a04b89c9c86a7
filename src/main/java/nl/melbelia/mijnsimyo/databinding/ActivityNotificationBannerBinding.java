/*
 * Wraps the notification banner layout and keeps typed references to its root frame, icon, title
 * and body, so callers need no repeated id lookups. Both inflate overloads inflate the layout and
 * pass its root to bind; bind can also be called directly on a view inflated elsewhere. bind looks
 * up each child id in a fixed order and either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The root frame is also exposed as
 * bgrContainer, so getRoot() and bgrContainer return the same view.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class ActivityNotificationBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgrContainer;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView title;

  private ActivityNotificationBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgrContainer, @NonNull CustomFontTextView body, @NonNull ImageView icon,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.bgrContainer = bgrContainer;
    this.body = body;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is left
    // to addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the shared failure path: id always holds the id looked up last, so a
    // break leads to a message naming it. Lookups run body, icon, title, so if both icon and title
    // are missing, icon is reported.
    missingId: {
      // The root itself serves as bgrContainer; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      FrameLayout bgrContainer = (FrameLayout) rootView;

      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNotificationBannerBinding((FrameLayout) rootView, bgrContainer, body,
          icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
