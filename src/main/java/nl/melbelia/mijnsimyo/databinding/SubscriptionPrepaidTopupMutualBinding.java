/*
 * Gives typed access to a bundle activation layout with a LinearLayout root. The layout holds a
 * close image, bundle title, duration, price, discount and hint texts, an activate button, a
 * content LinearLayout and a progress bar. Both inflate overloads end in bind, which looks up nine
 * ids below the root in a fixed order. A complete set yields the binding; the first missing id is
 * named in a NullPointerException.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class SubscriptionPrepaidTopupMutualBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind needs the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonView btnActivate;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomTextView bundleDuration;

  @NonNull
  public final CustomTextView bundlePrice;

  @NonNull
  public final CustomTextView bundleTitle;

  /**
   * Exposed next to loader; this class sets the visibility of neither.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomTextView discount;

  @NonNull
  public final CustomTextView hint;

  @NonNull
  public final ProgressBar loader;

  private SubscriptionPrepaidTopupMutualBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonView btnActivate, @NonNull ImageView btnClose,
      @NonNull CustomTextView bundleDuration, @NonNull CustomTextView bundlePrice,
      @NonNull CustomTextView bundleTitle, @NonNull LinearLayout content,
      @NonNull CustomTextView discount, @NonNull CustomTextView hint, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnClose = btnClose;
    this.bundleDuration = bundleDuration;
    this.bundlePrice = bundlePrice;
    this.bundleTitle = bundleTitle;
    this.content = content;
    this.discount = discount;
    this.hint = hint;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPrepaidTopupMutualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPrepaidTopupMutualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView can do it only on request; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.subscription_prepaid_topup_mutual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPrepaidTopupMutualBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out here with id left at that lookup. For example, if content is
    // missing but the five ids before it exist, id ends as R.id.content and discount, hint and
    // loader are never looked up.
    missingId: {
      // btn_activate is checked first, so it is the one reported when several ids are missing.
      id = R.id.btn_activate;
      CustomButtonView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.bundle_duration;
      CustomTextView bundleDuration = ViewBindings.findChildViewById(rootView, id);
      if (bundleDuration == null) {
        break missingId;
      }

      id = R.id.bundle_price;
      CustomTextView bundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (bundlePrice == null) {
        break missingId;
      }

      id = R.id.bundle_title;
      CustomTextView bundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discount;
      CustomTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.hint;
      CustomTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Ninth and last lookup; passing it means every constructor argument below is non-null.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The rootView cast happens only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new SubscriptionPrepaidTopupMutualBinding((LinearLayout) rootView, btnActivate,
          btnClose, bundleDuration, bundlePrice, bundleTitle, content, discount, hint, loader);
    }
    // Reached only after a break; getResourceName turns the failed id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
