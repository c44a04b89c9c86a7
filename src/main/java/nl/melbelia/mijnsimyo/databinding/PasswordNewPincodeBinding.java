/*
 * Binds the password_new_pincode layout, a LinearLayout root holding a PIN input view and a skip
 * text view. inflate creates the tree and calls bind. bind resolves both children by id in order
 * and throws naming the first one it cannot find. Only the private constructor stores them, so
 * both public fields and the root are non-null on any returned instance.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView;

public final class PasswordNewPincodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinCodeInputView pinAndPass;

  @NonNull
  public final CustomFontTextView skip;

  /**
   * Private, so the two child views can come only from bind's successful lookups.
   */
  private PasswordNewPincodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinCodeInputView pinAndPass, @NonNull CustomFontTextView skip) {
    this.rootView = rootView;
    this.pinAndPass = pinAndPass;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordNewPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordNewPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. A caller asking for it must supply a non-null
    // parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.password_new_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordNewPincodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // pin_and_pass is searched first and skip second. id always holds the one being searched, so
    // on a null it names exactly the missing view. For example, a layout without a skip view leads
    // to "Missing required view with ID: " followed by the resource name of R.id.skip.
    missingId: {
      id = R.id.pin_and_pass;
      PinCodeInputView pinAndPass = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPass == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new PasswordNewPincodeBinding((LinearLayout) rootView, pinAndPass, skip);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
