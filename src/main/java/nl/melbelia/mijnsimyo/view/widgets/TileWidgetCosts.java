/*
 * Shows current costs in a tile: it inflates the given layout (or the default costs layout), fills
 * its text views and a two-slice pie chart from a CurrentCosts, then adds the tile to this
 * RelativeLayout. Every view lookup goes through mTileWidget, so setValue can run in the
 * constructor before the tile is attached. setAdminCosts fills an optional admin-costs line
 * separately.
 */
package nl.melbelia.mijnsimyo.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.model.CurrentCosts;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PieChartView;

public class TileWidgetCosts extends RelativeLayout implements Widget {

    /**
     * Static and not final, so it is shared by every instance, and each setValue call applies it
     * again.
     */
    public static float PIE_CHART_THICKNESS = 0.14f;

    private CurrentCosts mCostsValue = new CurrentCosts();
    private PieChartView mPie;
    private RelativeLayout mTileWidget;

    private CustomFontTextView mViewCostsValue;

    public TileWidgetCosts(Context context, CurrentCosts costsValue, int layoutResId) {
        super(context);

        // Inflate the widget layout
        mTileWidget = (RelativeLayout) inflate(context, layoutResId, null);

        // May be null if the layout has no chart; every use of mPie checks for that.
        mPie = (PieChartView) mTileWidget.findViewById(R.id.piechart_component);

        // Initialize the costs
        setValue(costsValue);

        addView(mTileWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public TileWidgetCosts(Context context, CurrentCosts costsValue) {
        this(context, costsValue, R.layout.tilewidget_costs);
    }

    /**
     * The thickness lasts only until the next setValue, which sets it back to PIE_CHART_THICKNESS.
     */
    public void setDonutThickness(float percentage) {
        if (mPie != null) {
            mPie.setThickness(percentage);
        }
    }

    public void reset() {
    }

    /**
     * Shows the given costs in the text views and the pie chart.
     *
     * @param costs the costs to show
     */
    public void setValue(CurrentCosts costs) {
        mCostsValue.set(costs);

        float totalCosts = mCostsValue.getTotalCost();

        // Show the total and outside-bundle costs
        ((CustomFontTextView) mTileWidget.findViewById(R.id.widget_costs_current)).setText(Utils.formatFloat(totalCosts, false));
        ((CustomFontTextView) mTileWidget.findViewById(R.id.widget_costs_outside)).setText(Utils.formatFloat(mCostsValue.getOutsideBundleCosts(), false));

        // Avoid division by zero
        if (totalCosts == 0)
            totalCosts = 0.0000000001f;

        // Each slice is a share of the total, for example bundle 6 of total 10 gives 0.6. With a
        // zero total the tiny divisor keeps zero costs at 0 instead of NaN, and max turns negative
        // shares into 0.
        float bundleValue = Math.max(mCostsValue.getBundleCosts() / totalCosts, 0);
        float outsideValue = Math.max(mCostsValue.getOutsideBundleCosts() / totalCosts, 0);

        if (mPie != null) {
            mPie.clear();
            // Configuration properties
            mPie.setThickness(PIE_CHART_THICKNESS);

            // Give values to the pieview
            mPie.pushValue(bundleValue, getResources().getColor(R.color.blue_dreamyBlue));
            mPie.pushValue(outsideValue, getResources().getColor(R.color.blue_oceanTeal));

            mPie.setActiveColor(getResources().getColor(R.color.blue_aquaBlue));

            // Start the animation
            mPie.playAnimation();
        }
    }

    public void setAdminCosts(float adminCosts) {
        CustomFontTextView tv = (CustomFontTextView) mTileWidget.findViewById(R.id.widget_costs_admin);
        // A zero value hides the view.
        if (tv != null && adminCosts == 0) {
            tv.setVisibility(View.GONE);
        } else if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            // The "#" in the string resource is replaced by the formatted amount.
            String text = getContext().getString(R.string.overview_widget_costs_admin).replace("#", Utils.formatFloat(adminCosts));
            tv.setText(text);
        }
    }

    /**
     * Left empty; setValue already starts the pie animation.
     */
    @Override
    public void startAnimation() {
    }

}
