/*
 * Declares the public face of the data binding for the postpaid_usage_detail_sheet layout. It has
 * ten view fields: a handlebar, a title, an info text, a list container and six usage detail items
 * in inside and outside pairs for internet, calls and SMS. The class is abstract, and its factory
 * methods hand the work to the data binding library, which maps the layout id to the generated
 * subclass that fills these fields. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, so every path ends in inflateInternal or the library's
 * bind.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class PostpaidUsageDetailSheetBinding extends ViewDataBinding {
  @NonNull
  public final SimpleUsageDetailsCardItemView callInside;

  @NonNull
  public final SimpleUsageDetailsCardItemView callOutside;

  @NonNull
  public final View handlebar;

  @NonNull
  public final CustomTextView infoText;

  @NonNull
  public final SimpleUsageDetailsCardItemView internetInside;

  @NonNull
  public final SimpleUsageDetailsCardItemView internetOutside;

  @NonNull
  public final SimpleUsageDetailsCardItemView smsInside;

  @NonNull
  public final SimpleUsageDetailsCardItemView smsOutside;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final LinearLayout usageDetailList;

  protected PostpaidUsageDetailSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleUsageDetailsCardItemView callInside, SimpleUsageDetailsCardItemView callOutside,
      View handlebar, CustomTextView infoText, SimpleUsageDetailsCardItemView internetInside,
      SimpleUsageDetailsCardItemView internetOutside, SimpleUsageDetailsCardItemView smsInside,
      SimpleUsageDetailsCardItemView smsOutside, CustomTextView title, LinearLayout usageDetailList) {
    // The fields are assigned once, from views the subclass has already located. The local field
    // count goes to ViewDataBinding, which sizes its tracking of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.callInside = callInside;
    this.callOutside = callOutside;
    this.handlebar = handlebar;
    this.infoText = infoText;
    this.internetInside = internetInside;
    this.internetOutside = internetOutside;
    this.smsInside = smsInside;
    this.smsOutside = smsOutside;
    this.title = title;
    this.usageDetailList = usageDetailList;
  }

  @NonNull
  public static PostpaidUsageDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers that do not use a custom component
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostpaidUsageDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step. attachToRoot is
    // handled by the inflater itself rather than by a separate addView.
    return ViewDataBinding.<PostpaidUsageDetailSheetBinding>inflateInternal(inflater, R.layout.postpaid_usage_detail_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PostpaidUsageDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostpaidUsageDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same as the three-argument form called with
    // null and false.
    return ViewDataBinding.<PostpaidUsageDetailSheetBinding>inflateInternal(inflater, R.layout.postpaid_usage_detail_sheet, null, false, component);
  }

  public static PostpaidUsageDetailSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostpaidUsageDetailSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind finds the generated binding registered for this layout id and applies it
    // to view. The result is cast back because that call is typed generically.
    return (PostpaidUsageDetailSheetBinding)bind(component, view, R.layout.postpaid_usage_detail_sheet);
  }
}
