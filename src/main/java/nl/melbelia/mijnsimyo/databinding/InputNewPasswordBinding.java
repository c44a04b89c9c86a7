/*
 * Binds input_new_password, a LinearLayout root holding a header layout with a back button and
 * title text, plus a pin-code input view. bind looks up the four children by id in a fixed order,
 * stopping at the first absent one and throwing with its resource name. Only when all are found
 * does it cast the root and build the binding. Both inflate overloads end in bind.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView;

public final class InputNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView mainHeader;

  @NonNull
  public final PinCodeInputView pinAndPassCurrentPassword;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  private InputNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull CustomFontTextView mainHeader,
      @NonNull PinCodeInputView pinAndPassCurrentPassword,
      @NonNull RelativeLayout serviceMainHeader) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.mainHeader = mainHeader;
    this.pinAndPassCurrentPassword = pinAndPassCurrentPassword;
    this.serviceMainHeader = serviceMainHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root instead of the
    // parent. addView then attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.input_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNewPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order of these lookups decides the error. With several views absent, only the first in
      // this sequence, header_back_button, is named.
      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.main_header;
      CustomFontTextView mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.pin_and_pass_current_password;
      PinCodeInputView pinAndPassCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPassCurrentPassword == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      return new InputNewPasswordBinding((LinearLayout) rootView, headerBackButton, mainHeader,
          pinAndPassCurrentPassword, serviceMainHeader);
    }
    // id still holds the id of the failed lookup; for example, it is R.id.service_main_header when
    // only that layout is absent. The message then becomes "Missing required view with ID: " plus
    // a name ending in id/service_main_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
