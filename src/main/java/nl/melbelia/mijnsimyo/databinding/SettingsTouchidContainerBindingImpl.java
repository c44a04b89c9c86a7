/*
 * Connects the settings_touchid_container views to the parent binding without binding any data.
 * Seven view ids map to slots 1 to 7 of an 8-slot array that mapBindings fills, and slot 0 is the
 * root LinearLayout. With no variables or observed fields, the single dirty bit only marks a
 * pending pass, and executeBindings only clears it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SettingsTouchidContainerBindingImpl extends SettingsTouchidContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must match the constructor's casts. For example, checkbox_login is slot 5 and
        // becomes the first view argument, a SwitchView.
        sViewsWithIds.put(R.id.service_main_header, 1);
        sViewsWithIds.put(R.id.header_back_button, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.user_list, 4);
        sViewsWithIds.put(R.id.checkbox_login, 5);
        sViewsWithIds.put(R.id.fingerprint_purchase, 6);
        sViewsWithIds.put(R.id.checkbox_order, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsTouchidContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, where slot 0 is the root and slots 1 to 7 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsTouchidContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so checkboxLogin comes from slot 5 and
        // checkboxOrder from slot 7.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.SwitchView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.core.SwitchView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which here only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full invalidation.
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
        // The id and value are ignored and true is returned for any call, because there are no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
