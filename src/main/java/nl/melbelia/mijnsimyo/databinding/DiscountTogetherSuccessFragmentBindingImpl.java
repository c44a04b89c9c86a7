/*
 * Builds the success binding from an inflated tree. mapBindings fills a seven-slot array, with
 * slot 0 for the root ScreenPage and slots 1 to 6 for the ids in sViewsWithIds. The constructor
 * passes those slots, reordered, to the superclass fields. No data is bound, so the single dirty
 * flag just tracks whether a rebind is queued.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class DiscountTogetherSuccessFragmentBindingImpl extends DiscountTogetherSuccessFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes the private constructor reads, and 0 stays
        // reserved for the root.
        sViewsWithIds.put(R.id.splash_anim, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.email_message, 3);
        sViewsWithIds.put(R.id.discount_text, 4);
        sViewsWithIds.put(R.id.overview_text, 5);
        sViewsWithIds.put(R.id.button_close, 6);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage screenPage;

    public DiscountTogetherSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers root slot 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscountTogetherSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: buttonClose takes slot 6, and
        // splashAnim, the fifth argument, takes slot 1.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            );
        // The root ScreenPage is never listed in sViewsWithIds; mapBindings delivers it in slot 0.
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.screenPage.setTag(null);
        setRootTag(root);
        // Comes last, after every field is assigned, to queue the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start with the one flag bit this binding uses.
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
            // With no data to apply, a rebind only zeroes the flag so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
