/*
 * Wraps the root of the subscription_configurator_kpn_eligible_label layout and exposes no child
 * views, only getRoot.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class SubscriptionConfiguratorKpnEligibleLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SubscriptionConfiguratorKpnEligibleLabelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionConfiguratorKpnEligibleLabelBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, and parent
    // itself is then bound, so getRoot yields parent rather than the inflated layout root.
    inflater.inflate(R.layout.subscription_configurator_kpn_eligible_label, parent);
    return bind(parent);
  }

  @NonNull
  public static SubscriptionConfiguratorKpnEligibleLabelBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubscriptionConfiguratorKpnEligibleLabelBinding(rootView);
  }
}
