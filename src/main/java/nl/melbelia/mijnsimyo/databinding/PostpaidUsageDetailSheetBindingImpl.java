/*
 * Generated concrete binding for the postpaid usage detail sheet. It locates the ten views that
 * have ids, plus the root, in one pass and passes them to the abstract parent's constructor. The
 * layout declares no variables or observed fields, so the binding cycle only tracks a single dirty
 * flag: invalidateAll sets it and executeBindings clears it, with no view updates in between.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class PostpaidUsageDetailSheetBindingImpl extends PostpaidUsageDetailSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for
        // the root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handlebar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.usage_detail_list, 3);
        sViewsWithIds.put(R.id.internet_inside, 4);
        sViewsWithIds.put(R.id.internet_outside, 5);
        sViewsWithIds.put(R.id.call_inside, 6);
        sViewsWithIds.put(R.id.call_outside, 7);
        sViewsWithIds.put(R.id.sms_inside, 8);
        sViewsWithIds.put(R.id.sms_outside, 9);
        sViewsWithIds.put(R.id.info_text, 10);
    }
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public PostpaidUsageDetailSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the ten mapped ids plus the root in slot 0, so every index from 0 to 10
        // used below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PostpaidUsageDetailSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // call_inside is mapped to 6 above, so bindings[6] becomes callInside.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView) bindings[7]
            , (android.view.View) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[10]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleUsageDetailsCardItemView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then stores this binding on
        // the root so it can be fetched from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 1 is enough because only one flag bit exists.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, yet true is returned for any id and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
