/*
 * Abstract data-binding view holder for the subscription_configurator_complete_eligible_sheet
 * layout, exposing its cancel and confirm buttons. The static inflate and bind methods forward to
 * ViewDataBinding. The overloads without a component supply DataBindingUtil's default component. A
 * concrete subclass fills both fields through the protected constructor.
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
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public abstract class SubscriptionConfiguratorCompleteEligibleSheetBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buttonCancel;

  @NonNull
  public final CustomButtonView buttonConfirm;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected SubscriptionConfiguratorCompleteEligibleSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CustomButtonView buttonCancel, CustomButtonView buttonConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @NonNull
  public static SubscriptionConfiguratorCompleteEligibleSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionConfiguratorCompleteEligibleSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the sheet layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<SubscriptionConfiguratorCompleteEligibleSheetBinding>inflateInternal(inflater, R.layout.subscription_configurator_complete_eligible_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionConfiguratorCompleteEligibleSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionConfiguratorCompleteEligibleSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionConfiguratorCompleteEligibleSheetBinding>inflateInternal(inflater, R.layout.subscription_configurator_complete_eligible_sheet, null, false, component);
  }

  public static SubscriptionConfiguratorCompleteEligibleSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionConfiguratorCompleteEligibleSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind creates the binding for this layout id around view; the cast narrows its
    // base-type result.
    return (SubscriptionConfiguratorCompleteEligibleSheetBinding)bind(component, view, R.layout.subscription_configurator_complete_eligible_sheet);
  }
}
