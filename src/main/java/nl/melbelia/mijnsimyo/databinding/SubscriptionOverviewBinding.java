/*
 * Holds typed references to the receipt layout's root and its three text views. It also offers
 * static entry points that inflate the subscription_overview layout, or attach to a view of it,
 * through the data binding library. Every inflate overload ends in inflateInternal with
 * R.layout.subscription_overview, and every bind overload ends in the library's bind lookup for
 * the same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * SubscriptionOverviewBindingImpl supplies the found views to the protected constructor.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SubscriptionOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout receipt;

  @NonNull
  public final CustomTextView receiptConnectionFee;

  @NonNull
  public final CustomTextView receiptOriginalConnectionFee;

  @NonNull
  public final CustomTextView receiptTotalPrice;

  /**
   * The views must already be found by the caller. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected SubscriptionOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout receipt, CustomTextView receiptConnectionFee,
      CustomTextView receiptOriginalConnectionFee, CustomTextView receiptTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receipt = receipt;
    this.receiptConnectionFee = receiptConnectionFee;
    this.receiptOriginalConnectionFee = receiptOriginalConnectionFee;
    this.receiptTotalPrice = receiptTotalPrice;
  }

  @NonNull
  public static SubscriptionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionOverviewBinding>inflateInternal(inflater, R.layout.subscription_overview, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<SubscriptionOverviewBinding>inflateInternal(inflater, R.layout.subscription_overview, null, false, component);
  }

  public static SubscriptionOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from subscription_overview, because the library picks the
    // binding class by that layout id.
    return (SubscriptionOverviewBinding)bind(component, view, R.layout.subscription_overview);
  }
}
