/*
 * Generated concrete binding for the usage information layout. One mapBindings pass finds the four
 * buttons and the ScreenPage root, and they are handed to the parent constructor. No variables are
 * bound, so the rebind cycle amounts to setting and clearing one dirty flag.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class PostpaidUsageInformationBindingImpl extends PostpaidUsageInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to array slots 1 to 4, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_data_usage, 1);
        sViewsWithIds.put(R.id.btn_call_history, 2);
        sViewsWithIds.put(R.id.btn_buy_extra_minutes, 3);
        sViewsWithIds.put(R.id.btn_buy_extra_mbs, 4);
    }
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public PostpaidUsageInformationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the four mapped buttons plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PostpaidUsageInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list. For example, btn_buy_extra_mbs
        // sits in slot 4 and is passed first, as btnBuyExtraMbs.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.FlatButtonView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.FlatButtonView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.FlatButtonView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.FlatButtonView) bindings[1]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root, so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since the layout has no variables. requestRebind
                // schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first executeBindings, because the field starts with every
            // bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, since there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
