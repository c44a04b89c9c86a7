/*
 * Binds the overview_inactive layout, a LinearLayout whose children include a logo image, a title
 * and a subtitle. inflate creates the layout and hands its root to bind. bind finds all three
 * views by id and returns a binding only when each is present; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class OverviewInactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashCenterLogo;

  @NonNull
  public final CustomFontTextView splashSubtitle;

  @NonNull
  public final CustomFontTextView splashTitle;

  private OverviewInactiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView splashCenterLogo, @NonNull CustomFontTextView splashSubtitle,
      @NonNull CustomFontTextView splashTitle) {
    this.rootView = rootView;
    this.splashCenterLogo = splashCenterLogo;
    this.splashSubtitle = splashSubtitle;
    this.splashTitle = splashTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own root; attaching follows separately
    // and throws a NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.overview_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewInactiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first gap; if splash_subtitle is absent, the message names it even
    // though the logo was already found. The logo id is camel case while the other two use
    // underscores, matching the layout as written.
    missingId: {
      id = R.id.splashCenterLogo;
      ImageView splashCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashCenterLogo == null) {
        break missingId;
      }

      id = R.id.splash_subtitle;
      CustomFontTextView splashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (splashSubtitle == null) {
        break missingId;
      }

      id = R.id.splash_title;
      CustomFontTextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new OverviewInactiveBinding((LinearLayout) rootView, splashCenterLogo, splashSubtitle,
          splashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
