/*
 * Gives typed access to the six views of the update-password login layout. A fragment gets an
 * instance from one of the inflate methods or from bind. Each of these passes the default
 * DataBindingComponent to ViewDataBinding, which builds the concrete binding and hands the views
 * it finds to the protected constructor, which stores them in the final fields.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;

/**
 * Abstract data-binding base for R.layout.accounts_login_update_password_fragment, with
 * AccountsLoginUpdatePasswordFragmentBindingImpl as the concrete class. The views come in
 * alphabetical field order, which is also the order of the constructor arguments.
 */
public abstract class AccountsLoginUpdatePasswordFragmentBinding extends ViewDataBinding {
  /**
   * Public for direct use by the owning fragment; assigned only once, in the constructor.
   */
  @NonNull
  public final CustomTextView bodyText;

  @NonNull
  public final CustomButtonView buttonLogin;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final TextLinkView passwordForgotten;

  @NonNull
  public final CustomEditTextView passwordInput;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the concrete class supplies its value.
   * The view arguments are taken by position, so each must match the field in the same place.
   */
  protected AccountsLoginUpdatePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView bodyText, CustomButtonView buttonLogin,
      ImageView headerBackButton, TextLinkView passwordForgotten, CustomEditTextView passwordInput,
      RelativeLayout serviceMainHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.buttonLogin = buttonLogin;
    this.headerBackButton = headerBackButton;
    this.passwordForgotten = passwordForgotten;
    this.passwordInput = passwordInput;
    this.serviceMainHeader = serviceMainHeader;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static AccountsLoginUpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountsLoginUpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that Data Binding creates for
    // it, typed by the call's type argument.
    return ViewDataBinding.<AccountsLoginUpdatePasswordFragmentBinding>inflateInternal(inflater, R.layout.accounts_login_update_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsLoginUpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AccountsLoginUpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsLoginUpdatePasswordFragmentBinding>inflateInternal(inflater, R.layout.accounts_login_update_password_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating the layout again.
   */
  public static AccountsLoginUpdatePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AccountsLoginUpdatePasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.accounts_login_update_password_fragment.
    return (AccountsLoginUpdatePasswordFragmentBinding)bind(component, view, R.layout.accounts_login_update_password_fragment);
  }
}
