/*
 * Binds the onboarding-finished layout, a LinearLayout root, to typed fields for two
 * CustomFontTextViews, a ReliefButton, two ImageViews and a CircleImageView. Both inflate
 * overloads route the inflated root into bind, which checks the six children in a fixed order and
 * constructs the instance only when all are present. The first absent child ends the search with a
 * NullPointerException naming its id.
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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class OnboardingFinishedScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ReliefButton btnDone;

  @NonNull
  public final ImageView closeButton;

  /**
   * Both profile views are required and held side by side; the binding itself changes neither.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgProfileStatic;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private constructor, reached only from bind after all six lookups returned non-null.
   */
  private OnboardingFinishedScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull ReliefButton btnDone,
      @NonNull ImageView closeButton, @NonNull CircleImageView imgProfile,
      @NonNull ImageView imgProfileStatic, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnDone = btnDone;
    this.closeButton = closeButton;
    this.imgProfile = imgProfile;
    this.imgProfileStatic = imgProfileStatic;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFinishedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent or its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFinishedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below and never by the inflater, so the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.onboarding_finished_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFinishedScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ReliefButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // Typed as CircleImageView, so a view under img_profile of another class fails with
      // ClassCastException at this assignment instead of raising the missing-view error.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_profile_static;
      ImageView imgProfileStatic = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileStatic == null) {
        break missingId;
      }

      // R.id.title is a single resource constant shared by every layout that uses it. The search
      // is limited to views under rootView, so only this layout's title is found.
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OnboardingFinishedScreenBinding((LinearLayout) rootView, body, btnDone, closeButton,
          imgProfile, imgProfileStatic, title);
    }
    // If body, btn_done and close_button are found but img_profile is not, the message names
    // img_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
