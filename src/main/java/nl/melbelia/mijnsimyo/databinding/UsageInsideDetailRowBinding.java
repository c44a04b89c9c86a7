/*
 * Binds the usage_inside_detail_row layout, a RelativeLayout row with five text views and one
 * ImageView, to typed fields so callers can reach each child without their own lookups. Either
 * inflate method creates the row and passes its root to bind, or a caller hands an already
 * inflated root straight to bind. bind resolves all six children once, in a fixed order. The
 * resulting instance only holds those references and keeps no other state.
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

public final class UsageInsideDetailRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomFontTextView bottomDetail;

    @NonNull
    public final CustomFontTextView description;

    @NonNull
    public final CustomFontTextView price;

    @NonNull
    public final ImageView spacer;

    @NonNull
    public final CustomFontTextView timestamp;

    @NonNull
    public final CustomFontTextView value;

    /**
     * Private, so every instance comes from bind, which passes a non-null view for each argument.
     */
    private UsageInsideDetailRowBinding(@NonNull RelativeLayout rootView,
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
    public static UsageInsideDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container and is attached
        // nowhere. Callers must add it to a hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsageInsideDetailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Here parent
        // only supplies layout parameters, and attaching happens through addView below. A true
        // flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.usage_inside_detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsageInsideDetailRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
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

            // Reached only after all six lookups found a view. The cast throws ClassCastException
            // if the inflated root is not a RelativeLayout.
            return new UsageInsideDetailRowBinding((RelativeLayout) rootView, bottomDetail,
                    description, price, spacer, timestamp, value);
        }
        // The message carries the full resource name, for example "nl.melbelia.mijnsimyo:id/price"
        // when price is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. If both price and value are
        // absent, the message names price, because price is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
