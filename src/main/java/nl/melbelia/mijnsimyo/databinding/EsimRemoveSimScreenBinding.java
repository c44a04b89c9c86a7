/*
 * Binds R.layout.esim_remove_sim_screen, a LinearLayout root with four required children, into a
 * binding whose fields are never null. inflate builds the tree and delegates to bind, which checks
 * each id in turn and throws on the first absent view.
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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class EsimRemoveSimScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ReliefButton btnNext;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView title;

  private EsimRemoveSimScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull ReliefButton btnNext,
      @NonNull ImageView closeButton, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnNext = btnNext;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimRemoveSimScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimRemoveSimScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so inflate always returns the layout's own root, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.esim_remove_sim_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimRemoveSimScreenBinding bind(@NonNull View rootView) {
    int id;
    // If body and btn_next are found but close_button is not, the block exits with id equal to
    // R.id.close_button, and title is never searched.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ReliefButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new EsimRemoveSimScreenBinding((LinearLayout) rootView, body, btnNext, closeButton,
          title);
    }
    // Converts the remembered id into a resource name, so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
