/*
 * Declares typed, non-null handles to the views of the p2p_check_personal_data_fragment layout:
 * four form text views for name, birth, email and address, an age error block, a progress loader,
 * a USP container, and edit and continue buttons. The protected constructor assigns each field
 * once from views that a concrete subclass has already found in the inflated tree. Every inflate
 * and bind overload ends in ViewDataBinding with this layout id, and the overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class P2pCheckPersonalDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ageError;

  @NonNull
  public final CustomButtonView buttonContinue;

  @NonNull
  public final CustomButtonView buttonEdit;

  @NonNull
  public final CustomTextView formAddress;

  @NonNull
  public final CustomTextView formBirth;

  @NonNull
  public final CustomTextView formEmail;

  @NonNull
  public final CustomTextView formName;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout uspFlexibleContainer;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The view arguments
   * arrive in the order the subclass casts them out of its mapped array, so their positions must
   * match the fields.
   */
  protected P2pCheckPersonalDataFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ageError, CustomButtonView buttonContinue,
      CustomButtonView buttonEdit, CustomTextView formAddress, CustomTextView formBirth,
      CustomTextView formEmail, CustomTextView formName, ProgressBar loader,
      LinearLayout uspFlexibleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageError = ageError;
    this.buttonContinue = buttonContinue;
    this.buttonEdit = buttonEdit;
    this.formAddress = formAddress;
    this.formBirth = formBirth;
    this.formEmail = formEmail;
    this.formName = formName;
    this.loader = loader;
    this.uspFlexibleContainer = uspFlexibleContainer;
  }

  @NonNull
  public static P2pCheckPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pCheckPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, but inflateInternal still returns the
    // binding for the layout's own root view, never for the container.
    return ViewDataBinding.<P2pCheckPersonalDataFragmentBinding>inflateInternal(inflater, R.layout.p2p_check_personal_data_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static P2pCheckPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pCheckPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<P2pCheckPersonalDataFragmentBinding>inflateInternal(inflater, R.layout.p2p_check_personal_data_fragment, null, false, component);
  }

  public static P2pCheckPersonalDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pCheckPersonalDataFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The base bind chooses the binding class by layout id,
    // so the cast holds only for a view inflated from p2p_check_personal_data_fragment.
    return (P2pCheckPersonalDataFragmentBinding)bind(component, view, R.layout.p2p_check_personal_data_fragment);
  }
}
