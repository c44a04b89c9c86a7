/*
 * Binds the revoke-link-request layout, a LinearLayout root, to typed fields for two ReliefButtons
 * and one CustomFontTextView. Both inflate overloads end in bind, which finds every required child
 * before it calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming that child's id, so no half-filled instance can exist.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class MamRevokeLinkRequestScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnCancel;

  @NonNull
  public final ReliefButton btnRevoke;

  @NonNull
  public final CustomFontTextView text;

  /**
   * Private, so bind is the only way in, and all three fields have been checked non-null before
   * any instance exists.
   */
  private MamRevokeLinkRequestScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnCancel, @NonNull ReliefButton btnRevoke,
      @NonNull CustomFontTextView text) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRevoke = btnRevoke;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamRevokeLinkRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and gets no layout params from a
    // container, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamRevokeLinkRequestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The parent only lends layout params, and the
    // addView below does the attaching, so the returned root is always this layout's own root.
    View root = inflater.inflate(R.layout.mam_revoke_link_request_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamRevokeLinkRequestScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ReliefButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_revoke;
      ReliefButton btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MamRevokeLinkRequestScreenBinding((LinearLayout) rootView, btnCancel, btnRevoke,
          text);
    }
    // id still holds the lookup that failed. If btn_cancel is found but btn_revoke is not, the
    // message ends with btn_revoke's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
