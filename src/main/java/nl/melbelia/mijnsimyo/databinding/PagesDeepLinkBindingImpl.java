/*
 * Gives the concrete data binding for pages_deep_link. The layout declares no variables and no
 * bound expressions, so the class only tracks a dirty flag. The constructor maps the root view as
 * bindings[0] into fragmentContainer, tags the root, and marks everything dirty. executeBindings
 * then simply clears the flag.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PagesDeepLinkBindingImpl extends PagesDeepLinkBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit set of pending rebinds. Starting at -1 means every bit is dirty until the first
   * executeBindings. Access goes through synchronized(this) because rebinds can be requested and
   * run on different threads.
   */
  private long mDirtyFlags = -1;

  public PagesDeepLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills an array of one slot, since there is one tagged view
    // and no includes or extra id-only views. Index 0 is the root FrameLayout itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PagesDeepLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable fields to listen to, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      );
    // Clears the tag the data-binding library put on the view to locate it during mapping.
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets just bit 0x1, the single flag this binding uses. Lock on this, like every access to
    // mDirtyFlags.
    synchronized(this) {
        mDirtyFlags = 0x1l;
    }
    // Asks the base class to schedule executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero bit, including the initial -1, means executeBindings has not yet cleared the
      // pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored. Every variableId is reported as handled, since there are no variables
    // to reject.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all that happens, because no views have expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
