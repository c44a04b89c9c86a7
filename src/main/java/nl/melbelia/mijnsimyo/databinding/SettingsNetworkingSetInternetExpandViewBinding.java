/*
 * Holds the expandable item that explains setting up internet: a title, an indicator image and a
 * content text. inflate puts the layout's views into a mandatory parent and binds that parent.
 * bind looks each child up by id and stops with a NullPointerException on the first one missing.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class SettingsNetworkingSetInternetExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView title;

  private SettingsNetworkingSetInternetExpandViewBinding(@NonNull View rootView,
      @NonNull CustomTextView content, @NonNull ImageView indicator,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNetworkingSetInternetExpandViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front, because the inflated views need a parent to attach to and
    // to be bound from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the parent, so the returned binding's getRoot() is the parent
    // itself.
    inflater.inflate(R.layout.settings_networking_set_internet_expand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsNetworkingSetInternetExpandViewBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so a failed lookup leaves the exact missing id here.
    int id;
    missingId: {
      id = R.id.content;
      CustomTextView content = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when content, indicator and title were all found, so every field of the
      // binding is non-null.
      return new SettingsNetworkingSetInternetExpandViewBinding(rootView,
          content, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
