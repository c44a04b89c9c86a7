/*
 * Binds a card row's avatar, name and phone text views and a SwitchView toggle to typed fields.
 * inflate attaches the layout to a parent and binds that parent; bind wraps a view already built.
 * Each of the four lookups must succeed, or bind throws naming the first missing ID.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.AvatarView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.SwitchView;

public final class ViewUserToggleCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView phone;

  @NonNull
  public final SwitchView toggle;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every child.
   */
  private ViewUserToggleCardItemBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull CustomTextView name, @NonNull CustomTextView phone, @NonNull SwitchView toggle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.phone = phone;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserToggleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent is turned away before inflation, as @NonNull alone does nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views are attached under parent, so parent is the root that bind searches and
    // getRoot returns.
    inflater.inflate(R.layout.view_user_toggle_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserToggleCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first failed lookup with id still set to it, skipping
    // construction; lookups run avatar, name, phone, toggle.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewUserToggleCardItemBinding(rootView, avatar, name, phone, toggle);
    }
    // The message carries the resource name, such as the package name followed by id/phone, rather
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
