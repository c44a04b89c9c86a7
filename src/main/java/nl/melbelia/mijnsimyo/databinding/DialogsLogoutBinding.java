/*
 * View binding for the logout dialog: a LinearLayout root with a cancel button and a confirm
 * button, both ReliefButton. inflate builds the tree and hands it to bind. bind finds both buttons
 * and throws, naming the first missing id, if either is absent.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class DialogsLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnCancelLogout;

  @NonNull
  public final ReliefButton btnConfirmLogout;

  private DialogsLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnCancelLogout, @NonNull ReliefButton btnConfirmLogout) {
    this.rootView = rootView;
    this.btnCancelLogout = btnCancelLogout;
    this.btnConfirmLogout = btnConfirmLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialogs_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsLogoutBinding bind(@NonNull View rootView) {
    int id;
    // The cancel button is looked up first, so it is reported when both buttons are missing.
    missingId: {
      id = R.id.btn_cancel_logout;
      ReliefButton btnCancelLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLogout == null) {
        break missingId;
      }

      id = R.id.btn_confirm_logout;
      ReliefButton btnConfirmLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLogout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogsLogoutBinding((LinearLayout) rootView, btnCancelLogout, btnConfirmLogout);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
