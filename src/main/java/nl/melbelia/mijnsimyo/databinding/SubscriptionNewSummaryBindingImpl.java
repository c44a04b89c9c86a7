/*
 * Finds and types the views of a subscription summary layout, which shows an old and a new summary
 * with call, SMS and internet rows, totals, a header, an arrow and submit and cancel controls. The
 * static table assigns each view id a slot, and mapBindings fills a 27-slot array from the
 * inflated root. The private constructor hands those slots to the parent class's fields. A single
 * dirty flag, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings. The class has no variables or observed fields, so a rebind
 * writes nothing to any view.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class SubscriptionNewSummaryBindingImpl extends SubscriptionNewSummaryBinding  {

    /**
     * Null because this layout maps no included layouts; it is passed to mapBindings together with
     * the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the tagged root, so the ids use slots 1 to 26; for example R.id.arrow lands in slot 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription_header, 1);
        sViewsWithIds.put(R.id.subscription_header_cancel, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.old_summary, 4);
        sViewsWithIds.put(R.id.old_nu, 5);
        sViewsWithIds.put(R.id.old_1mand, 6);
        sViewsWithIds.put(R.id.old_row_call, 7);
        sViewsWithIds.put(R.id.old_row_sms, 8);
        sViewsWithIds.put(R.id.old_row_internet, 9);
        sViewsWithIds.put(R.id.old_total2, 10);
        sViewsWithIds.put(R.id.old_total, 11);
        sViewsWithIds.put(R.id.current_complete_area, 12);
        sViewsWithIds.put(R.id.new_summary, 13);
        sViewsWithIds.put(R.id.new_nu, 14);
        sViewsWithIds.put(R.id.new_1mand, 15);
        sViewsWithIds.put(R.id.new_row_call, 16);
        sViewsWithIds.put(R.id.new_row_sms, 17);
        sViewsWithIds.put(R.id.new_sms_text, 18);
        sViewsWithIds.put(R.id.new_row_internet, 19);
        sViewsWithIds.put(R.id.new_internet_text, 20);
        sViewsWithIds.put(R.id.new_total2, 21);
        sViewsWithIds.put(R.id.new_total, 22);
        sViewsWithIds.put(R.id.new_complete_area, 23);
        sViewsWithIds.put(R.id.arrow, 24);
        sViewsWithIds.put(R.id.button_submit, 25);
        sViewsWithIds.put(R.id.cancel_textview, 26);
    }

    public SubscriptionNewSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: root slot 0 plus the 26 id slots. The highest slot, 26, needs a
        // length of at least 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SubscriptionNewSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Arrow (slot
        // 24) comes first and the root LinearLayout (slot 0) is next to last. A local field count
        // of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (nl.melbelia.mijnsimyo.view.common.ReliefButton) bindings[25]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[20]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[14]
            , (android.widget.TableRow) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[22]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[21]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[6]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[5]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[11]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontAutofitTextView) bindings[3]
            );
        // Clears the tag the root carried for mapping; setRootTag then records this binding on the
        // root view.
        this.subscriptionMainView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass is scheduled from the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit, so hasPendingBindings stays true
                // until executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
