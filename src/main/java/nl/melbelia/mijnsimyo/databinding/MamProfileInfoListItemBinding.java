/*
 * Wraps the mam_profile_info_list_item layout, exposing an AvatarView, an ImageView and four
 * CustomFontTextViews under a LinearLayout root. Callers get an instance from inflate or, for a
 * root already inflated, directly from bind. bind runs the six id lookups in order and throws at
 * the first one that finds nothing. All fields are final and filled once by the private
 * constructor, so they stay non-null for the binding's life.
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
import nl.melbelia.mijnsimyo.view.core.AvatarView;

public final class MamProfileInfoListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Shares the avatar id with the linked account list item binding. Each bind searches only its
     * own rootView, so the ids do not clash.
     */
    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ImageView imgActive;

    @NonNull
    public final CustomFontTextView labelNew;

    @NonNull
    public final CustomFontTextView labelOwner;

    @NonNull
    public final CustomFontTextView textDown;

    @NonNull
    public final CustomFontTextView textUp;

    private MamProfileInfoListItemBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatar, @NonNull ImageView imgActive,
            @NonNull CustomFontTextView labelNew, @NonNull CustomFontTextView labelOwner,
            @NonNull CustomFontTextView textDown, @NonNull CustomFontTextView textUp) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.imgActive = imgActive;
        this.labelNew = labelNew;
        this.labelOwner = labelOwner;
        this.textDown = textDown;
        this.textUp = textUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MamProfileInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): detached, with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamProfileInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mam_profile_info_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamProfileInfoListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // When several views are missing, the lookup order decides which id the exception names:
        // avatar comes before img_active, which comes before the labels and texts.
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.img_active;
            ImageView imgActive = ViewBindings.findChildViewById(rootView, id);
            if (imgActive == null) {
                break missingId;
            }

            id = R.id.label_new;
            CustomFontTextView labelNew = ViewBindings.findChildViewById(rootView, id);
            if (labelNew == null) {
                break missingId;
            }

            id = R.id.label_owner;
            CustomFontTextView labelOwner = ViewBindings.findChildViewById(rootView, id);
            if (labelOwner == null) {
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

            // The six found views are passed in lookup order together with rootView cast to
            // LinearLayout, which throws ClassCastException for any other root type.
            return new MamProfileInfoListItemBinding((LinearLayout) rootView, avatar, imgActive,
                    labelNew, labelOwner, textDown, textUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id is converted to its package:id/name form so the message names the layout entry
        // rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
