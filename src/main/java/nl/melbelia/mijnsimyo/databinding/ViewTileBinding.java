/*
 * Binds a tile's background, icon, title and text, a TextLinkView link button and a
 * CustomButtonView primary button to typed fields. inflate attaches the layout to a parent and
 * binds that parent, while bind wraps a view already built. bind checks the six children in a
 * fixed order and builds an instance only when all are found; otherwise it throws naming the first
 * missing ID.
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
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;

public final class ViewTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view type carrying this ID is accepted by bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextLinkView linkButton;

  @NonNull
  public final CustomButtonView primaryButton;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView title;

  private ViewTileBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView icon, @NonNull TextLinkView linkButton,
      @NonNull CustomButtonView primaryButton, @NonNull CustomTextView text,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.linkButton = linkButton;
    this.primaryButton = primaryButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails early with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views attach to parent, and bind then uses parent as the root.
    inflater.inflate(R.layout.view_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTileBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; the order is background, icon, link_button, primary_button,
    // text, title, so if icon and text are both absent, icon is the one reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.link_button;
      TextLinkView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      CustomButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTileBinding(rootView, background, icon, linkButton, primaryButton, text, title);
    }
    // getResourceName gives the full package:id/name form, and concat appends it to the fixed
    // prefix before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
