/*
 * Gives typed access to the eleven views of the esim_reorder_insert_code_screen layout. Both
 * inflate overloads end in bind. bind looks up each ID under the root in a fixed order and builds
 * an instance only after every lookup returned a view, so no public field is ever null. A missing
 * ID ends the lookup and is reported as a NullPointerException naming the resource. bind casts the
 * root to FrameLayout, so it accepts only a view of that type.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.BlueBubbleView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.DigitalInputView;
import nl.melbelia.mijnsimyo.view.common.LoadableButton;
import nl.melbelia.mijnsimyo.view.common.StepperView;
import nl.melbelia.mijnsimyo.view.core.TextLinkView;

public final class EsimReorderInsertCodeScreenBinding implements ViewBinding {
  /**
   * The layout's top view, private so that callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueBubbleView blueBubble;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final LoadableButton btnSend;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView counter;

  @NonNull
  public final DigitalInputView digitsComponent;

  @NonNull
  public final TextLinkView linkNoAccessToSms;

  @NonNull
  public final TextLinkView linkNoSms;

  /**
   * Declared as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so instances come only from bind after all eleven references have been checked.
   */
  private EsimReorderInsertCodeScreenBinding(@NonNull FrameLayout rootView,
      @NonNull BlueBubbleView blueBubble, @NonNull CustomFontTextView body,
      @NonNull LoadableButton btnSend, @NonNull ImageView closeButton,
      @NonNull CustomFontTextView counter, @NonNull DigitalInputView digitsComponent,
      @NonNull TextLinkView linkNoAccessToSms, @NonNull TextLinkView linkNoSms,
      @NonNull View overlay, @NonNull StepperView stepper, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.blueBubble = blueBubble;
    this.body = body;
    this.btnSend = btnSend;
    this.closeButton = closeButton;
    this.counter = counter;
    this.digitsComponent = digitsComponent;
    this.linkNoAccessToSms = linkNoAccessToSms;
    this.linkNoSms = linkNoSms;
    this.overlay = overlay;
    this.stepper = stepper;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params for the root from, and
   * the result is not attached anywhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static EsimReorderInsertCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsimReorderInsertCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it; attaching is done separately below, so bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.esim_reorder_insert_code_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsimReorderInsertCodeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id set to the first missing view
    // in this order; for example, with body absent, blue_bubble is found, id becomes R.id.body,
    // the block exits and btn_send is never tried.
    missingId: {
      id = R.id.blue_bubble;
      BlueBubbleView blueBubble = ViewBindings.findChildViewById(rootView, id);
      if (blueBubble == null) {
        break missingId;
      }

      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LoadableButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counter;
      CustomFontTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.digits_component;
      DigitalInputView digitsComponent = ViewBindings.findChildViewById(rootView, id);
      if (digitsComponent == null) {
        break missingId;
      }

      id = R.id.link_no_access_to_sms;
      TextLinkView linkNoAccessToSms = ViewBindings.findChildViewById(rootView, id);
      if (linkNoAccessToSms == null) {
        break missingId;
      }

      id = R.id.link_no_sms;
      TextLinkView linkNoSms = ViewBindings.findChildViewById(rootView, id);
      if (linkNoSms == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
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

      // Reached only if all lookups succeeded; the cast throws ClassCastException when the root is
      // not a FrameLayout.
      return new EsimReorderInsertCodeScreenBinding((FrameLayout) rootView, blueBubble, body,
          btnSend, closeButton, counter, digitsComponent, linkNoAccessToSms, linkNoSms, overlay,
          stepper, title);
    }
    // Resolves the numeric ID into its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
