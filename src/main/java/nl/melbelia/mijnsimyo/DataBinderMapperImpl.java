/*
 * Turns the app's data-binding layout ids into their binding objects, and tag strings back into
 * layout ids. getDataBinder first reduces an R.layout id to a compact constant from 1 to 42
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that constant, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching ...BindingImpl.
 * getLayoutId runs the other way through InnerLayoutIdLookup, and convertBrIdToString reads
 * variable names from InnerBrLookup. Every table is static, filled once when its class loads and
 * only read afterwards, so instances carry no state of their own.
 */
package nl.melbelia.mijnsimyo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.melbelia.mijnsimyo.databinding.AccountsLoginUpdatePasswordFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.AccountsSignUpFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.BundleElementBindingImpl;
import nl.melbelia.mijnsimyo.databinding.ChatFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.DiscountTogetherChildDetailsFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.DiscountTogetherLandingFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.DiscountTogetherPersonalDataFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.DiscountTogetherSuccessFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.ErrorScreenBindingImpl;
import nl.melbelia.mijnsimyo.databinding.ForcedUpdateScreenBindingImpl;
import nl.melbelia.mijnsimyo.databinding.OverviewFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.P2pCheckPersonalDataFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.P2pLandingScreenFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.P2pPersonalOfferFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.P2pSuccessFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.P2pSummaryFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.PagesDeepLinkBindingImpl;
import nl.melbelia.mijnsimyo.databinding.PagesFragmentFlowBindingImpl;
import nl.melbelia.mijnsimyo.databinding.PostpaidUsageDetailSheetBindingImpl;
import nl.melbelia.mijnsimyo.databinding.PostpaidUsageInformationBindingImpl;
import nl.melbelia.mijnsimyo.databinding.ServiceFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsCallUsScreenBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsChangeAddressFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsLoginDataFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsNetworkFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsProfileAuthenticateWithPasswordFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsProfileChangePasswordFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsProfileCodeInputFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsQuickUsageFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsSimActivationBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsSimcardBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsSubscriptionTerminateBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SettingsTouchidContainerBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SimActivationConfirmContractBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SimActivationSuccessfulBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorCompleteEligibleSheetBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorFragmentBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SubscriptionEditOrderOverviewSheetBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SubscriptionNewSummaryBindingImpl;
import nl.melbelia.mijnsimyo.databinding.SubscriptionOverviewBindingImpl;
import nl.melbelia.mijnsimyo.databinding.UsageFragmentBindingImpl;

/**
 * The app's data-binding mapper: turns each data-binding layout id into its ...BindingImpl. A
 * layout's root view carries the tag "layout/<name>_0", which both selects the binding in
 * getDataBinder and leads back to the layout id in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are compact ids for the 42 layouts, numbered 1 to 42 in alphabetical order of layout
   * name. Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of this mapper's layouts"; a constant of 0 would
   * make its layout unreachable. Each value must stay unique, since the switch in getDataBinder
   * cannot compile with two case labels of the same value.
   */
  private static final int LAYOUT_ACCOUNTSLOGINUPDATEPASSWORDFRAGMENT = 1;
  private static final int LAYOUT_ACCOUNTSSIGNUPFRAGMENT = 2;
  private static final int LAYOUT_BUNDLEELEMENT = 3;
  private static final int LAYOUT_CHATFRAGMENT = 4;
  private static final int LAYOUT_DISCOUNTTOGETHERCHILDDETAILSFRAGMENT = 5;
  private static final int LAYOUT_DISCOUNTTOGETHERLANDINGFRAGMENT = 6;
  private static final int LAYOUT_DISCOUNTTOGETHERPERSONALDATAFRAGMENT = 7;
  private static final int LAYOUT_DISCOUNTTOGETHERSUCCESSFRAGMENT = 8;
  private static final int LAYOUT_ERRORSCREEN = 9;
  private static final int LAYOUT_FORCEDUPDATESCREEN = 10;
  private static final int LAYOUT_OVERVIEWFRAGMENT = 11;
  private static final int LAYOUT_P2PCHECKPERSONALDATAFRAGMENT = 12;
  private static final int LAYOUT_P2PLANDINGSCREENFRAGMENT = 13;
  private static final int LAYOUT_P2PPERSONALOFFERFRAGMENT = 14;
  private static final int LAYOUT_P2PSUCCESSFRAGMENT = 15;
  private static final int LAYOUT_P2PSUMMARYFRAGMENT = 16;
  private static final int LAYOUT_PAGESDEEPLINK = 17;
  private static final int LAYOUT_PAGESFRAGMENTFLOW = 18;
  private static final int LAYOUT_POSTPAIDUSAGEDETAILSHEET = 19;
  private static final int LAYOUT_POSTPAIDUSAGEINFORMATION = 20;
  private static final int LAYOUT_SERVICEFRAGMENT = 21;
  private static final int LAYOUT_SETTINGSCALLUSSCREEN = 22;
  private static final int LAYOUT_SETTINGSCHANGEADDRESSFRAGMENT = 23;
  private static final int LAYOUT_SETTINGSLOGINDATAFRAGMENT = 24;
  private static final int LAYOUT_SETTINGSNETWORKFRAGMENT = 25;
  private static final int LAYOUT_SETTINGSPROFILEAUTHENTICATEWITHPASSWORDFRAGMENT = 26;
  private static final int LAYOUT_SETTINGSPROFILECHANGEPASSWORDFRAGMENT = 27;
  private static final int LAYOUT_SETTINGSPROFILECODEINPUTFRAGMENT = 28;
  private static final int LAYOUT_SETTINGSQUICKUSAGEFRAGMENT = 29;
  private static final int LAYOUT_SETTINGSSIMACTIVATION = 30;
  private static final int LAYOUT_SETTINGSSIMCARD = 31;
  private static final int LAYOUT_SETTINGSSUBSCRIPTIONTERMINATE = 32;
  private static final int LAYOUT_SETTINGSTOUCHIDCONTAINER = 33;
  private static final int LAYOUT_SIMACTIVATIONCONFIRMCONTRACT = 34;
  private static final int LAYOUT_SIMACTIVATIONSUCCESSFUL = 35;
  private static final int LAYOUT_SUBSCRIPTIONCONFIGURATOR = 36;
  private static final int LAYOUT_SUBSCRIPTIONCONFIGURATORCOMPLETEELIGIBLESHEET = 37;
  private static final int LAYOUT_SUBSCRIPTIONCONFIGURATORFRAGMENT = 38;
  private static final int LAYOUT_SUBSCRIPTIONEDITORDEROVERVIEWSHEET = 39;
  private static final int LAYOUT_SUBSCRIPTIONNEWSUMMARY = 40;
  private static final int LAYOUT_SUBSCRIPTIONOVERVIEW = 41;
  /**
   * This is the highest compact id and equals the entry count, 42, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A further layout
   * would take 43 and need a put in the static block, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, or the three would stop agreeing.
   */
  private static final int LAYOUT_USAGEFRAGMENT = 42;

  /**
   * Maps each R.layout resource id to the compact constant above, so the switch runs on small
   * known values. The capacity 42 only sizes the arrays up front; SparseIntArray grows if more
   * keys are put, and each lookup is a binary search over its sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // This block runs once when the class loads, before any getDataBinder call can read the table.
    // The order of the puts does not matter, because SparseIntArray keeps its keys sorted whatever
    // order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.accounts_login_update_password_fragment, LAYOUT_ACCOUNTSLOGINUPDATEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.accounts_sign_up_fragment, LAYOUT_ACCOUNTSSIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.bundle_element, LAYOUT_BUNDLEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.discount_together_child_details_fragment, LAYOUT_DISCOUNTTOGETHERCHILDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.discount_together_landing_fragment, LAYOUT_DISCOUNTTOGETHERLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.discount_together_personal_data_fragment, LAYOUT_DISCOUNTTOGETHERPERSONALDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.discount_together_success_fragment, LAYOUT_DISCOUNTTOGETHERSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.error_screen, LAYOUT_ERRORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.forced_update_screen, LAYOUT_FORCEDUPDATESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.overview_fragment, LAYOUT_OVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.p2p_check_personal_data_fragment, LAYOUT_P2PCHECKPERSONALDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.p2p_landing_screen_fragment, LAYOUT_P2PLANDINGSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.p2p_personal_offer_fragment, LAYOUT_P2PPERSONALOFFERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.p2p_success_fragment, LAYOUT_P2PSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.p2p_summary_fragment, LAYOUT_P2PSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.pages_deep_link, LAYOUT_PAGESDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.pages_fragment_flow, LAYOUT_PAGESFRAGMENTFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.postpaid_usage_detail_sheet, LAYOUT_POSTPAIDUSAGEDETAILSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.postpaid_usage_information, LAYOUT_POSTPAIDUSAGEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.service_fragment, LAYOUT_SERVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_call_us_screen, LAYOUT_SETTINGSCALLUSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_change_address_fragment, LAYOUT_SETTINGSCHANGEADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_login_data_fragment, LAYOUT_SETTINGSLOGINDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_network_fragment, LAYOUT_SETTINGSNETWORKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_profile_authenticate_with_password_fragment, LAYOUT_SETTINGSPROFILEAUTHENTICATEWITHPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_profile_change_password_fragment, LAYOUT_SETTINGSPROFILECHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_profile_code_input_fragment, LAYOUT_SETTINGSPROFILECODEINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_quick_usage_fragment, LAYOUT_SETTINGSQUICKUSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_sim_activation, LAYOUT_SETTINGSSIMACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_simcard, LAYOUT_SETTINGSSIMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_subscription_terminate, LAYOUT_SETTINGSSUBSCRIPTIONTERMINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.settings_touchid_container, LAYOUT_SETTINGSTOUCHIDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.sim_activation_confirm_contract, LAYOUT_SIMACTIVATIONCONFIRMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.sim_activation_successful, LAYOUT_SIMACTIVATIONSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.subscription_configurator, LAYOUT_SUBSCRIPTIONCONFIGURATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.subscription_configurator_complete_eligible_sheet, LAYOUT_SUBSCRIPTIONCONFIGURATORCOMPLETEELIGIBLESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.subscription_configurator_fragment, LAYOUT_SUBSCRIPTIONCONFIGURATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.subscription_edit_order_overview_sheet, LAYOUT_SUBSCRIPTIONEDITORDEROVERVIEWSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.subscription_new_summary, LAYOUT_SUBSCRIPTIONNEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.subscription_overview, LAYOUT_SUBSCRIPTIONOVERVIEW);
    // This is the last of the 42 entries. A layout left out of this block counts as unknown in
    // getDataBinder, which then returns null instead of a binding, even though a case for its
    // constant exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(nl.melbelia.mijnsimyo.R.layout.usage_fragment, LAYOUT_USAGEFRAGMENT);
  }

  /**
   * Builds the binding for one inflated layout whose root is a single view. The result hangs on
   * three tests in order: whether layoutId is one of the 42 known layouts, whether the view
   * carries a tag, and whether that tag equals the exact string for that layout. Only when all
   * three pass is a ...BindingImpl constructed; component is not examined here, only forwarded to
   * the constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id that is not in the table yields 0, SparseIntArray's default for a missing
    // key, for example a layout this mapper was not built with.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check entirely and falls through to return null, so a
    // foreign layout id never throws here, even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The root tag is read only once the layout is known. It is kept as an Object, so a tag of
      // any type other than String fails every equals test below and ends in that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding, so this throws
        // rather than returning null. Callers can therefore tell an unknown layout (null) from a
        // known one with a missing tag (exception).
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests the single tag string its layout must carry and throws
      // IllegalArgumentException when the tag differs; no case returns null. There is no default
      // branch, but every value from 1 to 42 has a case, so no known layout falls out of the
      // switch.
      switch(localizedLayoutId) {
        // The label is the compact constant 1, not the R.layout id, so it stays valid whatever
        // resource id the build gives the layout.
        case  LAYOUT_ACCOUNTSLOGINUPDATEPASSWORDFRAGMENT: {
          // The literal is the receiver of equals, so any tag object is compared without a cast.
          // The match is exact: "layout/accounts_login_update_password_fragment_1", or the same
          // text in other letter case, fails and reaches the throw below.
          if ("layout/accounts_login_update_password_fragment_0".equals(tag)) {
            // A new binding is made on each call, so two calls for the same view return two
            // distinct objects. Every case passes component and view through unchanged in this
            // way.
            return new AccountsLoginUpdatePasswordFragmentBindingImpl(component, view);
          }
          // The message names the expected layout and the tag received. For example, a view
          // inflated from chat_fragment but passed with this layout's id gives "The tag for
          // accounts_login_update_password_fragment is invalid. Received: layout/chat_fragment_0".
          throw new IllegalArgumentException("The tag for accounts_login_update_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSSIGNUPFRAGMENT: {
          if ("layout/accounts_sign_up_fragment_0".equals(tag)) {
            return new AccountsSignUpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accounts_sign_up_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BUNDLEELEMENT: {
          if ("layout/bundle_element_0".equals(tag)) {
            return new BundleElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_element is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENT: {
          if ("layout/chat_fragment_0".equals(tag)) {
            return new ChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTTOGETHERCHILDDETAILSFRAGMENT: {
          if ("layout/discount_together_child_details_fragment_0".equals(tag)) {
            return new DiscountTogetherChildDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_together_child_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTTOGETHERLANDINGFRAGMENT: {
          if ("layout/discount_together_landing_fragment_0".equals(tag)) {
            return new DiscountTogetherLandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_together_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTTOGETHERPERSONALDATAFRAGMENT: {
          if ("layout/discount_together_personal_data_fragment_0".equals(tag)) {
            return new DiscountTogetherPersonalDataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_together_personal_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTTOGETHERSUCCESSFRAGMENT: {
          if ("layout/discount_together_success_fragment_0".equals(tag)) {
            return new DiscountTogetherSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_together_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORSCREEN: {
          if ("layout/error_screen_0".equals(tag)) {
            return new ErrorScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FORCEDUPDATESCREEN: {
          if ("layout/forced_update_screen_0".equals(tag)) {
            return new ForcedUpdateScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forced_update_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWFRAGMENT: {
          if ("layout/overview_fragment_0".equals(tag)) {
            return new OverviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PCHECKPERSONALDATAFRAGMENT: {
          if ("layout/p2p_check_personal_data_fragment_0".equals(tag)) {
            return new P2pCheckPersonalDataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_check_personal_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PLANDINGSCREENFRAGMENT: {
          if ("layout/p2p_landing_screen_fragment_0".equals(tag)) {
            return new P2pLandingScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_landing_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PPERSONALOFFERFRAGMENT: {
          if ("layout/p2p_personal_offer_fragment_0".equals(tag)) {
            return new P2pPersonalOfferFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_personal_offer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PSUCCESSFRAGMENT: {
          if ("layout/p2p_success_fragment_0".equals(tag)) {
            return new P2pSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PSUMMARYFRAGMENT: {
          if ("layout/p2p_summary_fragment_0".equals(tag)) {
            return new P2pSummaryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_summary_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESDEEPLINK: {
          if ("layout/pages_deep_link_0".equals(tag)) {
            return new PagesDeepLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_deep_link is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESFRAGMENTFLOW: {
          if ("layout/pages_fragment_flow_0".equals(tag)) {
            return new PagesFragmentFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fragment_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTPAIDUSAGEDETAILSHEET: {
          if ("layout/postpaid_usage_detail_sheet_0".equals(tag)) {
            return new PostpaidUsageDetailSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postpaid_usage_detail_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTPAIDUSAGEINFORMATION: {
          if ("layout/postpaid_usage_information_0".equals(tag)) {
            return new PostpaidUsageInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postpaid_usage_information is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEFRAGMENT: {
          if ("layout/service_fragment_0".equals(tag)) {
            return new ServiceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCALLUSSCREEN: {
          if ("layout/settings_call_us_screen_0".equals(tag)) {
            return new SettingsCallUsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_call_us_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCHANGEADDRESSFRAGMENT: {
          if ("layout/settings_change_address_fragment_0".equals(tag)) {
            return new SettingsChangeAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_change_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLOGINDATAFRAGMENT: {
          if ("layout/settings_login_data_fragment_0".equals(tag)) {
            return new SettingsLoginDataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_login_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSNETWORKFRAGMENT: {
          if ("layout/settings_network_fragment_0".equals(tag)) {
            return new SettingsNetworkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_network_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPROFILEAUTHENTICATEWITHPASSWORDFRAGMENT: {
          if ("layout/settings_profile_authenticate_with_password_fragment_0".equals(tag)) {
            return new SettingsProfileAuthenticateWithPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_profile_authenticate_with_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPROFILECHANGEPASSWORDFRAGMENT: {
          if ("layout/settings_profile_change_password_fragment_0".equals(tag)) {
            return new SettingsProfileChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_profile_change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPROFILECODEINPUTFRAGMENT: {
          if ("layout/settings_profile_code_input_fragment_0".equals(tag)) {
            return new SettingsProfileCodeInputFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_profile_code_input_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSQUICKUSAGEFRAGMENT: {
          if ("layout/settings_quick_usage_fragment_0".equals(tag)) {
            return new SettingsQuickUsageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_quick_usage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSIMACTIVATION: {
          if ("layout/settings_sim_activation_0".equals(tag)) {
            return new SettingsSimActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_sim_activation is invalid. Received: " + tag);
        }
        // settings_simcard and settings_sim_activation have similar names but separate compact ids
        // (31 and 30) and separate tag strings. Because equals needs the whole string, neither tag
        // can pass the other's test.
        case  LAYOUT_SETTINGSSIMCARD: {
          if ("layout/settings_simcard_0".equals(tag)) {
            return new SettingsSimcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_simcard is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSUBSCRIPTIONTERMINATE: {
          if ("layout/settings_subscription_terminate_0".equals(tag)) {
            return new SettingsSubscriptionTerminateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_subscription_terminate is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSTOUCHIDCONTAINER: {
          if ("layout/settings_touchid_container_0".equals(tag)) {
            return new SettingsTouchidContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_touchid_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMACTIVATIONCONFIRMCONTRACT: {
          if ("layout/sim_activation_confirm_contract_0".equals(tag)) {
            return new SimActivationConfirmContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sim_activation_confirm_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMACTIVATIONSUCCESSFUL: {
          if ("layout/sim_activation_successful_0".equals(tag)) {
            return new SimActivationSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sim_activation_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONCONFIGURATOR: {
          if ("layout/subscription_configurator_0".equals(tag)) {
            return new SubscriptionConfiguratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_configurator is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONCONFIGURATORCOMPLETEELIGIBLESHEET: {
          if ("layout/subscription_configurator_complete_eligible_sheet_0".equals(tag)) {
            return new SubscriptionConfiguratorCompleteEligibleSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_configurator_complete_eligible_sheet is invalid. Received: " + tag);
        }
        // The tag "layout/subscription_configurator_fragment_0" starts with the same text as
        // "layout/subscription_configurator_0" (case 36) and the complete eligible sheet's tag
        // (case 37). The exact equals keeps the three apart, whereas a prefix test on
        // "layout/subscription_configurator" would match all of them.
        case  LAYOUT_SUBSCRIPTIONCONFIGURATORFRAGMENT: {
          if ("layout/subscription_configurator_fragment_0".equals(tag)) {
            return new SubscriptionConfiguratorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_configurator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONEDITORDEROVERVIEWSHEET: {
          if ("layout/subscription_edit_order_overview_sheet_0".equals(tag)) {
            return new SubscriptionEditOrderOverviewSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_edit_order_overview_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONNEWSUMMARY: {
          if ("layout/subscription_new_summary_0".equals(tag)) {
            return new SubscriptionNewSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_new_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONOVERVIEW: {
          if ("layout/subscription_overview_0".equals(tag)) {
            return new SubscriptionOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_overview is invalid. Received: " + tag);
        }
        // This last case has compact id 42, the highest constant; its tag ends in "_0" like every
        // other tag tested in this switch.
        case  LAYOUT_USAGEFRAGMENT: {
          if ("layout/usage_fragment_0".equals(tag)) {
            return new UsageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_fragment is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // known id either returns a binding or throws inside the switch. Null tells the caller that
    // this mapper has no binding for the layout.
    return null;
  }

  /**
   * None of the app's data-binding layouts has a merge root, so a group of root views never maps
   * to a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before any table lookup, so null or empty input returns null at once,
    // and views[0] below is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same reduction to a compact id as in the single-view overload, with 0 for a
    // layout that is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view lacks a tag still throws, as in the single-view
        // overload, before any null can be returned.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. For example, layoutId R.layout.chat_fragment with
    // a tagged first view returns null, exactly like an unknown layout.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id through InnerLayoutIdLookup. The value 0 means
   * "no layout", matching the 0 default that INTERNAL_LAYOUT_ID_LOOKUP gives for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here. Without this check HashMap.get(null) would also miss, because no
    // null key is ever put, and the result would still be 0.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string. "layout/usage_fragment_0" gives R.layout.usage_fragment,
    // while "layout/usage_fragment_1" or "usage_fragment" give null and so 0. The first access to
    // InnerLayoutIdLookup loads that class and runs its static block, so the map is built on first
    // use, not when the mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a tag that is not in the map cannot
    // cause a NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, and that null is passed straight
    // back. For example, id 2 gives "settingsSimCard", while id 3 or -1 gives null. As with
    // getLayoutId, the first call loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, here exactly one: the base adapters mapper. The merging
   * mapper in androidx.databinding adds these as well, so that library's layouts and variables
   * resolve through its own mapper rather than through this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry. A new list and a new mapper are made on every
    // call, so a caller may keep or change the list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable ids the ...BindingImpl classes test in setVariable.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three ids put below. Unlike the layout constants, these ids
     * start at 0, which is harmless here because SparseArray.get reports a missing id with null
     * rather than with 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the data-binding name that stands for every property at once. The other
      // two names are variables declared by the app's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "networkOptions");
      sKeys.put(2, "settingsSimCard");
    }
  }

  /**
   * This is the reverse of getDataBinder's tag tests: each tag string accepted there has one entry
   * here, pointing to the same layout's R.layout id. As a nested class it is loaded, and its map
   * built, only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 42 up to a table of 64 slots, which resizes only past 0.75 × 64
     * = 48 entries. The 42 entries below therefore fit without any resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // The keys are the exact strings tested in getDataBinder. A key changed here but not there,
      // or the reverse, would make getLayoutId and getDataBinder disagree about the same view's
      // tag.
      sKeys.put("layout/accounts_login_update_password_fragment_0", nl.melbelia.mijnsimyo.R.layout.accounts_login_update_password_fragment);
      sKeys.put("layout/accounts_sign_up_fragment_0", nl.melbelia.mijnsimyo.R.layout.accounts_sign_up_fragment);
      sKeys.put("layout/bundle_element_0", nl.melbelia.mijnsimyo.R.layout.bundle_element);
      sKeys.put("layout/chat_fragment_0", nl.melbelia.mijnsimyo.R.layout.chat_fragment);
      sKeys.put("layout/discount_together_child_details_fragment_0", nl.melbelia.mijnsimyo.R.layout.discount_together_child_details_fragment);
      sKeys.put("layout/discount_together_landing_fragment_0", nl.melbelia.mijnsimyo.R.layout.discount_together_landing_fragment);
      sKeys.put("layout/discount_together_personal_data_fragment_0", nl.melbelia.mijnsimyo.R.layout.discount_together_personal_data_fragment);
      sKeys.put("layout/discount_together_success_fragment_0", nl.melbelia.mijnsimyo.R.layout.discount_together_success_fragment);
      sKeys.put("layout/error_screen_0", nl.melbelia.mijnsimyo.R.layout.error_screen);
      sKeys.put("layout/forced_update_screen_0", nl.melbelia.mijnsimyo.R.layout.forced_update_screen);
      sKeys.put("layout/overview_fragment_0", nl.melbelia.mijnsimyo.R.layout.overview_fragment);
      sKeys.put("layout/p2p_check_personal_data_fragment_0", nl.melbelia.mijnsimyo.R.layout.p2p_check_personal_data_fragment);
      sKeys.put("layout/p2p_landing_screen_fragment_0", nl.melbelia.mijnsimyo.R.layout.p2p_landing_screen_fragment);
      sKeys.put("layout/p2p_personal_offer_fragment_0", nl.melbelia.mijnsimyo.R.layout.p2p_personal_offer_fragment);
      sKeys.put("layout/p2p_success_fragment_0", nl.melbelia.mijnsimyo.R.layout.p2p_success_fragment);
      sKeys.put("layout/p2p_summary_fragment_0", nl.melbelia.mijnsimyo.R.layout.p2p_summary_fragment);
      sKeys.put("layout/pages_deep_link_0", nl.melbelia.mijnsimyo.R.layout.pages_deep_link);
      sKeys.put("layout/pages_fragment_flow_0", nl.melbelia.mijnsimyo.R.layout.pages_fragment_flow);
      sKeys.put("layout/postpaid_usage_detail_sheet_0", nl.melbelia.mijnsimyo.R.layout.postpaid_usage_detail_sheet);
      sKeys.put("layout/postpaid_usage_information_0", nl.melbelia.mijnsimyo.R.layout.postpaid_usage_information);
      sKeys.put("layout/service_fragment_0", nl.melbelia.mijnsimyo.R.layout.service_fragment);
      sKeys.put("layout/settings_call_us_screen_0", nl.melbelia.mijnsimyo.R.layout.settings_call_us_screen);
      sKeys.put("layout/settings_change_address_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_change_address_fragment);
      sKeys.put("layout/settings_login_data_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_login_data_fragment);
      sKeys.put("layout/settings_network_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_network_fragment);
      sKeys.put("layout/settings_profile_authenticate_with_password_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_profile_authenticate_with_password_fragment);
      sKeys.put("layout/settings_profile_change_password_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_profile_change_password_fragment);
      sKeys.put("layout/settings_profile_code_input_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_profile_code_input_fragment);
      sKeys.put("layout/settings_quick_usage_fragment_0", nl.melbelia.mijnsimyo.R.layout.settings_quick_usage_fragment);
      sKeys.put("layout/settings_sim_activation_0", nl.melbelia.mijnsimyo.R.layout.settings_sim_activation);
      sKeys.put("layout/settings_simcard_0", nl.melbelia.mijnsimyo.R.layout.settings_simcard);
      sKeys.put("layout/settings_subscription_terminate_0", nl.melbelia.mijnsimyo.R.layout.settings_subscription_terminate);
      sKeys.put("layout/settings_touchid_container_0", nl.melbelia.mijnsimyo.R.layout.settings_touchid_container);
      sKeys.put("layout/sim_activation_confirm_contract_0", nl.melbelia.mijnsimyo.R.layout.sim_activation_confirm_contract);
      sKeys.put("layout/sim_activation_successful_0", nl.melbelia.mijnsimyo.R.layout.sim_activation_successful);
      sKeys.put("layout/subscription_configurator_0", nl.melbelia.mijnsimyo.R.layout.subscription_configurator);
      sKeys.put("layout/subscription_configurator_complete_eligible_sheet_0", nl.melbelia.mijnsimyo.R.layout.subscription_configurator_complete_eligible_sheet);
      sKeys.put("layout/subscription_configurator_fragment_0", nl.melbelia.mijnsimyo.R.layout.subscription_configurator_fragment);
      sKeys.put("layout/subscription_edit_order_overview_sheet_0", nl.melbelia.mijnsimyo.R.layout.subscription_edit_order_overview_sheet);
      sKeys.put("layout/subscription_new_summary_0", nl.melbelia.mijnsimyo.R.layout.subscription_new_summary);
      sKeys.put("layout/subscription_overview_0", nl.melbelia.mijnsimyo.R.layout.subscription_overview);
      // This is the last of the 42 tags, matching the last case of the switch,
      // LAYOUT_USAGEFRAGMENT.
      sKeys.put("layout/usage_fragment_0", nl.melbelia.mijnsimyo.R.layout.usage_fragment);
    }
  }
}
