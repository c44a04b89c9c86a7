/*
 * Binds a linked-account list item layout: an avatar, two image views, a status text, a text
 * container and three more texts, all required under a LinearLayout root. inflate builds the view
 * tree from the layout resource and delegates to bind. bind resolves the eight children by id in a
 * fixed order. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find. The fields are final, so the binding reflects the views
 * found at bind time.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.core.AvatarView;

public final class MamChildLinkedAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView imgOverlay;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final CustomFontTextView status;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final CustomFontTextView textDown;

  @NonNull
  public final CustomFontTextView textSingle;

  @NonNull
  public final CustomFontTextView textUp;

  private MamChildLinkedAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatar, @NonNull ImageView imgOverlay, @NonNull ImageView imgRemove,
      @NonNull CustomFontTextView status, @NonNull LinearLayout textContainer,
      @NonNull CustomFontTextView textDown, @NonNull CustomFontTextView textSingle,
      @NonNull CustomFontTextView textUp) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imgOverlay = imgOverlay;
    this.imgRemove = imgRemove;
    this.status = status;
    this.textContainer = textContainer;
    this.textDown = textDown;
    this.textSingle = textSingle;
    this.textUp = textUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamChildLinkedAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamChildLinkedAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the return value is the item root, not the parent.
    // When attaching is asked for, it happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mam_child_linked_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamChildLinkedAccountListItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The labeled block works as an early exit. A failed lookup breaks out with id still set to
    // that view and skips the remaining searches. For example, if img_remove is absent, avatar and
    // img_overlay are found first, id equals R.id.img_remove at the break, and the text views are
    // never searched.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_overlay;
      ImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_down;
      CustomFontTextView textDown = ViewBindings.findChildViewById(rootView, id);
      if (textDown == null) {
        break missingId;
      }

      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      id = R.id.text_up;
      CustomFontTextView textUp = ViewBindings.findChildViewById(rootView, id);
      if (textUp == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new MamChildLinkedAccountListItemBinding((LinearLayout) rootView, avatar, imgOverlay,
          imgRemove, status, textContainer, textDown, textSingle, textUp);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example a name ending in id/img_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
