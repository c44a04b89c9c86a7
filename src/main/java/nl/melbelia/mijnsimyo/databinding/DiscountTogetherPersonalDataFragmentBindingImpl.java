/*
 * Fills the personal data binding from an inflated view tree. mapBindings walks the tree with the
 * 36 ids registered in sViewsWithIds and collects the views into a 37-slot array. The private
 * constructor reorders those slots into the superclass's alphabetical parameter order. After
 * construction the binding carries no data, so a rebind only resets the dirty flag. The id table,
 * the slot count and the argument positions all have to agree; keep them in step.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class DiscountTogetherPersonalDataFragmentBindingImpl extends DiscountTogetherPersonalDataFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 36 are assigned in the order listed here. Slot 0 is left for the root, so no
        // id may map to 0.
        sViewsWithIds.put(R.id.form_name, 1);
        sViewsWithIds.put(R.id.form_birth, 2);
        sViewsWithIds.put(R.id.form_email, 3);
        sViewsWithIds.put(R.id.form_address, 4);
        sViewsWithIds.put(R.id.form_iban_container, 5);
        sViewsWithIds.put(R.id.form_iban, 6);
        sViewsWithIds.put(R.id.form_iban_icon, 7);
        sViewsWithIds.put(R.id.button_edit_data, 8);
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.bundles_container, 10);
        sViewsWithIds.put(R.id.bundles_divider, 11);
        sViewsWithIds.put(R.id.total_price, 12);
        sViewsWithIds.put(R.id.duration, 13);
        sViewsWithIds.put(R.id.original_connection_fee, 14);
        sViewsWithIds.put(R.id.connection_fee, 15);
        sViewsWithIds.put(R.id.samen_korting_info, 16);
        sViewsWithIds.put(R.id.discount, 17);
        sViewsWithIds.put(R.id.button_edit_order, 18);
        sViewsWithIds.put(R.id.title_child_data, 19);
        sViewsWithIds.put(R.id.form_child_name, 20);
        sViewsWithIds.put(R.id.form_child_birth, 21);
        sViewsWithIds.put(R.id.form_child_email, 22);
        sViewsWithIds.put(R.id.form_child_number_porting, 23);
        sViewsWithIds.put(R.id.button_edit_child_data, 24);
        sViewsWithIds.put(R.id.personal_message_title, 25);
        sViewsWithIds.put(R.id.edit_personal_message, 26);
        sViewsWithIds.put(R.id.accept_conditions, 27);
        sViewsWithIds.put(R.id.accept_complete, 28);
        sViewsWithIds.put(R.id.accept_number_porting, 29);
        sViewsWithIds.put(R.id.accept_newsletter, 30);
        sViewsWithIds.put(R.id.usp_flexible_container, 31);
        sViewsWithIds.put(R.id.button_complete, 32);
        sViewsWithIds.put(R.id.link_contract_pdf, 33);
        sViewsWithIds.put(R.id.link_overview_pdf, 34);
        sViewsWithIds.put(R.id.link_privacy, 35);
        sViewsWithIds.put(R.id.links_loader, 36);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage screenPage;

    public DiscountTogetherPersonalDataFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one root slot plus 36 ids. It must stay above the highest slot number, which is
        // 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DiscountTogetherPersonalDataFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parameters. acceptComplete is the first
        // argument but lives in slot 28, acceptConditions comes from slot 27, and form_name, slot
        // 1, is the 25th argument. Adding a view means updating the id table, the slot count and
        // this argument list together.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[28]
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[27]
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[30]
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[32]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[24]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[18]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[17]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[13]
            , (nl.melbelia.mijnsimyo.view.core.CustomEditTextView) bindings[26]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[21]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[22]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[20]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[23]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[33]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[34]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[35]
            , (nl.melbelia.mijnsimyo.view.core.CustomSpinnerView) bindings[36]
            , (android.widget.ProgressBar) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[19]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            );
        // mapBindings puts the root ScreenPage in slot 0 rather than through an id. It is kept
        // privately, not exposed as a field.
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.screenPage.setTag(null);
        // Stores this binding on the root after the root's own tag has been cleared.
        setRootTag(root);
        // Called last, so the rebind it schedules finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single flag bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes, so the check never sees a torn update.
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
            // Nothing to push into the views. Zeroing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
