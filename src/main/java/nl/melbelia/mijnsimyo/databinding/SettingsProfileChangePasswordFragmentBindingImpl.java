/*
 * Binds the change-password screen layout: a root page view holding two text inputs plus next and
 * cancel buttons, with no bound variables or expressions. The public constructor resolves the
 * views into an indexed array. The private constructor hands them to the superclass and marks the
 * binding dirty. executeBindings only clears that flag, so a rebind changes no view.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class SettingsProfileChangePasswordFragmentBindingImpl extends SettingsProfileChangePasswordFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Array slots for the views found by id; slot 0 is kept for the root, so the four ids take
        // indexes 1 to 4.
        sViewsWithIds.put(R.id.passwordInput, 1);
        sViewsWithIds.put(R.id.passwordConfirmInput, 2);
        sViewsWithIds.put(R.id.button_next, 3);
        sViewsWithIds.put(R.id.button_cancel, 4);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public SettingsProfileChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 matches slot 0 plus the four indexes registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsProfileChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order is not index order: cancel (slot 4) comes first and
        // passwordInput (slot 1) last. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[1]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root view.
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
