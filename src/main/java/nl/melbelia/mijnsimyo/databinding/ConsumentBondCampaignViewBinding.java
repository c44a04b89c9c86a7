/*
 * Gives typed access to a campaign layout whose LinearLayout root holds one required ReliefButton.
 * inflate builds the layout detached, optionally adds it to the parent, and calls bind. bind finds
 * the button by id or throws naming it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class ConsumentBondCampaignViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton consumentBondCampaignButton;

  private ConsumentBondCampaignViewBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton consumentBondCampaignButton) {
    this.rootView = rootView;
    this.consumentBondCampaignButton = consumentBondCampaignButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumentBondCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumentBondCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root. If attachToParent is true and parent is
    // null, addView fails.
    View root = inflater.inflate(R.layout.consument_bond_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumentBondCampaignViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // This is the single lookup. On a miss the block breaks with id naming
      // consument_bond_campaign_button.
      id = R.id.consument_bond_campaign_button;
      ReliefButton consumentBondCampaignButton = ViewBindings.findChildViewById(rootView, id);
      if (consumentBondCampaignButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ConsumentBondCampaignViewBinding((LinearLayout) rootView,
          consumentBondCampaignButton);
    }
    // This gets the resource name of the missing id, which is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
