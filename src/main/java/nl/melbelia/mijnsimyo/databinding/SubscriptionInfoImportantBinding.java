/*
 * Binds the subscription_info_important layout: a LinearLayout root holding a close ImageView, a
 * ScrollView, twelve CustomTextViews and a ProgressBar. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves all fifteen children in a fixed order and calls the
 * private constructor only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first missing id. A holder that exists therefore never has a null view field.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

/**
 * Every view field is final and is set once by the private constructor, which only bind calls with
 * views it has already checked. Each holder therefore points to one complete inflated tree.
 */
public final class SubscriptionInfoImportantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CustomTextView contentCalling1;

  @NonNull
  public final CustomTextView contentCalling2;

  @NonNull
  public final CustomTextView contentCampaign;

  @NonNull
  public final CustomTextView contentDuration;

  @NonNull
  public final CustomTextView contentInternet1;

  @NonNull
  public final CustomTextView contentInternet2;

  @NonNull
  public final CustomTextView contentPayment;

  @NonNull
  public final CustomTextView contentTop;

  @NonNull
  public final CustomTextView extraCallPrice;

  @NonNull
  public final CustomTextView extraCallSize;

  @NonNull
  public final CustomTextView extraInetPrice;

  @NonNull
  public final CustomTextView extraInetSize;

  @NonNull
  public final ProgressBar loader;

  /**
   * The parameter order matches the lookup order in bind. Twelve parameters share the
   * CustomTextView type, so swapping two arguments still compiles but wires a field to the wrong
   * view.
   */
  private SubscriptionInfoImportantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ScrollView content,
      @NonNull CustomTextView contentCalling1, @NonNull CustomTextView contentCalling2,
      @NonNull CustomTextView contentCampaign, @NonNull CustomTextView contentDuration,
      @NonNull CustomTextView contentInternet1, @NonNull CustomTextView contentInternet2,
      @NonNull CustomTextView contentPayment, @NonNull CustomTextView contentTop,
      @NonNull CustomTextView extraCallPrice, @NonNull CustomTextView extraCallSize,
      @NonNull CustomTextView extraInetPrice, @NonNull CustomTextView extraInetSize,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.contentCalling1 = contentCalling1;
    this.contentCalling2 = contentCalling2;
    this.contentCampaign = contentCampaign;
    this.contentDuration = contentDuration;
    this.contentInternet1 = contentInternet1;
    this.contentInternet2 = contentInternet2;
    this.contentPayment = contentPayment;
    this.contentTop = contentTop;
    this.extraCallPrice = extraCallPrice;
    this.extraCallSize = extraCallSize;
    this.extraInetPrice = extraInetPrice;
    this.extraInetSize = extraInetSize;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoImportantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that bind receives the inflated root itself, and
    // the optional attach is done separately below.
    View root = inflater.inflate(R.layout.subscription_info_important, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoImportantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if every view up to contentTop is present but extraCallPrice is absent, the
      // block exits at that break with id set to R.id.extra_call_price, and the later views are
      // never searched.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_calling_1;
      CustomTextView contentCalling1 = ViewBindings.findChildViewById(rootView, id);
      if (contentCalling1 == null) {
        break missingId;
      }

      id = R.id.content_calling_2;
      CustomTextView contentCalling2 = ViewBindings.findChildViewById(rootView, id);
      if (contentCalling2 == null) {
        break missingId;
      }

      id = R.id.content_campaign;
      CustomTextView contentCampaign = ViewBindings.findChildViewById(rootView, id);
      if (contentCampaign == null) {
        break missingId;
      }

      id = R.id.content_duration;
      CustomTextView contentDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDuration == null) {
        break missingId;
      }

      id = R.id.content_internet_1;
      CustomTextView contentInternet1 = ViewBindings.findChildViewById(rootView, id);
      if (contentInternet1 == null) {
        break missingId;
      }

      id = R.id.content_internet_2;
      CustomTextView contentInternet2 = ViewBindings.findChildViewById(rootView, id);
      if (contentInternet2 == null) {
        break missingId;
      }

      id = R.id.content_payment;
      CustomTextView contentPayment = ViewBindings.findChildViewById(rootView, id);
      if (contentPayment == null) {
        break missingId;
      }

      id = R.id.content_top;
      CustomTextView contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.extra_call_price;
      CustomTextView extraCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (extraCallPrice == null) {
        break missingId;
      }

      id = R.id.extra_call_size;
      CustomTextView extraCallSize = ViewBindings.findChildViewById(rootView, id);
      if (extraCallSize == null) {
        break missingId;
      }

      id = R.id.extra_inet_price;
      CustomTextView extraInetPrice = ViewBindings.findChildViewById(rootView, id);
      if (extraInetPrice == null) {
        break missingId;
      }

      id = R.id.extra_inet_size;
      CustomTextView extraInetSize = ViewBindings.findChildViewById(rootView, id);
      if (extraInetSize == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of this layout; passing any other view
      // type throws ClassCastException before a holder is built.
      return new SubscriptionInfoImportantBinding((LinearLayout) rootView, closeButton, content,
          contentCalling1, contentCalling2, contentCampaign, contentDuration, contentInternet1,
          contentInternet2, contentPayment, contentTop, extraCallPrice, extraCallSize,
          extraInetPrice, extraInetSize, loader);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
