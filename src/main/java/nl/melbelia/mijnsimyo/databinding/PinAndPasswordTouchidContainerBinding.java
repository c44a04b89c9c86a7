/*
 * Wraps the pin_and_password_touchid_container layout in a binding with a field for each of nine
 * required views found under its LinearLayout root: a login button, separate PIN and password
 * containers, a CustomFontEditText named hidden, a password box, an image, a spacer, and a
 * checkbox inside its own container. The inflate overloads and direct bind calls all funnel into
 * bind, which finds each child by ID in alphabetical ID order. Only once all nine are found is the
 * object built, so callers can use any field without null checks.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextPasswordView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

public final class PinAndPasswordTouchidContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReliefButton btnLogin;

  /**
   * Looked up by ID below the root, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout containerPasswd;

  @NonNull
  public final LinearLayout containerPin;

  @NonNull
  public final CustomFontEditText hidden;

  @NonNull
  public final CustomFontTextPasswordView passwordBox;

  @NonNull
  public final ImageView pinAndPassTouchid;

  @NonNull
  public final Space pinAndPassTouchidSpace;

  /**
   * The checkbox and its container below are separate lookups, so both IDs must exist in the
   * layout.
   */
  @NonNull
  public final CheckBox stayLoggedCheckbox;

  @NonNull
  public final RelativeLayout stayLoggedContainer;

  private PinAndPasswordTouchidContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ReliefButton btnLogin, @NonNull LinearLayout containerPasswd,
      @NonNull LinearLayout containerPin, @NonNull CustomFontEditText hidden,
      @NonNull CustomFontTextPasswordView passwordBox, @NonNull ImageView pinAndPassTouchid,
      @NonNull Space pinAndPassTouchidSpace, @NonNull CheckBox stayLoggedCheckbox,
      @NonNull RelativeLayout stayLoggedContainer) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.containerPasswd = containerPasswd;
    this.containerPin = containerPin;
    this.hidden = hidden;
    this.passwordBox = passwordBox;
    this.pinAndPassTouchid = pinAndPassTouchid;
    this.pinAndPassTouchidSpace = pinAndPassTouchidSpace;
    this.stayLoggedCheckbox = stayLoggedCheckbox;
    this.stayLoggedContainer = stayLoggedContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinAndPasswordTouchidContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinAndPasswordTouchidContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true it is
    // added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.pin_and_password_touchid_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinAndPasswordTouchidContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block funnels every failed lookup to one exit, and id always holds the ID of the
    // lookup being tried.
    missingId: {
      id = R.id.btn_login;
      ReliefButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.container_passwd;
      LinearLayout containerPasswd = ViewBindings.findChildViewById(rootView, id);
      if (containerPasswd == null) {
        break missingId;
      }

      id = R.id.container_pin;
      LinearLayout containerPin = ViewBindings.findChildViewById(rootView, id);
      if (containerPin == null) {
        break missingId;
      }

      id = R.id.hidden;
      // The target class comes from the declared variable type, so a view with this ID but another
      // class throws ClassCastException instead of being reported as missing.
      CustomFontEditText hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      id = R.id.password_box;
      CustomFontTextPasswordView passwordBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordBox == null) {
        break missingId;
      }

      id = R.id.pin_and_pass_touchid;
      ImageView pinAndPassTouchid = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPassTouchid == null) {
        break missingId;
      }

      id = R.id.pin_and_pass_touchid_space;
      // android.widget.Space is looked up like any other view and is just as required; removing it
      // from the layout makes bind throw.
      Space pinAndPassTouchidSpace = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPassTouchidSpace == null) {
        break missingId;
      }

      id = R.id.stay_logged_checkbox;
      CheckBox stayLoggedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (stayLoggedCheckbox == null) {
        break missingId;
      }

      id = R.id.stay_logged_container;
      RelativeLayout stayLoggedContainer = ViewBindings.findChildViewById(rootView, id);
      if (stayLoggedContainer == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new PinAndPasswordTouchidContainerBinding((LinearLayout) rootView, btnLogin,
          containerPasswd, containerPin, hidden, passwordBox, pinAndPassTouchid,
          pinAndPassTouchidSpace, stayLoggedCheckbox, stayLoggedContainer);
    }
    // Reached only by a break; if container_pin and hidden were both absent, the message would
    // name container_pin as the first checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
