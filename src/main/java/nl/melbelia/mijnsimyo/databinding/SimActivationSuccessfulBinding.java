/*
 * Declares the data-binding class for the sim_activation_successful layout, which holds its six
 * views as final fields set once in the constructor. The inflate and bind overloads without a
 * component argument add DataBindingUtil.getDefaultComponent(). They then delegate to the
 * overloads that pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The library picks the concrete subclass to create for that id.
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
import nl.melbelia.mijnsimyo.view.ExpandableView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SimActivationSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView body;

  @NonNull
  public final ReliefButton btn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ExpandableView multipleSimcards;

  @NonNull
  public final CustomTextView pincode;

  @NonNull
  public final CustomTextView title;

  /**
   * The subclass passes the views it mapped from the layout in this parameter order; the local
   * field count goes to ViewDataBinding unchanged.
   */
  protected SimActivationSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView body, ReliefButton btn, ImageView closeButton,
      ExpandableView multipleSimcards, CustomTextView pincode, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btn = btn;
    this.closeButton = closeButton;
    this.multipleSimcards = multipleSimcards;
    this.pincode = pincode;
    this.title = title;
  }

  @NonNull
  public static SimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Acts like passing no parent: the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id and this class must agree; the generic parameter only fixes the return type.
    return ViewDataBinding.<SimActivationSuccessfulBinding>inflateInternal(inflater, R.layout.sim_activation_successful, null, false, component);
  }

  @NonNull
  public static SimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged, so when it is true the new view is added to root.
    return ViewDataBinding.<SimActivationSuccessfulBinding>inflateInternal(inflater, R.layout.sim_activation_successful, root, attachToRoot, component);
  }

  public static SimActivationSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimActivationSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from sim_activation_successful, because the result of bind is
    // cast to this type.
    return (SimActivationSuccessfulBinding)bind(component, view, R.layout.sim_activation_successful);
  }
}
