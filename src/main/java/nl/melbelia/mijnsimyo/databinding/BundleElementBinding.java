/*
 * Declares the data-binding class for the bundle element layout: typed fields for its
 * original-offer, price, size and unit text views and its label image, which ViewDataBinding code
 * passes into the protected constructor. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with the bundle_element layout. The overloads without a
 * component use DataBindingUtil's default component, and the deprecated overloads accept one
 * explicitly. bind does the same for a view that has already been inflated.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView;

public abstract class BundleElementBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontAutofitTextView bundleElementOriginalOffer;

  @NonNull
  public final CustomFontAutofitTextView bundleElementPrice;

  @NonNull
  public final CustomFontAutofitTextView bundleElementSize;

  @NonNull
  public final CustomFontAutofitTextView bundleElementUnit;

  @NonNull
  public final ImageView nuLabel;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; this class
   * stores only the five view references.
   */
  protected BundleElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CustomFontAutofitTextView bundleElementOriginalOffer,
      @NonNull CustomFontAutofitTextView bundleElementPrice,
      @NonNull CustomFontAutofitTextView bundleElementSize,
      @NonNull CustomFontAutofitTextView bundleElementUnit, @NonNull ImageView nuLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleElementOriginalOffer = bundleElementOriginalOffer;
    this.bundleElementPrice = bundleElementPrice;
    this.bundleElementSize = bundleElementSize;
    this.bundleElementUnit = bundleElementUnit;
    this.nuLabel = nuLabel;
  }

  @NonNull
  public static BundleElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules here: true adds the inflated layout to root, false
    // only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BundleElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BundleElementBinding>inflateInternal(inflater, R.layout.bundle_element, root, attachToRoot, component);
  }

  @NonNull
  public static BundleElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BundleElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is not attached, so the caller must add getRoot() to
    // a hierarchy.
    return ViewDataBinding.<BundleElementBinding>inflateInternal(inflater, R.layout.bundle_element, null, false, component);
  }

  public static BundleElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BundleElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bundle_element, since that layout id is what
    // this call binds against.
    return (BundleElementBinding)bind(component, view, R.layout.bundle_element);
  }
}
