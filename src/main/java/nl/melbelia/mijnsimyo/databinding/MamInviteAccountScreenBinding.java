/*
 * Binds the invite-account screen layout: a continue button, a back header text, a phone number
 * input and a title, under a LinearLayout root. inflate creates the tree from the layout resource
 * and delegates to bind. bind resolves the four views by id in that order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
import nl.melbelia.mijnsimyo.view.common.ValidationInputView;

public final class MamInviteAccountScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnContinue;

  @NonNull
  public final CustomFontTextView headerBackButton;

  @NonNull
  public final ValidationInputView phoneNumber;

  @NonNull
  public final CustomFontTextView title;

  private MamInviteAccountScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnContinue, @NonNull CustomFontTextView headerBackButton,
      @NonNull ValidationInputView phoneNumber, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.headerBackButton = headerBackButton;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamInviteAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamInviteAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs. The parent, if
    // any, only lends layout params, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.mam_invite_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamInviteAccountScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // A missing view breaks out with id naming it. For example, a layout without phone_number
    // yields an error for that id even if title is also absent, since title is searched last.
    missingId: {
      id = R.id.btn_continue;
      ReliefButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      CustomFontTextView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      ValidationInputView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MamInviteAccountScreenBinding((LinearLayout) rootView, btnContinue,
          headerBackButton, phoneNumber, title);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
