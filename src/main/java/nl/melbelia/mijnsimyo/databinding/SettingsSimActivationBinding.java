/*
 * Typed handle for the SIM activation layout, exposing title, body and PIN code text views, a
 * button and a close image. The constructor stores views supplied by the implementing subclass.
 * The inflate overloads create the layout through inflateInternal, and the bind overloads wrap an
 * existing view. The variants without a component forward DataBindingUtil's default component.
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
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsSimActivationBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomButtonView btn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomTextView pincode;

  @NonNull
  public final CustomTextView title;

  /**
   * The parameters are ordered alphabetically by field name (body, btn, closeButton, pincode,
   * title), and the subclass must pass its views in that order. Three parameters share the type
   * CustomTextView, so a swap would still compile.
   */
  protected SettingsSimActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView body, CustomButtonView btn, ImageView closeButton, CustomTextView pincode,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btn = btn;
    this.closeButton = closeButton;
    this.pincode = pincode;
    this.title = title;
  }

  @NonNull
  public static SettingsSimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged; a null root with attachToRoot false returns an
    // unattached view.
    return ViewDataBinding.<SettingsSimActivationBinding>inflateInternal(inflater, R.layout.settings_sim_activation, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSimActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsSimActivationBinding>inflateInternal(inflater, R.layout.settings_sim_activation, null, false, component);
  }

  public static SettingsSimActivationBinding bind(@NonNull View view) {
    // Shortcut for the component overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSimActivationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsSimActivationBinding)bind(component, view, R.layout.settings_sim_activation);
  }
}
