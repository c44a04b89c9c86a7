/*
 * Typed handle for the successful-activation layout, exposing a ReliefButton and a PIN code text
 * view. The constructor stores views resolved by the implementing subclass. The inflate overloads
 * create the layout through inflateInternal with this layout resource, and the bind overloads wrap
 * a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component.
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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsSimActivationSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final ReliefButton btn;

  @NonNull
  public final CustomTextView pincode;

  /**
   * The views arrive already looked up; both fields are final and are set only here.
   */
  protected SettingsSimActivationSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReliefButton btn, CustomTextView pincode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.pincode = pincode;
  }

  @NonNull
  public static SettingsSimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<SettingsSimActivationSuccessfulBinding>inflateInternal(inflater, R.layout.settings_sim_activation_successful, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view itself.
    return ViewDataBinding.<SettingsSimActivationSuccessfulBinding>inflateInternal(inflater, R.layout.settings_sim_activation_successful, null, false, component);
  }

  public static SettingsSimActivationSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSimActivationSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells the base class which binding to create for this view.
    return (SettingsSimActivationSuccessfulBinding)bind(component, view, R.layout.settings_sim_activation_successful);
  }
}
