/*
 * Wraps the mam_parent_linked_account_list_item layout, whose LinearLayout root holds eleven
 * required children. These are an AvatarView, two LinearLayout containers, two ReliefButtons,
 * three ImageViews and three CustomFontTextViews. Both inflate overloads finish in bind, which
 * fetches the children one by one in a fixed order and stops at the first that is absent, throwing
 * with its resource name. Only a fully resolved set reaches the private constructor, which stores
 * each reference in a public final field. The binding holds no other state and never changes after
 * construction.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.AvatarView;

public final class MamParentLinkedAccountListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ReliefButton btnAccept;

    @NonNull
    public final ReliefButton btnDecline;

    @NonNull
    public final ImageView imgOverlay;

    @NonNull
    public final ImageView imgRemove;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final CustomFontTextView tagLabelNew;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final CustomFontTextView textDown;

    @NonNull
    public final CustomFontTextView textUp;

    /**
     * Three ImageView and three CustomFontTextView parameters sit side by side, so the compiler
     * cannot catch two of them swapped. The call in bind must keep this exact order.
     */
    private MamParentLinkedAccountListItemBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatar, @NonNull LinearLayout bottomContainer,
            @NonNull ReliefButton btnAccept, @NonNull ReliefButton btnDecline,
            @NonNull ImageView imgOverlay, @NonNull ImageView imgRemove, @NonNull ImageView imgView,
            @NonNull CustomFontTextView tagLabelNew, @NonNull LinearLayout textContainer,
            @NonNull CustomFontTextView textDown, @NonNull CustomFontTextView textUp) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bottomContainer = bottomContainer;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.imgOverlay = imgOverlay;
        this.imgRemove = imgRemove;
        this.imgView = imgView;
        this.tagLabelNew = tagLabelNew;
        this.textContainer = textContainer;
        this.textDown = textDown;
        this.textUp = textUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, typed narrower than ViewBinding's
        // View.
        return rootView;
    }

    @NonNull
    public static MamParentLinkedAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamParentLinkedAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached. When attachToParent is true it is appended with addView,
        // which places it after any existing children of parent.
        View root = inflater.inflate(R.layout.mam_parent_linked_account_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamParentLinkedAccountListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A missing img_overlay, for example, ends the block after four successful lookups, and
        // the six ids after it are never searched.
        missingId: {
            id = R.id.avatar;
            // Only descendants of rootView are searched, so a root that itself carried the avatar
            // id would not match.
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            // A view found under bottom_container that is not a LinearLayout fails the implicit
            // cast with ClassCastException rather than being reported as missing.
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btn_accept;
            ReliefButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_decline;
            ReliefButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.img_overlay;
            ImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imgOverlay == null) {
                break missingId;
            }

            id = R.id.img_remove;
            ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
            if (imgRemove == null) {
                break missingId;
            }

            id = R.id.img_view;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.tag_label_new;
            CustomFontTextView tagLabelNew = ViewBindings.findChildViewById(rootView, id);
            if (tagLabelNew == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.text_down;
            CustomFontTextView textDown = ViewBindings.findChildViewById(rootView, id);
            if (textDown == null) {
                break missingId;
            }

            id = R.id.text_up;
            CustomFontTextView textUp = ViewBindings.findChildViewById(rootView, id);
            if (textUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is another ViewGroup type, even
            // though every child was found.
            return new MamParentLinkedAccountListItemBinding((LinearLayout) rootView, avatar,
                    bottomContainer, btnAccept, btnDecline, imgOverlay, imgRemove, imgView,
                    tagLabelNew, textContainer, textDown, textUp);
        }
        // getResourceName turns the stored int back into its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
