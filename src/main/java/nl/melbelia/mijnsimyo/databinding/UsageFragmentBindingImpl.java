/*
 * Concrete binding for usage_fragment: at construction it walks the inflated view tree once,
 * collects the root ScreenPage and the nineteen id-bearing views into an array, and passes them to
 * the parent class constructor. No variables or observable fields are bound, so the rebind cycle
 * only manages a dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class UsageFragmentBindingImpl extends UsageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids fill slots 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_yearly_usage, 1);
        sViewsWithIds.put(R.id.category_data, 2);
        sViewsWithIds.put(R.id.category_voice, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.month_selector, 5);
        sViewsWithIds.put(R.id.loader_yearly_usage, 6);
        sViewsWithIds.put(R.id.info_cards, 7);
        sViewsWithIds.put(R.id.postpaid_total, 8);
        sViewsWithIds.put(R.id.postpaid_outside_bundle, 9);
        sViewsWithIds.put(R.id.prepaid_total, 10);
        sViewsWithIds.put(R.id.prepaid_topups, 11);
        sViewsWithIds.put(R.id.detailed_usage, 12);
        sViewsWithIds.put(R.id.quick_actions, 13);
        sViewsWithIds.put(R.id.action_data_ceiling, 14);
        sViewsWithIds.put(R.id.action_topup_data, 15);
        sViewsWithIds.put(R.id.action_topup_voice, 16);
        sViewsWithIds.put(R.id.action_change_bundles, 17);
        sViewsWithIds.put(R.id.action_add_data_bundle, 18);
        sViewsWithIds.put(R.id.action_pre_to_post, 19);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public UsageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, the root plus the nineteen mapped ids; the array is built here
        // because the super call needs its entries as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UsageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot numbers: the first,
        // actionAddDataBundle, is bindings[18] because R.id.action_add_data_bundle was put at 18
        // above.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[18]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[17]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[19]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[16]
            , (nl.melbelia.mijnsimyo.view.core.CategoryButtonView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CategoryButtonView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.visualization.ChartView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.cards.InfoCardItemView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.cards.InfoCardItemView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.cards.InfoCardItemView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.cards.InfoCardItemView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the tag on the page root before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0, so one pending pass is reported until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags hold the instance lock, the same one hasPendingBindings and
        // executeBindings take.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no variables there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so no change marks the binding
        // dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
