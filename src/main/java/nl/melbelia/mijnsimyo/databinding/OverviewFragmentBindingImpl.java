/*
 * Implements the overview_fragment binding with no bound variables or expressions: it maps the
 * layout's tagged views into the parent's fields once and keeps only the dirty-flag bookkeeping
 * the runtime expects. The public constructor collects views into a 27-slot array using
 * sViewsWithIds. The private one then casts each slot into the parent constructor, stores the
 * ScreenPage root, registers the binding on the root and schedules a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;

public class OverviewFragmentBindingImpl extends OverviewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slot 0 holds the
        // ScreenPage root read below, so the ids use slots 1 to 26; for example, R.id.carousel
        // lands in bindings[24].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 1);
        sViewsWithIds.put(R.id.balance_container, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.balance_updated, 4);
        sViewsWithIds.put(R.id.button_balance, 5);
        sViewsWithIds.put(R.id.dash_board_container, 6);
        sViewsWithIds.put(R.id.days_remaining, 7);
        sViewsWithIds.put(R.id.empty_state, 8);
        sViewsWithIds.put(R.id.inactive_text, 9);
        sViewsWithIds.put(R.id.usp_spinner, 10);
        sViewsWithIds.put(R.id.inactive_link, 11);
        sViewsWithIds.put(R.id.add_mbs, 12);
        sViewsWithIds.put(R.id.outside_bundle, 13);
        sViewsWithIds.put(R.id.outside_bundle_label, 14);
        sViewsWithIds.put(R.id.section_quick_actions, 15);
        sViewsWithIds.put(R.id.quick_actions, 16);
        sViewsWithIds.put(R.id.action_topup_data, 17);
        sViewsWithIds.put(R.id.action_topup_voice, 18);
        sViewsWithIds.put(R.id.action_discount_together, 19);
        sViewsWithIds.put(R.id.action_change_bundles, 20);
        sViewsWithIds.put(R.id.action_add_data_bundle, 21);
        sViewsWithIds.put(R.id.action_add_mutual_voice, 22);
        sViewsWithIds.put(R.id.tiles_container, 23);
        sViewsWithIds.put(R.id.carousel, 24);
        sViewsWithIds.put(R.id.spinner, 25);
        sViewsWithIds.put(R.id.user_drop_down_container, 26);
    }
    @NonNull
    private final nl.melbelia.mijnsimyo.view.pages.ScreenPage screenPage;

    public OverviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus the 26 mapped ids; fewer slots would leave no room for
        // the highest index, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private OverviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent's constructor parameters, not in index
        // order. For example, bindings[21] (action_add_data_bundle) comes first because
        // actionAddDataBundle is the first parameter.
        super(bindingComponent, root, 0
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[21]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[22]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[20]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[19]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[17]
            , (nl.melbelia.mijnsimyo.view.cards.QuickActionCardItemView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[4]
            , (nl.melbelia.mijnsimyo.view.core.CustomButtonView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.pages.HorizontalPageSelectorView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (nl.melbelia.mijnsimyo.view.core.TextLinkView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (nl.melbelia.mijnsimyo.view.core.CustomTextView) bindings[14]
            , (nl.melbelia.mijnsimyo.view.containers.SwipeRefreshScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[10]
            );
        this.screenPage = (nl.melbelia.mijnsimyo.view.pages.ScreenPage) bindings[0];
        // Clears the layout tag data binding used to recognise this root during mapping;
        // setRootTag then stores this binding on the root view so it can be found from the view
        // later.
        this.screenPage.setTag(null);
        setRootTag(root);
        // Field initializers ran when super returned, so this overwrites the all-ones initial
        // mDirtyFlags with 0x1 and requests a rebind, which later runs executeBindings.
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
        // True from invalidateAll until executeBindings clears the flags; the lock matches the one
        // held by both writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and the result is true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so there is no observed object whose
        // change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, binding only marks everything clean, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; 0x1 is the only bit invalidateAll ever sets.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
