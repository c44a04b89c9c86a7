/*
 * Wraps the mam_links_management_screen layout, exposing a FrameLayout, two ImageViews, a
 * ViewPager, a TabLayout and a CustomFontTextView through typed fields. Inflation always ends in
 * bind, which resolves the six required children by id in a fixed order. If any one is absent,
 * bind throws instead of returning a partly filled binding. Fields are final and assigned once in
 * the private constructor, so a returned instance holds non-null references to all six views and
 * to the LinearLayout root.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class MamLinksManagementScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final ImageView headerBackButton;

    @NonNull
    public final ImageView headerInfo;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomFontTextView unreadBadge;

    private MamLinksManagementScreenBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout badgeContainer, @NonNull ImageView headerBackButton,
            @NonNull ImageView headerInfo, @NonNull ViewPager pager, @NonNull TabLayout tabLayout,
            @NonNull CustomFontTextView unreadBadge) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.headerBackButton = headerBackButton;
        this.headerInfo = headerInfo;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.unreadBadge = unreadBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MamLinksManagementScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller adds the root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamLinksManagementScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that parent,
        // while this method keeps the choice of attaching.
        View root = inflater.inflate(R.layout.mam_links_management_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamLinksManagementScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup writes id before calling findChildViewById, so when a break leaves the
        // block, id names exactly the view that was null.
        missingId: {
            id = R.id.badge_container;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.header_back_button;
            ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
            if (headerBackButton == null) {
                break missingId;
            }

            id = R.id.header_info;
            ImageView headerInfo = ViewBindings.findChildViewById(rootView, id);
            if (headerInfo == null) {
                break missingId;
            }

            id = R.id.pager;
            // findChildViewById returns the view through an unchecked generic cast. A child whose
            // id matches but whose class is not ViewPager therefore throws ClassCastException at
            // this assignment rather than counting as missing.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.unread_badge;
            CustomFontTextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadBadge == null) {
                break missingId;
            }

            return new MamLinksManagementScreenBinding((LinearLayout) rootView, badgeContainer,
                    headerBackButton, headerInfo, pager, tabLayout, unreadBadge);
        }
        // If both badge_container and unread_badge were absent, only badge_container is reported,
        // since the block exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
