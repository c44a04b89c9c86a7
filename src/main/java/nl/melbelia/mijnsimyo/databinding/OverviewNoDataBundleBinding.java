/*
 * Binds the overview_no_data_bundle layout, whose root is a RelativeLayout, to a holder for two
 * ImageViews and two CustomFontTextViews. inflate produces the view tree and delegates to bind.
 * bind finds each required child under the root and constructs the holder. If a child is absent,
 * bind throws a NullPointerException carrying that child's resource name.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

/**
 * Provides access to all views in the layout {@code overview_no_data_bundle}.
 */
public final class OverviewNoDataBundleBinding implements ViewBinding {
    /**
     * This is typed as RelativeLayout, so getRoot hands callers the layout root without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView splashCenterLogo;

    @NonNull
    public final CustomFontTextView splashSubtitle;

    @NonNull
    public final CustomFontTextView splashTitle;

    private OverviewNoDataBundleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
            @NonNull ImageView splashCenterLogo, @NonNull CustomFontTextView splashSubtitle,
            @NonNull CustomFontTextView splashTitle) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.splashCenterLogo = splashCenterLogo;
        this.splashSubtitle = splashSubtitle;
        this.splashTitle = splashTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverviewNoDataBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewNoDataBundleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the layout root itself comes back. It is then
        // added manually, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.overview_no_data_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewNoDataBundleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // Each step stores the ID before searching so the error path can name it. Checks go in
            // the order arrow, splashCenterLogo, splash_subtitle, splash_title, and only the first
            // missing one is reported.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.splashCenterLogo;
            ImageView splashCenterLogo = ViewBindings.findChildViewById(rootView, id);
            if (splashCenterLogo == null) {
                break missingId;
            }

            id = R.id.splash_subtitle;
            CustomFontTextView splashSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (splashSubtitle == null) {
                break missingId;
            }

            id = R.id.splash_title;
            CustomFontTextView splashTitle = ViewBindings.findChildViewById(rootView, id);
            if (splashTitle == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; passing a view of another class throws
            // ClassCastException.
            return new OverviewNoDataBundleBinding((RelativeLayout) rootView, arrow, splashCenterLogo,
                    splashSubtitle, splashTitle);
        }
        // This is reached only through break missingId. If splash_title alone were missing, id
        // would equal R.id.splash_title, and the message would end in a name of the form
        // package:id/splash_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
