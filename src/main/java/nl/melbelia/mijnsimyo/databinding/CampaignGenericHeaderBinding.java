/*
 * Gives typed access to a campaign header whose root FrameLayout also serves as the tile container
 * field, with one required text view under it. inflate builds the layout detached, adds it to the
 * parent only on request, and calls bind.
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
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class CampaignGenericHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tileCampaignContainer;

  @NonNull
  public final CustomTextView tileCampaignText;

  private CampaignGenericHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tileCampaignContainer, @NonNull CustomTextView tileCampaignText) {
    this.rootView = rootView;
    this.tileCampaignContainer = tileCampaignContainer;
    this.tileCampaignText = tileCampaignText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignGenericHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignGenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.campaign_generic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignGenericHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The container is the root cast to FrameLayout, so it needs no lookup. A root of another
      // type throws ClassCastException.
      FrameLayout tileCampaignContainer = (FrameLayout) rootView;

      // This is the only lookup. If tile_campaign_text is absent, the block breaks and the error
      // below names it.
      id = R.id.tile_campaign_text;
      CustomTextView tileCampaignText = ViewBindings.findChildViewById(rootView, id);
      if (tileCampaignText == null) {
        break missingId;
      }

      // tileCampaignContainer and rootView refer to the same view object.
      return new CampaignGenericHeaderBinding((FrameLayout) rootView, tileCampaignContainer,
          tileCampaignText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
