/*
 * Binds the usage_inside_list_tabs layout, a LinearLayout holding two bundle buttons, their
 * container, a title row and two text views, to typed fields. The inflate methods create the
 * layout and pass its root to bind, and bind may also be given an existing root. bind looks each
 * child up once, in a fixed order. It stops at the first one that is absent, so a binding exists
 * only when all six were found.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontButton;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class UsageInsideListTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontButton btnInsideBundle;

    @NonNull
    public final CustomFontButton btnOutsideBundle;

    /**
     * Found by searching below the root, so this container is a descendant of rootView and never
     * the root itself.
     */
    @NonNull
    public final LinearLayout bundelTypeButtons;

    @NonNull
    public final CustomFontTextView columnTitle;

    @NonNull
    public final RelativeLayout listTitle;

    @NonNull
    public final CustomFontTextView noOutsideBundle;

    /**
     * Private: construction goes through bind, which checks each argument for null before calling
     * this.
     */
    private UsageInsideListTabsBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontButton btnInsideBundle,
            @NonNull CustomFontButton btnOutsideBundle,
            @NonNull LinearLayout bundelTypeButtons, @NonNull CustomFontTextView columnTitle,
            @NonNull RelativeLayout listTitle, @NonNull CustomFontTextView noOutsideBundle) {
        this.rootView = rootView;
        this.btnInsideBundle = btnInsideBundle;
        this.btnOutsideBundle = btnOutsideBundle;
        this.bundelTypeButtons = bundelTypeButtons;
        this.columnTitle = columnTitle;
        this.listTitle = listTitle;
        this.noOutsideBundle = noOutsideBundle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsageInsideListTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root has no container-derived layout parameters
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsageInsideListTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflation from attaching the view. When attachToParent is true,
        // addView below attaches it instead, so parent must then be non-null or a
        // NullPointerException follows.
        View root = inflater.inflate(R.layout.usage_inside_list_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsageInsideListTabsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The order of these lookups decides which id a failure names. If both buttons are
            // missing, the error names btn_inside_bundle.
            id = R.id.btn_inside_bundle;
            CustomFontButton btnInsideBundle = ViewBindings.findChildViewById(rootView, id);
            if (btnInsideBundle == null) {
                break missingId;
            }

            id = R.id.btn_outside_bundle;
            CustomFontButton btnOutsideBundle = ViewBindings.findChildViewById(rootView, id);
            if (btnOutsideBundle == null) {
                break missingId;
            }

            id = R.id.bundelTypeButtons;
            LinearLayout bundelTypeButtons = ViewBindings.findChildViewById(rootView, id);
            if (bundelTypeButtons == null) {
                break missingId;
            }

            id = R.id.column_title;
            CustomFontTextView columnTitle = ViewBindings.findChildViewById(rootView, id);
            if (columnTitle == null) {
                break missingId;
            }

            id = R.id.list_title;
            RelativeLayout listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.no_outside_bundle;
            CustomFontTextView noOutsideBundle = ViewBindings.findChildViewById(rootView, id);
            if (noOutsideBundle == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeded. A root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            return new UsageInsideListTabsBinding((LinearLayout) rootView, btnInsideBundle,
                    btnOutsideBundle, bundelTypeButtons, columnTitle, listTitle, noOutsideBundle);
        }
        // Reports the full resource name, such as "nl.melbelia.mijnsimyo:id/list_title", as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partial binding. Any absent child ends bind with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
