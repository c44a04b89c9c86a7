/*
 * Concrete binding for the order overview sheet. At construction it maps the inflated tree into an
 * array indexed by a static ID table, passes those views to the abstract parent's fields, and tags
 * the root with this binding. The layout declares no variables or observed fields, so the dirty
 * flag only records whether a rebind is pending, and executeBindings writes nothing to the views.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class SubscriptionEditOrderOverviewSheetBindingImpl extends SubscriptionEditOrderOverviewSheetBinding  {

    /**
     * Null because there are no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is left for the root, so the IDs
     * fill slots 1 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handlebar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.data_row, 3);
        sViewsWithIds.put(R.id.data_volume_original, 4);
        sViewsWithIds.put(R.id.data_volume, 5);
        sViewsWithIds.put(R.id.data_deal, 6);
        sViewsWithIds.put(R.id.data_price_deal, 7);
        sViewsWithIds.put(R.id.data_price, 8);
        sViewsWithIds.put(R.id.voice_row, 9);
        sViewsWithIds.put(R.id.voice_volume_original, 10);
        sViewsWithIds.put(R.id.voice_volume, 11);
        sViewsWithIds.put(R.id.voice_deal, 12);
        sViewsWithIds.put(R.id.voice_price_deal, 13);
        sViewsWithIds.put(R.id.voice_price, 14);
        sViewsWithIds.put(R.id.total_price, 15);
        sViewsWithIds.put(R.id.original_connection_fee, 16);
        sViewsWithIds.put(R.id.connection_fee, 17);
        sViewsWithIds.put(R.id.balance_container, 18);
        sViewsWithIds.put(R.id.credit_info, 19);
        sViewsWithIds.put(R.id.balance, 20);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage screenPage;

    public SubscriptionEditOrderOverviewSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-element array: the root at index 0 plus the 20 views with IDs,
        // which is the table's highest index 20 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SubscriptionEditOrderOverviewSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the table assigned, reordered into the parent's alphabetical
        // parameter order. For example, balance is slot 20 and is passed first, while handlebar is
        // slot 1 and is passed as a plain View. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[16]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[12]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[10]
            );
        // The root occupies slot 0 and must be a ScreenPage, or this cast throws.
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the tag the root carried from the inflated layout, once mapping has used it.
        this.screenPage.setTag(null);
        // Stores this binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit in place of the initial all-ones value; requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is due; the read happens under the lock because
            // invalidateAll and executeBindings write the same field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; the method stores nothing and returns true for every ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since there are no expressions to
            // evaluate; hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
