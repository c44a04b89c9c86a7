/*
 * Holds typed references to the views of the input_old_password layout so screen code can reach
 * them without its own lookups. Either inflate method builds the layout and hands the root to
 * bind. bind looks up each of the seven child views by id and throws as soon as one is absent.
 * Only a fully resolved set reaches the private constructor, so every public field is non-null
 * once an instance exists. The header back button, title, PIN input view and suggestion text are
 * exposed as public final fields.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.PinCodeInputView;

public final class InputOldPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final LinearLayout mainPasswordContainer;

  @NonNull
  public final PinCodeInputView pinAndPassCurrentPassword;

  @NonNull
  public final RelativeLayout pinPassWrapper;

  @NonNull
  public final RelativeLayout serviceMainHeader;

  @NonNull
  public final CustomFontTextView suggestionText;

  /**
   * Private, so bind is the only way in; it runs only after every lookup has returned a view.
   */
  private InputOldPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull CustomFontTextView headerTitle,
      @NonNull LinearLayout mainPasswordContainer, @NonNull PinCodeInputView pinAndPassCurrentPassword,
      @NonNull RelativeLayout pinPassWrapper, @NonNull RelativeLayout serviceMainHeader,
      @NonNull CustomFontTextView suggestionText) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerTitle = headerTitle;
    this.mainPasswordContainer = mainPasswordContainer;
    this.pinAndPassCurrentPassword = pinAndPassCurrentPassword;
    this.pinPassWrapper = pinPassWrapper;
    this.serviceMainHeader = serviceMainHeader;
    this.suggestionText = suggestionText;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_* attributes
   * against, so those attributes are ignored.
   */
  @NonNull
  public static InputOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; passing the parent still lets the inflater build matching
    // layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.input_old_password, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputOldPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is stored before each search so that a null result can leave the block with id still
    // naming the view that was not found. For example, if header_title is absent, id holds
    // R.id.header_title and the message ends with its resource name, such as
    // "<package>:id/header_title".
    missingId: {
      id = R.id.header_back_button;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // infers the return type from the variable.
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      CustomFontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.main_password_container;
      LinearLayout mainPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainPasswordContainer == null) {
        break missingId;
      }

      id = R.id.pin_and_pass_current_password;
      PinCodeInputView pinAndPassCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPassCurrentPassword == null) {
        break missingId;
      }

      id = R.id.pin_pass_wrapper;
      RelativeLayout pinPassWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pinPassWrapper == null) {
        break missingId;
      }

      id = R.id.service_main_header;
      RelativeLayout serviceMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMainHeader == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      CustomFontTextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // raises ClassCastException.
      return new InputOldPasswordBinding((LinearLayout) rootView, headerBackButton, headerTitle,
          mainPasswordContainer, pinAndPassCurrentPassword, pinPassWrapper, serviceMainHeader,
          suggestionText);
    }
    // This is reached only through a break, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
