/*
 * Gives typed access to the six views of the esim_welcome_screen layout, including a
 * LottieAnimationView, a ReliefButton and a StepperView. Each inflate overload hands the inflated
 * root to bind, which checks the IDs in a fixed order and builds the binding only when all six
 * were found. The first missing ID ends binding with a NullPointerException naming that resource,
 * and the root has to be a LinearLayout since bind casts it.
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

import com.airbnb.lottie.LottieAnimationView;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class EsimWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ReliefButton btn;

  @NonNull
  public final ImageView closeButton;

  /**
   * Only the LottieAnimationView reference is kept; this binding does not start or configure the
   * animation.
   */
  @NonNull
  public final LottieAnimationView splashAnim;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private so that every instance comes from bind with all six references checked.
   */
  private EsimWelcomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull ReliefButton btn, @NonNull ImageView closeButton,
      @NonNull LottieAnimationView splashAnim, @NonNull StepperView stepper,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btn = btn;
    this.closeButton = closeButton;
    this.splashAnim = splashAnim;
    this.stepper = stepper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; it is attached below only when
    // attachToParent is true, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.esim_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimWelcomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Setting id before each lookup means a break leaves it on the first missing view; with btn
    // absent, body passes, id is R.id.btn and the remaining four are not looked up.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.splash_anim;
      LottieAnimationView splashAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashAnim == null) {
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

      return new EsimWelcomeScreenBinding((LinearLayout) rootView, body, btn, closeButton,
          splashAnim, stepper, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
