/*
 * Binds the usage_outside_list_tabs layout to typed fields. The layout is a LinearLayout with two
 * bundle buttons, their container, a RelativeLayout title row and three text views. Besides the
 * ids the inside list tabs layout has, it also requires column_price. The inflate methods create
 * the layout and delegate to bind, which may also take an existing root. bind resolves seven
 * children in a fixed order and fails on the first one missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontButton;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class UsageOutsideListTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontButton btnInsideBundle;

    @NonNull
    public final CustomFontButton btnOutsideBundle;

    @NonNull
    public final LinearLayout bundelTypeButtons;

    /**
     * Required by bind: a layout without column_price cannot be bound by this class.
     */
    @NonNull
    public final CustomFontTextView columnPrice;

    @NonNull
    public final CustomFontTextView columnTitle;

    @NonNull
    public final RelativeLayout listTitle;

    @NonNull
    public final CustomFontTextView noOutsideBundle;

    /**
     * Private: instances come only from bind, once every lookup has returned a view.
     */
    private UsageOutsideListTabsBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontButton btnInsideBundle,
            @NonNull CustomFontButton btnOutsideBundle,
            @NonNull LinearLayout bundelTypeButtons, @NonNull CustomFontTextView columnPrice,
            @NonNull CustomFontTextView columnTitle, @NonNull RelativeLayout listTitle,
            @NonNull CustomFontTextView noOutsideBundle) {
        this.rootView = rootView;
        this.btnInsideBundle = btnInsideBundle;
        this.btnOutsideBundle = btnOutsideBundle;
        this.bundelTypeButtons = bundelTypeButtons;
        this.columnPrice = columnPrice;
        this.columnTitle = columnTitle;
        this.listTitle = listTitle;
        this.noOutsideBundle = noOutsideBundle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsageOutsideListTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller attaches and places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsageOutsideListTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A true attachToParent is honoured by addView
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.usage_outside_list_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsageOutsideListTabsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_inside_bundle;
            CustomFontButton btnInsideBundle = ViewBindings.findChildViewById(rootView, id);
            if (btnInsideBundle == null) {
                break missingId;
            }

            id = R.id.btn_outside_bundle;
            CustomFontButton btnOutsideBundle = ViewBindings.findChildViewById(rootView, id);
            if (btnOutsideBundle == null) {
                break missingId;
            }

            id = R.id.bundelTypeButtons;
            LinearLayout bundelTypeButtons = ViewBindings.findChildViewById(rootView, id);
            if (bundelTypeButtons == null) {
                break missingId;
            }

            // Checked after the three button-related ids. A layout missing both bundelTypeButtons
            // and column_price is reported as missing bundelTypeButtons.
            id = R.id.column_price;
            CustomFontTextView columnPrice = ViewBindings.findChildViewById(rootView, id);
            if (columnPrice == null) {
                break missingId;
            }

            id = R.id.column_title;
            CustomFontTextView columnTitle = ViewBindings.findChildViewById(rootView, id);
            if (columnTitle == null) {
                break missingId;
            }

            id = R.id.list_title;
            RelativeLayout listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.no_outside_bundle;
            CustomFontTextView noOutsideBundle = ViewBindings.findChildViewById(rootView, id);
            if (noOutsideBundle == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed. It throws ClassCastException if
            // the root is not a LinearLayout.
            return new UsageOutsideListTabsBinding((LinearLayout) rootView, btnInsideBundle,
                    btnOutsideBundle, bundelTypeButtons, columnPrice, columnTitle, listTitle,
                    noOutsideBundle);
        }
        // For example, a layout without column_price fails here with
        // "nl.melbelia.mijnsimyo:id/column_price" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Any failed lookup leads here, and bind returns nothing for that layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
