/*
 * Wraps the tile_overview_advanced layout, whose root is a LinearLayout, and exposes that root
 * plus five required children. The inflate overloads create the layout without attaching it,
 * optionally add it to a parent, and hand the new root to bind, which casts it and resolves the
 * children or throws on the first missing one.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class TileOverviewAdvancedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tileButton;

  @NonNull
  public final LinearLayout tileContainer;

  @NonNull
  public final ImageView tileIcon;

  @NonNull
  public final CustomFontTextView tileText;

  @NonNull
  public final CustomFontTextView tileTitle;

  /**
   * Same object as the root: bind assigns the cast root view to this field, so mainContainer and
   * getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout mainContainer;

  private TileOverviewAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull CustomFontTextView tileButton,
      @NonNull LinearLayout tileContainer, @NonNull ImageView tileIcon,
      @NonNull CustomFontTextView tileText, @NonNull CustomFontTextView tileTitle) {
    this.rootView = rootView;
    this.tileButton = tileButton;
    this.tileContainer = tileContainer;
    this.tileIcon = tileIcon;
    this.tileText = tileText;
    this.tileTitle = tileTitle;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileOverviewAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this form always inflates detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileOverviewAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only supplies layout
    // parameters. Attachment is done explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tile_overview_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileOverviewAdvancedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than the missing-view message.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.tile_button;
      CustomFontTextView tileButton = ViewBindings.findChildViewById(rootView, id);
      if (tileButton == null) {
        break missingId;
      }

      id = R.id.tile_container;
      LinearLayout tileContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileContainer == null) {
        break missingId;
      }

      id = R.id.tile_icon;
      ImageView tileIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileIcon == null) {
        break missingId;
      }

      id = R.id.tile_text;
      CustomFontTextView tileText = ViewBindings.findChildViewById(rootView, id);
      if (tileText == null) {
        break missingId;
      }

      id = R.id.tile_title;
      CustomFontTextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it and mainContainer end up identical.
      return new TileOverviewAdvancedBinding((LinearLayout) rootView, mainContainer, tileButton,
          tileContainer, tileIcon, tileText, tileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
