/*
 * Holds the expandable "no internet" item view: a title, an indicator image and a content text.
 * inflate places the layout's views inside a supplied parent and binds that parent as the root.
 * bind finds the three children by id and throws if any is absent.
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

public final class SettingsNetworkingNoInternetExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView title;

  private SettingsNetworkingNoInternetExpandViewBinding(@NonNull View rootView,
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
  public static SettingsNetworkingNoInternetExpandViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Tested explicitly even though the parameter is @NonNull, since the parent is the view later
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the new views to it, which is why the following bind looks
    // for the ids under the parent.
    inflater.inflate(R.layout.settings_networking_no_internet_expand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsNetworkingNoInternetExpandViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out it still names the missing view.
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

      return new SettingsNetworkingNoInternetExpandViewBinding(rootView, content,
          indicator, title);
    }
    // The lookups run in order content, indicator, title; the first one that fails decides which
    // name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
