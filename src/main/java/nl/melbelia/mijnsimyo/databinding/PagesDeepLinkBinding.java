/*
 * Declares the data-binding form of the pages_deep_link layout, whose one exposed view is the
 * fragment container FrameLayout. Its static inflate and bind methods pass the layout id and a
 * binding component to the ViewDataBinding base, which creates the concrete subclass. The
 * overloads without a component use DataBindingUtil's default component, and those with a
 * component are deprecated.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public abstract class PagesDeepLinkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The fragment
   * container reference is stored here so that every subclass exposes it the same way.
   */
  protected PagesDeepLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Uses the application-wide default component, which may be null if none was set.
   */
  @NonNull
  public static PagesDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagesDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pages_deep_link and returns the binding type that the
    // data-binding library maps to that layout.
    return ViewDataBinding.<PagesDeepLinkBinding>inflateInternal(inflater, R.layout.pages_deep_link, root, attachToRoot, component);
  }

  @NonNull
  public static PagesDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagesDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach set to false, so the result is never added to a container.
    return ViewDataBinding.<PagesDeepLinkBinding>inflateInternal(inflater, R.layout.pages_deep_link, null, false, component);
  }

  public static PagesDeepLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesDeepLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind, which finds the binding for this layout id.
    // The cast assumes that view was inflated from pages_deep_link.
    return (PagesDeepLinkBinding)bind(component, view, R.layout.pages_deep_link);
  }
}
