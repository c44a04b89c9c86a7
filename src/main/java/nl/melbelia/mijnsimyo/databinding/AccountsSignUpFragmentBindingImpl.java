/*
 * Concrete data binding for the sign-up layout. The static table gives phone input, password
 * input, login button and forgotten-password link slots 1 to 4. mapBindings fills a five-slot
 * array with slot 0 for the root ScreenPage, and the private constructor hands the four views to
 * the superclass. No variables are evaluated, so a rebind only clears the dirty flag, which is
 * guarded by the instance lock.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.pages.ScreenPage;

public class AccountsSignUpFragmentBindingImpl extends AccountsSignUpFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indices cast in the private constructor.
        sViewsWithIds.put(R.id.phone_input, 1);
        sViewsWithIds.put(R.id.password_input, 2);
        sViewsWithIds.put(R.id.button_login, 3);
        sViewsWithIds.put(R.id.password_forgotten, 4);
    }
    // views
    @NonNull
    private final ScreenPage screenPage;

    public AccountsSignUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountsSignUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button from slot 3
        // comes first and the phone input from slot 1 comes last.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[1]
            );
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.screenPage.setTag(null);
        setRootTag(root);
        // Starts with flag 1 and a requested rebind, so the binding reports pending work until
        // executeBindings clears it.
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
        // Any variable id is accepted and reported as set without being stored.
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
            // Only resets the flag; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
