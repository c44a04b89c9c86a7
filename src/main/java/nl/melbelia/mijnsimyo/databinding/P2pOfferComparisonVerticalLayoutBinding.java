/*
 * Binds the six views of the vertical offer comparison: a bottom pane, a tag label, and price and
 * size text for the postpaid and prepaid sides. Its root is a plain View. inflate attaches the
 * layout straight into the given parent and then binds that parent, so the parent becomes the
 * binding's root. bind checks each required view in turn and throws with the resource name of the
 * first one missing, so a returned instance always has all six fields set.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.core.TagLabelView;

public final class P2pOfferComparisonVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomPane;

  @NonNull
  public final TagLabelView kpnEligible;

  @NonNull
  public final CustomTextView postpaidPrice;

  @NonNull
  public final CustomTextView postpaidSize;

  @NonNull
  public final CustomTextView prepaidPrice;

  @NonNull
  public final CustomTextView prepaidSize;

  private P2pOfferComparisonVerticalLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomPane, @NonNull TagLabelView kpnEligible,
      @NonNull CustomTextView postpaidPrice, @NonNull CustomTextView postpaidSize,
      @NonNull CustomTextView prepaidPrice, @NonNull CustomTextView prepaidSize) {
    this.rootView = rootView;
    this.bottomPane = bottomPane;
    this.kpnEligible = kpnEligible;
    this.postpaidPrice = postpaidPrice;
    this.postpaidSize = postpaidSize;
    this.prepaidPrice = prepaidPrice;
    this.prepaidSize = prepaidSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pOfferComparisonVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails fast with the
    // parameter name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, and it returns
    // parent rather than the new view, so the lookups in bind search the parent's subtree.
    inflater.inflate(R.layout.p2p_offer_comparison_vertical_layout, parent);
    return bind(parent);
  }

  /**
   * Called directly with the include root from slot 2 of the landing screen binding, and
   * indirectly by inflate with the parent. In both cases the lookups search below the given view,
   * not the view itself.
   */
  @NonNull
  public static P2pOfferComparisonVerticalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_pane;
      LinearLayout bottomPane = ViewBindings.findChildViewById(rootView, R.id.bottom_pane);
      if (bottomPane == null) {
        break missingId;
      }

      id = R.id.kpn_eligible;
      TagLabelView kpnEligible = ViewBindings.findChildViewById(rootView, R.id.kpn_eligible);
      if (kpnEligible == null) {
        break missingId;
      }

      id = R.id.postpaid_price;
      CustomTextView postpaidPrice = ViewBindings.findChildViewById(rootView, R.id.postpaid_price);
      if (postpaidPrice == null) {
        break missingId;
      }

      id = R.id.postpaid_size;
      CustomTextView postpaidSize = ViewBindings.findChildViewById(rootView, R.id.postpaid_size);
      if (postpaidSize == null) {
        break missingId;
      }

      id = R.id.prepaid_price;
      CustomTextView prepaidPrice = ViewBindings.findChildViewById(rootView, R.id.prepaid_price);
      if (prepaidPrice == null) {
        break missingId;
      }

      id = R.id.prepaid_size;
      CustomTextView prepaidSize = ViewBindings.findChildViewById(rootView, R.id.prepaid_size);
      if (prepaidSize == null) {
        break missingId;
      }

      return new P2pOfferComparisonVerticalLayoutBinding(rootView, bottomPane, kpnEligible,
          postpaidPrice, postpaidSize, prepaidPrice, prepaidSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
