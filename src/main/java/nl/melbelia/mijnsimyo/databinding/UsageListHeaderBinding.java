/*
 * Binds the usage_list_header layout to typed fields: six text views in value and label pairs,
 * plus the root LinearLayout. The root LinearLayout is exposed twice, through getRoot and as
 * stickHeader. Either inflate method builds the layout and delegates to bind, or bind is given an
 * existing root. bind resolves the children once, in a fixed order, and fails on the first one
 * missing. The instance keeps only these references.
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

public final class UsageListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView insideBundelValue;

    @NonNull
    public final CustomFontTextView insideBundleLabel;

    @NonNull
    public final CustomFontTextView outsideBundelValue;

    @NonNull
    public final CustomFontTextView outsideBundleLabel;

    /**
     * Always the same object as rootView, because bind assigns the root itself here instead of
     * searching for it.
     */
    @NonNull
    public final LinearLayout stickHeader;

    @NonNull
    public final CustomFontTextView totalBundelValue;

    @NonNull
    public final CustomFontTextView totalBundleLabel;

    /**
     * Private: bind is the only caller, and it passes rootView and stickHeader as the same view.
     */
    private UsageListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontTextView insideBundelValue,
            @NonNull CustomFontTextView insideBundleLabel,
            @NonNull CustomFontTextView outsideBundelValue,
            @NonNull CustomFontTextView outsideBundleLabel,
            @NonNull LinearLayout stickHeader, @NonNull CustomFontTextView totalBundelValue,
            @NonNull CustomFontTextView totalBundleLabel) {
        this.rootView = rootView;
        this.insideBundelValue = insideBundelValue;
        this.insideBundleLabel = insideBundleLabel;
        this.outsideBundelValue = outsideBundelValue;
        this.outsideBundleLabel = outsideBundleLabel;
        this.stickHeader = stickHeader;
        this.totalBundelValue = totalBundelValue;
        this.totalBundleLabel = totalBundleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsageListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsageListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. With attachToParent true the view is added by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.usage_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsageListHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in this order. With both inside_bundel_value and total_bundle_label
            // absent, the error names inside_bundel_value.
            id = R.id.inside_bundel_value;
            CustomFontTextView insideBundelValue = ViewBindings.findChildViewById(rootView, id);
            if (insideBundelValue == null) {
                break missingId;
            }

            id = R.id.inside_bundle_label;
            CustomFontTextView insideBundleLabel = ViewBindings.findChildViewById(rootView, id);
            if (insideBundleLabel == null) {
                break missingId;
            }

            id = R.id.outside_bundel_value;
            CustomFontTextView outsideBundelValue = ViewBindings.findChildViewById(rootView, id);
            if (outsideBundelValue == null) {
                break missingId;
            }

            id = R.id.outside_bundle_label;
            CustomFontTextView outsideBundleLabel = ViewBindings.findChildViewById(rootView, id);
            if (outsideBundleLabel == null) {
                break missingId;
            }

            // findChildViewById searches below the root, not the root itself, so the root is taken
            // by cast here. This cast runs before the last two lookups. A non-LinearLayout root
            // therefore throws ClassCastException even when total_bundel_value is also missing.
            LinearLayout stickHeader = (LinearLayout) rootView;

            id = R.id.total_bundel_value;
            CustomFontTextView totalBundelValue = ViewBindings.findChildViewById(rootView, id);
            if (totalBundelValue == null) {
                break missingId;
            }

            id = R.id.total_bundle_label;
            CustomFontTextView totalBundleLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalBundleLabel == null) {
                break missingId;
            }

            // rootView and stickHeader are passed as one object. A change made through either
            // field affects both.
            return new UsageListHeaderBinding((LinearLayout) rootView, insideBundelValue,
                    insideBundleLabel, outsideBundelValue, outsideBundleLabel, stickHeader,
                    totalBundelValue, totalBundleLabel);
        }
        // For example, a missing total_bundle_label gives "Missing required view with ID:
        // nl.melbelia.mijnsimyo:id/total_bundle_label".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached by any break above. No binding is returned for a partly matching layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
