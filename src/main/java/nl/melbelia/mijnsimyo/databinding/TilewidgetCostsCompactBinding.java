/*
 * Binds the compact costs tile layout. Its RelativeLayout root holds a FrameLayout pie container,
 * a PieChartView and five CustomFontTextView fields for admin, current and outside values and two
 * titles. inflate builds the view and hands it to bind, which checks all seven children by id in a
 * fixed order. It either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PieChartView;

public final class TilewidgetCostsCompactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The container and the chart are looked up separately from the root rather than the chart
   * through the container. Both fields are set only if both ids are found somewhere under the
   * root.
   */
  @NonNull
  public final FrameLayout pieContainer;

  @NonNull
  public final PieChartView piechartComponent;

  @NonNull
  public final CustomFontTextView widgetCostsAdmin;

  @NonNull
  public final CustomFontTextView widgetCostsCurrent;

  @NonNull
  public final CustomFontTextView widgetCostsOutside;

  @NonNull
  public final CustomFontTextView widgetCostsTitle;

  @NonNull
  public final CustomFontTextView widgetCostsTitle2;

  private TilewidgetCostsCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pieContainer, @NonNull PieChartView piechartComponent,
      @NonNull CustomFontTextView widgetCostsAdmin,
      @NonNull CustomFontTextView widgetCostsCurrent,
      @NonNull CustomFontTextView widgetCostsOutside, @NonNull CustomFontTextView widgetCostsTitle,
      @NonNull CustomFontTextView widgetCostsTitle2) {
    this.rootView = rootView;
    this.pieContainer = pieContainer;
    this.piechartComponent = piechartComponent;
    this.widgetCostsAdmin = widgetCostsAdmin;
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
  public static TilewidgetCostsCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TilewidgetCostsCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and added to parent only when attachToParent is true. A
    // null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.tilewidget_costs_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TilewidgetCostsCompactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pie_container;
      // Lookups run pie_container, piechart_component, widget_costs_admin, widget_costs_current,
      // widget_costs_outside, widget_costs_title, widget_costs_title2. The first null stops the
      // rest, so later ids are never checked.
      FrameLayout pieContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieContainer == null) {
        break missingId;
      }

      id = R.id.piechart_component;
      PieChartView piechartComponent = ViewBindings.findChildViewById(rootView, id);
      if (piechartComponent == null) {
        break missingId;
      }

      id = R.id.widget_costs_admin;
      CustomFontTextView widgetCostsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (widgetCostsAdmin == null) {
        break missingId;
      }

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

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new TilewidgetCostsCompactBinding((RelativeLayout) rootView, pieContainer,
          piechartComponent, widgetCostsAdmin, widgetCostsCurrent, widgetCostsOutside,
          widgetCostsTitle, widgetCostsTitle2);
    }
    // id still holds the last id tried, which is the one that was not found, and getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
