/*
 * Pushes the four permission flags of a SettingsService.Network object onto four switch cards, and
 * holds the screen's other cards, spinners and containers for the fragment to use. The constructor
 * maps the view tree into a 16-slot array, passes the slots to the superclass fields, and calls
 * invalidateAll to schedule the first binding pass. setNetworkOptions stores the value, marks it
 * dirty and requests a rebind. executeBindings later takes and clears the dirty bits and applies
 * the values. Every read or write of the shared mDirtyFlags happens under synchronized(this).
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SettingsNetworkFragmentBindingImpl extends SettingsNetworkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; slots 5 to 15 are found by id, while slots 0
     * to 4 are left out here and are the views whose tags the constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_data_ceiling, 5);
        sViewsWithIds.put(R.id.data_ceiling, 6);
        sViewsWithIds.put(R.id.container_domestic, 7);
        sViewsWithIds.put(R.id.spinner_domestic, 8);
        sViewsWithIds.put(R.id.abroad_notice, 9);
        sViewsWithIds.put(R.id.container_abroad, 10);
        sViewsWithIds.put(R.id.spinner_abroad, 11);
        sViewsWithIds.put(R.id.voicemail_setup, 12);
        sViewsWithIds.put(R.id.voicemail_on, 13);
        sViewsWithIds.put(R.id.voicemail_off, 14);
        sViewsWithIds.put(R.id.rates, 15);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;

    public SettingsNetworkFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 to 15, so it must stay above the highest slot
        // used or bindings[15] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SettingsNetworkFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched; the casts must follow the
        // superclass parameter order, since a slot in the wrong position casts the wrong view or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.cards.SwitchCardItemView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.cards.SwitchCardItemView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (nl.melbelia.mijnsimyo.view.cards.SimpleCardItemView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.cards.SwitchCardItemView) bindings[2]
            , (nl.melbelia.mijnsimyo.view.cards.SwitchCardItemView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.ExpandableView) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (nl.melbelia.mijnsimyo.view.cards.LinkCardItemView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.cards.LinkCardItemView) bindings[13]
            , (nl.melbelia.mijnsimyo.view.cards.LinkCardItemView) bindings[12]
            );
        this.abroadInternet.setTag(null);
        this.abroadVoice.setTag(null);
        this.domesticInternet.setTag(null);
        this.domesticVoice.setTag(null);
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled pass finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 and drops other pending bits; the 0x3 mask in executeBindings still
                // catches it, so the switches are rebound even if networkOptions was never set,
                // and then all four get false.
                mDirtyFlags = 0x2L;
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
        // 1 is the variable id of networkOptions
        if (1 == variableId) {
            setNetworkOptions((nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.Network) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNetworkOptions(@Nullable nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.Network NetworkOptions) {
        this.mNetworkOptions = NetworkOptions;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits survive until the next pass;
            // a null value is allowed and turns all four switches off.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a setter called during the pass sets a
        // fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean networkOptionsAllowInternetAbroadGetBoolean0 = false;
        boolean networkOptionsAllowCallingToGetBoolean0 = false;
        java.lang.Boolean networkOptionsAllowInternetAbroadGetBoolean = null;
        nl.melbelia.mijnsimyo.utils.apiclient.service.SettingsService.Network networkOptions = mNetworkOptions;
        java.lang.Boolean networkOptionsAllowCallingAbroadGetBoolean = null;
        java.lang.Boolean networkOptionsAllowCallingToGetBoolean = null;
        java.lang.Boolean networkOptionsAllowInternetGetBoolean0 = null;
        boolean networkOptionsAllowInternetGetBoolean = false;
        boolean networkOptionsAllowCallingAbroadGetBoolean0 = false;

        // Mask 0x3 covers both flags: invalidateAll alone gives 0x2 & 0x3 = 2, the setter alone
        // gives 1, and both enter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (networkOptions != null) {
                    // read networkOptions.allowInternetAbroad
                    networkOptionsAllowInternetAbroadGetBoolean = networkOptions.getAllowInternetAbroad();
                    // read networkOptions.allowCallingAbroad
                    networkOptionsAllowCallingAbroadGetBoolean = networkOptions.getAllowCallingAbroad();
                    // read networkOptions.allowInternet
                    networkOptionsAllowInternetGetBoolean0 = networkOptions.getAllowInternet();
                    // read networkOptions.allowCallingToInformationNumbers
                    networkOptionsAllowCallingToGetBoolean = networkOptions.getAllowCallingToInformationNumbers();
                }


                // read networkOptions.allowInternetAbroad.getBoolean()
                networkOptionsAllowInternetAbroadGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(networkOptionsAllowInternetAbroadGetBoolean);
                // read networkOptions.allowCallingAbroad.getBoolean()
                networkOptionsAllowCallingAbroadGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(networkOptionsAllowCallingAbroadGetBoolean);
                // read networkOptions.allowInternet.getBoolean()
                networkOptionsAllowInternetGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(networkOptionsAllowInternetGetBoolean0);
                // read networkOptions.allowCallingToInformationNumbers.getBoolean()
                networkOptionsAllowCallingToGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(networkOptionsAllowCallingToGetBoolean);
            }
        // safeUnbox turns a null Boolean into false, so a null object or null getter leaves that
        // switch off; allowCallingToInformationNumbers drives domesticVoice and allowInternet
        // drives domesticInternet.
        if ((dirtyFlags & 0x3L) != 0) {

            this.abroadInternet.setDefaultOn(networkOptionsAllowInternetAbroadGetBoolean0);
            this.abroadVoice.setDefaultOn(networkOptionsAllowCallingAbroadGetBoolean0);
            this.domesticInternet.setDefaultOn(networkOptionsAllowInternetGetBoolean);
            this.domesticVoice.setDefaultOn(networkOptionsAllowCallingToGetBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkOptions
        flag 1 (0x2L): null
    flag mapping end*/
}
