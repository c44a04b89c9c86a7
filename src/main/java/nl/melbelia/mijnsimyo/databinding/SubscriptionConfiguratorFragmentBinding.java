/*
 * Holds final references to the views of the subscription_configurator_fragment layout that screen
 * code works with, plus static factories that create or wrap an instance. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The library returns a concrete subclass such as SubscriptionConfiguratorFragmentBindingImpl,
 * which collects the views and passes them to the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and those that take one are
 * deprecated. The fields are assigned once in the constructor and never change afterwards.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.cards.RadioCardItemView;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

/**
 * Abstract, so instances come only through the static factories or a subclass; the class exposes
 * view fields only, with no variable setters.
 */
public abstract class SubscriptionConfiguratorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationBanner;

  @NonNull
  public final CustomButtonView buttonConfirm;

  @NonNull
  public final RadioCardItemView completeOff;

  @NonNull
  public final RadioCardItemView completeOn;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Like voiceKpnEligible, this FrameLayout has its tag cleared by
   * SubscriptionConfiguratorFragmentBindingImpl right after construction.
   */
  @NonNull
  public final FrameLayout dataKpnEligible;

  @NonNull
  public final LinearLayout dataOptions;

  @NonNull
  public final RadioCardItemView durationMonth;

  @NonNull
  public final RadioCardItemView durationTwoYears;

  @NonNull
  public final RadioCardItemView durationYear;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView infoData;

  @NonNull
  public final ImageView infoDuration;

  @NonNull
  public final ImageView infoKpnComplete;

  @NonNull
  public final ImageView infoVoice;

  @NonNull
  public final LinearLayout kpnCompleteContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout uspFlexibleContainer;

  @NonNull
  public final FrameLayout voiceKpnEligible;

  @NonNull
  public final LinearLayout voiceOptions;

  /**
   * Receives views the subclass has already found, in a fixed parameter order. Swapping two
   * arguments of the same type, such as the three duration cards, still compiles and stores the
   * wrong view in a field. _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected SubscriptionConfiguratorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationBanner, CustomButtonView buttonConfirm,
      RadioCardItemView completeOff, RadioCardItemView completeOn, LinearLayout contentContainer,
      FrameLayout dataKpnEligible, LinearLayout dataOptions, RadioCardItemView durationMonth,
      RadioCardItemView durationTwoYears, RadioCardItemView durationYear, ImageView imageBanner,
      ImageView infoData, ImageView infoDuration, ImageView infoKpnComplete, ImageView infoVoice,
      LinearLayout kpnCompleteContainer, ProgressBar loader, LinearLayout uspFlexibleContainer,
      FrameLayout voiceKpnEligible, LinearLayout voiceOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationBanner = animationBanner;
    this.buttonConfirm = buttonConfirm;
    this.completeOff = completeOff;
    this.completeOn = completeOn;
    this.contentContainer = contentContainer;
    this.dataKpnEligible = dataKpnEligible;
    this.dataOptions = dataOptions;
    this.durationMonth = durationMonth;
    this.durationTwoYears = durationTwoYears;
    this.durationYear = durationYear;
    this.imageBanner = imageBanner;
    this.infoData = infoData;
    this.infoDuration = infoDuration;
    this.infoKpnComplete = infoKpnComplete;
    this.infoVoice = infoVoice;
    this.kpnCompleteContainer = kpnCompleteContainer;
    this.loader = loader;
    this.uspFlexibleContainer = uspFlexibleContainer;
    this.voiceKpnEligible = voiceKpnEligible;
    this.voiceOptions = voiceOptions;
  }

  /**
   * Inflates a fresh view tree. With attachToRoot false, root only supplies layout parameters, and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SubscriptionConfiguratorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionConfiguratorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionConfiguratorFragmentBinding>inflateInternal(inflater, R.layout.subscription_configurator_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent-derived layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static SubscriptionConfiguratorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionConfiguratorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionConfiguratorFragmentBinding>inflateInternal(inflater, R.layout.subscription_configurator_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static SubscriptionConfiguratorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionConfiguratorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a
    // SubscriptionConfiguratorFragmentBinding subclass; otherwise it throws ClassCastException.
    return (SubscriptionConfiguratorFragmentBinding)bind(component, view, R.layout.subscription_configurator_fragment);
  }
}
