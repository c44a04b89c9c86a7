/*
 * Binds the usage_page_detail_day layout, a LinearLayout holding a FrameLayout close button, a
 * title text view and a pinned-section list view, to typed fields. Either inflate method builds
 * the page and hands its root to bind, or bind is given an existing root. bind looks up the three
 * children in order and throws on the first one missing. Otherwise it returns an instance holding
 * only these references.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.views.PinnedSectionListView;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class UsagePageDetailDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final CustomFontTextView pageTitle;

    /**
     * Typed as the library's pinned-section list view. The usage_list entry in the layout must be
     * that class, or the typed lookup in bind throws a ClassCastException.
     */
    @NonNull
    public final PinnedSectionListView usageList;

    private UsagePageDetailDayBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout closeButton, @NonNull CustomFontTextView pageTitle,
            @NonNull PinnedSectionListView usageList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.pageTitle = pageTitle;
        this.usageList = usageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsagePageDetailDayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the page root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsagePageDetailDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach. When attachToParent is true, addView attaches the page and
        // throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.usage_page_detail_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsagePageDetailDayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookup order sets the reported id. With close_button and usage_list both absent, the
            // error names close_button.
            id = R.id.close_button;
            FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.page_title;
            CustomFontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.usage_list;
            PinnedSectionListView usageList = ViewBindings.findChildViewById(rootView, id);
            if (usageList == null) {
                break missingId;
            }

            // Reached only when all three children were found. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new UsagePageDetailDayBinding((LinearLayout) rootView, closeButton, pageTitle,
                    usageList);
        }
        // Reports the full resource name, such as "nl.melbelia.mijnsimyo:id/usage_list".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing any of the three ids yields this exception instead of a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
