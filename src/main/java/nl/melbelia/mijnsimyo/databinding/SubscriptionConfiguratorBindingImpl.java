/*
 * Concrete binding for the subscription_configurator layout. The static table gives each id'd view
 * a slot number. The public constructor has mapBindings walk the root and fill a 26-slot array,
 * with the root in slot 0. The private constructor then casts each slot into the matching field of
 * SubscriptionConfiguratorBinding. No variables or expressions are bound: the dirty flag only
 * records that a rebind is pending, and executeBindings just clears it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SubscriptionConfiguratorBindingImpl extends SubscriptionConfiguratorBinding {

    /**
     * Set to null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for example R.id.next_button to
        // slot 24. Slot 0 is left for the root, so the array needs 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_back_button, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.temporary_offer_message, 3);
        sViewsWithIds.put(R.id.important_information_link, 4);
        sViewsWithIds.put(R.id.complete_label, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.data_bundle_header, 7);
        sViewsWithIds.put(R.id.campaign_tag, 8);
        sViewsWithIds.put(R.id.info_data, 9);
        sViewsWithIds.put(R.id.data_bundle_container, 10);
        sViewsWithIds.put(R.id.blocked_data_bundle_handler, 11);
        sViewsWithIds.put(R.id.no_data_container, 12);
        sViewsWithIds.put(R.id.no_data_check, 13);
        sViewsWithIds.put(R.id.no_data_label, 14);
        sViewsWithIds.put(R.id.no_data_now, 15);
        sViewsWithIds.put(R.id.voice_bundle_header, 16);
        sViewsWithIds.put(R.id.info_voice, 17);
        sViewsWithIds.put(R.id.voice_bundle_container, 18);
        sViewsWithIds.put(R.id.blocked_voice_bundle_handler, 19);
        sViewsWithIds.put(R.id.unlimited_sms_container, 20);
        sViewsWithIds.put(R.id.unlimited_sms_check, 21);
        sViewsWithIds.put(R.id.unlimited_sms_text, 22);
        sViewsWithIds.put(R.id.unlimited_sms_price, 23);
        sViewsWithIds.put(R.id.next_button, 24);
        sViewsWithIds.put(R.id.complete_disclaimer, 25);
    }

    public SubscriptionConfiguratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SubscriptionConfiguratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Arguments follow the superclass field order, not slot order: slot 11
        // goes to blockedDataBundleHandler and slot 0, the root, goes to subscriptionMainView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.subscription.BundleListView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[24]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[15]
            , (android.widget.ScrollView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomSpinnerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[23]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[22]
            , (nl.melbelia.mijnsimyo.view.subscription.BundleListView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the root view's tag, then setRootTag associates this binding with the root.
        this.subscriptionMainView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags take this object's lock, so invalidation and
        // executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; after executeBindings has run it reads
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
