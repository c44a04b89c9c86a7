/*
 * Wraps the password_set_new layout: a LinearLayout root with a back image, a text bubble, an
 * action button, two password fields and an inner LinearLayout. An inflate overload or a direct
 * bind call produces the binding; bind finds each child by ID in a fixed order and builds the
 * object only once all of them are found. The first absent ID ends the search and becomes the text
 * of a NullPointerException.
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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PasswordSetNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView blueBubble;

  @NonNull
  public final ReliefButton btnPerform;

  @NonNull
  public final ImageView headerBackButton;

  /**
   * Outer root of the layout, identical to rootView.
   */
  @NonNull
  public final LinearLayout loginPageRoot;

  /**
   * An inner LinearLayout found by ID below the root, so it is a different view from
   * loginPageRoot.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final CustomFontTextPasswordView passwordBox;

  @NonNull
  public final CustomFontTextPasswordView passwordRepeatBox;

  private PasswordSetNewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView blueBubble, @NonNull ReliefButton btnPerform,
      @NonNull ImageView headerBackButton, @NonNull LinearLayout loginPageRoot,
      @NonNull LinearLayout mainView, @NonNull CustomFontTextPasswordView passwordBox,
      @NonNull CustomFontTextPasswordView passwordRepeatBox) {
    this.rootView = rootView;
    this.blueBubble = blueBubble;
    this.btnPerform = btnPerform;
    this.headerBackButton = headerBackButton;
    this.loginPageRoot = loginPageRoot;
    this.mainView = mainView;
    this.passwordBox = passwordBox;
    this.passwordRepeatBox = passwordRepeatBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters here; the root is added to it below only
    // when attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.password_set_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSetNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A labeled block gives one shared error exit: any null result breaks out with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.blue_bubble;
      CustomFontTextView blueBubble = ViewBindings.findChildViewById(rootView, id);
      if (blueBubble == null) {
        break missingId;
      }

      id = R.id.btn_perform;
      ReliefButton btnPerform = ViewBindings.findChildViewById(rootView, id);
      if (btnPerform == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      // The root is not searched for by ID; it is cast directly, so a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout loginPageRoot = (LinearLayout) rootView;

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.password_box;
      CustomFontTextPasswordView passwordBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordBox == null) {
        break missingId;
      }

      // If password_box and password_repeat_box are both absent, only password_box is reported,
      // since the search stops at the first missing view.
      id = R.id.password_repeat_box;
      CustomFontTextPasswordView passwordRepeatBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatBox == null) {
        break missingId;
      }

      return new PasswordSetNewBinding((LinearLayout) rootView, blueBubble, btnPerform,
          headerBackButton, loginPageRoot, mainView, passwordBox, passwordRepeatBox);
    }
    // Converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
