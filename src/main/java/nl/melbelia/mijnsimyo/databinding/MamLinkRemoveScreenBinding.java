/*
 * Wraps the mam_link_remove_screen layout so callers reach its two ReliefButtons and three
 * CustomFontTextViews through typed fields. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order, and either builds the binding or throws with the first id
 * it could not find. The LinearLayout root and the five children sit in final fields set once by
 * the private constructor, so an instance exists only after every lookup succeeded.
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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class MamLinkRemoveScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReliefButton btnCancel;

    @NonNull
    public final ReliefButton btnRemove;

    @NonNull
    public final CustomFontTextView header;

    @NonNull
    public final CustomFontTextView tip1;

    @NonNull
    public final CustomFontTextView tip2;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private MamLinkRemoveScreenBinding(@NonNull LinearLayout rootView, @NonNull ReliefButton btnCancel,
            @NonNull ReliefButton btnRemove, @NonNull CustomFontTextView header, @NonNull CustomFontTextView tip1,
            @NonNull CustomFontTextView tip2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRemove = btnRemove;
        this.header = header;
        this.tip1 = tip1;
        this.tip2 = tip2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MamLinkRemoveScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_* attributes take no effect here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamLinkRemoveScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false. parent is still passed so the root gets layout params that
        // fit it, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.mam_link_remove_screen, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamLinkRemoveScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            ReliefButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_remove;
            ReliefButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.header;
            CustomFontTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tip_1;
            CustomFontTextView tip1 = ViewBindings.findChildViewById(rootView, id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tip_2;
            CustomFontTextView tip2 = ViewBindings.findChildViewById(rootView, id);
            if (tip2 == null) {
                break missingId;
            }

            return new MamLinkRemoveScreenBinding((LinearLayout) rootView, btnCancel, btnRemove, header, tip1, tip2);
        }
        // For example, with btn_cancel found but btn_remove missing, id still holds the btn_remove
        // id and the message ends in "id/btn_remove".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
