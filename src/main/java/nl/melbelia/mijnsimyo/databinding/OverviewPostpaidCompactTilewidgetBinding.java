/*
 * Binds the overview_postpaid_compact_tilewidget layout to a holder for its RelativeLayout root
 * and ten required descendants. These include an ImageView, two LinearLayouts, a PieChartView and
 * six CustomFontTextViews. inflate creates the tree from the layout resource, optionally attaches
 * it to a parent, and passes it to bind. bind resolves each child once, in a fixed order, and
 * either returns a holder whose fields are all non-null or throws naming the first child it could
 * not find. After binding, callers work through the public fields and getRoot rather than
 * searching the tree again.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PieChartView;

/**
 * Provides access to all views in the layout {@code overview_postpaid_compact_tilewidget}.
 */
public final class OverviewPostpaidCompactTilewidgetBinding implements ViewBinding {
    /**
     * This holds the view bind received, exposed through getRoot. Typing it as RelativeLayout lets
     * callers use layout-specific methods without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView barWidgetIcon;

    @NonNull
    public final LinearLayout extraBox;

    @NonNull
    public final CustomFontTextView extraBoxTitle;

    @NonNull
    public final PieChartView piechartComponent;

    @NonNull
    public final CustomFontTextView smsUnlimited;

    @NonNull
    public final CustomFontTextView widgetCurrentValue;

    @NonNull
    public final CustomFontTextView widgetGiftUsageValue;

    @NonNull
    public final CustomFontTextView widgetMaxValue;

    @NonNull
    public final CustomFontTextView widgetUpdateText;

    @NonNull
    public final LinearLayout widgetValueDetail;

    /**
     * The constructor is private, so bind is the only way to create an instance. That guarantees
     * all ten view fields were found before any caller sees them.
     */
    private OverviewPostpaidCompactTilewidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView barWidgetIcon, @NonNull LinearLayout extraBox,
            @NonNull CustomFontTextView extraBoxTitle, @NonNull PieChartView piechartComponent,
            @NonNull CustomFontTextView smsUnlimited,
            @NonNull CustomFontTextView widgetCurrentValue,
            @NonNull CustomFontTextView widgetGiftUsageValue,
            @NonNull CustomFontTextView widgetMaxValue,
            @NonNull CustomFontTextView widgetUpdateText,
            @NonNull LinearLayout widgetValueDetail) {
        this.rootView = rootView;
        this.barWidgetIcon = barWidgetIcon;
        this.extraBox = extraBox;
        this.extraBoxTitle = extraBoxTitle;
        this.piechartComponent = piechartComponent;
        this.smsUnlimited = smsUnlimited;
        this.widgetCurrentValue = widgetCurrentValue;
        this.widgetGiftUsageValue = widgetGiftUsageValue;
        this.widgetMaxValue = widgetMaxValue;
        this.widgetUpdateText = widgetUpdateText;
        this.widgetValueDetail = widgetValueDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is for a view that is added to a hierarchy later. It inflates without a
     * parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static OverviewPostpaidCompactTilewidgetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewPostpaidCompactTilewidgetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root, not the parent. The
        // manual addView below then attaches it, which fails if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.overview_postpaid_compact_tilewidget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewPostpaidCompactTilewidgetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // id is updated before every lookup so that, after a break, it names the view that was
            // absent. Only the first absence in this order is reported, and the remaining lookups
            // are skipped.
            id = R.id.bar_widget_icon;
            ImageView barWidgetIcon = ViewBindings.findChildViewById(rootView, id);
            if (barWidgetIcon == null) {
                break missingId;
            }

            id = R.id.extra_box;
            LinearLayout extraBox = ViewBindings.findChildViewById(rootView, id);
            if (extraBox == null) {
                break missingId;
            }

            id = R.id.extra_box_title;
            CustomFontTextView extraBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (extraBoxTitle == null) {
                break missingId;
            }

            id = R.id.piechart_component;
            // findChildViewById infers its return type from this assignment. A view with this ID
            // that is not a PieChartView therefore throws ClassCastException here, not the
            // missing-view error.
            PieChartView piechartComponent = ViewBindings.findChildViewById(rootView, id);
            if (piechartComponent == null) {
                break missingId;
            }

            id = R.id.sms_unlimited;
            CustomFontTextView smsUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (smsUnlimited == null) {
                break missingId;
            }

            id = R.id.widget_current_value;
            CustomFontTextView widgetCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (widgetCurrentValue == null) {
                break missingId;
            }

            id = R.id.widget_gift_usage_value;
            CustomFontTextView widgetGiftUsageValue = ViewBindings.findChildViewById(rootView, id);
            if (widgetGiftUsageValue == null) {
                break missingId;
            }

            id = R.id.widget_max_value;
            CustomFontTextView widgetMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (widgetMaxValue == null) {
                break missingId;
            }

            id = R.id.widget_update_text;
            CustomFontTextView widgetUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (widgetUpdateText == null) {
                break missingId;
            }

            id = R.id.widget_value_detail;
            LinearLayout widgetValueDetail = ViewBindings.findChildViewById(rootView, id);
            if (widgetValueDetail == null) {
                break missingId;
            }

            // All ten children were found when control reaches this line. The cast still requires
            // rootView to be a RelativeLayout, or it throws ClassCastException.
            return new OverviewPostpaidCompactTilewidgetBinding((RelativeLayout) rootView,
                    barWidgetIcon, extraBox, extraBoxTitle, piechartComponent, smsUnlimited,
                    widgetCurrentValue, widgetGiftUsageValue, widgetMaxValue, widgetUpdateText,
                    widgetValueDetail);
        }
        // Only the breaks above lead here. For example, if widget_max_value is absent but the six
        // views checked before it exist, id equals R.id.widget_max_value, and the message ends in
        // a name of the form package:id/widget_max_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
