/*
 * Binds a card row's body and title text views and a SwitchView toggle to typed fields. inflate
 * attaches the layout to a parent and then binds that parent, while bind wraps a view already
 * built. The three lookups run in order and any miss ends in an exception naming that ID.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.SwitchView;

public final class ViewSwitchCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final SwitchView toggle;

  private ViewSwitchCardItemBinding(@NonNull View rootView, @NonNull CustomTextView body,
      @NonNull CustomTextView title, @NonNull SwitchView toggle) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes parent the root that bind searches and getRoot returns.
    inflater.inflate(R.layout.view_switch_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      // The lookup's result is cast to SwitchView on assignment, so a view of another type with
      // this ID throws ClassCastException instead of being reported as missing.
      SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewSwitchCardItemBinding(rootView, body, title, toggle);
    }
    // The break leaves id at the failed lookup, so the message names body, title or toggle,
    // whichever was first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
