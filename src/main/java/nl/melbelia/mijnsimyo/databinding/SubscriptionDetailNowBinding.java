/*
 * Gives typed access to the subscription_detail_now layout: title, description, per-month, total
 * and drawerDetailNu text views, a values container, and a plain View named drawerDetailLineNu.
 * inflate creates the tree and hands it to bind, which resolves each child by id in a fixed order,
 * stops at the first missing one and reports it by resource name. drawerDetailContainerNu is not
 * looked up: it is the root view itself cast to RelativeLayout, so it and getRoot() return the
 * same object.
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

public final class SubscriptionDetailNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView drawerDetailCategoryDescription;

  @NonNull
  public final CustomFontTextView drawerDetailCategoryPermonth;

  @NonNull
  public final CustomFontTextView drawerDetailCategoryTitle;

  @NonNull
  public final RelativeLayout drawerDetailContainerNu;

  @NonNull
  public final LinearLayout drawerDetailContainerValuesNu;

  @NonNull
  public final View drawerDetailLineNu;

  @NonNull
  public final CustomFontTextView drawerDetailNu;

  @NonNull
  public final CustomFontTextView drawerDetailTotalNu;

  /**
   * Parameters follow the order bind uses, and several share the type CustomFontTextView, so a
   * swapped argument still compiles.
   */
  private SubscriptionDetailNowBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView drawerDetailCategoryDescription,
      @NonNull CustomFontTextView drawerDetailCategoryPermonth,
      @NonNull CustomFontTextView drawerDetailCategoryTitle,
      @NonNull RelativeLayout drawerDetailContainerNu,
      @NonNull LinearLayout drawerDetailContainerValuesNu, @NonNull View drawerDetailLineNu,
      @NonNull CustomFontTextView drawerDetailNu, @NonNull CustomFontTextView drawerDetailTotalNu) {
    this.rootView = rootView;
    this.drawerDetailCategoryDescription = drawerDetailCategoryDescription;
    this.drawerDetailCategoryPermonth = drawerDetailCategoryPermonth;
    this.drawerDetailCategoryTitle = drawerDetailCategoryTitle;
    this.drawerDetailContainerNu = drawerDetailContainerNu;
    this.drawerDetailContainerValuesNu = drawerDetailContainerValuesNu;
    this.drawerDetailLineNu = drawerDetailLineNu;
    this.drawerDetailNu = drawerDetailNu;
    this.drawerDetailTotalNu = drawerDetailTotalNu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching, if requested, is a separate addView
    // that throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.subscription_detail_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break leaves this block with id naming the failed lookup, for example
    // R.id.drawer_detail_nu when only that view is missing.
    missingId: {
      id = R.id.drawer_detail_category_description;
      CustomFontTextView drawerDetailCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailCategoryDescription == null) {
        break missingId;
      }

      id = R.id.drawer_detail_category_permonth;
      CustomFontTextView drawerDetailCategoryPermonth = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailCategoryPermonth == null) {
        break missingId;
      }

      id = R.id.drawer_detail_category_title;
      CustomFontTextView drawerDetailCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailCategoryTitle == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException only once those three views were found; if one of them
      // is missing, that is reported first.
      RelativeLayout drawerDetailContainerNu = (RelativeLayout) rootView;

      id = R.id.drawer_detail_container_values_nu;
      LinearLayout drawerDetailContainerValuesNu = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailContainerValuesNu == null) {
        break missingId;
      }

      id = R.id.drawer_detail_line_nu;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View drawerDetailLineNu = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailLineNu == null) {
        break missingId;
      }

      id = R.id.drawer_detail_nu;
      CustomFontTextView drawerDetailNu = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailNu == null) {
        break missingId;
      }

      id = R.id.drawer_detail_total_nu;
      CustomFontTextView drawerDetailTotalNu = ViewBindings.findChildViewById(rootView, id);
      if (drawerDetailTotalNu == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same object.
      return new SubscriptionDetailNowBinding((RelativeLayout) rootView,
          drawerDetailCategoryDescription, drawerDetailCategoryPermonth, drawerDetailCategoryTitle,
          drawerDetailContainerNu, drawerDetailContainerValuesNu, drawerDetailLineNu,
          drawerDetailNu, drawerDetailTotalNu);
    }
    // id still holds the last lookup attempted, which is the missing one, since every successful
    // path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
