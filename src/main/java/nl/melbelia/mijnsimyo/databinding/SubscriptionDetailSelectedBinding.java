/*
 * Gives typed access to the subscription_detail_selected layout: title, description, per-month,
 * total and drawerDetailVanaf text views, a values container and a plain View.
 * drawerContainerVanaf is the RelativeLayout root itself. Inflating creates the tree and calls
 * bind, which checks every required child by id in a fixed order and throws naming the first one
 * missing, so a returned binding has no null field. Unlike SubscriptionDetailNowBinding, the root
 * cast happens before any lookup.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class SubscriptionDetailSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout drawerContainerVanaf;

  @NonNull
  public final CustomFontTextView drawerDetailCategoryVanafDescription;

  @NonNull
  public final CustomFontTextView drawerDetailCategoryVanafPermonth;

  @NonNull
  public final CustomFontTextView drawerDetailCategoryVanafTitle;

  @NonNull
  public final LinearLayout drawerDetailContainerValuesVanaf;

  @NonNull
  public final View drawerDetailLineVanaf;

  @NonNull
  public final CustomFontTextView drawerDetailTotalVanaf;

  @NonNull
  public final CustomFontTextView drawerDetailVanaf;

  /**
   * The root arrives twice, as rootView and as drawerContainerVanaf, and both are the same object
   * when built by bind.
   */
  private SubscriptionDetailSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerContainerVanaf,
      @NonNull CustomFontTextView drawerDetailCategoryVanafDescription,
      @NonNull CustomFontTextView drawerDetailCategoryVanafPermonth,
      @NonNull CustomFontTextView drawerDetailCategoryVanafTitle,
      @NonNull LinearLayout drawerDetailContainerValuesVanaf, @NonNull View drawerDetailLineVanaf,
      @NonNull CustomFontTextView drawerDetailTotalVanaf, @NonNull CustomFontTextView drawerDetailVanaf) {
    this.rootView = rootView;
    this.drawerContainerVanaf = drawerContainerVanaf;
    this.drawerDetailCategoryVanafDescription = drawerDetailCategoryVanafDescription;
    this.drawerDetailCategoryVanafPermonth = drawerDetailCategoryVanafPermonth;
    this.drawerDetailCategoryVanafTitle = drawerDetailCategoryVanafTitle;
    this.drawerDetailContainerValuesVanaf = drawerDetailContainerValuesVanaf;
    this.drawerDetailLineVanaf = drawerDetailLineVanaf;
    this.drawerDetailTotalVanaf = drawerDetailTotalVanaf;
    this.drawerDetailVanaf = drawerDetailVanaf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters. addView then attaches if requested, and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.subscription_detail_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Every null check breaks here with id set to the failed lookup, for example
    // R.id.drawer_detail_total_vanaf when that view is missing.
    missingId: {
      // This is the first statement in the block, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked or any id is recorded.
      RelativeLayout drawerContainerVanaf = (RelativeLayout) rootView;

      id = R.id.drawer_detail_category_vanaf_description;
      CustomFontTextView drawerDetailCategoryVanafDescription = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailCategoryVanafDescription == null) {
        break missingId;
      }

      id = R.id.drawer_detail_category_vanaf_permonth;
      CustomFontTextView drawerDetailCategoryVanafPermonth = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailCategoryVanafPermonth == null) {
        break missingId;
      }

      id = R.id.drawer_detail_category_vanaf_title;
      CustomFontTextView drawerDetailCategoryVanafTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailCategoryVanafTitle == null) {
        break missingId;
      }

      id = R.id.drawer_detail_container_values_vanaf;
      LinearLayout drawerDetailContainerValuesVanaf = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailContainerValuesVanaf == null) {
        break missingId;
      }

      id = R.id.drawer_detail_line_vanaf;
      // Declared as View, so any view class carrying this id is accepted.
      View drawerDetailLineVanaf = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailLineVanaf == null) {
        break missingId;
      }

      id = R.id.drawer_detail_total_vanaf;
      CustomFontTextView drawerDetailTotalVanaf = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailTotalVanaf == null) {
        break missingId;
      }

      id = R.id.drawer_detail_vanaf;
      // This is the last lookup; reaching the return below means all seven children were found.
      CustomFontTextView drawerDetailVanaf = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailVanaf == null) {
        break missingId;
      }

      // The root is cast again, giving the same object already held as drawerContainerVanaf.
      return new SubscriptionDetailSelectedBinding((RelativeLayout) rootView, drawerContainerVanaf,
          drawerDetailCategoryVanafDescription, drawerDetailCategoryVanafPermonth,
          drawerDetailCategoryVanafTitle, drawerDetailContainerValuesVanaf, drawerDetailLineVanaf,
          drawerDetailTotalVanaf, drawerDetailVanaf);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
