/*
 * Binds the subscription_overview_fragment layout. Its FrameLayout root holds one child, and that
 * child is bound again as a SubscriptionOverviewBinding. Both inflate paths end in bind, which
 * finds the child and wraps it, so the receipt views are reached through receiptContainer's
 * fields.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class SubscriptionOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubscriptionOverviewBinding receiptContainer;

  private SubscriptionOverviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SubscriptionOverviewBinding receiptContainer) {
    this.rootView = rootView;
    this.receiptContainer = receiptContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get its layout params. Attaching is left to addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOverviewFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves the block with id still holding the lookup that failed, and skips the return.
    missingId: {
      id = R.id.receipt_container;
      View receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }
      // Nested bind: the found view must be the root of a subscription_overview layout for the
      // cast inside SubscriptionOverviewBinding.bind to hold.
      SubscriptionOverviewBinding binding_receiptContainer = SubscriptionOverviewBinding.bind(receiptContainer);

      return new SubscriptionOverviewFragmentBinding((FrameLayout) rootView, binding_receiptContainer);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
