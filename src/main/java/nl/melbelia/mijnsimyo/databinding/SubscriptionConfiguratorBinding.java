/*
 * Declares the data-binding view holder for the subscription_configurator layout: 26 public view
 * fields covering bundle lists, check boxes, a button, a spinner and text views. One of these
 * fields, subscriptionMainView, receives the root. The class is abstract, and a concrete subclass
 * such as SubscriptionConfiguratorBindingImpl fills the fields through the protected constructor.
 * The static inflate and bind methods hand the work to ViewDataBinding. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads that take one.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomSpinnerView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.subscription.BundleListView;

public abstract class SubscriptionConfiguratorBinding extends ViewDataBinding {
  @NonNull
  public final View blockedDataBundleHandler;

  @NonNull
  public final View blockedVoiceBundleHandler;

  @NonNull
  public final ImageView campaignTag;

  @NonNull
  public final CustomTextView completeDisclaimer;

  @NonNull
  public final ImageView completeLabel;

  @NonNull
  public final BundleListView dataBundleContainer;

  @NonNull
  public final LinearLayout dataBundleHeader;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomTextView importantInformationLink;

  @NonNull
  public final ImageView infoData;

  @NonNull
  public final ImageView infoVoice;

  @NonNull
  public final CustomButtonView nextButton;

  @NonNull
  public final CheckBox noDataCheck;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final CustomTextView noDataLabel;

  @NonNull
  public final CustomTextView noDataNow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomSpinnerView spinner;

  @NonNull
  public final LinearLayout subscriptionMainView;

  @NonNull
  public final CustomTextView temporaryOfferMessage;

  @NonNull
  public final CheckBox unlimitedSmsCheck;

  @NonNull
  public final LinearLayout unlimitedSmsContainer;

  @NonNull
  public final CustomTextView unlimitedSmsPrice;

  @NonNull
  public final CustomTextView unlimitedSmsText;

  @NonNull
  public final BundleListView voiceBundleContainer;

  @NonNull
  public final LinearLayout voiceBundleHeader;

  /**
   * Parameters arrive in field order and are stored as given. _localFieldCount is passed to
   * ViewDataBinding to size its tracking of observed fields; the implementation in this document
   * passes 0.
   */
  protected SubscriptionConfiguratorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blockedDataBundleHandler, View blockedVoiceBundleHandler,
      ImageView campaignTag, CustomTextView completeDisclaimer, ImageView completeLabel,
      BundleListView dataBundleContainer, LinearLayout dataBundleHeader, ImageView headerBackButton,
      CustomTextView importantInformationLink, ImageView infoData, ImageView infoVoice,
      CustomButtonView nextButton, CheckBox noDataCheck, LinearLayout noDataContainer,
      CustomTextView noDataLabel, CustomTextView noDataNow, ScrollView scrollView,
      CustomSpinnerView spinner, LinearLayout subscriptionMainView,
      CustomTextView temporaryOfferMessage, CheckBox unlimitedSmsCheck,
      LinearLayout unlimitedSmsContainer, CustomTextView unlimitedSmsPrice,
      CustomTextView unlimitedSmsText, BundleListView voiceBundleContainer,
      LinearLayout voiceBundleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedDataBundleHandler = blockedDataBundleHandler;
    this.blockedVoiceBundleHandler = blockedVoiceBundleHandler;
    this.campaignTag = campaignTag;
    this.completeDisclaimer = completeDisclaimer;
    this.completeLabel = completeLabel;
    this.dataBundleContainer = dataBundleContainer;
    this.dataBundleHeader = dataBundleHeader;
    this.headerBackButton = headerBackButton;
    this.importantInformationLink = importantInformationLink;
    this.infoData = infoData;
    this.infoVoice = infoVoice;
    this.nextButton = nextButton;
    this.noDataCheck = noDataCheck;
    this.noDataContainer = noDataContainer;
    this.noDataLabel = noDataLabel;
    this.noDataNow = noDataNow;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.subscriptionMainView = subscriptionMainView;
    this.temporaryOfferMessage = temporaryOfferMessage;
    this.unlimitedSmsCheck = unlimitedSmsCheck;
    this.unlimitedSmsContainer = unlimitedSmsContainer;
    this.unlimitedSmsPrice = unlimitedSmsPrice;
    this.unlimitedSmsText = unlimitedSmsText;
    this.voiceBundleContainer = voiceBundleContainer;
    this.voiceBundleHeader = voiceBundleHeader;
  }

  @NonNull
  public static SubscriptionConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout; the explicit type argument fixes the result
    // type.
    return ViewDataBinding.<SubscriptionConfiguratorBinding>inflateInternal(inflater, R.layout.subscription_configurator, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean the returned binding's root has no parent and no
    // layout parameters from one.
    return ViewDataBinding.<SubscriptionConfiguratorBinding>inflateInternal(inflater, R.layout.subscription_configurator, null, false, component);
  }

  public static SubscriptionConfiguratorBinding bind(@NonNull View view) {
    // Forwards with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionConfiguratorBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind creates the binding for the subscription_configurator layout id around
    // view; the cast narrows its base-type result.
    return (SubscriptionConfiguratorBinding)bind(component, view, R.layout.subscription_configurator);
  }
}
