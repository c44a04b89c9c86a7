/*
 * Binds the rating prompt content: three text buttons and three icon buttons, grouped as negative,
 * neutral and positive, under a LinearLayout root. inflate creates the layout from its resource
 * and passes the root to bind, which looks up all six children in a fixed order. The binding is
 * built only when every view is present; the first missing id stops the search and is reported
 * through a NullPointerException naming its resource. Callers attach click handling to the six
 * public fields, and reordering the lookups changes only which id is reported when several are
 * missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.core.IconButtonView;

public final class AppRateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView btnNegative;

  @NonNull
  public final CustomFontTextView btnNeutral;

  @NonNull
  public final CustomFontTextView btnPositive;

  @NonNull
  public final IconButtonView btnRateNegative;

  @NonNull
  public final IconButtonView btnRateNeutral;

  @NonNull
  public final IconButtonView btnRatePositive;

  private AppRateContentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView btnNegative, @NonNull CustomFontTextView btnNeutral,
      @NonNull CustomFontTextView btnPositive, @NonNull IconButtonView btnRateNegative,
      @NonNull IconButtonView btnRateNeutral, @NonNull IconButtonView btnRatePositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.btnRateNegative = btnRateNegative;
    this.btnRateNeutral = btnRateNeutral;
    this.btnRatePositive = btnRatePositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView performs the attachment, so a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.app_rate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRateContentBinding bind(@NonNull View rootView) {
    int id;
    // Order: btn_negative, btn_neutral, btn_positive, then the three rate buttons. If btn_positive
    // and btn_rate_neutral are both missing, btn_positive is reported, since the first break skips
    // every later lookup.
    missingId: {
      id = R.id.btn_negative;
      CustomFontTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      CustomFontTextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      CustomFontTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_rate_negative;
      // The rate buttons resolve as IconButtonView, so a view of another type under these ids
      // causes a ClassCastException, not the missing-id error.
      IconButtonView btnRateNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNegative == null) {
        break missingId;
      }

      id = R.id.btn_rate_neutral;
      IconButtonView btnRateNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNeutral == null) {
        break missingId;
      }

      id = R.id.btn_rate_positive;
      IconButtonView btnRatePositive = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePositive == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must be one.
      return new AppRateContentBinding((LinearLayout) rootView, btnNegative, btnNeutral,
          btnPositive, btnRateNegative, btnRateNeutral, btnRatePositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
