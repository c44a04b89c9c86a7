/*
 * Declares typed, non-null handles to the views of the p2p_landing_screen_fragment layout. These
 * are a next button, a clipped frame that hosts the vertical comparison, two expandable
 * containers, a spinner loader, two text views, and the containers and page selector named for the
 * USP checkbox, pager and expandable variants. The protected constructor assigns each field once
 * from arguments that a concrete subclass supplies. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and overloads without a component pass
 * DataBindingUtil's default component.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.containers.ClippedFrameLayout;
import nl.melbelia.mijnsimyo.view.containers.ExpandableContainerView;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomSpinnerView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView;

public abstract class P2pLandingScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buttonNext;

  @NonNull
  public final ClippedFrameLayout comparisonVertical;

  @NonNull
  public final ExpandableContainerView expandableUspPrice;

  @NonNull
  public final CustomSpinnerView loader;

  @NonNull
  public final CustomTextView subTitle;

  @NonNull
  public final CustomTextView uspPrice;

  @NonNull
  public final LinearLayout uspsCheckboxContainer;

  @NonNull
  public final LinearLayout uspsExpandableContainer;

  @NonNull
  public final HorizontalPageSelectorView uspsPageSelector;

  @NonNull
  public final FrameLayout uspsPagerContainer;

  @NonNull
  public final ExpandableContainerView uspsSimple;

  /**
   * The view parameters follow the field order, which is alphabetical rather than layout order. A
   * subclass must therefore line up its array casts with these positions, not with the order of
   * views on screen.
   */
  protected P2pLandingScreenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButtonView buttonNext, ClippedFrameLayout comparisonVertical,
      ExpandableContainerView expandableUspPrice, CustomSpinnerView loader,
      CustomTextView subTitle, CustomTextView uspPrice, LinearLayout uspsCheckboxContainer,
      LinearLayout uspsExpandableContainer, HorizontalPageSelectorView uspsPageSelector,
      FrameLayout uspsPagerContainer, ExpandableContainerView uspsSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.comparisonVertical = comparisonVertical;
    this.expandableUspPrice = expandableUspPrice;
    this.loader = loader;
    this.subTitle = subTitle;
    this.uspPrice = uspPrice;
    this.uspsCheckboxContainer = uspsCheckboxContainer;
    this.uspsExpandableContainer = uspsExpandableContainer;
    this.uspsPageSelector = uspsPageSelector;
    this.uspsPagerContainer = uspsPagerContainer;
    this.uspsSimple = uspsSimple;
  }

  @NonNull
  public static P2pLandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pLandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, yet the binding still wraps
    // the layout's own root view, not the container.
    return ViewDataBinding.<P2pLandingScreenFragmentBinding>inflateInternal(inflater, R.layout.p2p_landing_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static P2pLandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pLandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<P2pLandingScreenFragmentBinding>inflateInternal(inflater, R.layout.p2p_landing_screen_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component; the view must come from
   * p2p_landing_screen_fragment for the cast in the next overload to hold.
   */
  public static P2pLandingScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pLandingScreenFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (P2pLandingScreenFragmentBinding)bind(component, view, R.layout.p2p_landing_screen_fragment);
  }
}
