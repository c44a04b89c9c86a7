/*
 * Holds an expandable FAQ item made of a title, an indicator image and a content text. inflate
 * adds the layout's views into a given parent and then binds that parent. bind looks up the three
 * children and fails at once if any one is missing.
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

public final class SettingsNetworkingFaqExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CustomFontTextView title;

  private SettingsNetworkingFaqExpandViewBinding(@NonNull View rootView,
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
  public static SettingsNetworkingFaqExpandViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime despite @NonNull, because the parent also becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to the parent at once, so bind(parent) searches the parent's
    // subtree for the ids.
    inflater.inflate(R.layout.settings_networking_faq_expand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsNetworkingFaqExpandViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names the view that was not
    // found.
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

      return new SettingsNetworkingFaqExpandViewBinding(rootView, content,
          indicator, title);
    }
    // Turns the numeric id into its resource name, so a missing title yields a message ending in
    // the name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
