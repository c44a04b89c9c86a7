/*
 * Binds the overview_postpaid_tilewidget layout to a holder for its RelativeLayout root and
 * sixteen required descendants. These comprise two ImageViews, five LinearLayouts, a FrameLayout,
 * a PieChartView and seven CustomFontTextViews. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and passes the root to bind. bind searches for each child
 * once, in a fixed order, and returns a holder only when every one exists. Otherwise it throws
 * naming the first missing ID. Callers then reach the views through the public final fields and
 * getRoot.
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
import nl.melbelia.mijnsimyo.view.common.PieChartView;

/**
 * Provides access to all views in the layout {@code overview_postpaid_tilewidget}.
 */
public final class OverviewPostpaidTilewidgetBinding implements ViewBinding {
    /**
     * This is the view bind was given, returned by getRoot. Its RelativeLayout type spares callers
     * a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * Each public field is assigned once in the constructor and can't be reassigned, so a holder
     * always refers to the same views it was bound to.
     */
    @NonNull
    public final LinearLayout barWidgetGiftLabel;

    @NonNull
    public final ImageView barWidgetIcon;

    @NonNull
    public final LinearLayout extraBox;

    @NonNull
    public final CustomFontTextView extraBoxTitle;

    @NonNull
    public final FrameLayout pieContainer;

    @NonNull
    public final PieChartView piechartComponent;

    @NonNull
    public final LinearLayout regularContainer;

    @NonNull
    public final CustomFontTextView smsUnlimited;

    @NonNull
    public final LinearLayout unlimitedContainer;

    @NonNull
    public final CustomFontTextView widgetCurrentValue;

    @NonNull
    public final CustomFontTextView widgetDaysLeft;

    @NonNull
    public final CustomFontTextView widgetGiftUsageValue;

    @NonNull
    public final CustomFontTextView widgetMaxValue;

    @NonNull
    public final CustomFontTextView widgetUpdateText;

    @NonNull
    public final LinearLayout widgetValueDetail;

    private OverviewPostpaidTilewidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrow, @NonNull LinearLayout barWidgetGiftLabel,
            @NonNull ImageView barWidgetIcon, @NonNull LinearLayout extraBox,
            @NonNull CustomFontTextView extraBoxTitle, @NonNull FrameLayout pieContainer,
            @NonNull PieChartView piechartComponent, @NonNull LinearLayout regularContainer,
            @NonNull CustomFontTextView smsUnlimited, @NonNull LinearLayout unlimitedContainer,
            @NonNull CustomFontTextView widgetCurrentValue,
            @NonNull CustomFontTextView widgetDaysLeft,
            @NonNull CustomFontTextView widgetGiftUsageValue,
            @NonNull CustomFontTextView widgetMaxValue, @NonNull CustomFontTextView widgetUpdateText,
            @NonNull LinearLayout widgetValueDetail) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.barWidgetGiftLabel = barWidgetGiftLabel;
        this.barWidgetIcon = barWidgetIcon;
        this.extraBox = extraBox;
        this.extraBoxTitle = extraBoxTitle;
        this.pieContainer = pieContainer;
        this.piechartComponent = piechartComponent;
        this.regularContainer = regularContainer;
        this.smsUnlimited = smsUnlimited;
        this.unlimitedContainer = unlimitedContainer;
        this.widgetCurrentValue = widgetCurrentValue;
        this.widgetDaysLeft = widgetDaysLeft;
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
     * With no parent, the inflated root gets no layout parameters from a container; the caller
     * supplies them when adding it.
     */
    @NonNull
    public static OverviewPostpaidTilewidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewPostpaidTilewidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself, and the parent
        // only contributes layout parameters. The addView below needs parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.overview_postpaid_tilewidget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewPostpaidTilewidgetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path. id keeps the
        // ID that failed, because each step assigns it before searching.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.bar_widget_gift_label;
            LinearLayout barWidgetGiftLabel = ViewBindings.findChildViewById(rootView, id);
            if (barWidgetGiftLabel == null) {
                break missingId;
            }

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

            // pie_container and piechart_component are checked as separate required views. Both
            // must exist even though one may sit inside the other.
            id = R.id.pie_container;
            FrameLayout pieContainer = ViewBindings.findChildViewById(rootView, id);
            if (pieContainer == null) {
                break missingId;
            }

            id = R.id.piechart_component;
            // The generic lookup takes its type from this declaration. A view with this ID that is
            // not a PieChartView throws ClassCastException instead of reaching the missing-view
            // path.
            PieChartView piechartComponent = ViewBindings.findChildViewById(rootView, id);
            if (piechartComponent == null) {
                break missingId;
            }

            // regular_container and unlimited_container are both required. The binding fails if
            // either is absent, whichever of them the screen later shows.
            id = R.id.regular_container;
            LinearLayout regularContainer = ViewBindings.findChildViewById(rootView, id);
            if (regularContainer == null) {
                break missingId;
            }

            id = R.id.sms_unlimited;
            CustomFontTextView smsUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (smsUnlimited == null) {
                break missingId;
            }

            id = R.id.unlimited_container;
            LinearLayout unlimitedContainer = ViewBindings.findChildViewById(rootView, id);
            if (unlimitedContainer == null) {
                break missingId;
            }

            id = R.id.widget_current_value;
            CustomFontTextView widgetCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (widgetCurrentValue == null) {
                break missingId;
            }

            id = R.id.widget_days_left;
            CustomFontTextView widgetDaysLeft = ViewBindings.findChildViewById(rootView, id);
            if (widgetDaysLeft == null) {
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

            // Reaching this line means all sixteen lookups succeeded. The cast still demands a
            // RelativeLayout root, and another root class throws ClassCastException here.
            return new OverviewPostpaidTilewidgetBinding((RelativeLayout) rootView, arrow,
                    barWidgetGiftLabel, barWidgetIcon, extraBox, extraBoxTitle, pieContainer,
                    piechartComponent, regularContainer, smsUnlimited, unlimitedContainer,
                    widgetCurrentValue, widgetDaysLeft, widgetGiftUsageValue, widgetMaxValue,
                    widgetUpdateText, widgetValueDetail);
        }
        // Only a break leads here. For example, if widget_days_left is the first absent view,
        // lookups stop there, id equals R.id.widget_days_left, and the message ends in a name of
        // the form package:id/widget_days_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
