/*
 * Binds R.layout.esim_new_password, a screen with two password inputs, a scroll container, a
 * stepper and navigation views. It exposes them as final non-null fields alongside the
 * LinearLayout root. inflate creates the tree and always routes it through bind. bind looks up
 * seven children by id and throws as soon as one is absent, so no partial binding is ever built.
 * It has no body or title views, so its first check is btn_next.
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
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class EsimNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadableButton btnNext;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView footer;

  /**
   * passwordNew and passwordRepeat share a type, so only R.id.password_new and
   * R.id.password_repeat in bind keep them from being swapped.
   */
  @NonNull
  public final CustomPasswordView passwordNew;

  @NonNull
  public final CustomPasswordView passwordRepeat;

  /**
   * This ScrollView is a descendant looked up by id. The root returned by getRoot is still the
   * outer LinearLayout.
   */
  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final StepperView stepper;

  private EsimNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull LoadableButton btnNext,
      @NonNull ImageView closeButton, @NonNull CustomFontTextView footer,
      @NonNull CustomPasswordView passwordNew, @NonNull CustomPasswordView passwordRepeat,
      @NonNull ScrollView scroller, @NonNull StepperView stepper) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.closeButton = closeButton;
    this.footer = footer;
    this.passwordNew = passwordNew;
    this.passwordRepeat = passwordRepeat;
    this.scroller = scroller;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but unattached. It is added only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.esim_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. With passwordRepeat missing, id is
    // left as R.id.password_repeat, and scroller and stepper are never searched.
    missingId: {
      id = R.id.btn_next;
      LoadableButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // Every lookup succeeded, so all seven fields are non-null. The cast requires the root to be
      // a LinearLayout or throws ClassCastException.
      return new EsimNewPasswordBinding((LinearLayout) rootView, btnNext, closeButton, footer,
          passwordNew, passwordRepeat, scroller, stepper);
    }
    // Only reached through a break. id still holds the failing view's id, which getResourceName
    // turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
