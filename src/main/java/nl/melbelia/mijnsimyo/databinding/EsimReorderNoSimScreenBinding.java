/*
 * Gives typed access to the five views of the esim_reorder_no_sim_screen layout; the IDs and view
 * types match those bound by EsimReorderInvalidSmsScreenBinding, but here the root is a
 * FrameLayout. Both inflate overloads lead to bind, which looks each ID up in order and constructs
 * an instance only after every view was found, so the public fields are never null. A missing ID
 * is reported as a NullPointerException carrying the resource name.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public final class EsimReorderNoSimScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Private, so the only way to obtain an instance is through bind after its null checks.
   */
  private EsimReorderNoSimScreenBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimReorderNoSimScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimReorderNoSimScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.esim_reorder_no_sim_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimReorderNoSimScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before every lookup, so on a break it names the first absent view in the order
    // body, btn_resend_sms, btn_validate_via_bank, close_button, title.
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

      // Casts the root to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new EsimReorderNoSimScreenBinding((FrameLayout) rootView, body, btnResendSms,
          btnValidateViaBank, closeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
