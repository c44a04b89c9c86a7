/*
 * Concrete binding for the complete-eligible sheet layout. mapBindings fills a three-slot array:
 * the root ScreenPage in slot 0 and the two buttons in slots 1 and 2. The constructor casts these
 * slots into fields. Nothing is data-bound, so the dirty flag only marks a pending rebind, which
 * executeBindings clears.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SubscriptionConfiguratorCompleteEligibleSheetBindingImpl extends SubscriptionConfiguratorCompleteEligibleSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.button_cancel, 1);
        sViewsWithIds.put(R.id.button_confirm, 2);
    }
    /**
     * The root view, kept here because the superclass has no field for it.
     */
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public SubscriptionConfiguratorCompleteEligibleSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubscriptionConfiguratorCompleteEligibleSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[2]
            );
        // The cast requires the layout's root to be a ScreenPage.
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock, so hasPendingBindings reports true until executeBindings
                // runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no views are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
