/*
 * Typed handle for the quick-usage settings layout, exposing a single LinearLayout named userList.
 * The inflate overloads route through inflateInternal with this layout resource, and the bind
 * overloads wrap an existing view. Variants without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class SettingsQuickUsageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout userList;

  /**
   * Receives userList already looked up by the implementing subclass; the field is final and is
   * set only here.
   */
  protected SettingsQuickUsageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userList = userList;
  }

  @NonNull
  public static SettingsQuickUsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsQuickUsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<SettingsQuickUsageFragmentBinding>inflateInternal(inflater, R.layout.settings_quick_usage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsQuickUsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsQuickUsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the root view itself.
    return ViewDataBinding.<SettingsQuickUsageFragmentBinding>inflateInternal(inflater, R.layout.settings_quick_usage_fragment, null, false, component);
  }

  public static SettingsQuickUsageFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsQuickUsageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingsQuickUsageFragmentBinding)bind(component, view, R.layout.settings_quick_usage_fragment);
  }
}
