/*
 * Binds the costs tile layout, a RelativeLayout root with four CustomFontTextView children: a
 * current value, an outside value and two titles. inflate builds the view, adds it to a parent if
 * asked, and passes it to bind. bind resolves all four children by id before constructing the
 * binding, so a returned binding never holds a null field.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class TilewidgetCostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All four text fields are filled only by bind, after each lookup succeeds.
   */
  @NonNull
  public final CustomFontTextView widgetCostsCurrent;

  @NonNull
  public final CustomFontTextView widgetCostsOutside;

  @NonNull
  public final CustomFontTextView widgetCostsTitle;

  @NonNull
  public final CustomFontTextView widgetCostsTitle2;

  private TilewidgetCostsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView widgetCostsCurrent,
      @NonNull CustomFontTextView widgetCostsOutside, @NonNull CustomFontTextView widgetCostsTitle,
      @NonNull CustomFontTextView widgetCostsTitle2) {
    this.rootView = rootView;
    this.widgetCostsCurrent = widgetCostsCurrent;
    this.widgetCostsOutside = widgetCostsOutside;
    this.widgetCostsTitle = widgetCostsTitle;
    this.widgetCostsTitle2 = widgetCostsTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TilewidgetCostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TilewidgetCostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tilewidget_costs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TilewidgetCostsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before searching, so that on a break id still holds the one that
      // failed. For example, if widget_costs_title is absent, the first two lookups pass and id is
      // left as widget_costs_title.
      id = R.id.widget_costs_current;
      CustomFontTextView widgetCostsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (widgetCostsCurrent == null) {
        break missingId;
      }

      id = R.id.widget_costs_outside;
      CustomFontTextView widgetCostsOutside = ViewBindings.findChildViewById(rootView, id);
      if (widgetCostsOutside == null) {
        break missingId;
      }

      id = R.id.widget_costs_title;
      CustomFontTextView widgetCostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetCostsTitle == null) {
        break missingId;
      }

      id = R.id.widget_costs_title2;
      CustomFontTextView widgetCostsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetCostsTitle2 == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the inflated root has another type.
      return new TilewidgetCostsBinding((RelativeLayout) rootView, widgetCostsCurrent,
          widgetCostsOutside, widgetCostsTitle, widgetCostsTitle2);
    }
    // Turns the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
