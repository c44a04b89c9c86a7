/*
 * Binds R.layout.esim_generic_success_screen, exposing its root and eight required child views as
 * final fields. inflate builds the tree, attaches it only on request, and always ends in bind.
 * bind runs through the ids one after another inside a labelled block. It constructs the binding
 * only after every view is found, otherwise it converts the failing id to a resource name and
 * throws. The root has to be a LinearLayout for the final cast to succeed.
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
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class EsimGenericSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ReliefButton btnNext;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView footer;

  /**
   * This LinearLayout is separate from the root: it is found by R.id.info_box, and getRoot never
   * returns it.
   */
  @NonNull
  public final LinearLayout infoBox;

  /**
   * It is typed as a CustomFontTextView, not a button class, so callers reach it through text view
   * methods.
   */
  @NonNull
  public final CustomFontTextView linkButton;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  private EsimGenericSuccessScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull ReliefButton btnNext,
      @NonNull ImageView closeButton, @NonNull CustomFontTextView footer,
      @NonNull LinearLayout infoBox, @NonNull CustomFontTextView linkButton,
      @NonNull StepperView stepper, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnNext = btnNext;
    this.closeButton = closeButton;
    this.footer = footer;
    this.infoBox = infoBox;
    this.linkButton = linkButton;
    this.stepper = stepper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimGenericSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimGenericSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.esim_generic_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimGenericSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so at a break it names the failing view. If only
    // link_button is absent, body through info_box are found, id ends as R.id.link_button, and
    // stepper and title are skipped.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ReliefButton btnNext = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.info_box;
      LinearLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.link_button;
      CustomFontTextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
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

      // This is reached only when all eight lookups returned non-null views. A root that is not a
      // LinearLayout fails here with ClassCastException.
      return new EsimGenericSuccessScreenBinding((LinearLayout) rootView, body, btnNext,
          closeButton, footer, infoBox, linkButton, stepper, title);
    }
    // Only a break reaches this point, and the thrown message carries the resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
