/*
 * Concrete data binding for a screen with a header, a back button, body text, a password input, a
 * login button and a forgotten-password link. The static table gives each of the six view ids a
 * slot from 1 to 6. mapBindings fills a seven-slot array from the inflated tree, and the private
 * constructor passes the views to the superclass, keeping slot 0 as the root ScreenPage. No
 * variables or expressions are evaluated, so a rebind only clears mDirtyFlags, which is read and
 * written under the instance lock.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.pages.ScreenPage;

public class AccountsLoginUpdatePasswordFragmentBindingImpl extends AccountsLoginUpdatePasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor; for example
        // password_input is put at 4 and bindings[4] is cast to CustomEditTextView, so renumbering
        // one side alone gives a ClassCastException or the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_main_header, 1);
        sViewsWithIds.put(R.id.header_back_button, 2);
        sViewsWithIds.put(R.id.body_text, 3);
        sViewsWithIds.put(R.id.password_input, 4);
        sViewsWithIds.put(R.id.button_login, 5);
        sViewsWithIds.put(R.id.password_forgotten, 6);
    }
    // views
    @NonNull
    private final ScreenPage screenPage;

    public AccountsLoginUpdatePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountsLoginUpdatePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view so
        // it can be found from that view later.
        this.screenPage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Every id and value is accepted and reported as set, but nothing is stored.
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
            // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
