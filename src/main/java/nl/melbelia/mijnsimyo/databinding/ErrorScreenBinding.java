/*
 * Abstract data-binding base for the error screen layout. It exposes two containers, one for no
 * connection and one for unknown errors, plus go-back, settings and try-again buttons, an image, a
 * title and a text as public final fields. Each inflate and bind overload targets
 * R.layout.error_screen, and the overloads without a component argument use DataBindingUtil's
 * default component. A concrete subclass supplies the views through the protected constructor.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.FlatButtonView;

public abstract class ErrorScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView btnGoBack;

  @NonNull
  public final FlatButtonView btnSettings;

  @NonNull
  public final CustomButtonView btnTryAgain;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout noConnectionContainer;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final LinearLayout unknownErrorContainer;

  /**
   * Subclasses must pass the eight views in this parameter order; _localFieldCount is the number
   * of observable fields tracked by the base class.
   */
  protected ErrorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonView btnGoBack, FlatButtonView btnSettings, CustomButtonView btnTryAgain,
      ImageView img, LinearLayout noConnectionContainer, CustomTextView text,
      CustomTextView title, LinearLayout unknownErrorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoBack = btnGoBack;
    this.btnSettings = btnSettings;
    this.btnTryAgain = btnTryAgain;
    this.img = img;
    this.noConnectionContainer = noConnectionContainer;
    this.text = text;
    this.title = title;
    this.unknownErrorContainer = unknownErrorContainer;
  }

  @NonNull
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true; otherwise root supplies only
    // layout parameters.
    return ViewDataBinding.<ErrorScreenBinding>inflateInternal(inflater, nl.melbelia.mijnsimyo.R.layout.error_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ErrorScreenBinding>inflateInternal(inflater, nl.melbelia.mijnsimyo.R.layout.error_screen, null, false, component);
  }

  public static ErrorScreenBinding bind(@NonNull View view) {
    // Binds an already inflated error screen view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type; no new views are inflated here.
    return (ErrorScreenBinding)bind(component, view, nl.melbelia.mijnsimyo.R.layout.error_screen);
  }
}
