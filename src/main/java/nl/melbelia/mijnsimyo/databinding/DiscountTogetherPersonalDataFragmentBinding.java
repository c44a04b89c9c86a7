/*
 * Declares typed handles for every view of the personal data layout, plus the static entry points
 * that produce them. The inflate overloads pass R.layout.discount_together_personal_data_fragment
 * to ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that already
 * exists. Both paths return an instance whose constructor fills each public final field once.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated ones, which do the work.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomCheckBox;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;
import nl.melbelia.mijnsimyo.view.core.CustomSpinnerView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;

public abstract class DiscountTogetherPersonalDataFragmentBinding extends ViewDataBinding {
  /**
   * The fields are declared in alphabetical order of name, and the constructor parameters follow
   * that same order, not the order of the views in the layout.
   */
  @NonNull
  public final CustomCheckBox acceptComplete;

  @NonNull
  public final CustomCheckBox acceptConditions;

  @NonNull
  public final CustomCheckBox acceptNewsletter;

  @NonNull
  public final CustomCheckBox acceptNumberPorting;

  @NonNull
  public final LinearLayout bundlesContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods through this handle.
   */
  @NonNull
  public final View bundlesDivider;

  @NonNull
  public final CustomButtonView buttonComplete;

  @NonNull
  public final TextLinkView buttonEditChildData;

  @NonNull
  public final TextLinkView buttonEditData;

  @NonNull
  public final TextLinkView buttonEditOrder;

  @NonNull
  public final CustomTextView connectionFee;

  @NonNull
  public final CustomTextView discount;

  @NonNull
  public final CustomTextView duration;

  @NonNull
  public final CustomEditTextView editPersonalMessage;

  @NonNull
  public final CustomTextView formAddress;

  @NonNull
  public final CustomTextView formBirth;

  @NonNull
  public final CustomTextView formChildBirth;

  @NonNull
  public final CustomTextView formChildEmail;

  @NonNull
  public final CustomTextView formChildName;

  @NonNull
  public final CustomTextView formChildNumberPorting;

  @NonNull
  public final CustomTextView formEmail;

  @NonNull
  public final CustomTextView formIban;

  /**
   * The IBAN text, its icon and their container are three separate handles. Hiding the container
   * does not change the state of the other two handles.
   */
  @NonNull
  public final LinearLayout formIbanContainer;

  @NonNull
  public final ImageView formIbanIcon;

  @NonNull
  public final CustomTextView formName;

  @NonNull
  public final TextLinkView linkContractPdf;

  @NonNull
  public final TextLinkView linkOverviewPdf;

  @NonNull
  public final TextLinkView linkPrivacy;

  /**
   * A CustomSpinnerView, distinct from the ProgressBar held in loader below. The two can be shown
   * and hidden independently.
   */
  @NonNull
  public final CustomSpinnerView linksLoader;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CustomTextView originalConnectionFee;

  @NonNull
  public final CustomTextView personalMessageTitle;

  @NonNull
  public final ImageView samenKortingInfo;

  @NonNull
  public final CustomTextView titleChildData;

  @NonNull
  public final CustomTextView totalPrice;

  @NonNull
  public final LinearLayout uspFlexibleContainer;

  /**
   * Arguments are positional and many share a type: eighteen are CustomTextView and six are
   * TextLinkView. A subclass that swaps two arguments of the same type still compiles but wires
   * the wrong view to the field. Each argument is stored exactly once and is never reassigned.
   */
  protected DiscountTogetherPersonalDataFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCheckBox acceptComplete, CustomCheckBox acceptConditions,
      CustomCheckBox acceptNewsletter, CustomCheckBox acceptNumberPorting,
      LinearLayout bundlesContainer, View bundlesDivider, CustomButtonView buttonComplete,
      TextLinkView buttonEditChildData, TextLinkView buttonEditData, TextLinkView buttonEditOrder,
      CustomTextView connectionFee, CustomTextView discount, CustomTextView duration,
      CustomEditTextView editPersonalMessage, CustomTextView formAddress, CustomTextView formBirth,
      CustomTextView formChildBirth, CustomTextView formChildEmail, CustomTextView formChildName,
      CustomTextView formChildNumberPorting, CustomTextView formEmail, CustomTextView formIban,
      LinearLayout formIbanContainer, ImageView formIbanIcon, CustomTextView formName,
      TextLinkView linkContractPdf, TextLinkView linkOverviewPdf, TextLinkView linkPrivacy,
      CustomSpinnerView linksLoader, ProgressBar loader, CustomTextView originalConnectionFee,
      CustomTextView personalMessageTitle, ImageView samenKortingInfo,
      CustomTextView titleChildData, CustomTextView totalPrice,
      LinearLayout uspFlexibleContainer) {
    // _localFieldCount tells the base class how many observable fields to track. The
    // implementation subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptComplete = acceptComplete;
    this.acceptConditions = acceptConditions;
    this.acceptNewsletter = acceptNewsletter;
    this.acceptNumberPorting = acceptNumberPorting;
    this.bundlesContainer = bundlesContainer;
    this.bundlesDivider = bundlesDivider;
    this.buttonComplete = buttonComplete;
    this.buttonEditChildData = buttonEditChildData;
    this.buttonEditData = buttonEditData;
    this.buttonEditOrder = buttonEditOrder;
    this.connectionFee = connectionFee;
    this.discount = discount;
    this.duration = duration;
    this.editPersonalMessage = editPersonalMessage;
    this.formAddress = formAddress;
    this.formBirth = formBirth;
    this.formChildBirth = formChildBirth;
    this.formChildEmail = formChildEmail;
    this.formChildName = formChildName;
    this.formChildNumberPorting = formChildNumberPorting;
    this.formEmail = formEmail;
    this.formIban = formIban;
    this.formIbanContainer = formIbanContainer;
    this.formIbanIcon = formIbanIcon;
    this.formName = formName;
    this.linkContractPdf = linkContractPdf;
    this.linkOverviewPdf = linkOverviewPdf;
    this.linkPrivacy = linkPrivacy;
    this.linksLoader = linksLoader;
    this.loader = loader;
    this.originalConnectionFee = originalConnectionFee;
    this.personalMessageTitle = personalMessageTitle;
    this.samenKortingInfo = samenKortingInfo;
    this.titleChildData = titleChildData;
    this.totalPrice = totalPrice;
    this.uspFlexibleContainer = uspFlexibleContainer;
  }

  @NonNull
  public static DiscountTogetherPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one has been set for
    // the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountTogetherPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated against root. When attachToRoot is true it is also added to root as a
    // child.
    return ViewDataBinding.<DiscountTogetherPersonalDataFragmentBinding>inflateInternal(inflater, R.layout.discount_together_personal_data_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountTogetherPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the caller must attach
    // the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountTogetherPersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null and false correspond to the parent-less inflate above.
    return ViewDataBinding.<DiscountTogetherPersonalDataFragmentBinding>inflateInternal(inflater, R.layout.discount_together_personal_data_fragment, null, false, component);
  }

  public static DiscountTogetherPersonalDataFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that is already inflated, instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountTogetherPersonalDataFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id. The cast relies on that lookup
    // producing an instance of this type.
    return (DiscountTogetherPersonalDataFragmentBinding)bind(component, view, R.layout.discount_together_personal_data_fragment);
  }
}
