/*
 * Wraps the mam_parents_links_page layout, whose RelativeLayout root must contain a LinearLayout,
 * a ListView and a ProgressBar under the ids empty_view, listview and loader. inflate passes the
 * new root to bind, which checks the three ids in that order and throws on the first absent one.
 * Otherwise it returns a binding whose final fields hold the root and all three views.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class MamParentsLinksPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ListView listview;

    @NonNull
    public final ProgressBar loader;

    private MamParentsLinksPageBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull ListView listview,
            @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.listview = listview;
        this.loader = loader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MamParentsLinksPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and the root keeps no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamParentsLinksPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mam_parents_links_page, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but reaching this line with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamParentsLinksPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new MamParentsLinksPageBinding((RelativeLayout) rootView, emptyView, listview,
                    loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout with empty_view but no listview yields a message ending in
        // "id/listview", and loader is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
