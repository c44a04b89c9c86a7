/*
 * Holds typed references to the six views of the settings_call_us_screen layout and gives static
 * ways to get an instance, either by inflating that layout or by binding to a view already
 * inflated from it. Each inflate or bind path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.settings_call_us_screen, and that call builds the concrete
 * subclass. The constructor here only stores the views it is handed, so every field value comes
 * from the subclass that calls it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.ExpandableView;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsCallUsScreenBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableView abroadComponent;

  @NonNull
  public final CustomButtonView btnCall;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final CustomTextView waitingTime;

  /**
   * The six view fields are final and set only here. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected SettingsCallUsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableView abroadComponent, CustomButtonView btnCall, ImageView closeButton,
      ProgressBar loader, CustomTextView message, CustomTextView waitingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abroadComponent = abroadComponent;
    this.btnCall = btnCall;
    this.closeButton = closeButton;
    this.loader = loader;
    this.message = message;
    this.waitingTime = waitingTime;
  }

  @NonNull
  public static SettingsCallUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The app-wide default component is null unless DataBindingUtil.setDefaultComponent has been
    // called. Both non-deprecated entry points depend on it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCallUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated layout, and attachToRoot decides whether the
    // layout is also added to root.
    return ViewDataBinding.<SettingsCallUsScreenBinding>inflateInternal(inflater, R.layout.settings_call_us_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsCallUsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCallUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is passed, so the inflated root is neither attached to a parent nor given
    // layout parameters from one.
    return ViewDataBinding.<SettingsCallUsScreenBinding>inflateInternal(inflater, R.layout.settings_call_us_screen, null, false, component);
  }

  public static SettingsCallUsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsCallUsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id given here, not read from the view, and the result is
    // cast to this type.
    return (SettingsCallUsScreenBinding)bind(component, view, R.layout.settings_call_us_screen);
  }
}
