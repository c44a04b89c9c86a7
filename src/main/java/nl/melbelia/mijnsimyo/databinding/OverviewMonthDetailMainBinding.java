/*
 * Binds the overview_month_detail_main layout to a holder for its LinearLayout root and six
 * required descendants: three LinearLayout containers, an ImageView, a CustomFontTextView and a
 * RelativeLayout. A caller gets an instance only through inflate or bind. inflate creates the view
 * tree from the layout resource, optionally adds it to a parent, and passes it on to bind. bind
 * resolves every child once, so later reads of the public fields cost no further lookups.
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

/**
 * Provides access to all views in the layout {@code overview_month_detail_main}.
 */
public final class OverviewMonthDetailMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bundlesContainer;

    @NonNull
    public final LinearLayout detailGraphContainer;

    @NonNull
    public final LinearLayout detailMainContainer;

    @NonNull
    public final ImageView headerBackButton;

    @NonNull
    public final CustomFontTextView overviewMonthDetailTitle;

    @NonNull
    public final RelativeLayout serviceMainHeader;

    private OverviewMonthDetailMainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bundlesContainer, @NonNull LinearLayout detailGraphContainer,
            @NonNull LinearLayout detailMainContainer, @NonNull ImageView headerBackButton,
            @NonNull CustomFontTextView overviewMonthDetailTitle,
            @NonNull RelativeLayout serviceMainHeader) {
        this.rootView = rootView;
        this.bundlesContainer = bundlesContainer;
        this.detailGraphContainer = detailGraphContainer;
        this.detailMainContainer = detailMainContainer;
        this.headerBackButton = headerBackButton;
        this.overviewMonthDetailTitle = overviewMonthDetailTitle;
        this.serviceMainHeader = serviceMainHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverviewMonthDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewMonthDetailMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToRoot stays false so the return
        // value is the inflated root, not the parent. A null parent combined with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.overview_month_detail_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewMonthDetailMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first absence. If both
            // bundles_container and service_main_header are missing, only bundles_container is
            // reported.
            id = R.id.bundles_container;
            LinearLayout bundlesContainer = ViewBindings.findChildViewById(rootView, id);
            if (bundlesContainer == null) {
                break missingId;
            }

            id = R.id.detail_graph_container;
            LinearLayout detailGraphContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailGraphContainer == null) {
                break missingId;
            }

            id = R.id.detail_main_container;
            LinearLayout detailMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailMainContainer == null) {
                break missingId;
            }

            id = R.id.header_back_button;
            ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
            if (headerBackButton == null) {
                break missingId;
            }

            id = R.id.overview_month_detail_title;
            CustomFontTextView overviewMonthDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (overviewMonthDetailTitle == null) {
                break missingId;
            }

            id = R.id.service_main_header;
            RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
            if (serviceMainHeader == null) {
                break missingId;
            }

            // All six lookups succeeded at this point. The cast still demands that rootView be a
            // LinearLayout, or it throws ClassCastException.
            return new OverviewMonthDetailMainBinding((LinearLayout) rootView, bundlesContainer,
                    detailGraphContainer, detailMainContainer, headerBackButton,
                    overviewMonthDetailTitle, serviceMainHeader);
        }
        // Only a break reaches this line, with id left at the failed lookup. getResourceName
        // yields the full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
