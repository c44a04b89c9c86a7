/*
 * Declares the abstract data-binding holder for the subscription_new_summary layout. It exposes a
 * header, views for an old and a new summary, and a submit button. Unlike plain view binding, it
 * extends ViewDataBinding, so inflation and lookup go through the library's inflateInternal and
 * bind, which map the layout id to a concrete subclass. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView;
import nl.melbelia.mijnsimyo.view.common.CustomFontButton;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

/**
 * Being abstract, it cannot be built directly; instances come only from the static inflate and
 * bind factories.
 */
public abstract class SubscriptionNewSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ReliefButton buttonSubmit;

  @NonNull
  public final CustomFontTextView cancelTextview;

  @NonNull
  public final LinearLayout currentCompleteArea;

  @NonNull
  public final CustomFontAutofitTextView new1mand;

  @NonNull
  public final LinearLayout newCompleteArea;

  @NonNull
  public final CustomFontTextView newInternetText;

  @NonNull
  public final CustomFontTextView newNu;

  @NonNull
  public final TableRow newRowCall;

  @NonNull
  public final RelativeLayout newRowInternet;

  @NonNull
  public final RelativeLayout newRowSms;

  @NonNull
  public final CustomFontTextView newSmsText;

  @NonNull
  public final RelativeLayout newSummary;

  @NonNull
  public final CustomFontTextView newTotal;

  @NonNull
  public final CustomFontAutofitTextView newTotal2;

  @NonNull
  public final CustomFontAutofitTextView old1mand;

  @NonNull
  public final CustomFontTextView oldNu;

  @NonNull
  public final TableRow oldRowCall;

  @NonNull
  public final TableRow oldRowInternet;

  @NonNull
  public final TableRow oldRowSms;

  @NonNull
  public final RelativeLayout oldSummary;

  @NonNull
  public final CustomFontTextView oldTotal;

  @NonNull
  public final CustomFontAutofitTextView oldTotal2;

  @NonNull
  public final RelativeLayout subscriptionHeader;

  @NonNull
  public final CustomFontButton subscriptionHeaderCancel;

  @NonNull
  public final LinearLayout subscriptionMainView;

  @NonNull
  public final CustomFontAutofitTextView title;

  /**
   * super runs first with _localFieldCount, which sizes the base class's table of observed local
   * fields; the view fields are assigned only afterwards.
   */
  protected SubscriptionNewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ReliefButton buttonSubmit, CustomFontTextView cancelTextview,
      LinearLayout currentCompleteArea, CustomFontAutofitTextView new1mand,
      LinearLayout newCompleteArea, CustomFontTextView newInternetText, CustomFontTextView newNu,
      TableRow newRowCall, RelativeLayout newRowInternet, RelativeLayout newRowSms,
      CustomFontTextView newSmsText, RelativeLayout newSummary, CustomFontTextView newTotal,
      CustomFontAutofitTextView newTotal2, CustomFontAutofitTextView old1mand,
      CustomFontTextView oldNu, TableRow oldRowCall, TableRow oldRowInternet, TableRow oldRowSms,
      RelativeLayout oldSummary, CustomFontTextView oldTotal, CustomFontAutofitTextView oldTotal2,
      RelativeLayout subscriptionHeader, CustomFontButton subscriptionHeaderCancel,
      LinearLayout subscriptionMainView, CustomFontAutofitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.buttonSubmit = buttonSubmit;
    this.cancelTextview = cancelTextview;
    this.currentCompleteArea = currentCompleteArea;
    this.new1mand = new1mand;
    this.newCompleteArea = newCompleteArea;
    this.newInternetText = newInternetText;
    this.newNu = newNu;
    this.newRowCall = newRowCall;
    this.newRowInternet = newRowInternet;
    this.newRowSms = newRowSms;
    this.newSmsText = newSmsText;
    this.newSummary = newSummary;
    this.newTotal = newTotal;
    this.newTotal2 = newTotal2;
    this.old1mand = old1mand;
    this.oldNu = oldNu;
    this.oldRowCall = oldRowCall;
    this.oldRowInternet = oldRowInternet;
    this.oldRowSms = oldRowSms;
    this.oldSummary = oldSummary;
    this.oldTotal = oldTotal;
    this.oldTotal2 = oldTotal2;
    this.subscriptionHeader = subscriptionHeader;
    this.subscriptionHeaderCancel = subscriptionHeaderCancel;
    this.subscriptionMainView = subscriptionMainView;
    this.title = title;
  }

  @NonNull
  public static SubscriptionNewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionNewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it when attachToRoot is true, and
    // returns the binding the library creates for that layout id.
    return ViewDataBinding.<SubscriptionNewSummaryBinding>inflateInternal(inflater, R.layout.subscription_new_summary, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionNewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionNewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root gets no parent layout params at inflation time.
    return ViewDataBinding.<SubscriptionNewSummaryBinding>inflateInternal(inflater, R.layout.subscription_new_summary, null, false, component);
  }

  public static SubscriptionNewSummaryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionNewSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id so the library can pick the matching
    // subclass. The cast depends on that subclass extending this class.
    return (SubscriptionNewSummaryBinding)bind(component, view, R.layout.subscription_new_summary);
  }
}
