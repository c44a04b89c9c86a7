/*
 * Declares the view fields of the forced_update_screen data-binding layout: a title, a body text,
 * an image and an update button. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The non-deprecated overloads first
 * fill in DataBindingUtil.getDefaultComponent(). The fields are set only through the protected
 * constructor that subclasses call.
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

public abstract class ForcedUpdateScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomButtonView btnAppUpdate;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CustomTextView title;

  /**
   * Subclasses pass the views already found in the layout. This constructor only stores them and
   * hands the field count to ViewDataBinding unchanged.
   */
  protected ForcedUpdateScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView body, CustomButtonView btnAppUpdate, ImageView img,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnAppUpdate = btnAppUpdate;
    this.img = img;
    this.title = title;
  }

  @NonNull
  public static ForcedUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForcedUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so whether the layout is attached is
    // left to inflateInternal.
    return ViewDataBinding.<ForcedUpdateScreenBinding>inflateInternal(inflater, R.layout.forced_update_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ForcedUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForcedUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent available, null and false are passed, so the layout is inflated unattached.
    return ViewDataBinding.<ForcedUpdateScreenBinding>inflateInternal(inflater, R.layout.forced_update_screen, null, false, component);
  }

  @NonNull
  public static ForcedUpdateScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForcedUpdateScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id. The cast expects the binding made
    // for that id to be of this type.
    return (ForcedUpdateScreenBinding)bind(component, view, R.layout.forced_update_screen);
  }
}
