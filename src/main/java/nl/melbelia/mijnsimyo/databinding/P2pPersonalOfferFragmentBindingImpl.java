/*
 * Connects the personal-offer screen layout to its binding class. mapBindings walks the inflated
 * view tree once and fills a 16-slot array: slot 0 holds the root ScreenPage, and slots 1 to 15
 * hold the views whose resource IDs are listed in sViewsWithIds. The private constructor casts
 * those slots to their view types and passes them to the superclass fields. The layout binds no
 * variables or observables, so the invalidateAll, requestRebind and executeBindings cycle only
 * sets and clears one flag and never writes to the views.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class P2pPersonalOfferFragmentBindingImpl extends P2pPersonalOfferFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.deal_header, 2);
        sViewsWithIds.put(R.id.deal_label, 3);
        sViewsWithIds.put(R.id.bundle_list, 4);
        sViewsWithIds.put(R.id.total_price, 5);
        sViewsWithIds.put(R.id.duration_period, 6);
        sViewsWithIds.put(R.id.original_connection_fee, 7);
        sViewsWithIds.put(R.id.connection_fee, 8);
        sViewsWithIds.put(R.id.balance_container, 9);
        sViewsWithIds.put(R.id.credit_info, 10);
        sViewsWithIds.put(R.id.balance, 11);
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.usp_flexible_container, 13);
        sViewsWithIds.put(R.id.button_edit, 14);
        sViewsWithIds.put(R.id.button_continue, 15);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public P2pPersonalOfferFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must be one more than the highest slot in sViewsWithIds (15), because slot 0 is
        // taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private P2pPersonalOfferFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, balance
        // receives bindings[11] because R.id.balance was put at slot 11. The leading 0 is the
        // number of observable local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[7]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single flag and schedules
        // the first, empty binding pass.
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
            // Any nonzero flag means invalidateAll ran and executeBindings has not yet cleared it.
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
