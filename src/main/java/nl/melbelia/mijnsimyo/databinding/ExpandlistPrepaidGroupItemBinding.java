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

/**
 * A view binding class for the {@code expandlist_prepaid_group_item.xml} layout.
 */
public final class ExpandlistPrepaidGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code invoices_arrow} view.
     */
    @NonNull
    public final ImageView invoicesArrow;

    /**
     * The {@code invoices_mainRow} view.
     */
    @NonNull
    public final LinearLayout invoicesMainRow;

    /**
     * The {@code invoices_month} view.
     */
    @NonNull
    public final CustomFontTextView invoicesMonth;

    /**
     * The {@code invoices_total} view.
     */
    @NonNull
    public final CustomFontTextView invoicesTotal;

    /**
     * The {@code payments_row_divider} view.
     */
    @NonNull
    public final View paymentsRowDivider;

    private ExpandlistPrepaidGroupItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView invoicesArrow,
            @NonNull LinearLayout invoicesMainRow,
            @NonNull CustomFontTextView invoicesMonth,
            @NonNull CustomFontTextView invoicesTotal,
            @NonNull View paymentsRowDivider
    ) {
        this.rootView = rootView;
        this.invoicesArrow = invoicesArrow;
        this.invoicesMainRow = invoicesMainRow;
        this.invoicesMonth = invoicesMonth;
        this.invoicesTotal = invoicesTotal;
        this.paymentsRowDivider = paymentsRowDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and create a binding instance.
     *
     * @param inflater The layout inflater.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandlistPrepaidGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's XML layout attributes
        // have no parent to become layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and create a binding instance.
     *
     * @param inflater  The layout inflater.
     * @param parent    The parent view group, optional.
     * @param addToRoot Whether to attach the inflated view to the parent group.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandlistPrepaidGroupItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean addToRoot
    ) {
        // parent is passed only to build the root's layout params. The attach flag is fixed to
        // false, and attaching follows below.
        View root = inflater.inflate(R.layout.expandlist_prepaid_group_item, parent, false);
        // This branch dereferences parent, so addToRoot true requires a non-null parent.
        if (addToRoot) {
            parent.addView(root);
        }
        // Binding uses the item's own root, so views elsewhere in parent are never matched.
        return bind(root);
    }

    /**
     * Bind the views.
     *
     * @param rootView The root view.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandlistPrepaidGroupItemBinding bind(@NonNull View rootView) {
        // The five lookups run in field order: invoices_arrow, invoices_mainRow, invoices_month,
        // invoices_total, payments_row_divider. id holds the one in progress so the error names
        // the first missing.
        int id;
        missingId:
        {
            id = R.id.invoices_arrow;
            ImageView invoicesArrow = ViewBindings.findChildViewById(rootView, id);
            if (invoicesArrow != null) {
                id = R.id.invoices_mainRow;
                LinearLayout invoicesMainRow = ViewBindings.findChildViewById(rootView, id);
                if (invoicesMainRow != null) {
                    id = R.id.invoices_month;
                    CustomFontTextView invoicesMonth = ViewBindings.findChildViewById(rootView, id);
                    if (invoicesMonth != null) {
                        id = R.id.invoices_total;
                        CustomFontTextView invoicesTotal = ViewBindings.findChildViewById(rootView, id);
                        if (invoicesTotal != null) {
                            id = R.id.payments_row_divider;
                            // payments_row_divider is bound as a plain View, so any view type with
                            // that id is accepted.
                            View paymentsRowDivider = ViewBindings.findChildViewById(rootView, id);
                            if (paymentsRowDivider != null) {
                                // The cast of the root to LinearLayout comes after every lookup
                                // succeeds. A different root type gives ClassCastException, not
                                // the missing-view message.
                                return new ExpandlistPrepaidGroupItemBinding((LinearLayout) rootView, invoicesArrow, invoicesMainRow, invoicesMonth, invoicesTotal, paymentsRowDivider);
                            }
                        }
                    }
                }
            }
        }
        // The only path here is a null lookup, and the message then carries that view's resource
        // name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
