/*
 * Declares the data-binding holder for settings_login_data_fragment, exposing its logout button
 * and its password and pincode cards as typed fields. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed by the layout ID, which produces the concrete binding. Overloads
 * without a component argument supply DataBindingUtil's default component. The class declares no
 * bindable variables, so callers use it only to reach views.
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
import nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsLoginDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView buttonLogout;

  @NonNull
  public final SimpleCardItemView password;

  @NonNull
  public final SimpleCardItemView pincode;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * three views are resolved by the subclass before it calls here.
   */
  protected SettingsLoginDataFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView buttonLogout, SimpleCardItemView password,
      SimpleCardItemView pincode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogout = buttonLogout;
    this.password = password;
    this.pincode = pincode;
  }

  @NonNull
  public static SettingsLoginDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths share the same
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsLoginDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<SettingsLoginDataFragmentBinding>inflateInternal(inflater, R.layout.settings_login_data_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsLoginDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsLoginDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the returned root has no parent layout params.
    return ViewDataBinding.<SettingsLoginDataFragmentBinding>inflateInternal(inflater, R.layout.settings_login_data_fragment, null, false, component);
  }

  @NonNull
  public static SettingsLoginDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsLoginDataFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this view and layout ID; the cast assumes that binding
    // is of this type.
    return (SettingsLoginDataFragmentBinding)bind(component, view, R.layout.settings_login_data_fragment);
  }
}
