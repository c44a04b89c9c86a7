/*
 * Wraps the settings_email_content layout, a ScrollView root holding two editable email inputs and
 * a read-only field for the current email. inflate always inflates without attaching and then, if
 * asked, adds the root to the parent itself. Both inflate methods then call bind, which looks up
 * the three children by id and builds the instance, or throws naming the first id it cannot find.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class SettingsEmailContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontEditText settingsEmailNewEmail1;

  @NonNull
  public final CustomFontEditText settingsEmailNewEmail2;

  @NonNull
  public final CustomFontTextView settingsEmailOldEmail;

  private SettingsEmailContentBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontEditText settingsEmailNewEmail1,
      @NonNull CustomFontEditText settingsEmailNewEmail2,
      @NonNull CustomFontTextView settingsEmailOldEmail) {
    this.rootView = rootView;
    this.settingsEmailNewEmail1 = settingsEmailNewEmail1;
    this.settingsEmailNewEmail2 = settingsEmailNewEmail2;
    this.settingsEmailOldEmail = settingsEmailOldEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEmailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEmailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it. Attachment is left to the
    // addView call below, so the returned root is always the ScrollView itself.
    View root = inflater.inflate(R.layout.settings_email_content, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEmailContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing.
    // Only a full set of views reaches the return.
    missingId: {
      id = R.id.settings_email_new_email_1;
      CustomFontEditText settingsEmailNewEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailNewEmail1 == null) {
        break missingId;
      }

      id = R.id.settings_email_new_email_2;
      CustomFontEditText settingsEmailNewEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailNewEmail2 == null) {
        break missingId;
      }

      id = R.id.settings_email_old_email;
      CustomFontTextView settingsEmailOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailOldEmail == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new SettingsEmailContentBinding((ScrollView) rootView, settingsEmailNewEmail1,
          settingsEmailNewEmail2, settingsEmailOldEmail);
    }
    // If, for example, settings_email_new_email_2 is absent, id holds that id, and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
