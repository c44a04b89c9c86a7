/*
 * Binds the password_new_fingerprint layout, a LinearLayout root with a yes button and a no
 * button. inflate builds the layout and passes its root to bind. bind finds the two buttons by id
 * and throws naming the first one that is missing. The root LinearLayout is exposed both through
 * getRoot and as loginPageRoot, which is the same object.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PasswordNewFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnNo;

  @NonNull
  public final ReliefButton btnYes;

  @NonNull
  public final LinearLayout loginPageRoot;

  /**
   * Private, so bind is the only caller, and it calls only after both buttons are found.
   */
  private PasswordNewFingerprintBinding(@NonNull LinearLayout rootView, @NonNull ReliefButton btnNo,
      @NonNull ReliefButton btnYes, @NonNull LinearLayout loginPageRoot) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.loginPageRoot = loginPageRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordNewFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordNewFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.password_new_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordNewFingerprintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching below rootView. If btn_no is found and btn_yes is
    // not, id remains R.id.btn_yes and the exception text ends with that resource's name. btn_no
    // is checked first, so when both are missing only btn_no is reported.
    missingId: {
      id = R.id.btn_no;
      ReliefButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ReliefButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The layout's top element carries the id that backs this field, so it is the root view
      // itself and is not searched for. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout loginPageRoot = (LinearLayout) rootView;

      return new PasswordNewFingerprintBinding((LinearLayout) rootView, btnNo, btnYes,
          loginPageRoot);
    }
    // Only reached by a break, so id is always one of the two button ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
