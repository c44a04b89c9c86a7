/*
 * Gives typed access to the six views of the settings_subscription_terminate layout. It declares
 * no data variables, so nothing is pushed into these views by binding, and callers set their
 * content directly. The constructor stores views that a subclass has already resolved. The static
 * inflate and bind methods pass the layout resource to ViewDataBinding, which builds the concrete
 * binding.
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
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsSubscriptionTerminateBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buttonRedirect;

  @NonNull
  public final LinearLayout feeContainer;

  @NonNull
  public final CustomTextView feePeriod;

  @NonNull
  public final CustomTextView feePrice;

  @NonNull
  public final CustomTextView textFee;

  @NonNull
  public final CustomTextView textMain;

  /**
   * Each view argument must already be cast to its field's type. _localFieldCount is the number of
   * observable fields watched, and the subclass passes 0.
   */
  protected SettingsSubscriptionTerminateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButtonView buttonRedirect, LinearLayout feeContainer,
      CustomTextView feePeriod, CustomTextView feePrice, CustomTextView textFee,
      CustomTextView textMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRedirect = buttonRedirect;
    this.feeContainer = feeContainer;
    this.feePeriod = feePeriod;
    this.feePrice = feePrice;
    this.textFee = textFee;
    this.textMain = textMain;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new tree is added to root
   * or only uses it for layout parameters.
   */
  @NonNull
  public static SettingsSubscriptionTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSubscriptionTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_subscription_terminate and returns the binding created for that
    // layout.
    return ViewDataBinding.<SettingsSubscriptionTerminateBinding>inflateInternal(inflater, R.layout.settings_subscription_terminate, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSubscriptionTerminateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSubscriptionTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add binding.getRoot() to the
    // hierarchy itself.
    return ViewDataBinding.<SettingsSubscriptionTerminateBinding>inflateInternal(inflater, R.layout.settings_subscription_terminate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SettingsSubscriptionTerminateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSubscriptionTerminateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from settings_subscription_terminate.
    return (SettingsSubscriptionTerminateBinding)bind(component, view, R.layout.settings_subscription_terminate);
  }
}
