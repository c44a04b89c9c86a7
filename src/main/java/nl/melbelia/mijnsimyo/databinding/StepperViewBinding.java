/*
 * Wraps the stepper_view layout, which has no id-bound child views, so the binding records only
 * its root.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class StepperViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StepperViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the name "parent" rather than inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so parent itself becomes the
    // binding's root.
    inflater.inflate(R.layout.stepper_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StepperViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StepperViewBinding(rootView);
  }
}
