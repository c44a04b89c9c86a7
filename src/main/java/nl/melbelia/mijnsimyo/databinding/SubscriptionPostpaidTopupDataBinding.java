/*
 * Gives typed access to a topup screen layout with a LinearLayout root holding a title, subtitle,
 * two hint texts, a buy button, an exit frame and a container for topup entries. inflate always
 * goes through bind. bind checks seven ids in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first one it could not find.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class SubscriptionPostpaidTopupDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnBuy;

  /**
   * The exit control is a FrameLayout, not a button view, so click handling attaches to the frame.
   */
  @NonNull
  public final FrameLayout btnExit;

  @NonNull
  public final CustomFontTextView bundleHint;

  @NonNull
  public final CustomFontTextView buyHint;

  @NonNull
  public final CustomFontTextView pageTitle;

  @NonNull
  public final CustomFontTextView subtitle;

  /**
   * The container for topup entries; this class only exposes it and adds no children itself.
   */
  @NonNull
  public final LinearLayout topupsContainer;

  private SubscriptionPostpaidTopupDataBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnBuy, @NonNull FrameLayout btnExit,
      @NonNull CustomFontTextView bundleHint, @NonNull CustomFontTextView buyHint,
      @NonNull CustomFontTextView pageTitle, @NonNull CustomFontTextView subtitle,
      @NonNull LinearLayout topupsContainer) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnExit = btnExit;
    this.bundleHint = bundleHint;
    this.buyHint = buyHint;
    this.pageTitle = pageTitle;
    this.subtitle = subtitle;
    this.topupsContainer = topupsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPostpaidTopupDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPostpaidTopupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches, and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_postpaid_topup_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPostpaidTopupDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id holding that
    // lookup's id.
    missingId: {
      // Lookups run in declaration order; if btn_buy and bundle_hint were both missing, only
      // btn_buy would be reported.
      id = R.id.btn_buy;
      ReliefButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      FrameLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.bundle_hint;
      CustomFontTextView bundleHint = ViewBindings.findChildViewById(rootView, id);
      if (bundleHint == null) {
        break missingId;
      }

      id = R.id.buy_hint;
      CustomFontTextView buyHint = ViewBindings.findChildViewById(rootView, id);
      if (buyHint == null) {
        break missingId;
      }

      id = R.id.page_title;
      CustomFontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Last of the seven checks; once it passes, every argument to the constructor is non-null.
      id = R.id.topups_container;
      LinearLayout topupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topupsContainer == null) {
        break missingId;
      }

      // The rootView cast is not checked against the inflated type; a non-LinearLayout root throws
      // ClassCastException here instead.
      return new SubscriptionPostpaidTopupDataBinding((LinearLayout) rootView, btnBuy, btnExit,
          bundleHint, buyHint, pageTitle, subtitle, topupsContainer);
    }
    // Reached only after a break; the exception text ends with the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
