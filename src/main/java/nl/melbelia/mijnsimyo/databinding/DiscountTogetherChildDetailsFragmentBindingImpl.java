/*
 * Concrete binding for the discount_together_child_details_fragment layout that only locates views
 * and binds no data. The constructor walks the inflated tree once through mapBindings, filling a
 * 30-slot array: slot 0 holds the root ScreenPage and slots 1 to 29 hold the views listed in
 * sViewsWithIds. Each slot is cast and handed to the abstract parent constructor in its parameter
 * order. Afterwards a single dirty flag drives the rebind cycle, but since there are no variables
 * or observed fields, executeBindings just clears that flag.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class DiscountTogetherChildDetailsFragmentBindingImpl extends DiscountTogetherChildDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not listed because
        // mapBindings stores the root there, which is why the array size passed below is 30 and
        // not 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.name_entry, 2);
        sViewsWithIds.put(R.id.email_entry, 3);
        sViewsWithIds.put(R.id.use_child_email, 4);
        sViewsWithIds.put(R.id.date_entry, 5);
        sViewsWithIds.put(R.id.gender_radio_group, 6);
        sViewsWithIds.put(R.id.radio_male, 7);
        sViewsWithIds.put(R.id.radio_female, 8);
        sViewsWithIds.put(R.id.number_porting_radio_group, 9);
        sViewsWithIds.put(R.id.radio_new_number_yes, 10);
        sViewsWithIds.put(R.id.radio_new_number_no, 11);
        sViewsWithIds.put(R.id.new_number_success, 12);
        sViewsWithIds.put(R.id.new_number_hint, 13);
        sViewsWithIds.put(R.id.number_porting_container, 14);
        sViewsWithIds.put(R.id.phone_number_entry, 15);
        sViewsWithIds.put(R.id.business_radio_group, 16);
        sViewsWithIds.put(R.id.radio_business_no, 17);
        sViewsWithIds.put(R.id.radio_business_yes, 18);
        sViewsWithIds.put(R.id.client_number_entry, 19);
        sViewsWithIds.put(R.id.client_number_hint, 20);
        sViewsWithIds.put(R.id.options_button, 21);
        sViewsWithIds.put(R.id.more_options_container, 22);
        sViewsWithIds.put(R.id.options_radio_group, 23);
        sViewsWithIds.put(R.id.options_radio_standard, 24);
        sViewsWithIds.put(R.id.options_radio_continue, 25);
        sViewsWithIds.put(R.id.options_radio_asap, 26);
        sViewsWithIds.put(R.id.warning, 27);
        sViewsWithIds.put(R.id.usp_label, 28);
        sViewsWithIds.put(R.id.button_continue, 29);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public DiscountTogetherChildDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array, which the private constructor below splits into
        // typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DiscountTogetherChildDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, not from the field order: businessRadioGroup is
        // the first parent argument but sits in slot 16, per R.id.business_radio_group mapping to
        // 16.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[16]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[29]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[19]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioGroup) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[21]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[26]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[25]
            , (android.widget.RadioGroup) bindings[23]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[24]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[17]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[18]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[7]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[10]
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            );
        // The root of the tree is the ScreenPage in slot 0; clearing its tag removes the layout
        // marker used during mapping, and setRootTag then stores this binding on the root view.
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones starting value is replaced by
        // 0x1 and one rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; every read and write of mDirtyFlags
                // happens under the binding's own lock.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while invalidateAll has set a flag that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored or compared; the method reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change is ever reported as requiring a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only clears the dirty flags,
        // after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
