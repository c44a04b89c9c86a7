/*
 * Declares the data binding type for R.layout.esim_reorder_check_email_screen, exposing one view,
 * btnToOverview. The class is abstract, so its factories get instances from ViewDataBinding's
 * inflateInternal and bind, which create them from the layout id. Non-deprecated overloads fill in
 * DataBindingUtil's default component, and deprecated ones let the caller pass one.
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
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public abstract class EsimReorderCheckEmailScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView btnToOverview;

  protected EsimReorderCheckEmailScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButtonView btnToOverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToOverview = btnToOverview;
  }

  @NonNull
  public static EsimReorderCheckEmailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EsimReorderCheckEmailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes in this package, attachToRoot goes to the library inflation
    // itself instead of being applied with a separate addView.
    return ViewDataBinding.<EsimReorderCheckEmailScreenBinding>inflateInternal(inflater, R.layout.esim_reorder_check_email_screen, root, attachToRoot, component);
  }

  @NonNull
  public static EsimReorderCheckEmailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EsimReorderCheckEmailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<EsimReorderCheckEmailScreenBinding>inflateInternal(inflater, R.layout.esim_reorder_check_email_screen, null, false, component);
  }

  public static EsimReorderCheckEmailScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EsimReorderCheckEmailScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns a ViewDataBinding for the given layout id, hence the cast to this
    // type.
    return (EsimReorderCheckEmailScreenBinding)bind(component, view, R.layout.esim_reorder_check_email_screen);
  }
}
