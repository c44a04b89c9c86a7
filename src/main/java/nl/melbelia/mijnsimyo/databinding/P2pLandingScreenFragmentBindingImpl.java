/*
 * Fills the abstract landing screen binding by mapping the inflated tree into a 13-slot array.
 * Slot 0 is the ScreenPage root, slot 1 the comparison frame, slot 2 the root of the included
 * comparison layout, and slots 3 to 12 the views listed by id in sViewsWithIds. The private
 * constructor casts the slots into fields and wraps slot 2 in its own view binding. A single
 * dirty-flag word is set on invalidation and cleared on execution; with no variables or observed
 * fields, executing bindings only clears it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class P2pLandingScreenFragmentBindingImpl extends P2pLandingScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the comparison frame and
        // the include. For example, button_next maps to slot 12, which the constructor casts to
        // buttonNext.
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.usps_checkbox_container, 4);
        sViewsWithIds.put(R.id.usp_price, 5);
        sViewsWithIds.put(R.id.usps_pager_container, 6);
        sViewsWithIds.put(R.id.usps_page_selector, 7);
        sViewsWithIds.put(R.id.usps_expandable_container, 8);
        sViewsWithIds.put(R.id.expandable_usp_price, 9);
        sViewsWithIds.put(R.id.usps_simple, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.button_next, 12);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;
    @Nullable
    private final nl.melbelia.mijnsimyo.databinding.P2pOfferComparisonVerticalLayoutBinding mboundView1;

    public P2pLandingScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers the three slots before the id-mapped views plus the ten ids, up to
        // index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private P2pLandingScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[12]
            , (nl.melbelia.mijnsimyo.view.containers.ClippedFrameLayout) bindings[1]
            , (nl.melbelia.mijnsimyo.view.containers.ExpandableContainerView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.CustomSpinnerView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (nl.melbelia.mijnsimyo.view.containers.ExpandableContainerView) bindings[10]
            );
        // The frame has no entry in sViewsWithIds, so mapBindings found it another way. Its tag is
        // cleared once it sits in slot 1, and the root is treated the same way below.
        this.comparisonVertical.setTag(null);
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        // The included comparison layout is a plain view binding, bound from its root view when present
        this.mboundView1 = (bindings[2] != null) ? nl.melbelia.mijnsimyo.databinding.P2pOfferComparisonVerticalLayoutBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Field initializers already set mDirtyFlags to all ones; this resets it to 1 and
        // schedules a rebind, so hasPendingBindings stays true until executeBindings runs.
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
