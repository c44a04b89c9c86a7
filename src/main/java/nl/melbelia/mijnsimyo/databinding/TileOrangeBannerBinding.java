/*
 * Wraps the tile_orange_banner layout and exposes ten required child views, including a
 * BasicShapeView and a campaign container with its own image and text. inflate places the layout's
 * children directly into the given parent and then binds against that parent, so the parent serves
 * as the root. bind is the only path to an instance: it resolves each child in a fixed order and
 * throws on the first one that is absent, so a built instance has all ten fields set.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.shapes.BasicShapeView;

public final class TileOrangeBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout campaignHeader;

  @NonNull
  public final CustomTextView tileBannerDescription;

  @NonNull
  public final ImageView tileBannerImage;

  @NonNull
  public final CustomTextView tileBannerLabel;

  @NonNull
  public final CustomTextView tileBannerLink;

  @NonNull
  public final BasicShapeView tileBannerShape;

  @NonNull
  public final CustomTextView tileBannerTitle;

  @NonNull
  public final LinearLayout tileCampaignContainer;

  @NonNull
  public final ImageView tileCampaignImage;

  @NonNull
  public final CustomTextView tileCampaignText;

  /**
   * Only bind calls this, and only after all ten lookups returned views.
   */
  private TileOrangeBannerBinding(@NonNull View rootView, @NonNull FrameLayout campaignHeader,
      @NonNull CustomTextView tileBannerDescription, @NonNull ImageView tileBannerImage,
      @NonNull CustomTextView tileBannerLabel, @NonNull CustomTextView tileBannerLink,
      @NonNull BasicShapeView tileBannerShape, @NonNull CustomTextView tileBannerTitle,
      @NonNull LinearLayout tileCampaignContainer, @NonNull ImageView tileCampaignImage,
      @NonNull CustomTextView tileCampaignText) {
    this.rootView = rootView;
    this.campaignHeader = campaignHeader;
    this.tileBannerDescription = tileBannerDescription;
    this.tileBannerImage = tileBannerImage;
    this.tileBannerLabel = tileBannerLabel;
    this.tileBannerLink = tileBannerLink;
    this.tileBannerShape = tileBannerShape;
    this.tileBannerTitle = tileBannerTitle;
    this.tileCampaignContainer = tileCampaignContainer;
    this.tileCampaignImage = tileCampaignImage;
    this.tileCampaignText = tileCampaignText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileOrangeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout's views are added straight into parent and bind then
    // runs on it; null fails here, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Return value ignored: with a non-null parent this call attaches the content, and bind
    // searches the parent for the children.
    inflater.inflate(R.layout.tile_orange_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static TileOrangeBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    // The order of lookups decides which id is reported. For example, if tile_banner_shape is
    // missing, id stays at R.id.tile_banner_shape, the break skips the title and campaign lookups
    // and the constructor, and the exception names that id even if later views are missing too.
    missingId: {
      id = R.id.campaign_header;
      FrameLayout campaignHeader = ViewBindings.findChildViewById(rootView, id);
      if (campaignHeader == null) {
        break missingId;
      }

      id = R.id.tile_banner_description;
      CustomTextView tileBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerDescription == null) {
        break missingId;
      }

      id = R.id.tile_banner_image;
      ImageView tileBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerImage == null) {
        break missingId;
      }

      id = R.id.tile_banner_label;
      CustomTextView tileBannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerLabel == null) {
        break missingId;
      }

      id = R.id.tile_banner_link;
      CustomTextView tileBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerLink == null) {
        break missingId;
      }

      id = R.id.tile_banner_shape;
      BasicShapeView tileBannerShape = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerShape == null) {
        break missingId;
      }

      id = R.id.tile_banner_title;
      CustomTextView tileBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerTitle == null) {
        break missingId;
      }

      // The campaign container, image and text are required like the banner views; a layout
      // without them cannot be bound by this class.
      id = R.id.tile_campaign_container;
      LinearLayout tileCampaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileCampaignContainer == null) {
        break missingId;
      }

      id = R.id.tile_campaign_image;
      ImageView tileCampaignImage = ViewBindings.findChildViewById(rootView, id);
      if (tileCampaignImage == null) {
        break missingId;
      }

      id = R.id.tile_campaign_text;
      CustomTextView tileCampaignText = ViewBindings.findChildViewById(rootView, id);
      if (tileCampaignText == null) {
        break missingId;
      }

      return new TileOrangeBannerBinding(rootView, campaignHeader, tileBannerDescription,
          tileBannerImage, tileBannerLabel, tileBannerLink, tileBannerShape, tileBannerTitle,
          tileCampaignContainer, tileCampaignImage, tileCampaignText);
    }
    // Turns the numeric id left by the failing step into its resource name for the message; this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
