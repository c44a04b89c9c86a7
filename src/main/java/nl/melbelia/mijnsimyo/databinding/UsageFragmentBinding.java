/*
 * Declares the typed view references for the usage_fragment layout as a data-binding class:
 * nineteen public fields covering quick-action cards, the data and voice category buttons, the
 * chart, month selector, yearly-usage container and loader, and prepaid and postpaid info cards.
 * The class is abstract; the static inflate and bind methods ask the data binding library to build
 * the binding for R.layout.usage_fragment and cast the result to this type. The non-deprecated
 * overloads forward to the deprecated ones, supplying DataBindingUtil's default component.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.cards.InfoCardItemView;
import nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView;
import nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView;
import nl.melbelia.mijnsimyo.view.core.CategoryButtonView;
import nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView;
import nl.melbelia.mijnsimyo.view.visualization.ChartView;

public abstract class UsageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QuickActionCardItemView actionAddDataBundle;

  @NonNull
  public final QuickActionCardItemView actionChangeBundles;

  @NonNull
  public final QuickActionCardItemView actionDataCeiling;

  @NonNull
  public final QuickActionCardItemView actionPreToPost;

  @NonNull
  public final QuickActionCardItemView actionTopupData;

  @NonNull
  public final QuickActionCardItemView actionTopupVoice;

  @NonNull
  public final CategoryButtonView categoryData;

  @NonNull
  public final CategoryButtonView categoryVoice;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final LinearLayout containerYearlyUsage;

  @NonNull
  public final SimpleCardItemView detailedUsage;

  @NonNull
  public final LinearLayout infoCards;

  @NonNull
  public final ProgressBar loaderYearlyUsage;

  @NonNull
  public final HorizontalPageSelectorView monthSelector;

  @NonNull
  public final InfoCardItemView postpaidOutsideBundle;

  @NonNull
  public final InfoCardItemView postpaidTotal;

  @NonNull
  public final InfoCardItemView prepaidTopups;

  @NonNull
  public final InfoCardItemView prepaidTotal;

  @NonNull
  public final LinearLayout quickActions;

  /**
   * Protected constructor for a concrete subclass, which passes already-located views in this
   * parameter order; _localFieldCount is handed to ViewDataBinding as the number of observable
   * fields the binding tracks.
   */
  protected UsageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickActionCardItemView actionAddDataBundle,
      QuickActionCardItemView actionChangeBundles,
      QuickActionCardItemView actionDataCeiling, QuickActionCardItemView actionPreToPost,
      QuickActionCardItemView actionTopupData, QuickActionCardItemView actionTopupVoice,
      CategoryButtonView categoryData, CategoryButtonView categoryVoice, ChartView chart,
      LinearLayout containerYearlyUsage, SimpleCardItemView detailedUsage,
      LinearLayout infoCards, ProgressBar loaderYearlyUsage,
      HorizontalPageSelectorView monthSelector, InfoCardItemView postpaidOutsideBundle,
      InfoCardItemView postpaidTotal, InfoCardItemView prepaidTopups,
      InfoCardItemView prepaidTotal, LinearLayout quickActions) {
    // The superclass must be set up first; the assignments that follow only store the references
    // and do no lookup or null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddDataBundle = actionAddDataBundle;
    this.actionChangeBundles = actionChangeBundles;
    this.actionDataCeiling = actionDataCeiling;
    this.actionPreToPost = actionPreToPost;
    this.actionTopupData = actionTopupData;
    this.actionTopupVoice = actionTopupVoice;
    this.categoryData = categoryData;
    this.categoryVoice = categoryVoice;
    this.chart = chart;
    this.containerYearlyUsage = containerYearlyUsage;
    this.detailedUsage = detailedUsage;
    this.infoCards = infoCards;
    this.loaderYearlyUsage = loaderYearlyUsage;
    this.monthSelector = monthSelector;
    this.postpaidOutsideBundle = postpaidOutsideBundle;
    this.postpaidTotal = postpaidTotal;
    this.prepaidTopups = prepaidTopups;
    this.prepaidTotal = prepaidTotal;
    this.quickActions = quickActions;
  }

  @NonNull
  public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates usage_fragment with the given parent and attach flag and returns
    // the binding the library creates for that layout, cast here to this type.
    return ViewDataBinding.<UsageFragmentBinding>inflateInternal(inflater, R.layout.usage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with the parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<UsageFragmentBinding>inflateInternal(inflater, R.layout.usage_fragment, null, false, component);
  }

  public static UsageFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from usage_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the layout id so the library can choose the binding class;
    // its result is cast to this type.
    return (UsageFragmentBinding)bind(component, view, R.layout.usage_fragment);
  }
}
