/*
 * Binds the onboarding profile-image layout, a LinearLayout root, to typed fields for ten
 * children: text views, a LoadableButton, a ReliefButton, image views, a StepperView and two
 * nested LinearLayouts. Both inflate overloads hand the root to bind, which looks up the ten
 * children in a fixed order and builds the instance only when every one is present. The first
 * missing child stops the search with a NullPointerException naming its id. Callers then work with
 * the screen through these fields and getRoot().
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
import nl.melbelia.mijnsimyo.view.common.CircleImageView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class OnboardingProfileImageScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final LoadableButton btnChoose;

  @NonNull
  public final ReliefButton btnSkip;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * loadingState and mainContent are both required containers; the binding exposes both and does
   * not switch between them.
   */
  @NonNull
  public final LinearLayout loadingState;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so every instance comes from bind with all ten children already found.
   */
  private OnboardingProfileImageScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull LoadableButton btnChoose,
      @NonNull ReliefButton btnSkip, @NonNull ImageView closeButton, @NonNull ImageView imgEdit,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout loadingState,
      @NonNull LinearLayout mainContent, @NonNull StepperView stepper,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnChoose = btnChoose;
    this.btnSkip = btnSkip;
    this.closeButton = closeButton;
    this.imgEdit = imgEdit;
    this.imgProfile = imgProfile;
    this.loadingState = loadingState;
    this.mainContent = mainContent;
    this.stepper = stepper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingProfileImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params apply and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingProfileImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the addView call below, so bind
    // always gets this layout's own root.
    View root = inflater.inflate(R.layout.onboarding_profile_image_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingProfileImageScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_choose;
      LoadableButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ReliefButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loading_state;
      // Typed as LinearLayout, so a view under loading_state of another class causes
      // ClassCastException here, not the missing-view error.
      LinearLayout loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.stepper;
      // R.id.stepper is the same constant used by other layouts, but the search is limited to
      // views under rootView.
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast, and is reached only after all ten lookups succeed.
      return new OnboardingProfileImageScreenBinding((LinearLayout) rootView, body, btnChoose,
          btnSkip, closeButton, imgEdit, imgProfile, loadingState, mainContent, stepper, title);
    }
    // id names only the first failure. If img_edit and stepper are both missing, the message names
    // img_edit, and stepper is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
