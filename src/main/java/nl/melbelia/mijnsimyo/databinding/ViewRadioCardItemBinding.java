/*
 * Binds a card row's radio control and title text to typed fields. inflate attaches the layout to
 * a parent and binds that parent, while bind wraps an existing view. Both lookups must succeed, or
 * bind throws naming the missing ID.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomRadioView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class ViewRadioCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomRadioView radio;

  @NonNull
  public final CustomTextView title;

  private ViewRadioCardItemBinding(@NonNull View rootView, @NonNull CustomRadioView radio,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.radio = radio;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check gives a clear failure first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added under parent, and bind then treats parent as the root.
    inflater.inflate(R.layout.view_radio_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRadioCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio;
      CustomRadioView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewRadioCardItemBinding(rootView, radio, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a package:id/name string, so a missing radio is
    // reported by its resource name rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
