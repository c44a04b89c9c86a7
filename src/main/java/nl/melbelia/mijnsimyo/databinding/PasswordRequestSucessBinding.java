/*
 * Wraps the password_request_sucess layout, whose root is a LinearLayout, holding a title, body,
 * bottom text and footer as custom-font texts plus a retry button and a back image. Callers reach
 * bind through either inflate overload or call it on their own root view. Every field is resolved
 * once in bind, and the object afterwards only returns those stored references.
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

public final class PasswordRequestSucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView body;

  @NonNull
  public final CustomFontTextView bottomText;

  @NonNull
  public final ReliefButton btnAgain;

  @NonNull
  public final CustomFontTextView footer;

  @NonNull
  public final ImageView headerBackButton;

  /**
   * Holds the root itself, the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout loginPageRoot;

  @NonNull
  public final CustomFontTextView title;

  private PasswordRequestSucessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView body, @NonNull CustomFontTextView bottomText,
      @NonNull ReliefButton btnAgain, @NonNull CustomFontTextView footer,
      @NonNull ImageView headerBackButton, @NonNull LinearLayout loginPageRoot,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.bottomText = bottomText;
    this.btnAgain = btnAgain;
    this.footer = footer;
    this.headerBackButton = headerBackButton;
    this.loginPageRoot = loginPageRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRequestSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRequestSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent size the layout while the root stays this layout's
    // view; when attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.password_request_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRequestSucessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the error always names the
    // first missing view in that order, e.g. bottom_text before footer.
    missingId: {
      id = R.id.body;
      CustomFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      CustomFontTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.btn_again;
      // The target type comes from the variable, so a view with this ID but a different class
      // fails with ClassCastException rather than returning null.
      ReliefButton btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.footer;
      CustomFontTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      // No lookup and no update to id here, because the root view itself plays this role.
      LinearLayout loginPageRoot = (LinearLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PasswordRequestSucessBinding((LinearLayout) rootView, body, bottomText, btnAgain,
          footer, headerBackButton, loginPageRoot, title);
    }
    // Only the break path gets here; id still holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
