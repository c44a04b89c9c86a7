/*
 * Binds the flutter_overview_fragment layout, whose root is a ScreenPage holding a content frame
 * and a user drop-down frame. bind looks up the two frames by id and takes the ScreenPage from the
 * root itself. If either frame is absent, it throws with that id's resource name instead of
 * building the binding.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class FlutterOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final nl.melbelia.mijnsimyo.view.pages.ScreenPage rootView;

  @NonNull
  public final FrameLayout overviewFlutterContent;

  /**
   * Holds the same object as the root, since bind assigns it from rootView rather than by lookup.
   */
  @NonNull
  public final nl.melbelia.mijnsimyo.view.pages.ScreenPage overviewFlutterScreenPage;

  @NonNull
  public final FrameLayout userDropDownContainer;

  private FlutterOverviewFragmentBinding(@NonNull nl.melbelia.mijnsimyo.view.pages.ScreenPage rootView,
      @NonNull FrameLayout overviewFlutterContent,
      @NonNull nl.melbelia.mijnsimyo.view.pages.ScreenPage overviewFlutterScreenPage,
      @NonNull FrameLayout userDropDownContainer) {
    this.rootView = rootView;
    this.overviewFlutterContent = overviewFlutterContent;
    this.overviewFlutterScreenPage = overviewFlutterScreenPage;
    this.userDropDownContainer = userDropDownContainer;
  }

  @Override
  @NonNull
  public nl.melbelia.mijnsimyo.view.pages.ScreenPage getRoot() {
    return rootView;
  }

  @NonNull
  public static FlutterOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlutterOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the ScreenPage root rather than the
    // parent. addView attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.flutter_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlutterOverviewFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.overview_flutter_content;
      FrameLayout overviewFlutterContent = ViewBindings.findChildViewById(rootView, id);
      if (overviewFlutterContent == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a ScreenPage throws
      // ClassCastException here, after the content frame has been found.
      nl.melbelia.mijnsimyo.view.pages.ScreenPage overviewFlutterScreenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) rootView;

      id = R.id.user_drop_down_container;
      FrameLayout userDropDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDropDownContainer == null) {
        break missingId;
      }

      return new FlutterOverviewFragmentBinding((nl.melbelia.mijnsimyo.view.pages.ScreenPage) rootView,
          overviewFlutterContent, overviewFlutterScreenPage, userDropDownContainer);
    }
    // id holds whichever of the two ids failed; for example, it is R.id.user_drop_down_container
    // when only the drop-down frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
