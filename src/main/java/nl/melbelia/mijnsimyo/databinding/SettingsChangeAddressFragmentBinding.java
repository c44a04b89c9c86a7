/*
 * Exposes fourteen views of the settings_change_address_fragment layout as public final fields.
 * The views cover a postcode and house-number entry, a lookup area with a spinner and a detail
 * line, a manual street and city area, and confirm and cancel buttons. Static inflate and bind
 * methods hand R.layout.settings_change_address_fragment to ViewDataBinding, which creates the
 * concrete subclass. That subclass passes the located views to the protected constructor, which
 * stores them unchanged. Callers reach the views only through these fields and never look them up
 * themselves.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsChangeAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addressDetail;

  @NonNull
  public final LinearLayout addressLookupContainer;

  @NonNull
  public final LinearLayout addressManuallyContainer;

  @NonNull
  public final CustomButtonView buttonCancel;

  @NonNull
  public final CustomButtonView buttonConfirm;

  @NonNull
  public final CustomEditTextView cityInput;

  @NonNull
  public final CustomTextView currentAddress;

  @NonNull
  public final CustomEditTextView houseNumberAddition;

  @NonNull
  public final CustomEditTextView houseNumberInput;

  @NonNull
  public final ContentLoadingProgressBar lookupSpinner;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CustomEditTextView streetInput;

  @NonNull
  public final LinearLayout wrongCombination;

  @NonNull
  public final CustomEditTextView zipInput;

  /**
   * Parameters follow the field names in alphabetical order, not their order on screen. Several
   * share a type (three LinearLayouts and five CustomEditTextViews), so a swapped pair would still
   * compile, and the subclass must pass each one in exactly this position.
   */
  protected SettingsChangeAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView addressDetail, LinearLayout addressLookupContainer,
      LinearLayout addressManuallyContainer, CustomButtonView buttonCancel,
      CustomButtonView buttonConfirm, CustomEditTextView cityInput, CustomTextView currentAddress,
      CustomEditTextView houseNumberAddition, CustomEditTextView houseNumberInput,
      ContentLoadingProgressBar lookupSpinner, ScrollView scroll, CustomEditTextView streetInput,
      LinearLayout wrongCombination, CustomEditTextView zipInput) {
    // Forwarded to ViewDataBinding before any field is set. Java requires this ordering, and the
    // base class needs the root view and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetail = addressDetail;
    this.addressLookupContainer = addressLookupContainer;
    this.addressManuallyContainer = addressManuallyContainer;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.cityInput = cityInput;
    this.currentAddress = currentAddress;
    this.houseNumberAddition = houseNumberAddition;
    this.houseNumberInput = houseNumberInput;
    this.lookupSpinner = lookupSpinner;
    this.scroll = scroll;
    this.streetInput = streetInput;
    this.wrongCombination = wrongCombination;
    this.zipInput = zipInput;
  }

  @NonNull
  public static SettingsChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Prefer this over the four-argument form, which is
    // marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets a caller supply a component other than the default. root gives
    // layout parameters, and attachToRoot decides whether the layout is also added to root.
    return ViewDataBinding.<SettingsChangeAddressFragmentBinding>inflateInternal(inflater, R.layout.settings_change_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container. The result must be added to a parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the inflated root stays detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<SettingsChangeAddressFragmentBinding>inflateInternal(inflater, R.layout.settings_change_address_fragment, null, false, component);
  }

  /**
   * For a view that was already inflated from settings_change_address_fragment, for example by a
   * fragment that inflated it another way.
   */
  public static SettingsChangeAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsChangeAddressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here, not one read from the view, selects which binding is built. The
    // cast narrows the general ViewDataBinding to this type.
    return (SettingsChangeAddressFragmentBinding)bind(component, view, R.layout.settings_change_address_fragment);
  }
}
