/*
 * Binds the code-input settings layout with no variables. The root page view occupies slot 0, and
 * content, title and the code field fill slots 1 to 3 of the array that the public constructor
 * builds. The private constructor passes those views to the superclass, then marks every binding
 * dirty and asks for a rebind. Because executeBindings only resets the flag, no view is changed by
 * it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class SettingsProfileCodeInputFragmentBindingImpl extends SettingsProfileCodeInputFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.code_input, 3);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public SettingsProfileCodeInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: slot 0 for the root plus the three id indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsProfileCodeInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // code_input comes from slot 3 but is the first view argument, matching the superclass
        // order codeInput, content, title.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CodeInputFieldView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The flag is read under the same lock as in invalidateAll and executeBindings, so a value
        // set on another thread is seen here.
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
