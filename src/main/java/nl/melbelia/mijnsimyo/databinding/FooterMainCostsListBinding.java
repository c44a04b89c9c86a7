/*
 * Wraps the view tree of the footer_main_costs_list layout, whose root must be a LinearLayout, and
 * exposes nine of its child views as final fields. inflate builds the tree from the layout and
 * hands it to bind, and callers that already hold a tree call bind directly. bind looks each child
 * up by id and builds the instance only when all nine are found; otherwise it throws with the
 * resource name of the first id that is missing.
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

public final class FooterMainCostsListBinding implements ViewBinding {
  /**
   * The View that bind received, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field stays non-null for the life of the instance, because the private constructor
   * is reached only after bind has checked every lookup.
   */
  @NonNull
  public final CustomFontTextView adminCostValue;

  @NonNull
  public final RelativeLayout adminCostsRow;

  @NonNull
  public final RelativeLayout paidRow;

  @NonNull
  public final CustomFontTextView paidValue;

  @NonNull
  public final CustomFontTextView plusSign;

  @NonNull
  public final View topLine;

  @NonNull
  public final RelativeLayout totalContainer;

  @NonNull
  public final CustomFontTextView totalTitle;

  @NonNull
  public final CustomFontTextView totalValue;

  private FooterMainCostsListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView adminCostValue, @NonNull RelativeLayout adminCostsRow,
      @NonNull RelativeLayout paidRow, @NonNull CustomFontTextView paidValue,
      @NonNull CustomFontTextView plusSign, @NonNull View topLine,
      @NonNull RelativeLayout totalContainer, @NonNull CustomFontTextView totalTitle,
      @NonNull CustomFontTextView totalValue) {
    this.rootView = rootView;
    this.adminCostValue = adminCostValue;
    this.adminCostsRow = adminCostsRow;
    this.paidRow = paidRow;
    this.paidValue = paidValue;
    this.plusSign = plusSign;
    this.topLine = topLine;
    this.totalContainer = totalContainer;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMainCostsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMainCostsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, and the attaching is done below. If attachToParent is true and parent is
    // null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.footer_main_costs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMainCostsListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // A break leaves id holding the id that was just tried, and the lines after this block report
    // it.
    missingId: {
      id = R.id.admin_cost_value;
      // The generic result is cast to the variable's type, so a view with this id but of another
      // class throws ClassCastException here instead of breaking out.
      CustomFontTextView adminCostValue = ViewBindings.findChildViewById(rootView, id);
      if (adminCostValue == null) {
        break missingId;
      }

      id = R.id.admin_costs_row;
      RelativeLayout adminCostsRow = ViewBindings.findChildViewById(rootView, id);
      if (adminCostsRow == null) {
        break missingId;
      }

      id = R.id.paid_row;
      RelativeLayout paidRow = ViewBindings.findChildViewById(rootView, id);
      if (paidRow == null) {
        break missingId;
      }

      id = R.id.paid_value;
      CustomFontTextView paidValue = ViewBindings.findChildViewById(rootView, id);
      if (paidValue == null) {
        break missingId;
      }

      id = R.id.plus_sign;
      CustomFontTextView plusSign = ViewBindings.findChildViewById(rootView, id);
      if (plusSign == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.total_container;
      RelativeLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.total_title;
      CustomFontTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_value;
      CustomFontTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine children
      // were found.
      return new FooterMainCostsListBinding((LinearLayout) rootView, adminCostValue,
          adminCostsRow, paidRow, paidValue, plusSign, topLine, totalContainer, totalTitle,
          totalValue);
    }
    // Example: with paid_row absent, id is R.id.paid_row, getResourceName gives a name of the form
    // package:id/paid_row, and the six later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
