/*
 * Holds the views of the prepaid_topup_data_bundle layout: a clickable LinearLayout and four text
 * views for duration, price, price per MB and size. inflate creates the layout and bind resolves
 * the five children below its LinearLayout root. An instance exists only when every one of them
 * was found.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class PrepaidTopupDataBundleBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final CustomFontTextView duration;

  @NonNull
  public final CustomFontTextView price;

  @NonNull
  public final CustomFontTextView pricePerMb;

  @NonNull
  public final CustomFontTextView size;

  /**
   * Reachable only from bind, which supplies the cast root and five verified views.
   */
  private PrepaidTopupDataBundleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickableArea, @NonNull CustomFontTextView duration,
      @NonNull CustomFontTextView price, @NonNull CustomFontTextView pricePerMb,
      @NonNull CustomFontTextView size) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.duration = duration;
    this.price = price;
    this.pricePerMb = pricePerMb;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller receives a detached root to add wherever it is shown.
   */
  @NonNull
  public static PrepaidTopupDataBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidTopupDataBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forces false so that inflate returns this layout's root, not parent. Attaching is done
    // separately, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.prepaid_topup_data_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidTopupDataBundleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in alphabetical id order. id is set before each search, so breaking out leaves
    // it naming the missing view, and later views are not checked.
    missingId: {
      id = R.id.clickable_area;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.duration;
      CustomFontTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_per_mb;
      CustomFontTextView pricePerMb = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMb == null) {
        break missingId;
      }

      id = R.id.size;
      CustomFontTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PrepaidTopupDataBundleBinding((LinearLayout) rootView, clickableArea, duration,
          price, pricePerMb, size);
    }
    // For example, with clickable_area and duration present but price absent, id is R.id.price and
    // the message ends in :id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
