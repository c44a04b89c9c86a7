/*
 * Inflates or wraps the subscription_compare_plan layout, whose root is a LinearLayout, and
 * exposes four child views found by id. Both inflate overloads route through bind. bind looks the
 * children up in a fixed order and throws on the first one that is absent, naming it in the
 * message.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class SubscriptionComparePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  @NonNull
  public final LinearLayout subscriptionComparePlanContainer;

  @NonNull
  public final FrameLayout subscriptionComparePlanHeader;

  private SubscriptionComparePlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull RelativeLayout serviceMainHeader,
      @NonNull LinearLayout subscriptionComparePlanContainer,
      @NonNull FrameLayout subscriptionComparePlanHeader) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.serviceMainHeader = serviceMainHeader;
    this.subscriptionComparePlanContainer = subscriptionComparePlanContainer;
    this.subscriptionComparePlanHeader = subscriptionComparePlanHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionComparePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionComparePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, which bind needs. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.subscription_compare_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionComparePlanBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Any failed lookup breaks out of this block to the error path; falling through to the return
    // means all four views exist.
    missingId: {
      // Setting id before each lookup keeps it equal to the id that failed when a break happens.
      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      id = R.id.subscription_compare_plan_container;
      LinearLayout subscriptionComparePlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionComparePlanContainer == null) {
        break missingId;
      }

      id = R.id.subscription_compare_plan_header;
      FrameLayout subscriptionComparePlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionComparePlanHeader == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout.
      return new SubscriptionComparePlanBinding((LinearLayout) rootView, headerBackButton,
          serviceMainHeader, subscriptionComparePlanContainer, subscriptionComparePlanHeader);
    }
    // If header_back_button is absent the message names it even when later ids are missing too,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
