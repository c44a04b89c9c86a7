/*
 * Binds the subscription_overview layout. It finds the root and three id'd text views once, hands
 * them to the abstract parent's fields, and tracks one dirty flag under the instance lock. The
 * layout has no variables or observed fields, so binding passes only clear the flag and never
 * write to a view.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SubscriptionOverviewBindingImpl extends SubscriptionOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 3; slot 0 holds the root, which is why mapBindings is asked
        // for 4 slots.
        sViewsWithIds.put(R.id.receipt_total_price, 1);
        sViewsWithIds.put(R.id.receipt_original_connection_fee, 2);
        sViewsWithIds.put(R.id.receipt_connection_fee, 3);
    }

    public SubscriptionOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubscriptionOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 3 (connection fee) therefore
        // precedes slot 2 (original fee) and slot 1 (total price).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[1]
            );
        // Clears the mapping tag on the root LinearLayout before the binding is recorded on it.
        this.receipt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit, so hasPendingBindings stays
                // true until executeBindings clears it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
