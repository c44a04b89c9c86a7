/*
 * Fills the abstract personal data check binding by mapping the inflated tree once into a 10-slot
 * array. Slot 0 holds the ScreenPage root, and slots 1 to 9 hold the views whose ids sViewsWithIds
 * lists. The public constructor does the mapping, and the private one casts each slot into its
 * field. The rest of the class tracks a dirty-flag word with no variables or observed fields
 * behind it, so a rebind only clears the flags.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class P2pCheckPersonalDataFragmentBindingImpl extends P2pCheckPersonalDataFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot that the private constructor reads. For example,
        // button_continue goes to slot 9, which becomes buttonContinue.
        sViewsWithIds.put(R.id.age_error, 1);
        sViewsWithIds.put(R.id.form_name, 2);
        sViewsWithIds.put(R.id.form_birth, 3);
        sViewsWithIds.put(R.id.form_email, 4);
        sViewsWithIds.put(R.id.form_address, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.usp_flexible_container, 7);
        sViewsWithIds.put(R.id.button_edit, 8);
        sViewsWithIds.put(R.id.button_continue, 9);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public P2pCheckPersonalDataFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must cover the root slot plus the highest index used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private P2pCheckPersonalDataFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags first holds all ones and is then
        // set to 1 here. hasPendingBindings stays true until executeBindings clears the flags to
        // 0.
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
        // The base class was given zero local fields, so no observable is ever registered and no
        // change is ever reported.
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
