/*
 * Gives typed access to the seven views of the esim_reorder_welcome_screen layout, including a
 * TableLayout, a StepperView and two ImageViews, icon and closeButton. The inflate overloads
 * produce the root and pass it to bind, which resolves each ID under it in a fixed order and calls
 * the private constructor only when none is missing. The first missing ID aborts binding with a
 * NullPointerException naming the resource, and a root that is not a LinearLayout fails the cast
 * in bind.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;

public final class EsimReorderWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final LoadableButton btnNext;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StepperView stepper;

  /**
   * Bound as the TableLayout container itself; its rows are not referenced by this binding.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final CustomFontTextView title;

  private EsimReorderWelcomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull LoadableButton btnNext,
      @NonNull ImageView closeButton, @NonNull ImageView icon, @NonNull StepperView stepper,
      @NonNull TableLayout table, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnNext = btnNext;
    this.closeButton = closeButton;
    this.icon = icon;
    this.stepper = stepper;
    this.table = table;
    this.title = title;
  }

  /**
   * Returns the LinearLayout so callers avoid casting the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsimReorderWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimReorderWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root itself; the parent supplies
    // only layout params, and any attaching is done below.
    View root = inflater.inflate(R.layout.esim_reorder_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimReorderWelcomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Because id is written before each find, a break leaves it on the first view not found; for
    // example, if only table is missing, the five earlier lookups pass, id becomes R.id.table and
    // title is never checked.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LoadableButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all seven views were found.
      return new EsimReorderWelcomeScreenBinding((LinearLayout) rootView, body, btnNext,
          closeButton, icon, stepper, table, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
