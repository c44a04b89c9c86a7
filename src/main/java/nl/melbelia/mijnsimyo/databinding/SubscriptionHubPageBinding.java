/*
 * Binds the subscription hub page layout to typed references for its two buttons, its text and
 * hint views, its header and its back image. inflate produces the tree and passes its root to
 * bind, which finds eight children by ID in a fixed order, treats the root itself as
 * subscriptionHubMain, and builds the immutable holder. A missing child stops the search at that
 * ID and throws a NullPointerException naming it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class SubscriptionHubPageBinding implements ViewBinding {
  /**
   * Same LinearLayout as subscriptionHubMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnAdjust;

  @NonNull
  public final ReliefButton btnBuy;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView hintAdjust;

  @NonNull
  public final CustomFontTextView hintBuy;

  /**
   * Root view under its layout ID, reached by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout subscriptionHubMain;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private: only bind creates instances, and only after every argument has passed its null check.
   */
  private SubscriptionHubPageBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnAdjust, @NonNull ReliefButton btnBuy,
      @NonNull CustomFontTextView description, @NonNull RelativeLayout header,
      @NonNull ImageView headerBackButton, @NonNull CustomFontTextView hintAdjust,
      @NonNull CustomFontTextView hintBuy, @NonNull LinearLayout subscriptionHubMain,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnAdjust = btnAdjust;
    this.btnBuy = btnBuy;
    this.description = description;
    this.header = header;
    this.headerBackButton = headerBackButton;
    this.hintAdjust = hintAdjust;
    this.hintBuy = hintBuy;
    this.subscriptionHubMain = subscriptionHubMain;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionHubPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionHubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching is done by the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_hub_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionHubPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the last ID tried names the missing view.
    int id;
    // The order decides which ID is reported: with both hint_buy and title absent, the search
    // stops at hint_buy and that name goes into the message.
    missingId: {
      id = R.id.btn_adjust;
      ReliefButton btnAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ReliefButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The header is a required child in its own right, looked up as a RelativeLayout.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.hint_adjust;
      CustomFontTextView hintAdjust = ViewBindings.findChildViewById(rootView, id);
      if (hintAdjust == null) {
        break missingId;
      }

      id = R.id.hint_buy;
      CustomFontTextView hintBuy = ViewBindings.findChildViewById(rootView, id);
      if (hintBuy == null) {
        break missingId;
      }

      // The cast happens before the title lookup, so a root that is not a LinearLayout throws
      // ClassCastException before title is checked.
      LinearLayout subscriptionHubMain = (LinearLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubscriptionHubPageBinding((LinearLayout) rootView, btnAdjust, btnBuy, description,
          header, headerBackButton, hintAdjust, hintBuy, subscriptionHubMain, title);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
