/*
 * Concrete binding for settings_call_us_screen. The constructor walks the inflated tree once with
 * mapBindings, fills the six superclass fields from the resulting array, and then schedules a
 * rebind. The class tracks no variables and no observed fields, so the dirty flags only record
 * whether that first pass has run. invalidateAll sets a bit, executeBindings clears it and binds
 * nothing, and hasPendingBindings reports whether any bit is set.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SettingsCallUsScreenBindingImpl extends SettingsCallUsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so numbering
        // starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.abroad_component, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.waiting_time, 5);
        sViewsWithIds.put(R.id.btn_call, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SettingsCallUsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six ids. For example, the view with R.id.btn_call
        // lands in bindings[6] and becomes btnCall.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsCallUsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.ExpandableView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializers, so mDirtyFlags drops from all bits set to just
        // 0x1 before the first rebind is requested.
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
            // Accepts any id and any value, stores nothing, and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Clearing the flags is what makes hasPendingBindings return false
        // after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
