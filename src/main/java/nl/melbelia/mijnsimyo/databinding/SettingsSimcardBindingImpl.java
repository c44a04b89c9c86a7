/*
 * Binds a SIM card response into the settings_simcard views and tracks when they need refreshing.
 * A static table maps layout view ids to slots in a 23-entry array that mapBindings fills from the
 * root view; the constructor hands those slots to the parent class and keeps the five views that
 * have no public field. mDirtyFlags carries two bits: bit 0 is set when the SIM card variable
 * changes, and bit 1 is set by a full invalidation. setSettingsSimCard and invalidateAll both set
 * a bit and request a rebind. executeBindings then copies six values from the response into four
 * text views and the PIN and PUK password views.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SettingsSimcardBindingImpl extends SettingsSimcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array, and the constructor's
        // casts rely on these slots. For example, esim_container goes to slot 18, which is cast to
        // LinearLayout and passed as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_main_header, 7);
        sViewsWithIds.put(R.id.header_title, 8);
        sViewsWithIds.put(R.id.header_back_button, 9);
        sViewsWithIds.put(R.id.pin_code_container, 10);
        sViewsWithIds.put(R.id.puk_code_container, 11);
        sViewsWithIds.put(R.id.settings_simcard_esim_container, 12);
        sViewsWithIds.put(R.id.settingsSimcardContainer, 13);
        sViewsWithIds.put(R.id.request_title, 14);
        sViewsWithIds.put(R.id.request_text, 15);
        sViewsWithIds.put(R.id.settings_simcard_request_btn, 16);
        sViewsWithIds.put(R.id.settings_simcard_info_text, 17);
        sViewsWithIds.put(R.id.esim_container, 18);
        sViewsWithIds.put(R.id.esim_title, 19);
        sViewsWithIds.put(R.id.esim_info, 20);
        sViewsWithIds.put(R.id.esim_text, 21);
        sViewsWithIds.put(R.id.settings_esim_activate_btn, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are text views with no public field. executeBindings fills them with the ICC,
     * type description, status and status description, in that order.
     */
    @NonNull
    private final nl.melbelia.mijnsimyo.view.common.CustomFontTextView mboundView1;
    @NonNull
    private final nl.melbelia.mijnsimyo.view.common.CustomFontTextView mboundView2;
    @NonNull
    private final nl.melbelia.mijnsimyo.view.common.CustomFontTextView mboundView3;
    @NonNull
    private final nl.melbelia.mijnsimyo.view.common.CustomFontTextView mboundView4;

    public SettingsSimcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 23 slots, covering slot 0 for the root, slots 1 to 6 for views found without an
        // id entry, and slots 7 to 22 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parent constructor's parameter order, not slot order.
     * pinDisplayView and pukDisplayView come from slots 5 and 6.
     */
    private SettingsSimcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (nl.melbelia.mijnsimyo.view.common.SettingsItemView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[17]
            , (nl.melbelia.mijnsimyo.view.common.SettingsItemView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping, so the view's tag is
        // free for other use afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        // The PIN and PUK views are bound views too, so their lookup tags are cleared the same
        // way.
        this.pinDisplayView.setTag(null);
        this.pukDisplayView.setTag(null);
        // Links this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even if no
        // SIM card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this alone
                // makes it rewrite all six views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass has not yet consumed the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the same id passed to notifyPropertyChanged for the SIM card, is handled
        // here. Any other id returns false.
        if (2 == variableId) {
            // A variable of any other non-null type throws ClassCastException here.
            setSettingsSimCard((nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SimCardGetResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsSimCard(@Nullable nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SimCardGetResponse SettingsSimCard) {
        // The field is written before the flag is set, so a pass started by this call reads the
        // new response.
        this.mSettingsSimCard = SettingsSimCard;
        synchronized(this) {
            // Sets bit 0 and keeps any bit already pending, so an earlier invalidate-all is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the SIM card variable changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A change made during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsSimCardStatusDescription = null;
        java.lang.String settingsSimCardStatus = null;
        android.text.Editable settingsSimCardPinEditable = null;
        java.lang.String settingsSimCardTypeDescription = null;
        java.lang.String settingsSimCardIcc = null;
        android.text.Editable settingsSimCardPukEditable = null;
        // Reads the variable once, so every view in this pass gets values from the same response.
        nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.SimCardGetResponse settingsSimCard = mSettingsSimCard;

        // Either bit triggers the reads. After the constructor, the flags are 0x2, and 0x2 & 0x3
        // is 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null response the six locals stay null, and the views below are given
                // null, which clears them.
                if (settingsSimCard != null) {
                    // read settingsSimCard.statusDescription
                    settingsSimCardStatusDescription = settingsSimCard.getStatusDescription();
                    // read settingsSimCard.status
                    settingsSimCardStatus = settingsSimCard.getStatus();
                    // read settingsSimCard.typeDescription
                    settingsSimCardTypeDescription = settingsSimCard.getTypeDescription();
                    // read settingsSimCard.pinEditable
                    settingsSimCardPinEditable = settingsSimCard.getPinEditable();
                    // read settingsSimCard.icc
                    settingsSimCardIcc = settingsSimCard.getIcc();
                    // read settingsSimCard.pukEditable
                    settingsSimCardPukEditable = settingsSimCard.getPukEditable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so rebinding unchanged data does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, settingsSimCardIcc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingsSimCardTypeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsSimCardStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, settingsSimCardStatusDescription);
            // The password views take the Editable objects straight from the response instead of
            // strings.
            this.pinDisplayView.setText(settingsSimCardPinEditable);
            this.pukDisplayView.setText(settingsSimCardPukEditable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsSimCard
        flag 1 (0x2L): null
    flag mapping end*/
}
