/*
 * Binds the invite-success screen layout, which holds a button, an image and a title under a
 * LinearLayout root. inflate creates the view tree and passes the root to bind. bind finds the
 * three children by id in order and throws a NullPointerException naming the first missing one
 * instead of returning a partial binding.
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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class MamInviteAccountSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnGotoLinks;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView title;

  private MamInviteAccountSuccessScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnGotoLinks, @NonNull ImageView image, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnGotoLinks = btnGotoLinks;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamInviteAccountSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamInviteAccountSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mam_invite_account_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamInviteAccountSuccessScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // id is updated before each search, so a break reports the right view. If image is missing,
    // btn_goto_links has already been found and title is skipped, so the message names image.
    missingId: {
      id = R.id.btn_goto_links;
      ReliefButton btnGotoLinks = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoLinks == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views. The cast requires a
      // LinearLayout root.
      return new MamInviteAccountSuccessScreenBinding((LinearLayout) rootView, btnGotoLinks, image,
          title);
    }
    // getResourceName yields a package:type/entry name, so the message reads Missing required view
    // with ID: followed by a name ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
