/*
 * Binds the error_screen layout to the view fields of its superclass and tracks whether a rebind
 * is pending. A static table gives each view with an id its slot. mapBindings fills a nine-slot
 * array from that table, the constructor casts the slots into the superclass fields, and
 * invalidateAll marks the binding dirty. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty mask, and hasPendingBindings turns false once a rebind has
 * run.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class ErrorScreenBindingImpl extends ErrorScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root view, so the ids take slots 1 to 8. That is why mapBindings is
        // asked for 9 slots, and a new id added here needs that count raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.no_connection_container, 2);
        sViewsWithIds.put(R.id.btn_settings, 3);
        sViewsWithIds.put(R.id.unknown_error_container, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.btn_try_again, 7);
        sViewsWithIds.put(R.id.btn_go_back, 8);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public ErrorScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ErrorScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots in the order the superclass constructor lists its views; for
        // example, bindings[8] is the btn_go_back view. The 0 means no observable fields are
        // watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.FlatButtonView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the root's tag now that the views are mapped; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs before this body, so after construction the
        // mask is 0x1 rather than all ones.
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
