/*
 * Concrete binding for settings_change_address_fragment. Its constructor runs one mapBindings pass
 * over the tree, puts the ScreenPage root in slot 0 and the fourteen id'd views in slots 1 to 14,
 * and hands those views to the superclass in parameter order. The layout has no variables or
 * observed fields. After construction, the only dynamic state is mDirtyFlags: invalidateAll marks
 * it, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.pages.ScreenPage;

public class SettingsChangeAddressFragmentBindingImpl extends SettingsChangeAddressFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in the layout. For example, R.id.zip_input gets
        // slot 3, and bindings[3] is later passed as the last constructor argument, zipInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.current_address, 2);
        sViewsWithIds.put(R.id.zip_input, 3);
        sViewsWithIds.put(R.id.house_number_input, 4);
        sViewsWithIds.put(R.id.house_number_addition, 5);
        sViewsWithIds.put(R.id.address_lookup_container, 6);
        sViewsWithIds.put(R.id.lookup_spinner, 7);
        sViewsWithIds.put(R.id.address_detail, 8);
        sViewsWithIds.put(R.id.address_manually_container, 9);
        sViewsWithIds.put(R.id.wrong_combination, 10);
        sViewsWithIds.put(R.id.street_input, 11);
        sViewsWithIds.put(R.id.city_input, 12);
        sViewsWithIds.put(R.id.button_confirm, 13);
        sViewsWithIds.put(R.id.button_cancel, 14);
    }
    // views
    @NonNull
    private final ScreenPage rootLayout;

    public SettingsChangeAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettingsChangeAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[13]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[12]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[3]
            );
        // The layout root must be a ScreenPage, or this cast throws ClassCastException.
        this.rootLayout = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first executeBindings happens on the
        // normal rebind schedule and not inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because no variable or field has its own bit to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // concurrent reset is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored. Every id, known or not, is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 local fields, so no change notification is expected,
        // and returning false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
