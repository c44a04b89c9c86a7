/*
 * Binds a tab layout: a LinearLayout root holding a badge text, an icon and a label text. inflate
 * builds the view, adds it to a parent if asked, and hands it to bind. bind finds each child by id
 * and throws a NullPointerException naming the first one missing.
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

public final class TabsBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tabBadge;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final CustomFontTextView tabsText;

  private TabsBgBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView tabBadge,
      @NonNull ImageView tabIcon, @NonNull LinearLayout tabsLayout,
      @NonNull CustomFontTextView tabsText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabIcon = tabIcon;
    this.tabsLayout = tabsLayout;
    this.tabsText = tabsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches manually, so a true attachToParent needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.tabs_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tabBadge;
      CustomFontTextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // tabsLayout is the root itself, so it needs no lookup and can never be reported missing.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout tabsLayout = (LinearLayout) rootView;

      id = R.id.tabsText;
      CustomFontTextView tabsText = ViewBindings.findChildViewById(rootView, id);
      if (tabsText == null) {
        break missingId;
      }

      return new TabsBgBinding((LinearLayout) rootView, tabBadge, tabIcon, tabsLayout, tabsText);
    }
    // The reported id is the first missing one, in lookup order: tabBadge, tabIcon, then tabsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
