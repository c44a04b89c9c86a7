/*
 * Wires the inflated landing layout into the typed view fields of its superclass. The constructor
 * has mapBindings walk the tree and fill a seven-slot array: slot 0 holds the root ScreenPage and
 * slots 1 to 6 hold the views listed in sViewsWithIds. Each view is then passed to the superclass
 * constructor. Nothing is bound to data, so the dirty flag only records whether a rebind is still
 * pending, and executeBindings just clears it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class DiscountTogetherLandingFragmentBindingImpl extends DiscountTogetherLandingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. The private constructor
        // reads these same indexes: button_next lands in slot 2 and becomes the first view
        // argument.
        sViewsWithIds.put(R.id.carousel, 1);
        sViewsWithIds.put(R.id.button_next, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.usps_container, 4);
        sViewsWithIds.put(R.id.label_discount, 5);
        sViewsWithIds.put(R.id.mgm_link, 6);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage screenPage;

    public DiscountTogetherLandingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids above, so the array reaches index 6, the highest
        // slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscountTogetherLandingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on the root.
        this.screenPage.setTag(null);
        setRootTag(root);
        // Runs last, once all fields are set, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag ever set here. It replaces the all-ones starting value.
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
