/*
 * Abstract data-binding base for the sign-up layout, exposing its login button, forgotten-password
 * link, password input and phone input as public final fields. Every inflate and bind overload
 * targets R.layout.accounts_sign_up_fragment. The overloads without a component argument forward
 * to DataBindingUtil's default component. The concrete binding returned is a subclass that
 * supplies the four views through the protected constructor.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;

public abstract class AccountsSignUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buttonLogin;

  @NonNull
  public final TextLinkView passwordForgotten;

  @NonNull
  public final CustomEditTextView passwordInput;

  @NonNull
  public final CustomEditTextView phoneInput;

  /**
   * Subclasses must pass the views in exactly this order; _localFieldCount is the number of
   * observable fields the base class tracks (0 in the implementation below).
   */
  protected AccountsSignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonView buttonLogin, TextLinkView passwordForgotten, CustomEditTextView passwordInput,
      CustomEditTextView phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.passwordForgotten = passwordForgotten;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
  }

  @NonNull
  public static AccountsSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AccountsSignUpFragmentBinding>inflateInternal(inflater, nl.melbelia.mijnsimyo.R.layout.accounts_sign_up_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<AccountsSignUpFragmentBinding>inflateInternal(inflater, nl.melbelia.mijnsimyo.R.layout.accounts_sign_up_fragment, null, false, component);
  }

  public static AccountsSignUpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsSignUpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout rather than inflating a new
    // one.
    return (AccountsSignUpFragmentBinding)bind(component, view, nl.melbelia.mijnsimyo.R.layout.accounts_sign_up_fragment);
  }
}
