/*
 * Declares the data-binding holder for the order overview sheet: typed, final references to its
 * twenty child views, plus static inflate and bind entry points. Every entry point passes the
 * layout's resource ID into the data-binding library and casts the object it returns to this type.
 * The concrete subclass fills the fields through the protected constructor. Overloads without a
 * component argument supply DataBindingUtil's default component, while the deprecated ones take it
 * explicitly.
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

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

/**
 * Abstract, so only the implementation subclass, which maps views out of the inflated tree, can be
 * instantiated.
 */
public abstract class SubscriptionEditOrderOverviewSheetBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView balance;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final CustomTextView connectionFee;

  @NonNull
  public final ImageView creditInfo;

  @NonNull
  public final CustomTextView dataDeal;

  @NonNull
  public final CustomTextView dataPrice;

  @NonNull
  public final CustomTextView dataPriceDeal;

  @NonNull
  public final LinearLayout dataRow;

  @NonNull
  public final CustomTextView dataVolume;

  @NonNull
  public final CustomTextView dataVolumeOriginal;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View handlebar;

  @NonNull
  public final CustomTextView originalConnectionFee;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView totalPrice;

  @NonNull
  public final CustomTextView voiceDeal;

  @NonNull
  public final CustomTextView voicePrice;

  @NonNull
  public final CustomTextView voicePriceDeal;

  @NonNull
  public final LinearLayout voiceRow;

  @NonNull
  public final CustomTextView voiceVolume;

  @NonNull
  public final CustomTextView voiceVolumeOriginal;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so a subclass must match each
   * position exactly; _localFieldCount goes straight to ViewDataBinding.
   */
  protected SubscriptionEditOrderOverviewSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView balance, LinearLayout balanceContainer,
      CustomTextView connectionFee, ImageView creditInfo, CustomTextView dataDeal,
      CustomTextView dataPrice, CustomTextView dataPriceDeal, LinearLayout dataRow,
      CustomTextView dataVolume, CustomTextView dataVolumeOriginal, View handlebar,
      CustomTextView originalConnectionFee, CustomTextView title, CustomTextView totalPrice,
      CustomTextView voiceDeal, CustomTextView voicePrice, CustomTextView voicePriceDeal,
      LinearLayout voiceRow, CustomTextView voiceVolume, CustomTextView voiceVolumeOriginal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceContainer = balanceContainer;
    this.connectionFee = connectionFee;
    this.creditInfo = creditInfo;
    this.dataDeal = dataDeal;
    this.dataPrice = dataPrice;
    this.dataPriceDeal = dataPriceDeal;
    this.dataRow = dataRow;
    this.dataVolume = dataVolume;
    this.dataVolumeOriginal = dataVolumeOriginal;
    this.handlebar = handlebar;
    this.originalConnectionFee = originalConnectionFee;
    this.title = title;
    this.totalPrice = totalPrice;
    this.voiceDeal = voiceDeal;
    this.voicePrice = voicePrice;
    this.voicePriceDeal = voicePriceDeal;
    this.voiceRow = voiceRow;
    this.voiceVolume = voiceVolume;
    this.voiceVolumeOriginal = voiceVolumeOriginal;
  }

  @NonNull
  public static SubscriptionEditOrderOverviewSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so the inflate logic
    // stays in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionEditOrderOverviewSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and produces the binding; attachToRoot is passed
    // through, so attachment is handled by the library call rather than here.
    return ViewDataBinding.<SubscriptionEditOrderOverviewSheetBinding>inflateInternal(inflater, R.layout.subscription_edit_order_overview_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionEditOrderOverviewSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no attachment, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionEditOrderOverviewSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the sheet's root gets no layout params from a container.
    return ViewDataBinding.<SubscriptionEditOrderOverviewSheetBinding>inflateInternal(inflater, R.layout.subscription_edit_order_overview_sheet, null, false, component);
  }

  @NonNull
  public static SubscriptionEditOrderOverviewSheetBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, supplying the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionEditOrderOverviewSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view; the result is cast to
    // this type.
    return (SubscriptionEditOrderOverviewSheetBinding)bind(component, view, R.layout.subscription_edit_order_overview_sheet);
  }
}
