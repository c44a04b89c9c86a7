/*
 * Wraps the sim_activation_new_password layout, whose root is a LinearLayout, in a view-binding
 * object with typed fields for its six id-bearing children. Each inflate overload creates the root
 * and always ends in bind. bind looks up every child by id in a fixed order and throws on the
 * first one missing, so an instance exists only when all six were found. getRoot returns the same
 * view that was bound.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.CustomPasswordView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class SimActivationNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView footer;

  @NonNull
  public final CustomPasswordView passwordNew;

  @NonNull
  public final CustomPasswordView passwordRepeat;

  @NonNull
  public final ScrollView scroller;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private SimActivationNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btn, @NonNull ImageView closeButton, @NonNull CustomFontTextView footer,
      @NonNull CustomPasswordView passwordNew, @NonNull CustomPasswordView passwordRepeat,
      @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.btn = btn;
    this.closeButton = closeButton;
    this.footer = footer;
    this.passwordNew = passwordNew;
    this.passwordRepeat = passwordRepeat;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimActivationNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimActivationNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent can still supply layout params. The view is
    // added by hand only when attachToParent is true, and bind always gets the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.sim_activation_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimActivationNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and the code
    // after the block reports it. Because the lookups run in order, only the first missing view is
    // named.
    missingId: {
      id = R.id.btn;
      ReliefButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      CustomFontTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.password_new;
      CustomPasswordView passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.password_repeat;
      CustomPasswordView passwordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeat == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SimActivationNewPasswordBinding((LinearLayout) rootView, btn, closeButton, footer,
          passwordNew, passwordRepeat, scroller);
    }
    // Turns the numeric id into its resource name for the message. If only scroller is absent, the
    // five earlier lookups succeed and the message names the scroller id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
