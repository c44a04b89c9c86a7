/*
 * Exposes the onboarding PIN code layout, a LinearLayout root, through typed fields for three
 * CustomFontTextViews, an ImageView, a PinCodeInputView and a StepperView. Both inflate overloads
 * pass the inflated root to bind, which looks up the six children in turn and only then calls the
 * private constructor. Otherwise it throws NullPointerException with the first missing id.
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
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class OnboardingPincodeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  /**
   * Held as a CustomFontTextView, so only text view methods are available on it without a cast.
   */
  @NonNull
  public final CustomFontTextView btnSkip;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PinCodeInputView pinAndPass;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private OnboardingPincodeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull CustomFontTextView btnSkip,
      @NonNull ImageView closeButton, @NonNull PinCodeInputView pinAndPass,
      @NonNull StepperView stepper, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnSkip = btnSkip;
    this.closeButton = closeButton;
    this.pinAndPass = pinAndPass;
    this.stepper = stepper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPincodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPincodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only lends layout params, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.onboarding_pincode_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPincodeScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      // The declared type matters here: a view under btn_skip that is not a CustomFontTextView
      // causes ClassCastException rather than the missing-view message.
      CustomFontTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pin_and_pass;
      PinCodeInputView pinAndPass = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPass == null) {
        break missingId;
      }

      id = R.id.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new OnboardingPincodeScreenBinding((LinearLayout) rootView, body, btnSkip, closeButton,
          pinAndPass, stepper, title);
    }
    // The failing id is turned into its resource name. If only stepper is absent, the message
    // names stepper, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
