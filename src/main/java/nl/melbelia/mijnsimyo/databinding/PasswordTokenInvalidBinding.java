/*
 * Wraps the password_token_invalid layout, a LinearLayout root with a retry button, a back image
 * and a title. The inflate overloads and direct bind calls all go through bind, which resolves the
 * three children in order and fails on the first one that is missing.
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

public final class PasswordTokenInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnAgain;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Unlike the other password screens there is no separate field for the root; it is kept only as
   * rootView.
   */
  private PasswordTokenInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnAgain, @NonNull ImageView headerBackButton,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.headerBackButton = headerBackButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordTokenInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordTokenInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.password_token_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordTokenInvalidBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it names the missing view, e.g.
    // header_back_button when that one is absent.
    missingId: {
      id = R.id.btn_again;
      ReliefButton btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found.
      return new PasswordTokenInvalidBinding((LinearLayout) rootView, btnAgain, headerBackButton,
          title);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
