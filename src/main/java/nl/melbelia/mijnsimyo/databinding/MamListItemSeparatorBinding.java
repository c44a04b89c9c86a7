/*
 * Wraps the mam_list_item_separator layout, whose FrameLayout root must contain a
 * CustomFontTextView with id text; inflate hands the inflated root to bind, which either returns a
 * binding holding both or throws.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class MamListItemSeparatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomFontTextView text;

    private MamListItemSeparatorBinding(@NonNull FrameLayout rootView,
            @NonNull CustomFontTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MamListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params are not set until the root is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mam_list_item_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamListItemSeparatorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, the only id this block can report is text.
        missingId: {
            id = R.id.text;
            CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout, even when text was
            // found.
            return new MamListItemSeparatorBinding((FrameLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, in the form
        // package:id/text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
