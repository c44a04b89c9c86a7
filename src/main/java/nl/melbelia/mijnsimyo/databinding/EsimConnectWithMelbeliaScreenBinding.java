/*
 * Inflates R.layout.esim_connect_with_melbelia_screen and turns its root into a binding whose view
 * fields are all non-null. bind checks each id in turn and throws before construction if one is
 * missing. inflate always delegates to bind, so both entry points apply the same checks.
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

/**
 * Binds the four required views of R.layout.esim_connect_with_melbelia_screen. btnLater and btnNow
 * are both ReliefButton, so only their ids keep them apart.
 */
public final class EsimConnectWithMelbeliaScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final ReliefButton btnLater;

  @NonNull
  public final ReliefButton btnNow;

  @NonNull
  public final ImageView closeButton;

  private EsimConnectWithMelbeliaScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull ReliefButton btnLater,
      @NonNull ReliefButton btnNow, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.body = body;
    this.btnLater = btnLater;
    this.btnNow = btnNow;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimConnectWithMelbeliaScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimConnectWithMelbeliaScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by inflate, so a true flag with a
    // null parent fails on that call.
    View root = inflater.inflate(R.layout.esim_connect_with_melbelia_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimConnectWithMelbeliaScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // btnLater and btnNow share a type, so swapping R.id.btn_later and R.id.btn_now here would
      // still compile and bind, only with the two buttons exchanged.
      id = R.id.btn_later;
      ReliefButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_now;
      ReliefButton btnNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new EsimConnectWithMelbeliaScreenBinding((LinearLayout) rootView, body, btnLater, btnNow,
          closeButton);
    }
    // This is reached only through a break, with id holding the first view not found. The failure
    // surfaces as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
