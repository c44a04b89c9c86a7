/*
 * Binds a card row's chevron and icon images and its title text to typed fields. Two entry points
 * exist: inflate adds the layout to a parent and binds that parent, and bind wraps a view already
 * built. The three lookups must all succeed, or bind throws naming the first missing ID.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class ViewQuickUsageCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView title;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ViewQuickUsageCardItemBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull ImageView icon, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickUsageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated views join parent directly, so parent becomes the root that getRoot later returns.
    inflater.inflate(R.layout.view_quick_usage_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickUsageCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor to the throw
    // below, with id still naming the view that was not found; lookups run chevron, icon, title.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewQuickUsageCardItemBinding(rootView, chevron, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
