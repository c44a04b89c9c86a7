/*
 * Wraps the root of the prepaid_buy_data_unlimited_content layout, a FrameLayout with no child
 * views exposed, so binding consists only of a null check and a cast.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class PrepaidBuyDataUnlimitedContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PrepaidBuyDataUnlimitedContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidBuyDataUnlimitedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidBuyDataUnlimitedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens below.
    // That needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prepaid_buy_data_unlimited_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidBuyDataUnlimitedContentBinding bind(@NonNull View rootView) {
    // No children are looked up, so this explicit check is what rejects a null root, rather than a
    // later dereference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new PrepaidBuyDataUnlimitedContentBinding((FrameLayout) rootView);
  }
}
