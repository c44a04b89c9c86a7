/*
 * Declares the six view handles of the success layout and the entry points that create or attach a
 * binding to R.layout.discount_together_success_fragment. Inflating and binding both end in a
 * subclass constructor that assigns each final field once. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public abstract class DiscountTogetherSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buttonClose;

  @NonNull
  public final CustomTextView discountText;

  @NonNull
  public final CustomTextView emailMessage;

  @NonNull
  public final CustomTextView overviewText;

  /**
   * A Lottie animation view. Starting or stopping its animation is left to whoever holds this
   * binding.
   */
  @NonNull
  public final LottieAnimationView splashAnim;

  @NonNull
  public final CustomTextView title;

  /**
   * Parameters follow the alphabetical field order. Four are CustomTextView, so swapping two of
   * them still compiles but wires the wrong view.
   */
  protected DiscountTogetherSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButtonView buttonClose, CustomTextView discountText,
      CustomTextView emailMessage, CustomTextView overviewText, LottieAnimationView splashAnim,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.discountText = discountText;
    this.emailMessage = emailMessage;
    this.overviewText = overviewText;
    this.splashAnim = splashAnim;
    this.title = title;
  }

  @NonNull
  public static DiscountTogetherSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountTogetherSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the success layout under root, adding it to root as a child only when attachToRoot
    // is true.
    return ViewDataBinding.<DiscountTogetherSuccessFragmentBinding>inflateInternal(inflater, R.layout.discount_together_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountTogetherSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountTogetherSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, matching the parent-less inflate above.
    return ViewDataBinding.<DiscountTogetherSuccessFragmentBinding>inflateInternal(inflater, R.layout.discount_together_success_fragment, null, false, component);
  }

  public static DiscountTogetherSuccessFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a success layout tree that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountTogetherSuccessFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning an instance of this type.
    return (DiscountTogetherSuccessFragmentBinding)bind(component, view, R.layout.discount_together_success_fragment);
  }
}
