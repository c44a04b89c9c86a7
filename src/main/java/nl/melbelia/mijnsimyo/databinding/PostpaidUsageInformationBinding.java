/*
 * Declares the data binding for the postpaid_usage_information layout. It exposes four
 * FlatButtonView fields: data usage, call history, and buying extra minutes or MBs. Its static
 * methods forward to ViewDataBinding, which builds the generated subclass for this layout. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.FlatButtonView;

public abstract class PostpaidUsageInformationBinding extends ViewDataBinding {
  @NonNull
  public final FlatButtonView btnBuyExtraMbs;

  @NonNull
  public final FlatButtonView btnBuyExtraMinutes;

  @NonNull
  public final FlatButtonView btnCallHistory;

  @NonNull
  public final FlatButtonView btnDataUsage;

  protected PostpaidUsageInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlatButtonView btnBuyExtraMbs, FlatButtonView btnBuyExtraMinutes,
      FlatButtonView btnCallHistory, FlatButtonView btnDataUsage) {
    // Receives the four buttons already cast by the generated subclass and stores them as final
    // fields, so they cannot be swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyExtraMbs = btnBuyExtraMbs;
    this.btnBuyExtraMinutes = btnBuyExtraMinutes;
    this.btnCallHistory = btnCallHistory;
    this.btnDataUsage = btnDataUsage;
  }

  @NonNull
  public static PostpaidUsageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so only one method names
    // the layout for this signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostpaidUsageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it when attachToRoot is true and creates the
    // binding.
    return ViewDataBinding.<PostpaidUsageInformationBinding>inflateInternal(inflater, R.layout.postpaid_usage_information, root, attachToRoot, component);
  }

  @NonNull
  public static PostpaidUsageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component and ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostpaidUsageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated detached.
    return ViewDataBinding.<PostpaidUsageInformationBinding>inflateInternal(inflater, R.layout.postpaid_usage_information, null, false, component);
  }

  public static PostpaidUsageInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostpaidUsageInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout on an already inflated view and casts the generic
    // result.
    return (PostpaidUsageInformationBinding)bind(component, view, R.layout.postpaid_usage_information);
  }
}
