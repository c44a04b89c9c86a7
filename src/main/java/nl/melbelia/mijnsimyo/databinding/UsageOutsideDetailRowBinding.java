/*
 * Binds the usage_outside_detail_row layout to typed fields. The layout is a RelativeLayout row
 * with the same six children under the same ids as the inside detail row, but comes from a
 * separate layout resource. Either inflate method creates the row and passes its root to bind, or
 * bind is given an existing root. bind finds each child once, in a fixed order, and stops at the
 * first absent one. The instance stores only the found references.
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

public final class UsageOutsideDetailRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomFontTextView bottomDetail;

    @NonNull
    public final CustomFontTextView description;

    @NonNull
    public final CustomFontTextView price;

    /**
     * Typed as ImageView. bind uses the declared type of the variable for this lookup, so a view
     * of another type under this id causes a ClassCastException.
     */
    @NonNull
    public final ImageView spacer;

    @NonNull
    public final CustomFontTextView timestamp;

    @NonNull
    public final CustomFontTextView value;

    /**
     * Private: only bind creates instances, after confirming all six children exist.
     */
    private UsageOutsideDetailRowBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFontTextView bottomDetail,
            @NonNull CustomFontTextView description, @NonNull CustomFontTextView price,
            @NonNull ImageView spacer, @NonNull CustomFontTextView timestamp,
            @NonNull CustomFontTextView value) {
        this.rootView = rootView;
        this.bottomDetail = bottomDetail;
        this.description = description;
        this.price = price;
        this.spacer = spacer;
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsageOutsideDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is left detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsageOutsideDetailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. With attachToParent true, addView does it and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.usage_outside_detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsageOutsideDetailRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The lookup order fixes which id is reported. If bottom_detail and spacer are both
            // absent, the error names bottom_detail.
            id = R.id.bottom_detail;
            CustomFontTextView bottomDetail = ViewBindings.findChildViewById(rootView, id);
            if (bottomDetail == null) {
                break missingId;
            }

            id = R.id.description;
            CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.price;
            CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.spacer;
            ImageView spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.timestamp;
            CustomFontTextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.value;
            CustomFontTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast succeeds only when the root of the layout is a RelativeLayout. Otherwise a
            // ClassCastException is thrown after all lookups passed.
            return new UsageOutsideDetailRowBinding((RelativeLayout) rootView, bottomDetail,
                    description, price, spacer, timestamp, value);
        }
        // The message names the resource in full, for example "nl.melbelia.mijnsimyo:id/timestamp".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing child in order is named. The rest are not checked once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
