/*
 * Binds the overview_inactive_data_prepaid layout to a holder with three required child views and
 * a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up each child
 * under the root and returns the holder only when all three exist. Otherwise it throws naming the
 * absent view.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

/**
 * Provides access to all views in the layout {@code overview_inactive_data_prepaid}.
 */
public final class OverviewInactiveDataPrepaidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bundleIcon;

    @NonNull
    public final CustomFontTextView subtitle;

    @NonNull
    public final CustomFontTextView title;

    private OverviewInactiveDataPrepaidBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bundleIcon, @NonNull CustomFontTextView subtitle,
            @NonNull CustomFontTextView title) {
        this.rootView = rootView;
        this.bundleIcon = bundleIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverviewInactiveDataPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewInactiveDataPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned view is always the layout
        // root that bind expects. The manual addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.overview_inactive_data_prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewInactiveDataPrepaidBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.bundle_icon;
            ImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
            if (bundleIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            CustomFontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must really be a LinearLayout; a different root class fails with
            // ClassCastException instead of the missing-view error.
            return new OverviewInactiveDataPrepaidBinding((LinearLayout) rootView, bundleIcon,
                    subtitle, title);
        }
        // id still holds the ID of the lookup that failed, since each step assigns it before
        // searching. The resource name turns it into readable text such as package:id/title when
        // title is the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
