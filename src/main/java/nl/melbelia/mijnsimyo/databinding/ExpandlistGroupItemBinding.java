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
 * A view binding class for the {@code expandlist_group_item.xml} layout.
 */
public final class ExpandlistGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code billing_mainRow} view.
     */
    @NonNull
    public final LinearLayout billingMainRow;

    /**
     * The {@code txtBillingYear} view.
     */
    @NonNull
    public final CustomFontTextView txtBillingYear;

    private ExpandlistGroupItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout billingMainRow,
            @NonNull CustomFontTextView txtBillingYear
    ) {
        this.rootView = rootView;
        this.billingMainRow = billingMainRow;
        this.txtBillingYear = txtBillingYear;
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
    public static ExpandlistGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching: the view comes back detached, and the root's XML layout
        // attributes are not turned into layout params.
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
    public static ExpandlistGroupItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean addToRoot
    ) {
        // parent is only consulted for layout params here; the view is attached below, and only
        // when asked.
        View root = inflater.inflate(R.layout.expandlist_group_item, parent, false);
        // When addToRoot is true, parent must not be null, since addView is invoked on it
        // unconditionally.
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
    public static ExpandlistGroupItemBinding bind(@NonNull View rootView) {
        // The lookups run billing_mainRow, then txtBillingYear. id keeps the one that failed so
        // the message can name it.
        int id;
        missingId:
        {
            id = R.id.billing_mainRow;
            LinearLayout billingMainRow = ViewBindings.findChildViewById(rootView, id);
            if (billingMainRow != null) {
                id = R.id.txtBillingYear;
                CustomFontTextView txtBillingYear = ViewBindings.findChildViewById(rootView, id);
                if (txtBillingYear != null) {
                    // The cast to LinearLayout happens last. A root of another type throws
                    // ClassCastException after both children were found.
                    return new ExpandlistGroupItemBinding((LinearLayout) rootView, billingMainRow, txtBillingYear);
                }
            }
        }
        // Only a missing child leads here, and the message carries its resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
