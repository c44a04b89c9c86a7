/*
 * Wraps R.layout.esim_activation_screen so its required views can be reached as typed final
 * fields. inflate builds the view tree and always hands the root to bind. bind looks up seven
 * child views by id and calls the constructor only if every lookup succeeded, so a returned
 * binding never holds a null view. A layout lacking any of them makes bind throw instead, and the
 * root must be a LinearLayout because bind casts it.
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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class EsimActivationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final LoadableButton btnDownload;

  @NonNull
  public final ReliefButton btnSettings;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView footer;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  private EsimActivationScreenBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView body,
      @NonNull LoadableButton btnDownload, @NonNull ReliefButton btnSettings,
      @NonNull ImageView closeButton, @NonNull CustomFontTextView footer,
      @NonNull StepperView stepper, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnDownload = btnDownload;
    this.btnSettings = btnSettings;
    this.closeButton = closeButton;
    this.footer = footer;
    this.stepper = stepper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimActivationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimActivationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but false keeps attaching out
    // of inflate and leaves it to the addView below; if attachToParent is true, parent must be
    // non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.esim_activation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimActivationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it still names the first view not found. For
    // example, if body and btn_download exist but btn_settings does not, the block exits with id
    // equal to R.id.btn_settings and the later ids are never checked.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LoadableButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ReliefButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      CustomFontTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all seven
      // children were found.
      return new EsimActivationScreenBinding((LinearLayout) rootView, body, btnDownload,
          btnSettings, closeButton, footer, stepper, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
