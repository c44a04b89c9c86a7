/*
 * Holds references to a LinearLayout row made of two tiles, each a RelativeLayout with its own
 * text, plus an arrow image and two arrow wrapper frames. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind. bind resolves seven children one by one and
 * builds the holder only once all are present; otherwise it throws with the name of the first
 * absent id. The holder keeps no state beyond these final references.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class GenericDoubleTextContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout arrowWrapper;

  /**
   * Field names drop the underscores of the layout ids: arrowWrapper1 comes from arrow_wrapper_1,
   * and genericContainerTile1 from generic_container_tile_1.
   */
  @NonNull
  public final FrameLayout arrowWrapper1;

  @NonNull
  public final CustomFontTextView genericContainerText1;

  @NonNull
  public final CustomFontTextView genericContainerText2;

  @NonNull
  public final RelativeLayout genericContainerTile1;

  @NonNull
  public final RelativeLayout genericContainerTile2;

  private GenericDoubleTextContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull FrameLayout arrowWrapper, @NonNull FrameLayout arrowWrapper1,
      @NonNull CustomFontTextView genericContainerText1,
      @NonNull CustomFontTextView genericContainerText2,
      @NonNull RelativeLayout genericContainerTile1,
      @NonNull RelativeLayout genericContainerTile2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowWrapper = arrowWrapper;
    this.arrowWrapper1 = arrowWrapper1;
    this.genericContainerText1 = genericContainerText1;
    this.genericContainerText2 = genericContainerText2;
    this.genericContainerTile1 = genericContainerTile1;
    this.genericContainerTile2 = genericContainerTile2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDoubleTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDoubleTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that parent type, while
    // false keeps it unattached; attachToParent true then needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_double_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDoubleTextContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at the break id names exactly the view that
      // was not found.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_wrapper;
      FrameLayout arrowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (arrowWrapper == null) {
        break missingId;
      }

      id = R.id.arrow_wrapper_1;
      FrameLayout arrowWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowWrapper1 == null) {
        break missingId;
      }

      id = R.id.generic_container_text_1;
      CustomFontTextView genericContainerText1 = ViewBindings.findChildViewById(rootView, id);
      if (genericContainerText1 == null) {
        break missingId;
      }

      id = R.id.generic_container_text_2;
      CustomFontTextView genericContainerText2 = ViewBindings.findChildViewById(rootView, id);
      if (genericContainerText2 == null) {
        break missingId;
      }

      // Tiles are checked after both texts: if generic_container_text_2 and
      // generic_container_tile_1 are both missing, the error reports generic_container_text_2.
      id = R.id.generic_container_tile_1;
      RelativeLayout genericContainerTile1 = ViewBindings.findChildViewById(rootView, id);
      if (genericContainerTile1 == null) {
        break missingId;
      }

      id = R.id.generic_container_tile_2;
      RelativeLayout genericContainerTile2 = ViewBindings.findChildViewById(rootView, id);
      if (genericContainerTile2 == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a missing child is reported even
      // when the root is not a LinearLayout; a wrong root type with all children present throws
      // ClassCastException.
      return new GenericDoubleTextContainerBinding((LinearLayout) rootView, arrow, arrowWrapper,
          arrowWrapper1, genericContainerText1, genericContainerText2, genericContainerTile1,
          genericContainerTile2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
