/*
 * Wraps the tile_basic_banner layout and keeps typed references to its six required child views.
 * inflate adds the layout's children directly into the supplied parent and then binds against that
 * parent, so the parent also serves as the root. bind does every lookup and either returns a fully
 * filled instance or throws, so each public field can be read without null checks once an instance
 * exists.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

public final class TileBasicBannerBinding implements ViewBinding {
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
  public final CustomTextView tileBannerTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private TileBasicBannerBinding(@NonNull View rootView, @NonNull FrameLayout campaignHeader,
      @NonNull CustomTextView tileBannerDescription, @NonNull ImageView tileBannerImage,
      @NonNull CustomTextView tileBannerLabel, @NonNull CustomTextView tileBannerLink,
      @NonNull CustomTextView tileBannerTitle) {
    this.rootView = rootView;
    this.campaignHeader = campaignHeader;
    this.tileBannerDescription = tileBannerDescription;
    this.tileBannerImage = tileBannerImage;
    this.tileBannerLabel = tileBannerLabel;
    this.tileBannerLink = tileBannerLink;
    this.tileBannerTitle = tileBannerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileBasicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views go straight into it and there is no
    // standalone root to return; a null parent stops here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent, so its return value is not
    // needed and the lookups below search the parent.
    inflater.inflate(R.layout.tile_basic_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static TileBasicBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, which skips the return.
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

      id = R.id.tile_banner_title;
      CustomTextView tileBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileBannerTitle == null) {
        break missingId;
      }

      return new TileBasicBannerBinding(rootView, campaignHeader, tileBannerDescription,
          tileBannerImage, tileBannerLabel, tileBannerLink, tileBannerTitle);
    }
    // getResourceName gives the full name, e.g. "nl.melbelia.mijnsimyo:id/tile_banner_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
