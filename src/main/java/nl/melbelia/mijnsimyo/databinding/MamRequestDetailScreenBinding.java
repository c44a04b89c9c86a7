/*
 * Wraps the mam_request_detail_screen layout, exposing two ReliefButtons and five
 * CustomFontTextViews under a LinearLayout root. inflate creates the view tree and hands it to
 * bind. bind runs seven id lookups in fixed order and either constructs the binding or throws with
 * the first missing id. Every field is final and set once by the private constructor, so each
 * reference stays the same view for the binding's lifetime.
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

public final class MamRequestDetailScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReliefButton btnAccept;

    @NonNull
    public final ReliefButton btnDecline;

    /**
     * Typed CustomFontTextView, not ReliefButton, so the view under btn_later must be a
     * CustomFontTextView.
     */
    @NonNull
    public final CustomFontTextView btnLater;

    @NonNull
    public final CustomFontTextView header;

    @NonNull
    public final CustomFontTextView tip1;

    @NonNull
    public final CustomFontTextView tip2;

    @NonNull
    public final CustomFontTextView tip3;

    private MamRequestDetailScreenBinding(@NonNull LinearLayout rootView,
            @NonNull ReliefButton btnAccept, @NonNull ReliefButton btnDecline,
            @NonNull CustomFontTextView btnLater, @NonNull CustomFontTextView header,
            @NonNull CustomFontTextView tip1, @NonNull CustomFontTextView tip2,
            @NonNull CustomFontTextView tip3) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.btnLater = btnLater;
        this.header = header;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MamRequestDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add the returned root to a container
        // before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MamRequestDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so attachToParent only controls the addView call below
        // and the root is never added twice.
        View root = inflater.inflate(R.layout.mam_request_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MamRequestDetailScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: a layout lacking tip_2 and tip_3 passes five lookups, breaks at tip_2 and never
        // checks tip_3, so only tip_2 is reported.
        missingId: {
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

            id = R.id.btn_later;
            // findChildViewById's generic return means a wrong-typed view under btn_later throws
            // ClassCastException at this assignment instead of taking the missing-view path.
            CustomFontTextView btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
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

            id = R.id.tip_3;
            CustomFontTextView tip3 = ViewBindings.findChildViewById(rootView, id);
            if (tip3 == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new MamRequestDetailScreenBinding((LinearLayout) rootView, btnAccept, btnDecline,
                    btnLater, header, tip1, tip2, tip3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
