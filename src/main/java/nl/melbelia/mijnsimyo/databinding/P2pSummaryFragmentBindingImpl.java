/*
 * Builds the summary-screen binding from an inflated tree. mapBindings puts the root ScreenPage
 * into slot 0 and the twelve IDs from sViewsWithIds into slots 1 to 12 of a 13-entry array. The
 * private constructor casts those entries into the superclass fields and then stores this binding
 * on the root. The layout has no variables, expressions or observables, so the dirty flag only
 * records that one empty pass is pending.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class P2pSummaryFragmentBindingImpl extends P2pSummaryFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iban_radio_group, 1);
        sViewsWithIds.put(R.id.radio_iban, 2);
        sViewsWithIds.put(R.id.radio_another_iban, 3);
        sViewsWithIds.put(R.id.iban_select, 4);
        sViewsWithIds.put(R.id.accept_conditions, 5);
        sViewsWithIds.put(R.id.accept_kpn_complete, 6);
        sViewsWithIds.put(R.id.accept_news, 7);
        sViewsWithIds.put(R.id.button_submit, 8);
        sViewsWithIds.put(R.id.link_contract_pdf, 9);
        sViewsWithIds.put(R.id.link_overview_pdf, 10);
        sViewsWithIds.put(R.id.link_privacy, 11);
        sViewsWithIds.put(R.id.links_loader, 12);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public P2pSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is slot 0 for the root plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private P2pSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the XML, or construction fails with
        // ClassCastException. radioAnotherIban comes before radioIban in the parameters, so they
        // take slots 3 and 2 respectively.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[5]
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomCheckBox) bindings[7]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[8]
            , (android.widget.RadioGroup) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.DropDownButtonView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[10]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.core.CustomSpinnerView) bindings[12]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.core.CustomRadioView) bindings[2]
            );
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then records this
        // binding on the root view.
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
        // The variable is ignored, because the layout declares none.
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
            // Nothing is bound, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
