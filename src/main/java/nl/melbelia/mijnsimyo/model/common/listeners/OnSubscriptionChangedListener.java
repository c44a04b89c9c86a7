package nl.melbelia.mijnsimyo.model.common.listeners;

import java.util.Collection;

import nl.melbelia.mijnsimyo.model.postpaid.subscription.BindingPeriod;

/**
 * Callback for a binding period change, a plan-compare selection, an unavailable-bundle-info
 * selection, and a collection of constraint messages to show.
 */
public interface OnSubscriptionChangedListener {
    void OnBindingPeriodChanged(BindingPeriod bindingPeriod);

    void OnComparePlanSelected();

    void OnUnavailableBundleInfoSelected();

    void OnShowMessageConstraint(Collection<String> constraintMsgList);
}
