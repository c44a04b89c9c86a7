/*
 * Wraps the settings_main layout, giving typed access to its header, footer, app version text, two
 * grouping layouts and the settings item rows. The inflate overloads build the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind resolves fifteen child views in
 * a fixed order and either returns a binding with every field set or throws on the first absent
 * view, so no field of a constructed instance is null.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.SettingsItemView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class SettingsMainBinding implements ViewBinding {
  /**
   * The inflated root, which is also the view that bind searches for every child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView appVersion;

  @NonNull
  public final CustomFontTextView footer;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final LinearLayout profileGroup;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  @NonNull
  public final SettingsItemView settingsLoginBalance;

  @NonNull
  public final SettingsItemView settingsMainAbonnement;

  @NonNull
  public final SettingsItemView settingsMainAccount;

  @NonNull
  public final SettingsItemView settingsMainDataCeiling;

  @NonNull
  public final SettingsItemView settingsMainDiscountTogether;

  @NonNull
  public final LinearLayout settingsMainGroupMgm;

  @NonNull
  public final SettingsItemView settingsMainMgm;

  @NonNull
  public final SettingsItemView settingsMainNetworksettings;

  @NonNull
  public final SettingsItemView settingsMainProfile;

  @NonNull
  public final SettingsItemView settingsMainSimcard;

  /**
   * Private so every instance comes from bind; the arguments follow the same order as the lookups
   * there.
   */
  private SettingsMainBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView appVersion,
      @NonNull CustomFontTextView footer, @NonNull CustomFontTextView headerTitle,
      @NonNull LinearLayout profileGroup, @NonNull RelativeLayout serviceMainHeader,
      @NonNull SettingsItemView settingsLoginBalance,
      @NonNull SettingsItemView settingsMainAbonnement,
      @NonNull SettingsItemView settingsMainAccount,
      @NonNull SettingsItemView settingsMainDataCeiling,
      @NonNull SettingsItemView settingsMainDiscountTogether,
      @NonNull LinearLayout settingsMainGroupMgm, @NonNull SettingsItemView settingsMainMgm,
      @NonNull SettingsItemView settingsMainNetworksettings,
      @NonNull SettingsItemView settingsMainProfile, @NonNull SettingsItemView settingsMainSimcard) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.footer = footer;
    this.headerTitle = headerTitle;
    this.profileGroup = profileGroup;
    this.serviceMainHeader = serviceMainHeader;
    this.settingsLoginBalance = settingsLoginBalance;
    this.settingsMainAbonnement = settingsMainAbonnement;
    this.settingsMainAccount = settingsMainAccount;
    this.settingsMainDataCeiling = settingsMainDataCeiling;
    this.settingsMainDiscountTogether = settingsMainDiscountTogether;
    this.settingsMainGroupMgm = settingsMainGroupMgm;
    this.settingsMainMgm = settingsMainMgm;
    this.settingsMainNetworksettings = settingsMainNetworksettings;
    this.settingsMainProfile = settingsMainProfile;
    this.settingsMainSimcard = settingsMainSimcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching and then adds the view, so bind receives the layout
    // root and not the parent. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so when a lookup returns null and breaks out, id
    // names that view. Lookups run in alphabetical order of ID and only the first absent view is
    // reported: if both footer and profile_group are missing, the exception names footer and
    // profile_group is never searched.
    missingId: {
      id = R.id.app_version;
      // The result is assigned to a typed variable, so an ID that exists on a view of another type
      // fails with ClassCastException rather than the missing-view message.
      CustomTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.footer;
      CustomFontTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_title;
      CustomFontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.profile_group;
      LinearLayout profileGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileGroup == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      id = R.id.settings_login_balance;
      SettingsItemView settingsLoginBalance = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoginBalance == null) {
        break missingId;
      }

      id = R.id.settings_main_abonnement;
      SettingsItemView settingsMainAbonnement = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainAbonnement == null) {
        break missingId;
      }

      id = R.id.settings_main_account;
      SettingsItemView settingsMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainAccount == null) {
        break missingId;
      }

      id = R.id.settings_main_data_ceiling;
      SettingsItemView settingsMainDataCeiling = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainDataCeiling == null) {
        break missingId;
      }

      id = R.id.settings_main_discount_together;
      SettingsItemView settingsMainDiscountTogether = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainDiscountTogether == null) {
        break missingId;
      }

      id = R.id.settings_main_group_mgm;
      LinearLayout settingsMainGroupMgm = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainGroupMgm == null) {
        break missingId;
      }

      id = R.id.settings_main_mgm;
      SettingsItemView settingsMainMgm = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainMgm == null) {
        break missingId;
      }

      id = R.id.settings_main_networksettings;
      SettingsItemView settingsMainNetworksettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainNetworksettings == null) {
        break missingId;
      }

      id = R.id.settings_main_profile;
      SettingsItemView settingsMainProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainProfile == null) {
        break missingId;
      }

      id = R.id.settings_main_simcard;
      SettingsItemView settingsMainSimcard = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainSimcard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new SettingsMainBinding((LinearLayout) rootView, appVersion, footer, headerTitle,
          profileGroup, serviceMainHeader, settingsLoginBalance, settingsMainAbonnement,
          settingsMainAccount, settingsMainDataCeiling, settingsMainDiscountTogether,
          settingsMainGroupMgm, settingsMainMgm, settingsMainNetworksettings, settingsMainProfile,
          settingsMainSimcard);
    }
    // getResourceName gives the ID in package:type/name form, which makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
