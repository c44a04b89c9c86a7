/*
 * Concrete binding for the payment-success screen. mapBindings fills a five-slot array from the
 * inflated tree: slot 0 is the root ScreenPage, and slots 1 to 4 are the animation, title, message
 * and close button as listed in sViewsWithIds. The constructor passes these to
 * P2pSuccessFragmentBinding and stores this binding on the root. With no variables or observed
 * fields, a binding pass does nothing but reset mDirtyFlags.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class P2pSuccessFragmentBindingImpl extends P2pSuccessFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.splash_anim, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.payment_message, 3);
        sViewsWithIds.put(R.id.button_close, 4);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public P2pSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root slot plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private P2pSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonClose comes first among the superclass parameters but sits in slot 4, so each
        // index comes from sViewsWithIds and not from the argument position.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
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
        // Schedules executeBindings. Until it runs, hasPendingBindings reports true because the
        // flag is 1.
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
            // With nothing to bind, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
