/*
 * Wraps the password_request_new layout, whose root is a LinearLayout, in an object with one typed
 * field per required child: two input boxes, two send buttons, an error text and a back image.
 * Both inflate overloads end in bind, and bind can also be called on a root that is already
 * inflated. bind resolves every child once, so a layout missing any required ID fails immediately
 * rather than when a field is first used.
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
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;

public final class PasswordRequestNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnSendEmail;

  @NonNull
  public final ReliefButton btnSendSms;

  @NonNull
  public final CustomEditTextView emailBox;

  @NonNull
  public final CustomFontTextView errorBubble;

  @NonNull
  public final ImageView headerBackButton;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout loginPageRoot;

  @NonNull
  public final CustomEditTextView phoneBox;

  private PasswordRequestNewBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnSendEmail, @NonNull ReliefButton btnSendSms,
      @NonNull CustomEditTextView emailBox, @NonNull CustomFontTextView errorBubble,
      @NonNull ImageView headerBackButton, @NonNull LinearLayout loginPageRoot,
      @NonNull CustomEditTextView phoneBox) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.btnSendSms = btnSendSms;
    this.emailBox = emailBox;
    this.errorBubble = errorBubble;
    this.headerBackButton = headerBackButton;
    this.loginPageRoot = loginPageRoot;
    this.phoneBox = phoneBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRequestNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRequestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters and the returned root stays
    // the layout's own view; attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.password_request_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRequestNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed; with both email_box and phone_box absent, the message names email_box because it is
    // checked first.
    missingId: {
      id = R.id.btn_send_email;
      ReliefButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      ReliefButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.email_box;
      CustomEditTextView emailBox = ViewBindings.findChildViewById(rootView, id);
      if (emailBox == null) {
        break missingId;
      }

      id = R.id.error_bubble;
      CustomFontTextView errorBubble = ViewBindings.findChildViewById(rootView, id);
      if (errorBubble == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      // The root is never a child of itself, so it is taken by cast; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout loginPageRoot = (LinearLayout) rootView;

      id = R.id.phone_box;
      CustomEditTextView phoneBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneBox == null) {
        break missingId;
      }

      return new PasswordRequestNewBinding((LinearLayout) rootView, btnSendEmail, btnSendSms,
          emailBox, errorBubble, headerBackButton, loginPageRoot, phoneBox);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
