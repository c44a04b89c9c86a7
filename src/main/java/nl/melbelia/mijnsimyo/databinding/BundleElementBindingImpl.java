/*
 * Implements data binding for a bundle element layout that has no bound variables, so it only
 * collects views and tracks whether a rebind is pending. The public constructor has mapBindings
 * fill a six-slot array. Slot 0 is the root FrameLayout and slots 1 to 5 come from sViewsWithIds.
 * The private constructor passes those slots on as the superclass fields. The dirty flags start
 * with every bit set, invalidateAll narrows them to one bit and schedules a rebind, and
 * executeBindings clears them.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class BundleElementBindingImpl extends BundleElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with the slot that mapBindings fills for it, so every index
        // must stay below the array size of 6 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundle_element_size, 1);
        sViewsWithIds.put(R.id.bundle_element_unit, 2);
        sViewsWithIds.put(R.id.bundle_element_original_offer, 3);
        sViewsWithIds.put(R.id.bundle_element_price, 4);
        sViewsWithIds.put(R.id.nu_label, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BundleElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BundleElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The casts follow the superclass parameter order,
        // not slot order: slot 3 (bundle_element_original_offer) goes first and slot 5 goes last.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables to hold, so every id is reported as set and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
