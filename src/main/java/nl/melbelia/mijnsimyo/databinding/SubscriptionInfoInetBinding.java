/*
 * Binds the subscription_info_inet layout: a LinearLayout root with a close ImageView, a
 * ScrollView, four CustomTextViews and a ProgressBar. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks each child up in a fixed order and builds the holder only once
 * all seven are found. The first missing view stops the search and causes a NullPointerException
 * that names its id.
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
 * Fields are final and set only through the private constructor, which bind calls after checking
 * every child, so no view reference in a holder is null.
 */
public final class SubscriptionInfoInetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CustomTextView contentInternet1;

  @NonNull
  public final CustomTextView contentInternet2;

  @NonNull
  public final CustomTextView extraInetPrice;

  @NonNull
  public final CustomTextView extraInetSize;

  @NonNull
  public final ProgressBar loader;

  /**
   * Four arguments share the CustomTextView type, so their order must match the field they fill; a
   * swapped pair still compiles but wires the wrong view.
   */
  private SubscriptionInfoInetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ScrollView content,
      @NonNull CustomTextView contentInternet1, @NonNull CustomTextView contentInternet2,
      @NonNull CustomTextView extraInetPrice, @NonNull CustomTextView extraInetSize,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.contentInternet1 = contentInternet1;
    this.contentInternet2 = contentInternet2;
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
  public static SubscriptionInfoInetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoInetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.subscription_info_inet, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoInetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // For example, if contentInternet1 is missing, the block breaks here with id equal to
      // R.id.content_internet_1, and the views after it are not searched.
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

      // The cast requires rootView to be the layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new SubscriptionInfoInetBinding((LinearLayout) rootView, closeButton, content,
          contentInternet1, contentInternet2, extraInetPrice, extraInetSize, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
