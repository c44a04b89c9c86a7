/*
 * Gives typed access to the views of the settings_simcard layout and holds the SIM card response
 * that the layout displays. Each public view field is filled once by the constructor from views a
 * subclass has already resolved, so callers reach the views without findViewById. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which builds the concrete
 * subclass. The data reaches the screen only through setSettingsSimCard, which is left to that
 * subclass. The getter returns whatever the last setter call stored.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.SettingsItemView;

public abstract class SettingsSimcardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout esimContainer;

  @NonNull
  public final ImageView esimInfo;

  @NonNull
  public final TextView esimText;

  @NonNull
  public final CustomFontTextView esimTitle;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final LinearLayout pinCodeContainer;

  @NonNull
  public final CustomFontTextPasswordView pinDisplayView;

  @NonNull
  public final LinearLayout pukCodeContainer;

  @NonNull
  public final CustomFontTextPasswordView pukDisplayView;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final CustomFontTextView requestTitle;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  @NonNull
  public final SettingsItemView settingsEsimActivateBtn;

  @NonNull
  public final LinearLayout settingsSimcardContainer;

  @NonNull
  public final LinearLayout settingsSimcardEsimContainer;

  @NonNull
  public final CustomFontTextView settingsSimcardInfoText;

  @NonNull
  public final SettingsItemView settingsSimcardRequestBtn;

  /**
   * Holds the last SIM card response passed to the setter, or null before any call. The subclass
   * reads it when it binds values into the views.
   */
  @Bindable
  protected SettingsService.SimCardGetResponse mSettingsSimCard;

  /**
   * Every view argument must already be cast to its field's type by the caller. _localFieldCount
   * is the number of observable fields this binding watches, and the subclass passes 0.
   */
  protected SettingsSimcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout esimContainer, ImageView esimInfo, TextView esimText,
      CustomFontTextView esimTitle, ImageView headerBackButton, CustomFontTextView headerTitle,
      LinearLayout pinCodeContainer, CustomFontTextPasswordView pinDisplayView,
      LinearLayout pukCodeContainer, CustomFontTextPasswordView pukDisplayView,
      TextView requestText, CustomFontTextView requestTitle, RelativeLayout serviceMainHeader,
      SettingsItemView settingsEsimActivateBtn, LinearLayout settingsSimcardContainer,
      LinearLayout settingsSimcardEsimContainer, CustomFontTextView settingsSimcardInfoText,
      SettingsItemView settingsSimcardRequestBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.esimContainer = esimContainer;
    this.esimInfo = esimInfo;
    this.esimText = esimText;
    this.esimTitle = esimTitle;
    this.headerBackButton = headerBackButton;
    this.headerTitle = headerTitle;
    this.pinCodeContainer = pinCodeContainer;
    this.pinDisplayView = pinDisplayView;
    this.pukCodeContainer = pukCodeContainer;
    this.pukDisplayView = pukDisplayView;
    this.requestText = requestText;
    this.requestTitle = requestTitle;
    this.serviceMainHeader = serviceMainHeader;
    this.settingsEsimActivateBtn = settingsEsimActivateBtn;
    this.settingsSimcardContainer = settingsSimcardContainer;
    this.settingsSimcardEsimContainer = settingsSimcardEsimContainer;
    this.settingsSimcardInfoText = settingsSimcardInfoText;
    this.settingsSimcardRequestBtn = settingsSimcardRequestBtn;
  }

  /**
   * Implementations must store the value in mSettingsSimCard and schedule a rebind, so the views
   * show the new data on the next binding pass.
   */
  public abstract void setSettingsSimCard(@Nullable SettingsService.SimCardGetResponse settingsSimCard);

  @Nullable
  public SettingsService.SimCardGetResponse getSettingsSimCard() {
    return mSettingsSimCard;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tree is added to
   * root or only sized by it.
   */
  @NonNull
  public static SettingsSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_simcard and returns the binding that ViewDataBinding creates for
    // that layout.
    return ViewDataBinding.<SettingsSimcardBinding>inflateInternal(inflater, R.layout.settings_simcard, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSimcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the new view tree is not attached anywhere, and the caller must add
    // binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout parameters from the root tag are not
    // resolved against a parent.
    return ViewDataBinding.<SettingsSimcardBinding>inflateInternal(inflater, R.layout.settings_simcard, null, false, component);
  }

  /**
   * For a view that was already inflated from settings_simcard; it wraps that view instead of
   * inflating a new one.
   */
  public static SettingsSimcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSimcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding for the layout id, so the cast depends on the
    // view really coming from settings_simcard.
    return (SettingsSimcardBinding)bind(component, view, R.layout.settings_simcard);
  }
}
