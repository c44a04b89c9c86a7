/*
 * Gives typed access to a dialog layout with a PIN input, an info text, a divider line and cancel,
 * confirm and lost-password texts inside a FrameLayout root. Both inflate overloads route through
 * bind. bind looks up seven ids below the root in a fixed order, and builds the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView;

public final class SubscriptionPasswordDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout pinPasswordWrapper;

  @NonNull
  public final CustomFontTextView subscriptionPasswordCancel;

  @NonNull
  public final CustomFontTextView subscriptionPasswordConfirm;

  @NonNull
  public final CustomFontTextView subscriptionPasswordInfo;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View subscriptionPasswordLine;

  @NonNull
  public final CustomFontTextView subscriptionPasswordLostpassword;

  @NonNull
  public final PinCodeInputView subscriptionPinPassword;

  private SubscriptionPasswordDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout pinPasswordWrapper,
      @NonNull CustomFontTextView subscriptionPasswordCancel,
      @NonNull CustomFontTextView subscriptionPasswordConfirm,
      @NonNull CustomFontTextView subscriptionPasswordInfo, @NonNull View subscriptionPasswordLine,
      @NonNull CustomFontTextView subscriptionPasswordLostpassword,
      @NonNull PinCodeInputView subscriptionPinPassword) {
    this.rootView = rootView;
    this.pinPasswordWrapper = pinPasswordWrapper;
    this.subscriptionPasswordCancel = subscriptionPasswordCancel;
    this.subscriptionPasswordConfirm = subscriptionPasswordConfirm;
    this.subscriptionPasswordInfo = subscriptionPasswordInfo;
    this.subscriptionPasswordLine = subscriptionPasswordLine;
    this.subscriptionPasswordLostpassword = subscriptionPasswordLostpassword;
    this.subscriptionPinPassword = subscriptionPinPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; when attachToParent is true,
    // addView does it and parent must then be non-null.
    View root = inflater.inflate(R.layout.subscription_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPasswordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks to the throw with id set to that lookup. For example, if
    // subscription_password_info is absent, id ends as R.id.subscription_password_info and the
    // line, lost-password and PIN lookups are never tried.
    missingId: {
      // The wrapper is checked first, so it is reported even if later ids are also missing.
      id = R.id.pin_password_wrapper;
      RelativeLayout pinPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.subscription_password_cancel;
      CustomFontTextView subscriptionPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPasswordCancel == null) {
        break missingId;
      }

      id = R.id.subscription_password_confirm;
      CustomFontTextView subscriptionPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.subscription_password_info;
      CustomFontTextView subscriptionPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPasswordInfo == null) {
        break missingId;
      }

      id = R.id.subscription_password_line;
      View subscriptionPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPasswordLine == null) {
        break missingId;
      }

      id = R.id.subscription_password_lostpassword;
      CustomFontTextView subscriptionPasswordLostpassword = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPasswordLostpassword == null) {
        break missingId;
      }

      // Last check; PinCodeInputView is the typed target, and findChildViewById returns the view
      // under that type.
      id = R.id.subscription_pin_password;
      PinCodeInputView subscriptionPinPassword = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPinPassword == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new SubscriptionPasswordDialogBinding((FrameLayout) rootView, pinPasswordWrapper,
          subscriptionPasswordCancel, subscriptionPasswordConfirm, subscriptionPasswordInfo,
          subscriptionPasswordLine, subscriptionPasswordLostpassword, subscriptionPinPassword);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
