/*
 * Binds the drawer-bottom detail layout. The inflate overloads inflate it and pass the root to
 * bind, which finds two arrow images and a container child, wraps that container in its own
 * SubscriptionDetailNowBinding, and returns the holder. One bind call therefore checks this
 * layout's children and then hands the container view to the other binding class. Any missing
 * child here ends in a NullPointerException naming its ID.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class SubscriptionDrawerBottomDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView drawerDetailArrow;

  @NonNull
  public final RelativeLayout subscriptionDrawerDetail;

  /**
   * Nested binding for the container rather than a plain view; the container's children are
   * reached through this object.
   */
  @NonNull
  public final SubscriptionDetailNowBinding subscriptionSubscribedContainer;

  private SubscriptionDrawerBottomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView drawerDetailArrow,
      @NonNull RelativeLayout subscriptionDrawerDetail,
      @NonNull SubscriptionDetailNowBinding subscriptionSubscribedContainer) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.drawerDetailArrow = drawerDetailArrow;
    this.subscriptionDrawerDetail = subscriptionDrawerDetail;
    this.subscriptionSubscribedContainer = subscriptionSubscribedContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDrawerBottomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDrawerBottomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscription_drawer_bottom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDrawerBottomDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the last ID tried names the missing view.
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.drawer_detail_arrow;
      ImageView drawerDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailArrow == null) {
        break missingId;
      }

      // The root doubles as subscriptionDrawerDetail. This cast runs before the container lookup,
      // so a root that is not a RelativeLayout throws ClassCastException even if the container is
      // also absent.
      RelativeLayout subscriptionDrawerDetail = (RelativeLayout) rootView;

      id = R.id.subscription_subscribed_container;
      // Looked up as a plain View because the container's own binding class works out its
      // contents.
      View subscriptionSubscribedContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubscribedContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the view handed to SubscriptionDetailNowBinding.bind is
      // always present.
      SubscriptionDetailNowBinding binding_subscriptionSubscribedContainer = SubscriptionDetailNowBinding.bind(subscriptionSubscribedContainer);

      return new SubscriptionDrawerBottomDetailBinding((RelativeLayout) rootView, arrowDown,
          drawerDetailArrow, subscriptionDrawerDetail, binding_subscriptionSubscribedContainer);
    }
    // If, say, arrow_down is absent, id still holds arrow_down, and neither drawer_detail_arrow
    // nor the container is searched before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
