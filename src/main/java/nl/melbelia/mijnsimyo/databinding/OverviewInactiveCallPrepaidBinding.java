/*
 * Binds the views of the overview_inactive_call_prepaid layout. The static inflate methods turn
 * the layout resource into a view tree. bind then looks up the three required children under its
 * LinearLayout root and wraps them, with that root, in a holder whose fields never change. Callers
 * read the public fields and getRoot. If any of those children is missing, bind throws instead of
 * returning.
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
 * Provides access to all views in the layout {@code overview_inactive_call_prepaid}.
 */
public final class OverviewInactiveCallPrepaidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bundleIcon;

    @NonNull
    public final CustomFontTextView subtitle;

    @NonNull
    public final CustomFontTextView title;

    private OverviewInactiveCallPrepaidBinding(@NonNull LinearLayout rootView,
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
    public static OverviewInactiveCallPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewInactiveCallPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than the parent, while the parent still supplies layout parameters. Attaching is done by
        // hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.overview_inactive_call_prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewInactiveCallPrepaidBinding bind(@NonNull View rootView) {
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

            // The cast requires the bound view to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new OverviewInactiveCallPrepaidBinding((LinearLayout) rootView, bundleIcon,
                    subtitle, title);
        }
        // This point is reached only through a break, so id holds the first required view found
        // missing. For example, with bundle_icon present and subtitle absent, the message ends in
        // a name of the form package:id/subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
