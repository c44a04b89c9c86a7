/*
 * Declares the typed view fields of the discount_together_landing_fragment layout (a next button,
 * a page carousel, a discount label, a progress bar, a link text and a container) on the data
 * binding base class ViewDataBinding. A concrete subclass supplies each view through the protected
 * constructor, whose parameter order is alphabetical by field name. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView;

public abstract class DiscountTogetherLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buttonNext;

  @NonNull
  public final HorizontalPageSelectorView carousel;

  @NonNull
  public final CustomTextView labelDiscount;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CustomTextView mgmLink;

  @NonNull
  public final LinearLayout uspsContainer;

  protected DiscountTogetherLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButtonView buttonNext,
      HorizontalPageSelectorView carousel, CustomTextView labelDiscount, ProgressBar loader,
      CustomTextView mgmLink, LinearLayout uspsContainer) {
    // The base class stores the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.carousel = carousel;
    this.labelDiscount = labelDiscount;
    this.loader = loader;
    this.mgmLink = mgmLink;
    this.uspsContainer = uspsContainer;
  }

  @NonNull
  public static DiscountTogetherLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form is deprecated in favour of this
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountTogetherLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<DiscountTogetherLandingFragmentBinding>inflateInternal(inflater, R.layout.discount_together_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountTogetherLandingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountTogetherLandingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false, so the root comes back detached and the caller must
    // place it.
    return ViewDataBinding.<DiscountTogetherLandingFragmentBinding>inflateInternal(inflater, R.layout.discount_together_landing_fragment, null, false, component);
  }

  public static DiscountTogetherLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountTogetherLandingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a base-typed binding for the view and layout id; the cast
    // narrows it to this class.
    return (DiscountTogetherLandingFragmentBinding)bind(component, view, R.layout.discount_together_landing_fragment);
  }
}
