/*
 * Declares the data-binding holder for settings_network_fragment, exposing domestic and abroad
 * switch rows with their containers and progress bars, a data-ceiling card, voicemail link cards,
 * a rates view and an abroad notice text. It also carries one bindable variable, the network
 * options object from SettingsService, held in mNetworkOptions. setNetworkOptions is left to the
 * concrete binding class, and getNetworkOptions returns whatever that field holds. Every inflate
 * and bind overload ends in a ViewDataBinding helper keyed by this layout ID, and overloads
 * without a component argument fill in DataBindingUtil's default.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService;
import nl.melbelia.mijnsimyo.view.ExpandableView;
import nl.melbelia.mijnsimyo.view.cards.LinkCardItemView;
import nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView;
import nl.melbelia.mijnsimyo.view.cards.SwitchCardItemView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class SettingsNetworkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCardItemView abroadInternet;

  @NonNull
  public final CustomTextView abroadNotice;

  @NonNull
  public final SwitchCardItemView abroadVoice;

  @NonNull
  public final LinearLayout containerAbroad;

  @NonNull
  public final LinearLayout containerDataCeiling;

  @NonNull
  public final LinearLayout containerDomestic;

  @NonNull
  public final SimpleCardItemView dataCeiling;

  @NonNull
  public final SwitchCardItemView domesticInternet;

  @NonNull
  public final SwitchCardItemView domesticVoice;

  @NonNull
  public final ExpandableView rates;

  @NonNull
  public final ProgressBar spinnerAbroad;

  @NonNull
  public final ProgressBar spinnerDomestic;

  @NonNull
  public final LinkCardItemView voicemailOff;

  @NonNull
  public final LinkCardItemView voicemailOn;

  @NonNull
  public final LinkCardItemView voicemailSetup;

  @Bindable
  protected SettingsService.Network mNetworkOptions;

  /**
   * The fifteen views arrive in alphabetical order of their field names, and a subclass must keep
   * that order: adjacent parameters often share a type, such as the three containers or the two
   * spinners, so a swap would still compile.
   */
  protected SettingsNetworkFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCardItemView abroadInternet, CustomTextView abroadNotice,
      SwitchCardItemView abroadVoice, LinearLayout containerAbroad,
      LinearLayout containerDataCeiling, LinearLayout containerDomestic,
      SimpleCardItemView dataCeiling, SwitchCardItemView domesticInternet,
      SwitchCardItemView domesticVoice, ExpandableView rates, ProgressBar spinnerAbroad,
      ProgressBar spinnerDomestic, LinkCardItemView voicemailOff, LinkCardItemView voicemailOn,
      LinkCardItemView voicemailSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abroadInternet = abroadInternet;
    this.abroadNotice = abroadNotice;
    this.abroadVoice = abroadVoice;
    this.containerAbroad = containerAbroad;
    this.containerDataCeiling = containerDataCeiling;
    this.containerDomestic = containerDomestic;
    this.dataCeiling = dataCeiling;
    this.domesticInternet = domesticInternet;
    this.domesticVoice = domesticVoice;
    this.rates = rates;
    this.spinnerAbroad = spinnerAbroad;
    this.spinnerDomestic = spinnerDomestic;
    this.voicemailOff = voicemailOff;
    this.voicemailOn = voicemailOn;
    this.voicemailSetup = voicemailSetup;
  }

  /**
   * Abstract here; the concrete binding decides how storing the value updates the views.
   */
  public abstract void setNetworkOptions(@Nullable SettingsService.Network networkOptions);

  @Nullable
  public SettingsService.Network getNetworkOptions() {
    // Returns null while no options have been set.
    return mNetworkOptions;
  }

  @NonNull
  public static SettingsNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so both three-argument paths share the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<SettingsNetworkFragmentBinding>inflateInternal(inflater, R.layout.settings_network_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no parent layout params.
    return ViewDataBinding.<SettingsNetworkFragmentBinding>inflateInternal(inflater, R.layout.settings_network_fragment, null, false, component);
  }

  @NonNull
  public static SettingsNetworkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsNetworkFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this view and layout ID; the cast assumes that binding
    // is of this type.
    return (SettingsNetworkFragmentBinding)bind(component, view, R.layout.settings_network_fragment);
  }
}
