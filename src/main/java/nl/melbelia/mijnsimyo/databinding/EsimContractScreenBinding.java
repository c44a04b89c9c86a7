/*
 * Binds R.layout.esim_contract_screen: the root, which must be a LinearLayout, plus six required
 * child views looked up by id. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and passes it to bind. bind returns a binding only when all six views are present.
 * Otherwise it throws, naming the first one missing.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class EsimContractScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final LoadableButton btn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView download;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  private EsimContractScreenBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView body,
      @NonNull LoadableButton btn, @NonNull ImageView closeButton,
      @NonNull CustomFontTextView download, @NonNull StepperView stepper,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btn = btn;
    this.closeButton = closeButton;
    this.download = download;
    this.stepper = stepper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimContractScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimContractScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching while the parent still supplies layout params, so
    // attaching happens only through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.esim_contract_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimContractScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. If rootView holds body, btn and close_button but no
    // download view, the block breaks with id equal to R.id.download, and stepper and title are
    // not looked up.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn;
      LoadableButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download;
      CustomFontTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded here, so every field of the new binding is non-null. The cast
      // still throws ClassCastException if rootView is not a LinearLayout.
      return new EsimContractScreenBinding((LinearLayout) rootView, body, btn, closeButton,
          download, stepper, title);
    }
    // The numeric id is turned into its resource name, so the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
