/*
 * Holds typed references to seven views of the service_fragment layout, four contact cards and
 * three rating buttons, plus a bindable fragment variable. The static inflate and bind factories
 * all reach ViewDataBinding with R.layout.service_fragment, filling in the default component when
 * the caller gives none. The concrete subclass fills these fields through the constructor and
 * supplies setFragment.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.feature.service.ServiceFragment;
import nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView;
import nl.melbelia.mijnsimyo.view.core.IconButtonView;

public abstract class ServiceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleCardItemView contactCall;

  @NonNull
  public final SimpleCardItemView contactFaq;

  @NonNull
  public final SimpleCardItemView contactForum;

  @NonNull
  public final SimpleCardItemView contactWhatsapp;

  @NonNull
  public final IconButtonView ratingBad;

  @NonNull
  public final IconButtonView ratingExcellent;

  @NonNull
  public final IconButtonView ratingSufficient;

  @Bindable
  protected ServiceFragment mFragment;

  /**
   * Receives views that have already been looked up. A subclass must pass them in exactly this
   * parameter order, because each one is assigned positionally to its field.
   */
  protected ServiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleCardItemView contactCall, SimpleCardItemView contactFaq,
      SimpleCardItemView contactForum, SimpleCardItemView contactWhatsapp,
      IconButtonView ratingBad, IconButtonView ratingExcellent, IconButtonView ratingSufficient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCall = contactCall;
    this.contactFaq = contactFaq;
    this.contactForum = contactForum;
    this.contactWhatsapp = contactWhatsapp;
    this.ratingBad = ratingBad;
    this.ratingExcellent = ratingExcellent;
    this.ratingSufficient = ratingSufficient;
  }

  /**
   * Implementations store the value in mFragment, which getFragment returns.
   */
  public abstract void setFragment(@Nullable ServiceFragment fragment);

  @Nullable
  public ServiceFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; attachToRoot has the same meaning as in LayoutInflater. The
    // result is typed through the generic parameter.
    return ViewDataBinding.<ServiceFragmentBinding>inflateInternal(inflater, R.layout.service_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ServiceFragmentBinding>inflateInternal(inflater, R.layout.service_fragment, null, false, component);
  }

  public static ServiceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the service_fragment layout. The cast relies on bind producing this
    // binding type for that layout id.
    return (ServiceFragmentBinding)bind(component, view, R.layout.service_fragment);
  }
}
