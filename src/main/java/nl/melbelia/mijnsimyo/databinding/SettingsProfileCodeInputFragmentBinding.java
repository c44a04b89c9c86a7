/*
 * Declares the typed handle for the code-input settings layout: a code field, a linear content
 * container and a title text view, held as final fields that the constructor sets once. Every
 * static inflate overload ends in inflateInternal with the same layout resource, and the bind
 * overloads attach to a view that is already inflated. The overloads without a component pass the
 * default component from DataBindingUtil.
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
import nl.melbelia.mijnsimyo.view.core.CodeInputFieldView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsProfileCodeInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CodeInputFieldView codeInput;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomTextView title;

  /**
   * Called by the implementing subclass with views already resolved from the layout; the local
   * field count is the number of observable fields the base class tracks.
   */
  protected SettingsProfileCodeInputFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CodeInputFieldView codeInput, LinearLayout content, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static SettingsProfileCodeInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsProfileCodeInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SettingsProfileCodeInputFragmentBinding>inflateInternal(inflater, R.layout.settings_profile_code_input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsProfileCodeInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsProfileCodeInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<SettingsProfileCodeInputFragmentBinding>inflateInternal(inflater, R.layout.settings_profile_code_input_fragment, null, false, component);
  }

  public static SettingsProfileCodeInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsProfileCodeInputFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells the base class which binding to build for this view; the result
    // is cast to this type.
    return (SettingsProfileCodeInputFragmentBinding)bind(component, view, R.layout.settings_profile_code_input_fragment);
  }
}
