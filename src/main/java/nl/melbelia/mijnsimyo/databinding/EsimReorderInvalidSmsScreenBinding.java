/*
 * Gives typed access to the five views of the esim_reorder_invalid_sms_screen layout, with
 * btnResendSms held as a LoadableButton and btnValidateViaBank as a CustomButtonView. Each inflate
 * overload funnels into bind, which checks every ID under the root in order and builds an instance
 * only when all five were found. The first ID not found is reported in a NullPointerException, and
 * the root must be a LinearLayout because bind casts it.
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
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public final class EsimReorderInvalidSmsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final LoadableButton btnResendSms;

  @NonNull
  public final CustomButtonView btnValidateViaBank;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView title;

  private EsimReorderInvalidSmsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull LoadableButton btnResendSms,
      @NonNull CustomButtonView btnValidateViaBank, @NonNull ImageView closeButton,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnResendSms = btnResendSms;
    this.btnValidateViaBank = btnValidateViaBank;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and the caller is responsible for
   * placing getRoot in a view hierarchy.
   */
  @NonNull
  public static EsimReorderInvalidSmsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimReorderInvalidSmsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; adding the root to it happens below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.esim_reorder_invalid_sms_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimReorderInvalidSmsScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Since id is set before each lookup, breaking out leaves it on the first missing view; for
    // example, with btn_resend_sms absent, the block exits after body is found and the message
    // names btn_resend_sms.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_resend_sms;
      LoadableButton btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.id.btn_validate_via_bank;
      CustomButtonView btnValidateViaBank = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateViaBank == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new EsimReorderInvalidSmsScreenBinding((LinearLayout) rootView, body, btnResendSms,
          btnValidateViaBank, closeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
