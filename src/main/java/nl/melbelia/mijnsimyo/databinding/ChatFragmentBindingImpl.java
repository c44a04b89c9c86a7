/*
 * Implements data binding for the chat fragment layout, which has no bound variables, so it only
 * gathers views and tracks dirty state. The public constructor has mapBindings fill a 13-slot
 * array: slot 0 holds the root LinearLayout and slots 1 to 12 come from the ids in sViewsWithIds.
 * The private constructor passes those slots to the superclass in its parameter order.
 * invalidateAll marks one dirty bit and schedules a rebind, and executeBindings only clears the
 * flags. hasPendingBindings therefore stays true from construction until executeBindings first
 * runs.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

public class ChatFragmentBindingImpl extends ChatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its slot. Twelve ids plus the root slot give the array
        // size of 13 used below, so adding an id means raising that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.chat_welcome_container, 2);
        sViewsWithIds.put(R.id.view_chat_bubble_sender, 3);
        sViewsWithIds.put(R.id.view_chat_bubble_text, 4);
        sViewsWithIds.put(R.id.chat_messages_container, 5);
        sViewsWithIds.put(R.id.chat_ended_container, 6);
        sViewsWithIds.put(R.id.chat_ended_divider, 7);
        sViewsWithIds.put(R.id.restart_message, 8);
        sViewsWithIds.put(R.id.restart_button, 9);
        sViewsWithIds.put(R.id.chat_entry_container, 10);
        sViewsWithIds.put(R.id.chat_upload, 11);
        sViewsWithIds.put(R.id.chat_text_entry, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not slot order: slot 6 comes
        // first, slot 1 eighth and slot 4 last. A wrong pairing shows up only as a
        // ClassCastException at runtime.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (nl.melbelia.mijnsimyo.view.core.LineDividerView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (nl.melbelia.mijnsimyo.view.chat.ChatContainerView) bindings[5]
            , (nl.melbelia.mijnsimyo.view.chat.ChatTextEntryView) bindings[12]
            , (nl.melbelia.mijnsimyo.view.chat.ChatUploadView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (nl.melbelia.mijnsimyo.view.common.ReliefButton) bindings[9]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[8]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[3]
            , (nl.melbelia.mijnsimyo.view.common.CustomFontTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules the first rebind. hasPendingBindings reports true until that
        // executeBindings has cleared the flags.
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

    /**
     * Any variable id is reported as set, and the value is not stored.
     */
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
}
