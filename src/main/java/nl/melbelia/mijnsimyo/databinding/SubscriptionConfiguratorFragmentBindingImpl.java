/*
 * Concrete binding for the subscription configurator layout. Its constructor maps the inflated
 * tree into a 23-slot array, hands the slots to the parent constructor in parameter order, and
 * wraps two more views as label bindings. The layout has no variables or observed fields, so the
 * rebind cycle tracks a single dirty bit. invalidateAll sets that bit, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SubscriptionConfiguratorFragmentBindingImpl extends SubscriptionConfiguratorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent because
        // they hold the root, the two eligible frames and the two label views, which mapBindings
        // finds without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.animation_banner, 6);
        sViewsWithIds.put(R.id.image_banner, 7);
        sViewsWithIds.put(R.id.info_duration, 8);
        sViewsWithIds.put(R.id.duration_two_years, 9);
        sViewsWithIds.put(R.id.duration_year, 10);
        sViewsWithIds.put(R.id.duration_month, 11);
        sViewsWithIds.put(R.id.kpn_complete_container, 12);
        sViewsWithIds.put(R.id.info_kpn_complete, 13);
        sViewsWithIds.put(R.id.complete_on, 14);
        sViewsWithIds.put(R.id.complete_off, 15);
        sViewsWithIds.put(R.id.info_data, 16);
        sViewsWithIds.put(R.id.data_options, 17);
        sViewsWithIds.put(R.id.info_voice, 18);
        sViewsWithIds.put(R.id.voice_options, 19);
        sViewsWithIds.put(R.id.loader, 20);
        sViewsWithIds.put(R.id.usp_flexible_container, 21);
        sViewsWithIds.put(R.id.button_confirm, 22);
    }
    // views
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage mboundView0;
    @Nullable
    private final nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorKpnEligibleLabelBinding mboundView1;
    @Nullable
    private final nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorKpnEligibleLabelBinding mboundView2;

    public SubscriptionConfiguratorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 23 covers slot indexes 0 to 22, the highest being button_confirm at 22; a view
        // placed at slot 23 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SubscriptionConfiguratorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable objects, which matches onFieldChange
        // returning false. Each cast takes the slot listed for its id: for example,
        // animation_banner maps to 6, so bindings[6] becomes animationBanner.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[22]
            , (nl.melbelia.mijnsimyo.view.cards.RadioCardItemView) bindings[15]
            , (nl.melbelia.mijnsimyo.view.cards.RadioCardItemView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (nl.melbelia.mijnsimyo.view.cards.RadioCardItemView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.cards.RadioCardItemView) bindings[9]
            , (nl.melbelia.mijnsimyo.view.cards.RadioCardItemView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Views located without an id entry have their tags cleared once captured, which frees the
        // tag for other use.
        this.dataKpnEligible.setTag(null);
        this.mboundView0 = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 and 4 may be null when the inflated tree lacks those views; the label bindings
        // then stay null, which is why these fields are @Nullable.
        this.mboundView1 = bindings[3] != null ? nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorKpnEligibleLabelBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = bindings[4] != null ? nl.melbelia.mijnsimyo.databinding.SubscriptionConfiguratorKpnEligibleLabelBinding.bind((android.view.View) bindings[4]) : null;
        this.voiceKpnEligible.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables, and it replaces the all-ones starting
                // value.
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
        // Accepts any variable id and discards the value, returning true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags; views keep
        // whatever state callers gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
