/*
 * Exposes the views of the sim_activation_confirm_contract layout as final public fields on a
 * data-binding class, so callers reach them directly instead of searching by id. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the library creates the concrete subclass.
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

public abstract class SimActivationConfirmContractBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomButtonView button;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomTextView download;

  /**
   * The subclass calls this after mapping the layout's views, passing them in this parameter
   * order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected SimActivationConfirmContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView body, CustomButtonView button, ImageView closeButton,
      CustomTextView download) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.button = button;
    this.closeButton = closeButton;
    this.download = download;
  }

  @NonNull
  public static SimActivationConfirmContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params from a container and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimActivationConfirmContractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout id fixes which binding the library builds; the generic parameter only sets the
    // declared return type.
    return ViewDataBinding.<SimActivationConfirmContractBinding>inflateInternal(inflater, R.layout.sim_activation_confirm_contract, null, false, component);
  }

  @NonNull
  public static SimActivationConfirmContractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimActivationConfirmContractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SimActivationConfirmContractBinding>inflateInternal(inflater, R.layout.sim_activation_confirm_contract, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static SimActivationConfirmContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimActivationConfirmContractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of sim_activation_confirm_contract, since bind
    // resolves the binding by that layout id.
    return (SimActivationConfirmContractBinding)bind(component, view, R.layout.sim_activation_confirm_contract);
  }
}
