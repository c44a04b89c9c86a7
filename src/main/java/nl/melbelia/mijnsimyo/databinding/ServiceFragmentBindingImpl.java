/*
 * Concrete binding that assigns the layout's views to slots in an array, casts each slot into the
 * superclass fields, and tracks pending work with a synchronized dirty-flag word. The fragment
 * variable is only stored. executeBindings updates no view and just clears the flags, so a rebind
 * only marks the binding as up to date.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class ServiceFragmentBindingImpl extends ServiceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_forum, 1);
        sViewsWithIds.put(R.id.contact_whatsapp, 2);
        sViewsWithIds.put(R.id.contact_call, 3);
        sViewsWithIds.put(R.id.contact_faq, 4);
        sViewsWithIds.put(R.id.rating_bad, 5);
        sViewsWithIds.put(R.id.rating_sufficient, 6);
        sViewsWithIds.put(R.id.rating_excellent, 7);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public ServiceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven id'd views, and mapBindings fills the array at
        // the indices from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields. Slots follow the id map,
        // not the order of the parameters: 3 is call, 4 faq, 1 forum, 2 whatsapp, 5 bad, 7
        // excellent and 6 sufficient.
        super(bindingComponent, root, 0
                , (nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView) bindings[3]
                , (nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView) bindings[4]
                , (nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView) bindings[1]
                , (nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView) bindings[2]
                , (nl.melbelia.mijnsimyo.view.core.IconButtonView) bindings[5]
                , (nl.melbelia.mijnsimyo.view.core.IconButtonView) bindings[7]
                , (nl.melbelia.mijnsimyo.view.core.IconButtonView) bindings[6]
        );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit. Until this runs, the field's all-ones initial value already makes
            // hasPendingBindings report true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "fragment" binding variable
        if (1 == variableId) {
            setFragment((nl.melbelia.mijnsimyo.feature.service.ServiceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable nl.melbelia.mijnsimyo.feature.service.ServiceFragment Fragment) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions need applying, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
