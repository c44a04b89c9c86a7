/*
 * Binds the usage_main_prepaid layout, a LinearLayout holding two text views and an inner
 * container, to typed fields. The root is exposed both through getRoot and as
 * overviewMainContainer. The inflate methods create the layout and pass its root to bind, and bind
 * may also be handed an existing root. bind looks up three children and fails on the first that is
 * absent.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class UsageMainPrepaidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView filter;

    @NonNull
    public final CustomFontTextView headerTitle;

    @NonNull
    public final LinearLayout mainContainer;

    /**
     * Always the same object as rootView. bind sets it from the root itself, not from a lookup.
     */
    @NonNull
    public final LinearLayout overviewMainContainer;

    private UsageMainPrepaidBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontTextView filter, @NonNull CustomFontTextView headerTitle,
            @NonNull LinearLayout mainContainer, @NonNull LinearLayout overviewMainContainer) {
        this.rootView = rootView;
        this.filter = filter;
        this.headerTitle = headerTitle;
        this.mainContainer = mainContainer;
        this.overviewMainContainer = overviewMainContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsageMainPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no container layout parameters
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsageMainPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. A true attachToParent is handled by addView below, which
        // throws a NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.usage_main_prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsageMainPrepaidBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // In this lookup order, a layout missing both filter and main_container is reported as
            // missing filter.
            id = R.id.filter;
            CustomFontTextView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.header_title;
            CustomFontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.main_container;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // The root is not searched for, because findChildViewById looks only below it. The
            // cast throws ClassCastException for a root that is not a LinearLayout.
            LinearLayout overviewMainContainer = (LinearLayout) rootView;

            return new UsageMainPrepaidBinding((LinearLayout) rootView, filter, headerTitle,
                    mainContainer, overviewMainContainer);
        }
        // Reports the full resource name, such as "nl.melbelia.mijnsimyo:id/main_container".
        String missingId = rootView.getResources().getResourceName(id);
        // Any of the three failed lookups ends here, so no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
