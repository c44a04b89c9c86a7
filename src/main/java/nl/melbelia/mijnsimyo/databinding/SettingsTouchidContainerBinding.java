/*
 * Gives typed access to the views of the settings_touchid_container layout: a header with a back
 * button and title, a user list, two switches, and the container around the purchase switch. It
 * declares no data variables, so callers drive the switches and other views directly. The
 * constructor stores views that a subclass has already resolved. The static inflate and bind
 * methods pass R.layout.settings_touchid_container to ViewDataBinding, which creates the concrete
 * binding.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.core.SwitchView;

public abstract class SettingsTouchidContainerBinding extends ViewDataBinding {
  @NonNull
  public final SwitchView checkboxLogin;

  @NonNull
  public final SwitchView checkboxOrder;

  @NonNull
  public final LinearLayout fingerprintPurchase;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  @NonNull
  public final LinearLayout userList;

  /**
   * Each view argument must already be cast to its field's type. _localFieldCount is the number of
   * observable fields, and the subclass passes 0.
   */
  protected SettingsTouchidContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchView checkboxLogin, SwitchView checkboxOrder,
      LinearLayout fingerprintPurchase, ImageView headerBackButton, CustomFontTextView headerTitle,
      RelativeLayout serviceMainHeader, LinearLayout userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLogin = checkboxLogin;
    this.checkboxOrder = checkboxOrder;
    this.fingerprintPurchase = fingerprintPurchase;
    this.headerBackButton = headerBackButton;
    this.headerTitle = headerTitle;
    this.serviceMainHeader = serviceMainHeader;
    this.userList = userList;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tree joins root
   * or only takes layout parameters from it.
   */
  @NonNull
  public static SettingsTouchidContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTouchidContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_touchid_container and returns the binding created for that
    // layout.
    return ViewDataBinding.<SettingsTouchidContainerBinding>inflateInternal(inflater, R.layout.settings_touchid_container, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsTouchidContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTouchidContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree stays detached until the caller adds binding.getRoot()
    // somewhere.
    return ViewDataBinding.<SettingsTouchidContainerBinding>inflateInternal(inflater, R.layout.settings_touchid_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SettingsTouchidContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsTouchidContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from settings_touchid_container.
    return (SettingsTouchidContainerBinding)bind(component, view, R.layout.settings_touchid_container);
  }
}
