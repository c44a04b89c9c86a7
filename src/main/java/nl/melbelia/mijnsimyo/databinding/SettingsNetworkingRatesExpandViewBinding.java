/*
 * Holds the expandable rates item view: a title, an indicator image and a content text. inflate
 * attaches the layout to a required parent and returns the binding of that parent. bind resolves
 * the three children by id, throwing a NullPointerException naming the first one not found.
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

public final class SettingsNetworkingRatesExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView title;

  private SettingsNetworkingRatesExpandViewBinding(@NonNull View rootView,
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
  public static SettingsNetworkingRatesExpandViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, as the parent is both the attach target and the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to the parent, not returned on their own, so the binding's root is
    // the parent.
    inflater.inflate(R.layout.settings_networking_rates_expand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsNetworkingRatesExpandViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception after the labeled block can name it.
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

      return new SettingsNetworkingRatesExpandViewBinding(rootView, content,
          indicator, title);
    }
    // Reached only by a break, that is when one of the three views is not found, and reports it by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
