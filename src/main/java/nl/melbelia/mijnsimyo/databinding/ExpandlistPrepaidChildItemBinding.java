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

/**
 * A view binding class for the {@code expandlist_prepaid_child_item.xml} layout.
 */
public final class ExpandlistPrepaidChildItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code invoices_date} view.
     */
    @NonNull
    public final CustomFontTextView invoicesDate;

    /**
     * The {@code invoices_mainRow} view.
     */
    @NonNull
    public final LinearLayout invoicesMainRow;

    /**
     * The {@code invoices_total} view.
     */
    @NonNull
    public final CustomFontTextView invoicesTotal;

    private ExpandlistPrepaidChildItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CustomFontTextView invoicesDate,
            @NonNull LinearLayout invoicesMainRow,
            @NonNull CustomFontTextView invoicesTotal
    ) {
        this.rootView = rootView;
        this.invoicesDate = invoicesDate;
        this.invoicesMainRow = invoicesMainRow;
        this.invoicesTotal = invoicesTotal;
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
    public static ExpandlistPrepaidChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so nothing supplies layout params for the root's XML
        // layout attributes.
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
    public static ExpandlistPrepaidChildItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean addToRoot
    ) {
        // attachToRoot is always false here, so parent only shapes layout params. Attaching is a
        // separate step.
        View root = inflater.inflate(R.layout.expandlist_prepaid_child_item, parent, false);
        // addToRoot true with a null parent fails on the addView call.
        if (addToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views.
     *
     * @param rootView The root view.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandlistPrepaidChildItemBinding bind(@NonNull View rootView) {
        // Lookup order is invoices_date, invoices_mainRow, invoices_total. id is updated before
        // each one, so the exception names the first that returns null.
        int id;
        missingId:
        {
            id = R.id.invoices_date;
            CustomFontTextView invoicesDate = ViewBindings.findChildViewById(rootView, id);
            if (invoicesDate != null) {
                id = R.id.invoices_mainRow;
                // invoices_mainRow is searched among descendants, so it must be a child of the
                // root, not the root element itself.
                LinearLayout invoicesMainRow = ViewBindings.findChildViewById(rootView, id);
                if (invoicesMainRow != null) {
                    id = R.id.invoices_total;
                    CustomFontTextView invoicesTotal = ViewBindings.findChildViewById(rootView, id);
                    if (invoicesTotal != null) {
                        // rootView is cast only after all three children exist. A non-LinearLayout
                        // root throws ClassCastException here.
                        return new ExpandlistPrepaidChildItemBinding((LinearLayout) rootView, invoicesDate, invoicesMainRow, invoicesTotal);
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The message includes that id's resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
