/*
 * Holds typed references to the root and to sixty-one child views of the widget_container layout,
 * so callers can use public final fields instead of repeated id lookups. Callers either inflate
 * the layout through one of the two inflate overloads, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up each child by its R.id constant in a fixed
 * order. It builds the object only once every lookup has returned a view; the first absent view
 * stops it with a NullPointerException that names that view's resource. After construction the
 * instance holds only these fixed references and keeps no other state.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and assigned once in the private constructor, so an instance never changes what it points to.
 */
public final class WidgetContainerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * a root of any other class makes bind fail with ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLauncherArea;

  @NonNull
  public final TextView dataUpdateTime;

  /**
   * header and headerNoUser are two separate LinearLayouts under different ids. The binding holds
   * both at the same time and does not choose between them; which one is visible depends only on
   * the layout and on whatever code changes their visibility.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerNoUser;

  @NonNull
  public final TextView noAccountsText;

  @NonNull
  public final TextView noAccountsTitle;

  @NonNull
  public final ImageView noBundelsIcon;

  @NonNull
  public final TextView noBundelsTitle;

  /**
   * notAccountsContainer, notBundelsContainer and notConnectionContainer are three distinct
   * RelativeLayouts. Nothing here touches their visibility, so showing one and hiding the others
   * is up to the code that uses the binding.
   */
  @NonNull
  public final RelativeLayout notAccountsContainer;

  @NonNull
  public final RelativeLayout notBundelsContainer;

  @NonNull
  public final RelativeLayout notConnectionContainer;

  /**
   * The post* fields form two parallel groups, data and voice. Each group has a RelativeLayout
   * container, an ImageView icon and four TextViews (max, units, value, valueFrom), so code that
   * fills one group can mirror the other by swapping the prefix.
   */
  @NonNull
  public final RelativeLayout postDataContainer;

  @NonNull
  public final ImageView postDataIcon;

  @NonNull
  public final TextView postDataMax;

  @NonNull
  public final TextView postDataUnits;

  @NonNull
  public final TextView postDataValue;

  @NonNull
  public final TextView postDataValueFrom;

  @NonNull
  public final RelativeLayout postVoiceContainer;

  @NonNull
  public final ImageView postVoiceIcon;

  @NonNull
  public final TextView postVoiceMax;

  @NonNull
  public final TextView postVoiceUnits;

  @NonNull
  public final TextView postVoiceValue;

  @NonNull
  public final TextView postVoiceValueFrom;

  /**
   * postpaidContainer and prepaidContainer are LinearLayouts, unlike the RelativeLayout containers
   * around them, so any layout-params cast on them has to use the LinearLayout variant.
   */
  @NonNull
  public final LinearLayout postpaidContainer;

  @NonNull
  public final LinearLayout prepaidContainer;

  /**
   * The prepaidLeft* and prepaidRight* fields mirror each other one to one, with nine views per
   * side: bundle icon, max, units, value, valueFrom, container, piechart, spacer and update time.
   */
  @NonNull
  public final ImageView prepaidLeftBundleIcon;

  @NonNull
  public final TextView prepaidLeftBundleMax;

  @NonNull
  public final TextView prepaidLeftBundleUnits;

  @NonNull
  public final TextView prepaidLeftBundleValue;

  @NonNull
  public final TextView prepaidLeftBundleValueFrom;

  @NonNull
  public final RelativeLayout prepaidLeftContainer;

  @NonNull
  public final ImageView prepaidLeftPiechart;

  @NonNull
  public final ImageView prepaidLeftSpacer;

  @NonNull
  public final TextView prepaidLeftUpdateTime;

  @NonNull
  public final ImageView prepaidRightBundleIcon;

  @NonNull
  public final TextView prepaidRightBundleMax;

  @NonNull
  public final TextView prepaidRightBundleUnits;

  @NonNull
  public final TextView prepaidRightBundleValue;

  @NonNull
  public final TextView prepaidRightBundleValueFrom;

  @NonNull
  public final RelativeLayout prepaidRightContainer;

  @NonNull
  public final ImageView prepaidRightPiechart;

  @NonNull
  public final ImageView prepaidRightSpacer;

  @NonNull
  public final TextView prepaidRightUpdateTime;

  /**
   * The prepaidVoice* group has only five views (container, icon, update time, value, valueFrom)
   * and no max or units fields, unlike the postVoice* group. Code that copies postpaid handling
   * across has to leave those two out.
   */
  @NonNull
  public final RelativeLayout prepaidVoiceContainer;

  @NonNull
  public final ImageView prepaidVoiceIcon;

  @NonNull
  public final TextView prepaidVoiceUpdateTime;

  @NonNull
  public final TextView prepaidVoiceValue;

  @NonNull
  public final TextView prepaidVoiceValueFrom;

  /**
   * topLogin and topTitle are TextViews, while topLogo, topRefreshButton, topSwitchUser and
   * topUsrIcon are ImageViews, so only the first two accept setText. All six are Views, so a click
   * listener can be set on any of them.
   */
  @NonNull
  public final TextView topLogin;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final ImageView topRefreshButton;

  @NonNull
  public final ImageView topSwitchUser;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView topUsrIcon;

  /**
   * unlimitedVoice is a TextView of its own, separate from the prepaidVoice* and postVoice*
   * groups.
   */
  @NonNull
  public final TextView unlimitedVoice;

  @NonNull
  public final TextView usernameValue;

  @NonNull
  public final TextView voiceUpdateTime;

  @NonNull
  public final LinearLayout widgetMainContainer;

  /**
   * widgetPiechartLeft and widgetPiechartRight are distinct from prepaidLeftPiechart and
   * prepaidRightPiechart. Each has its own id, so updating one pair has no effect on the other.
   */
  @NonNull
  public final ImageView widgetPiechartLeft;

  @NonNull
  public final ImageView widgetPiechartRight;

  /**
   * The only ProgressBar in the binding.
   */
  @NonNull
  public final ProgressBar widgetProgressBar;

  /**
   * Private so that only bind can create an instance, which means every argument has already
   * passed a null check. The parameter order follows the field order and the argument list in
   * bind. Adding or removing a view therefore means changing the field, this parameter list, the
   * assignment, the lookup and the call in bind, all in step.
   */
  private WidgetContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLauncherArea, @NonNull TextView dataUpdateTime,
      @NonNull LinearLayout header, @NonNull LinearLayout headerNoUser,
      @NonNull TextView noAccountsText, @NonNull TextView noAccountsTitle,
      @NonNull ImageView noBundelsIcon, @NonNull TextView noBundelsTitle,
      @NonNull RelativeLayout notAccountsContainer, @NonNull RelativeLayout notBundelsContainer,
      @NonNull RelativeLayout notConnectionContainer, @NonNull RelativeLayout postDataContainer,
      @NonNull ImageView postDataIcon, @NonNull TextView postDataMax,
      @NonNull TextView postDataUnits, @NonNull TextView postDataValue,
      @NonNull TextView postDataValueFrom, @NonNull RelativeLayout postVoiceContainer,
      @NonNull ImageView postVoiceIcon, @NonNull TextView postVoiceMax,
      @NonNull TextView postVoiceUnits, @NonNull TextView postVoiceValue,
      @NonNull TextView postVoiceValueFrom, @NonNull LinearLayout postpaidContainer,
      @NonNull LinearLayout prepaidContainer, @NonNull ImageView prepaidLeftBundleIcon,
      @NonNull TextView prepaidLeftBundleMax, @NonNull TextView prepaidLeftBundleUnits,
      @NonNull TextView prepaidLeftBundleValue, @NonNull TextView prepaidLeftBundleValueFrom,
      @NonNull RelativeLayout prepaidLeftContainer, @NonNull ImageView prepaidLeftPiechart,
      @NonNull ImageView prepaidLeftSpacer, @NonNull TextView prepaidLeftUpdateTime,
      @NonNull ImageView prepaidRightBundleIcon, @NonNull TextView prepaidRightBundleMax,
      @NonNull TextView prepaidRightBundleUnits, @NonNull TextView prepaidRightBundleValue,
      @NonNull TextView prepaidRightBundleValueFrom, @NonNull RelativeLayout prepaidRightContainer,
      @NonNull ImageView prepaidRightPiechart, @NonNull ImageView prepaidRightSpacer,
      @NonNull TextView prepaidRightUpdateTime, @NonNull RelativeLayout prepaidVoiceContainer,
      @NonNull ImageView prepaidVoiceIcon, @NonNull TextView prepaidVoiceUpdateTime,
      @NonNull TextView prepaidVoiceValue, @NonNull TextView prepaidVoiceValueFrom,
      @NonNull TextView topLogin, @NonNull ImageView topLogo,
      @NonNull ImageView topRefreshButton, @NonNull ImageView topSwitchUser,
      @NonNull TextView topTitle, @NonNull ImageView topUsrIcon,
      @NonNull TextView unlimitedVoice, @NonNull TextView usernameValue,
      @NonNull TextView voiceUpdateTime, @NonNull LinearLayout widgetMainContainer,
      @NonNull ImageView widgetPiechartLeft, @NonNull ImageView widgetPiechartRight,
      @NonNull ProgressBar widgetProgressBar) {
    // Plain assignments only. The constructor does no lookups and no checks of its own and relies
    // on bind for both.
    this.rootView = rootView;
    this.appLauncherArea = appLauncherArea;
    this.dataUpdateTime = dataUpdateTime;
    this.header = header;
    this.headerNoUser = headerNoUser;
    this.noAccountsText = noAccountsText;
    this.noAccountsTitle = noAccountsTitle;
    this.noBundelsIcon = noBundelsIcon;
    this.noBundelsTitle = noBundelsTitle;
    this.notAccountsContainer = notAccountsContainer;
    this.notBundelsContainer = notBundelsContainer;
    this.notConnectionContainer = notConnectionContainer;
    this.postDataContainer = postDataContainer;
    this.postDataIcon = postDataIcon;
    this.postDataMax = postDataMax;
    this.postDataUnits = postDataUnits;
    this.postDataValue = postDataValue;
    this.postDataValueFrom = postDataValueFrom;
    this.postVoiceContainer = postVoiceContainer;
    this.postVoiceIcon = postVoiceIcon;
    this.postVoiceMax = postVoiceMax;
    this.postVoiceUnits = postVoiceUnits;
    this.postVoiceValue = postVoiceValue;
    this.postVoiceValueFrom = postVoiceValueFrom;
    this.postpaidContainer = postpaidContainer;
    this.prepaidContainer = prepaidContainer;
    this.prepaidLeftBundleIcon = prepaidLeftBundleIcon;
    this.prepaidLeftBundleMax = prepaidLeftBundleMax;
    this.prepaidLeftBundleUnits = prepaidLeftBundleUnits;
    this.prepaidLeftBundleValue = prepaidLeftBundleValue;
    this.prepaidLeftBundleValueFrom = prepaidLeftBundleValueFrom;
    this.prepaidLeftContainer = prepaidLeftContainer;
    this.prepaidLeftPiechart = prepaidLeftPiechart;
    this.prepaidLeftSpacer = prepaidLeftSpacer;
    this.prepaidLeftUpdateTime = prepaidLeftUpdateTime;
    this.prepaidRightBundleIcon = prepaidRightBundleIcon;
    this.prepaidRightBundleMax = prepaidRightBundleMax;
    this.prepaidRightBundleUnits = prepaidRightBundleUnits;
    this.prepaidRightBundleValue = prepaidRightBundleValue;
    this.prepaidRightBundleValueFrom = prepaidRightBundleValueFrom;
    this.prepaidRightContainer = prepaidRightContainer;
    this.prepaidRightPiechart = prepaidRightPiechart;
    this.prepaidRightSpacer = prepaidRightSpacer;
    this.prepaidRightUpdateTime = prepaidRightUpdateTime;
    this.prepaidVoiceContainer = prepaidVoiceContainer;
    this.prepaidVoiceIcon = prepaidVoiceIcon;
    this.prepaidVoiceUpdateTime = prepaidVoiceUpdateTime;
    this.prepaidVoiceValue = prepaidVoiceValue;
    this.prepaidVoiceValueFrom = prepaidVoiceValueFrom;
    this.topLogin = topLogin;
    this.topLogo = topLogo;
    this.topRefreshButton = topRefreshButton;
    this.topSwitchUser = topSwitchUser;
    this.topTitle = topTitle;
    this.topUsrIcon = topUsrIcon;
    this.unlimitedVoice = unlimitedVoice;
    this.usernameValue = usernameValue;
    this.voiceUpdateTime = voiceUpdateTime;
    this.widgetMainContainer = widgetMainContainer;
    this.widgetPiechartLeft = widgetPiechartLeft;
    this.widgetPiechartRight = widgetPiechartRight;
    this.widgetProgressBar = widgetProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed as its concrete class. This is the
    // view to add to a hierarchy or to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static WidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. Without a parent, LayoutInflater ignores the
    // root element's layout_* attributes, so the returned root carries no layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The returned binding's getRoot is always the
   * inflated layout root, never parent, whatever attachToParent is.
   */
  @NonNull
  public static WidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The inflater then returns the
    // layout root rather than parent, which is the view bind needs for its RelativeLayout cast.
    // Passing parent still lets the inflater build the root's layout params from the parent's
    // type.
    View root = inflater.inflate(R.layout.widget_container, parent, false);
    // A true attachToParent needs a non-null parent, because the attachment goes through
    // parent.addView. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception is therefore
    // thrown after the root has already been attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated hierarchy. It succeeds only when each of the
   * sixty-one ids is found beneath rootView with the expected view class; otherwise it throws.
   */
  @NonNull
  public static WidgetContainerBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the message at the end reads.
    int id;
    // Labelled block: each failed lookup breaks out of it, skips the constructor and lands at the
    // exception below. Control can leave the block normally only through its closing return.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order is reported. id has to be set before each lookup, or a failure would report the
      // previous view's name.
      id = R.id.app_launcher_area;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that exists under this id but has a different class throws ClassCastException here instead
      // of returning null.
      ImageView appLauncherArea = ViewBindings.findChildViewById(rootView, id);
      if (appLauncherArea == null) {
        break missingId;
      }

      id = R.id.data_update_time;
      TextView dataUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (dataUpdateTime == null) {
        break missingId;
      }

      // header and, below it, headerNoUser must both exist in the same hierarchy. A layout variant
      // that drops either one makes every bind on it fail.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_no_user;
      LinearLayout headerNoUser = ViewBindings.findChildViewById(rootView, id);
      if (headerNoUser == null) {
        break missingId;
      }

      id = R.id.no_accounts_text;
      TextView noAccountsText = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsText == null) {
        break missingId;
      }

      id = R.id.no_accounts_title;
      TextView noAccountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsTitle == null) {
        break missingId;
      }

      id = R.id.no_bundels_icon;
      ImageView noBundelsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noBundelsIcon == null) {
        break missingId;
      }

      id = R.id.no_bundels_title;
      TextView noBundelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noBundelsTitle == null) {
        break missingId;
      }

      // The three not* containers are checked one after another, so if all of them are missing,
      // the message names only not_accounts_container.
      id = R.id.not_accounts_container;
      RelativeLayout notAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notAccountsContainer == null) {
        break missingId;
      }

      id = R.id.not_bundels_container;
      RelativeLayout notBundelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notBundelsContainer == null) {
        break missingId;
      }

      id = R.id.not_connection_container;
      RelativeLayout notConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (notConnectionContainer == null) {
        break missingId;
      }

      id = R.id.post_data_container;
      RelativeLayout postDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (postDataContainer == null) {
        break missingId;
      }

      id = R.id.post_data_icon;
      ImageView postDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (postDataIcon == null) {
        break missingId;
      }

      id = R.id.post_data_max;
      TextView postDataMax = ViewBindings.findChildViewById(rootView, id);
      if (postDataMax == null) {
        break missingId;
      }

      id = R.id.post_data_units;
      TextView postDataUnits = ViewBindings.findChildViewById(rootView, id);
      if (postDataUnits == null) {
        break missingId;
      }

      id = R.id.post_data_value;
      TextView postDataValue = ViewBindings.findChildViewById(rootView, id);
      if (postDataValue == null) {
        break missingId;
      }

      id = R.id.post_data_value_from;
      TextView postDataValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (postDataValueFrom == null) {
        break missingId;
      }

      id = R.id.post_voice_container;
      RelativeLayout postVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (postVoiceContainer == null) {
        break missingId;
      }

      id = R.id.post_voice_icon;
      ImageView postVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (postVoiceIcon == null) {
        break missingId;
      }

      id = R.id.post_voice_max;
      TextView postVoiceMax = ViewBindings.findChildViewById(rootView, id);
      if (postVoiceMax == null) {
        break missingId;
      }

      id = R.id.post_voice_units;
      TextView postVoiceUnits = ViewBindings.findChildViewById(rootView, id);
      if (postVoiceUnits == null) {
        break missingId;
      }

      id = R.id.post_voice_value;
      TextView postVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (postVoiceValue == null) {
        break missingId;
      }

      id = R.id.post_voice_value_from;
      TextView postVoiceValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (postVoiceValueFrom == null) {
        break missingId;
      }

      // Both postpaid_container and prepaid_container must be LinearLayouts in the layout. A
      // different class under either id fails with ClassCastException on this line or on the
      // prepaid lookup below.
      id = R.id.postpaid_container;
      LinearLayout postpaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (postpaidContainer == null) {
        break missingId;
      }

      id = R.id.prepaid_container;
      LinearLayout prepaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepaidContainer == null) {
        break missingId;
      }

      id = R.id.prepaid_left_bundle_icon;
      ImageView prepaidLeftBundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftBundleIcon == null) {
        break missingId;
      }

      id = R.id.prepaid_left_bundle_max;
      TextView prepaidLeftBundleMax = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftBundleMax == null) {
        break missingId;
      }

      id = R.id.prepaid_left_bundle_units;
      TextView prepaidLeftBundleUnits = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftBundleUnits == null) {
        break missingId;
      }

      id = R.id.prepaid_left_bundle_value;
      TextView prepaidLeftBundleValue = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftBundleValue == null) {
        break missingId;
      }

      id = R.id.prepaid_left_bundle_value_from;
      TextView prepaidLeftBundleValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftBundleValueFrom == null) {
        break missingId;
      }

      // The prepaid left and right groups are looked up in the same order as their fields: bundle
      // views first, then the container, piechart, spacer and update time.
      id = R.id.prepaid_left_container;
      RelativeLayout prepaidLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftContainer == null) {
        break missingId;
      }

      id = R.id.prepaid_left_piechart;
      ImageView prepaidLeftPiechart = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftPiechart == null) {
        break missingId;
      }

      id = R.id.prepaid_left_spacer;
      ImageView prepaidLeftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftSpacer == null) {
        break missingId;
      }

      id = R.id.prepaid_left_update_time;
      TextView prepaidLeftUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLeftUpdateTime == null) {
        break missingId;
      }

      id = R.id.prepaid_right_bundle_icon;
      ImageView prepaidRightBundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightBundleIcon == null) {
        break missingId;
      }

      id = R.id.prepaid_right_bundle_max;
      TextView prepaidRightBundleMax = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightBundleMax == null) {
        break missingId;
      }

      id = R.id.prepaid_right_bundle_units;
      TextView prepaidRightBundleUnits = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightBundleUnits == null) {
        break missingId;
      }

      id = R.id.prepaid_right_bundle_value;
      TextView prepaidRightBundleValue = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightBundleValue == null) {
        break missingId;
      }

      id = R.id.prepaid_right_bundle_value_from;
      TextView prepaidRightBundleValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightBundleValueFrom == null) {
        break missingId;
      }

      id = R.id.prepaid_right_container;
      RelativeLayout prepaidRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightContainer == null) {
        break missingId;
      }

      id = R.id.prepaid_right_piechart;
      ImageView prepaidRightPiechart = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightPiechart == null) {
        break missingId;
      }

      id = R.id.prepaid_right_spacer;
      ImageView prepaidRightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightSpacer == null) {
        break missingId;
      }

      id = R.id.prepaid_right_update_time;
      TextView prepaidRightUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (prepaidRightUpdateTime == null) {
        break missingId;
      }

      // The prepaid voice lookups cover only the five views this binding declares for that group.
      // Any other view under those ids in the layout goes unchecked.
      id = R.id.prepaid_voice_container;
      RelativeLayout prepaidVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepaidVoiceContainer == null) {
        break missingId;
      }

      id = R.id.prepaid_voice_icon;
      ImageView prepaidVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (prepaidVoiceIcon == null) {
        break missingId;
      }

      id = R.id.prepaid_voice_update_time;
      TextView prepaidVoiceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (prepaidVoiceUpdateTime == null) {
        break missingId;
      }

      id = R.id.prepaid_voice_value;
      TextView prepaidVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (prepaidVoiceValue == null) {
        break missingId;
      }

      id = R.id.prepaid_voice_value_from;
      TextView prepaidVoiceValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (prepaidVoiceValueFrom == null) {
        break missingId;
      }

      // The top* views are looked up in alphabetical order of their ids, the same order as their
      // fields, so the error for a missing top view follows that order too.
      id = R.id.top_login;
      TextView topLogin = ViewBindings.findChildViewById(rootView, id);
      if (topLogin == null) {
        break missingId;
      }

      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.top_refresh_button;
      ImageView topRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (topRefreshButton == null) {
        break missingId;
      }

      id = R.id.top_switch_user;
      ImageView topSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (topSwitchUser == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_usr_icon;
      ImageView topUsrIcon = ViewBindings.findChildViewById(rootView, id);
      if (topUsrIcon == null) {
        break missingId;
      }

      id = R.id.unlimited_voice;
      TextView unlimitedVoice = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedVoice == null) {
        break missingId;
      }

      id = R.id.username_value;
      TextView usernameValue = ViewBindings.findChildViewById(rootView, id);
      if (usernameValue == null) {
        break missingId;
      }

      id = R.id.voice_update_time;
      TextView voiceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceUpdateTime == null) {
        break missingId;
      }

      id = R.id.widget_main_container;
      LinearLayout widgetMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetMainContainer == null) {
        break missingId;
      }

      id = R.id.widget_piechart_left;
      ImageView widgetPiechartLeft = ViewBindings.findChildViewById(rootView, id);
      if (widgetPiechartLeft == null) {
        break missingId;
      }

      id = R.id.widget_piechart_right;
      ImageView widgetPiechartRight = ViewBindings.findChildViewById(rootView, id);
      if (widgetPiechartRight == null) {
        break missingId;
      }

      // The last of the sixty-one lookups. Only when this one is also non-null does control reach
      // the constructor call.
      id = R.id.widget_progress_bar;
      ProgressBar widgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, so a root of another class passes every
      // lookup and fails at this point. The arguments must match the constructor's parameter order
      // exactly: many share a type, so a swapped pair would still compile and wire fields to the
      // wrong views.
      return new WidgetContainerBinding((RelativeLayout) rootView, appLauncherArea, dataUpdateTime,
          header, headerNoUser, noAccountsText, noAccountsTitle, noBundelsIcon, noBundelsTitle,
          notAccountsContainer, notBundelsContainer, notConnectionContainer, postDataContainer,
          postDataIcon, postDataMax, postDataUnits, postDataValue, postDataValueFrom,
          postVoiceContainer, postVoiceIcon, postVoiceMax, postVoiceUnits, postVoiceValue,
          postVoiceValueFrom, postpaidContainer, prepaidContainer, prepaidLeftBundleIcon,
          prepaidLeftBundleMax, prepaidLeftBundleUnits, prepaidLeftBundleValue,
          prepaidLeftBundleValueFrom, prepaidLeftContainer, prepaidLeftPiechart, prepaidLeftSpacer,
          prepaidLeftUpdateTime, prepaidRightBundleIcon, prepaidRightBundleMax,
          prepaidRightBundleUnits, prepaidRightBundleValue, prepaidRightBundleValueFrom,
          prepaidRightContainer, prepaidRightPiechart, prepaidRightSpacer, prepaidRightUpdateTime,
          prepaidVoiceContainer, prepaidVoiceIcon, prepaidVoiceUpdateTime, prepaidVoiceValue,
          prepaidVoiceValueFrom, topLogin, topLogo, topRefreshButton, topSwitchUser, topTitle,
          topUsrIcon, unlimitedVoice, usernameValue, voiceUpdateTime, widgetMainContainer,
          widgetPiechartLeft, widgetPiechartRight, widgetProgressBar);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name;
    // a failure on R.id.header, for example, gives a name ending in id/header, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries only the concatenated message and no cause, so the
    // layout and this list of lookups must agree for bind to return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
