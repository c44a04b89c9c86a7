/*
 * Declares the data-binding type for the overview_fragment layout. It holds 26 typed view
 * references covering the balance, quick actions, tiles, carousel, spinners, empty and inactive
 * states, plus static factories. The factories never construct it directly: they go through
 * ViewDataBinding's inflateInternal or bind with the layout id, and the data binding library picks
 * the generated subclass that maps the views and calls the protected constructor. Overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView;
import nl.melbelia.mijnsimyo.view.containers.SwipeRefreshScrollView;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;
import nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView;

/**
 * Kept abstract because only the fields and factories are shared here; the subclass supplies
 * executeBindings, setVariable and the dirty-flag tracking that ViewDataBinding requires.
 */
public abstract class OverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QuickActionCardItemView actionAddDataBundle;

  @NonNull
  public final QuickActionCardItemView actionAddMutualVoice;

  @NonNull
  public final QuickActionCardItemView actionChangeBundles;

  @NonNull
  public final QuickActionCardItemView actionDiscountTogether;

  @NonNull
  public final QuickActionCardItemView actionTopupData;

  @NonNull
  public final QuickActionCardItemView actionTopupVoice;

  @NonNull
  public final LinearLayout addMbs;

  @NonNull
  public final CustomTextView balance;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final CustomTextView balanceUpdated;

  @NonNull
  public final CustomButtonView buttonBalance;

  @NonNull
  public final HorizontalPageSelectorView carousel;

  @NonNull
  public final LinearLayout dashBoardContainer;

  @NonNull
  public final CustomTextView daysRemaining;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextLinkView inactiveLink;

  @NonNull
  public final CustomTextView inactiveText;

  @NonNull
  public final LinearLayout outsideBundle;

  @NonNull
  public final CustomTextView outsideBundleLabel;

  @NonNull
  public final SwipeRefreshScrollView pullToRefresh;

  @NonNull
  public final LinearLayout quickActions;

  @NonNull
  public final LinearLayout sectionQuickActions;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final LinearLayout tilesContainer;

  @NonNull
  public final FrameLayout userDropDownContainer;

  @NonNull
  public final ProgressBar uspSpinner;

  /**
   * Called only by subclasses, which pass views already cast from their mapped bindings array.
   * _localFieldCount is the number of observable fields the subclass tracks and is forwarded
   * unchanged to ViewDataBinding.
   */
  protected OverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickActionCardItemView actionAddDataBundle, QuickActionCardItemView actionAddMutualVoice,
      QuickActionCardItemView actionChangeBundles, QuickActionCardItemView actionDiscountTogether,
      QuickActionCardItemView actionTopupData, QuickActionCardItemView actionTopupVoice,
      LinearLayout addMbs, CustomTextView balance, LinearLayout balanceContainer,
      CustomTextView balanceUpdated, CustomButtonView buttonBalance,
      HorizontalPageSelectorView carousel, LinearLayout dashBoardContainer,
      CustomTextView daysRemaining, LinearLayout emptyState, TextLinkView inactiveLink,
      CustomTextView inactiveText, LinearLayout outsideBundle, CustomTextView outsideBundleLabel,
      SwipeRefreshScrollView pullToRefresh, LinearLayout quickActions,
      LinearLayout sectionQuickActions, ProgressBar spinner, LinearLayout tilesContainer,
      FrameLayout userDropDownContainer, ProgressBar uspSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddDataBundle = actionAddDataBundle;
    this.actionAddMutualVoice = actionAddMutualVoice;
    this.actionChangeBundles = actionChangeBundles;
    this.actionDiscountTogether = actionDiscountTogether;
    this.actionTopupData = actionTopupData;
    this.actionTopupVoice = actionTopupVoice;
    this.addMbs = addMbs;
    this.balance = balance;
    this.balanceContainer = balanceContainer;
    this.balanceUpdated = balanceUpdated;
    this.buttonBalance = buttonBalance;
    this.carousel = carousel;
    this.dashBoardContainer = dashBoardContainer;
    this.daysRemaining = daysRemaining;
    this.emptyState = emptyState;
    this.inactiveLink = inactiveLink;
    this.inactiveText = inactiveText;
    this.outsideBundle = outsideBundle;
    this.outsideBundleLabel = outsideBundleLabel;
    this.pullToRefresh = pullToRefresh;
    this.quickActions = quickActions;
    this.sectionQuickActions = sectionQuickActions;
    this.spinner = spinner;
    this.tilesContainer = tilesContainer;
    this.userDropDownContainer = userDropDownContainer;
    this.uspSpinner = uspSpinner;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, honours attachToRoot itself and binds the result, so
    // unlike the plain view bindings no manual addView is needed here.
    return ViewDataBinding.<OverviewFragmentBinding>inflateInternal(inflater, R.layout.overview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean the layout is inflated detached; the caller must
    // add getRoot to a parent itself.
    return ViewDataBinding.<OverviewFragmentBinding>inflateInternal(inflater, R.layout.overview_fragment, null, false, component);
  }

  /**
   * Binds an already inflated overview_fragment view instead of inflating a new one.
   */
  public static OverviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which generated binding to create for this
    // view. The result is then narrowed to this type.
    return (OverviewFragmentBinding)bind(component, view, R.layout.overview_fragment);
  }
}
