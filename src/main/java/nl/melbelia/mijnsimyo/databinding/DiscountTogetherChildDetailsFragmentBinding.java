/*
 * Declares the typed view fields of the discount_together_child_details_fragment layout on top of
 * the data binding base class ViewDataBinding, and the static factories that create or attach to
 * that layout. This class is abstract: a concrete subclass fills every field through the protected
 * constructor, and DiscountTogetherChildDetailsFragmentBindingImpl in this document is one such
 * subclass. The inflate overloads funnel into ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads into ViewDataBinding.bind; overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Fields are final and set once, so a binding always refers
 * to the views of the one tree it was created for.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomCheckBox;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;
import nl.melbelia.mijnsimyo.view.core.CustomRadioView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;

public abstract class DiscountTogetherChildDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup businessRadioGroup;

  @NonNull
  public final CustomButtonView buttonContinue;

  @NonNull
  public final CustomEditTextView clientNumberEntry;

  @NonNull
  public final CustomTextView clientNumberHint;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomEditTextView dateEntry;

  @NonNull
  public final CustomEditTextView emailEntry;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final LinearLayout moreOptionsContainer;

  @NonNull
  public final CustomEditTextView nameEntry;

  @NonNull
  public final CustomTextView newNumberHint;

  @NonNull
  public final LinearLayout newNumberSuccess;

  @NonNull
  public final LinearLayout numberPortingContainer;

  @NonNull
  public final RadioGroup numberPortingRadioGroup;

  @NonNull
  public final TextLinkView optionsButton;

  @NonNull
  public final CustomRadioView optionsRadioAsap;

  @NonNull
  public final CustomRadioView optionsRadioContinue;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final CustomRadioView optionsRadioStandard;

  @NonNull
  public final CustomEditTextView phoneNumberEntry;

  @NonNull
  public final CustomRadioView radioBusinessNo;

  @NonNull
  public final CustomRadioView radioBusinessYes;

  @NonNull
  public final CustomRadioView radioFemale;

  @NonNull
  public final CustomRadioView radioMale;

  @NonNull
  public final CustomRadioView radioNewNumberNo;

  @NonNull
  public final CustomRadioView radioNewNumberYes;

  @NonNull
  public final CustomCheckBox useChildEmail;

  @NonNull
  public final CustomTextView uspLabel;

  @NonNull
  public final LinearLayout warning;

  /**
   * Subclasses pass the views in this exact parameter order, which is alphabetical by field name;
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * shown here passes 0.
   */
  protected DiscountTogetherChildDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup businessRadioGroup, CustomButtonView buttonContinue,
      CustomEditTextView clientNumberEntry, CustomTextView clientNumberHint, LinearLayout content,
      CustomEditTextView dateEntry, CustomEditTextView emailEntry, RadioGroup genderRadioGroup,
      LinearLayout moreOptionsContainer, CustomEditTextView nameEntry,
      CustomTextView newNumberHint, LinearLayout newNumberSuccess,
      LinearLayout numberPortingContainer, RadioGroup numberPortingRadioGroup,
      TextLinkView optionsButton, CustomRadioView optionsRadioAsap,
      CustomRadioView optionsRadioContinue, RadioGroup optionsRadioGroup,
      CustomRadioView optionsRadioStandard, CustomEditTextView phoneNumberEntry,
      CustomRadioView radioBusinessNo, CustomRadioView radioBusinessYes,
      CustomRadioView radioFemale, CustomRadioView radioMale, CustomRadioView radioNewNumberNo,
      CustomRadioView radioNewNumberYes, CustomCheckBox useChildEmail, CustomTextView uspLabel,
      LinearLayout warning) {
    // The base class receives the component and root before any field is assigned, so it does not
    // yet see the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.businessRadioGroup = businessRadioGroup;
    this.buttonContinue = buttonContinue;
    this.clientNumberEntry = clientNumberEntry;
    this.clientNumberHint = clientNumberHint;
    this.content = content;
    this.dateEntry = dateEntry;
    this.emailEntry = emailEntry;
    this.genderRadioGroup = genderRadioGroup;
    this.moreOptionsContainer = moreOptionsContainer;
    this.nameEntry = nameEntry;
    this.newNumberHint = newNumberHint;
    this.newNumberSuccess = newNumberSuccess;
    this.numberPortingContainer = numberPortingContainer;
    this.numberPortingRadioGroup = numberPortingRadioGroup;
    this.optionsButton = optionsButton;
    this.optionsRadioAsap = optionsRadioAsap;
    this.optionsRadioContinue = optionsRadioContinue;
    this.optionsRadioGroup = optionsRadioGroup;
    this.optionsRadioStandard = optionsRadioStandard;
    this.phoneNumberEntry = phoneNumberEntry;
    this.radioBusinessNo = radioBusinessNo;
    this.radioBusinessYes = radioBusinessYes;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNewNumberNo = radioNewNumberNo;
    this.radioNewNumberYes = radioNewNumberYes;
    this.useChildEmail = useChildEmail;
    this.uspLabel = uspLabel;
    this.warning = warning;
  }

  @NonNull
  public static DiscountTogetherChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one; this is the
    // overload to prefer over the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountTogetherChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the binding created for this layout id, typed through the explicit type argument.
    return ViewDataBinding.<DiscountTogetherChildDetailsFragmentBinding>inflateInternal(inflater, R.layout.discount_together_child_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountTogetherChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountTogetherChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload but with null parent and attachToRoot false, so the root is
    // created detached.
    return ViewDataBinding.<DiscountTogetherChildDetailsFragmentBinding>inflateInternal(inflater, R.layout.discount_together_child_details_fragment, null, false, component);
  }

  public static DiscountTogetherChildDetailsFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountTogetherChildDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind checks the view against this layout id and returns a binding
    // typed as the base class; the cast narrows it to this type.
    return (DiscountTogetherChildDetailsFragmentBinding)bind(component, view, R.layout.discount_together_child_details_fragment);
  }
}
