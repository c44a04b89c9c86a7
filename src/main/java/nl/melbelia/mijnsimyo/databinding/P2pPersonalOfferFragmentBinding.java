/*
 * Declares typed, non-null handles to the views of the p2p_personal_offer_fragment layout. These
 * are price, fee and balance text, duration and deal labels, a credit info image, and containers
 * for content, bundles, deal header, balance and USPs, plus a progress loader and edit and
 * continue buttons. A concrete subclass locates these views in the inflated tree and passes them
 * to the protected constructor, which assigns each field once. Every static factory resolves to
 * ViewDataBinding's inflateInternal or bind with this layout id, and overloads without a component
 * use DataBindingUtil's default one.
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
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class P2pPersonalOfferFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView balance;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final LinearLayout bundleList;

  @NonNull
  public final CustomButtonView buttonContinue;

  @NonNull
  public final CustomButtonView buttonEdit;

  @NonNull
  public final CustomTextView connectionFee;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView creditInfo;

  @NonNull
  public final LinearLayout dealHeader;

  @NonNull
  public final CustomTextView dealLabel;

  @NonNull
  public final CustomTextView durationPeriod;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CustomTextView originalConnectionFee;

  @NonNull
  public final CustomTextView totalPrice;

  @NonNull
  public final LinearLayout uspFlexibleContainer;

  /**
   * Fifteen view parameters follow the base arguments in the same alphabetical order as the
   * fields, so a subclass's casts must line up by position. Two views of the same type swapped in
   * position would be accepted silently, since only differing types fail the cast.
   */
  protected P2pPersonalOfferFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView balance, LinearLayout balanceContainer,
      LinearLayout bundleList, CustomButtonView buttonContinue, CustomButtonView buttonEdit,
      CustomTextView connectionFee, LinearLayout content, ImageView creditInfo,
      LinearLayout dealHeader, CustomTextView dealLabel, CustomTextView durationPeriod,
      ProgressBar loader, CustomTextView originalConnectionFee, CustomTextView totalPrice,
      LinearLayout uspFlexibleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceContainer = balanceContainer;
    this.bundleList = bundleList;
    this.buttonContinue = buttonContinue;
    this.buttonEdit = buttonEdit;
    this.connectionFee = connectionFee;
    this.content = content;
    this.creditInfo = creditInfo;
    this.dealHeader = dealHeader;
    this.dealLabel = dealLabel;
    this.durationPeriod = durationPeriod;
    this.loader = loader;
    this.originalConnectionFee = originalConnectionFee;
    this.totalPrice = totalPrice;
    this.uspFlexibleContainer = uspFlexibleContainer;
  }

  @NonNull
  public static P2pPersonalOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pPersonalOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, but the returned binding still wraps
    // the layout's own root view.
    return ViewDataBinding.<P2pPersonalOfferFragmentBinding>inflateInternal(inflater, R.layout.p2p_personal_offer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static P2pPersonalOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pPersonalOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<P2pPersonalOfferFragmentBinding>inflateInternal(inflater, R.layout.p2p_personal_offer_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static P2pPersonalOfferFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pPersonalOfferFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so the cast holds only for views
    // inflated from p2p_personal_offer_fragment.
    return (P2pPersonalOfferFragmentBinding)bind(component, view, R.layout.p2p_personal_offer_fragment);
  }
}
