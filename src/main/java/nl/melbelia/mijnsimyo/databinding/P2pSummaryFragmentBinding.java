/*
 * Exposes the views of the summary layout as public final fields. These are three check boxes, a
 * radio group with two IBAN radio options, an IBAN drop-down, three text links with a loading
 * spinner, and the submit button. The static inflate and bind methods create a binding for
 * R.layout.p2p_summary_fragment or attach one to a root that already exists. The short overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an explicit
 * component. Every field is assigned once in the protected constructor.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

@SuppressWarnings("unchecked")
public abstract class P2pSummaryFragmentBinding extends ViewDataBinding {

    public final nl.melbelia.mijnsimyo.view.core.CustomCheckBox acceptConditions;

    public final nl.melbelia.mijnsimyo.view.core.CustomCheckBox acceptKpnComplete;

    public final nl.melbelia.mijnsimyo.view.core.CustomCheckBox acceptNews;

    public final nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonSubmit;

    public final android.widget.RadioGroup ibanRadioGroup;

    public final nl.melbelia.mijnsimyo.view.core.DropDownButtonView ibanSelect;

    public final nl.melbelia.mijnsimyo.view.core.TextLinkView linkContractPdf;

    public final nl.melbelia.mijnsimyo.view.core.TextLinkView linkOverviewPdf;

    public final nl.melbelia.mijnsimyo.view.core.TextLinkView linkPrivacy;

    public final nl.melbelia.mijnsimyo.view.core.CustomSpinnerView linksLoader;

    public final nl.melbelia.mijnsimyo.view.core.CustomRadioView radioAnotherIban;

    public final nl.melbelia.mijnsimyo.view.core.CustomRadioView radioIban;

    /**
     * Twelve views arrive in alphabetical field order. The subclass must match each one to the
     * right slot, because fields of the same type would accept a swapped view without any cast
     * error: three check boxes, three links and two radio views.
     */
    protected P2pSummaryFragmentBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, nl.melbelia.mijnsimyo.view.core.CustomCheckBox acceptConditions, nl.melbelia.mijnsimyo.view.core.CustomCheckBox acceptKpnComplete, nl.melbelia.mijnsimyo.view.core.CustomCheckBox acceptNews, nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonSubmit, android.widget.RadioGroup ibanRadioGroup, nl.melbelia.mijnsimyo.view.core.DropDownButtonView ibanSelect, nl.melbelia.mijnsimyo.view.core.TextLinkView linkContractPdf, nl.melbelia.mijnsimyo.view.core.TextLinkView linkOverviewPdf, nl.melbelia.mijnsimyo.view.core.TextLinkView linkPrivacy, nl.melbelia.mijnsimyo.view.core.CustomSpinnerView linksLoader, nl.melbelia.mijnsimyo.view.core.CustomRadioView radioAnotherIban, nl.melbelia.mijnsimyo.view.core.CustomRadioView radioIban
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptConditions = acceptConditions;
        this.acceptKpnComplete = acceptKpnComplete;
        this.acceptNews = acceptNews;
        this.buttonSubmit = buttonSubmit;
        this.ibanRadioGroup = ibanRadioGroup;
        this.ibanSelect = ibanSelect;
        this.linkContractPdf = linkContractPdf;
        this.linkOverviewPdf = linkOverviewPdf;
        this.linkPrivacy = linkPrivacy;
        this.linksLoader = linksLoader;
        this.radioAnotherIban = radioAnotherIban;
        this.radioIban = radioIban;
    }

    @NonNull
    public static P2pSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. With attachToRoot true, the new root is added to root at
        // once.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static P2pSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object bindingComponent) {
        return ViewDataBinding.<P2pSummaryFragmentBinding>inflateInternal(inflater, R.layout.p2p_summary_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static P2pSummaryFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static P2pSummaryFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, the returned root is detached and its XML layout
        // parameters are not resolved against a container.
        return ViewDataBinding.<P2pSummaryFragmentBinding>inflateInternal(inflater, R.layout.p2p_summary_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static P2pSummaryFragmentBinding bind(@NonNull View view) {
        // Use this when the layout was already inflated. The view must be the p2p_summary_fragment
        // root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static P2pSummaryFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Hands the layout ID to ViewDataBinding.bind, which builds the binding for that layout.
        // The cast is valid only because that ID belongs to this class.
        return (P2pSummaryFragmentBinding)bind(bindingComponent, view, R.layout.p2p_summary_fragment);
    }
}
