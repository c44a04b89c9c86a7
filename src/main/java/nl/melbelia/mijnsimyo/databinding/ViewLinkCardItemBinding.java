/*
 * Binds a card row's body, link and title text views, all CustomTextView, to public fields.
 * inflate attaches the layout to a parent and binds that parent. bind wraps any view whose
 * descendants carry the three IDs, or fails naming the first one absent.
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

public final class ViewLinkCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomTextView link;

  @NonNull
  public final CustomTextView title;

  private ViewLinkCardItemBinding(@NonNull View rootView, @NonNull CustomTextView body,
      @NonNull CustomTextView link, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent passed, the inflated views are attached to it, so the binding's root is the
    // parent.
    inflater.inflate(R.layout.view_link_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLinkCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      // findChildViewById looks only below rootView, not at rootView itself; a view with this ID
      // of another type fails with ClassCastException here.
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.link;
      CustomTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewLinkCardItemBinding(rootView, body, link, title);
    }
    // If link is missing, for example, the message ends with the package name followed by id/link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
