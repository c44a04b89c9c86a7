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
 * A view binding class for the {@code expandlist_child_item.xml} layout.
 */
public final class ExpandlistChildItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code billing_mainRow} view.
     */
    @NonNull
    public final LinearLayout billingMainRow;

    /**
     * The {@code check_icon} view.
     */
    @NonNull
    public final ImageView checkIcon;

    /**
     * The {@code cross_icon} view.
     */
    @NonNull
    public final ImageView crossIcon;

    /**
     * The {@code invoice_row_arrow} view.
     */
    @NonNull
    public final ImageView invoiceRowArrow;

    /**
     * The {@code txtBillingAmount} view.
     */
    @NonNull
    public final CustomFontTextView txtBillingAmount;

    /**
     * The {@code txtBillingMonth} view.
     */
    @NonNull
    public final CustomFontTextView txtBillingMonth;

    /**
     * The {@code txtInvoicesStatus} view.
     */
    @NonNull
    public final CustomFontTextView txtInvoicesStatus;

    private ExpandlistChildItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout billingMainRow,
            @NonNull ImageView checkIcon,
            @NonNull ImageView crossIcon,
            @NonNull ImageView invoiceRowArrow,
            @NonNull CustomFontTextView txtBillingAmount,
            @NonNull CustomFontTextView txtBillingMonth,
            @NonNull CustomFontTextView txtInvoicesStatus
    ) {
        this.rootView = rootView;
        this.billingMainRow = billingMainRow;
        this.checkIcon = checkIcon;
        this.crossIcon = crossIcon;
        this.invoiceRowArrow = invoiceRowArrow;
        this.txtBillingAmount = txtBillingAmount;
        this.txtBillingMonth = txtBillingMonth;
        this.txtInvoicesStatus = txtInvoicesStatus;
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
    public static ExpandlistChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes from the XML have no parent to turn
        // them into layout params, and the view is not attached.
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
    public static ExpandlistChildItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean addToRoot
    ) {
        // Passing parent with attachToRoot false lets parent supply the root's layout params
        // without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.expandlist_child_item, parent, false);
        // addToRoot true requires a non-null parent, because addView is called on it directly.
        if (addToRoot) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so lookups are limited to this item's own
        // views.
        return bind(root);
    }

    /**
     * Bind the views.
     *
     * @param rootView The root view.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandlistChildItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first of the seven views
        // that is missing. Earlier misses hide later ones.
        int id;
        missingId:
        {
            // The lookup searches the root's children, so billing_mainRow must be a descendant and
            // cannot be the root element itself.
            id = R.id.billing_mainRow;
            LinearLayout billingMainRow = ViewBindings.findChildViewById(rootView, id);
            if (billingMainRow != null) {
                id = R.id.check_icon;
                ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
                if (checkIcon != null) {
                    id = R.id.cross_icon;
                    ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
                    if (crossIcon != null) {
                        id = R.id.invoice_row_arrow;
                        ImageView invoiceRowArrow = ViewBindings.findChildViewById(rootView, id);
                        if (invoiceRowArrow != null) {
                            id = R.id.txtBillingAmount;
                            CustomFontTextView txtBillingAmount = ViewBindings.findChildViewById(rootView, id);
                            if (txtBillingAmount != null) {
                                id = R.id.txtBillingMonth;
                                CustomFontTextView txtBillingMonth = ViewBindings.findChildViewById(rootView, id);
                                if (txtBillingMonth != null) {
                                    id = R.id.txtInvoicesStatus;
                                    CustomFontTextView txtInvoicesStatus = ViewBindings.findChildViewById(rootView, id);
                                    if (txtInvoicesStatus != null) {
                                        // The root is cast only after all seven children are
                                        // found. A root that is not a LinearLayout then throws
                                        // ClassCastException rather than the missing-view error.
                                        return new ExpandlistChildItemBinding((LinearLayout) rootView, billingMainRow, checkIcon, crossIcon, invoiceRowArrow, txtBillingAmount, txtBillingMonth, txtInvoicesStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The exception type is NullPointerException even though
        // the cause is a layout mismatch.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
