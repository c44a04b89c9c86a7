/*
 * Connects the main screen layout, a LinearLayout root, to typed fields for an ImageView and a
 * ListView. Both inflate overloads pass the root to bind, which finds the two children in turn and
 * builds the instance only if both exist; otherwise it throws NullPointerException naming the
 * missing id.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class MgmMainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final ListView listView;

  private MgmMainScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerBackButton,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only contributes layout params; the addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.mgm_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmMainScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs a LinearLayout root.
      return new MgmMainScreenBinding((LinearLayout) rootView, headerBackButton, listView);
    }
    // If header_back_button is missing, list_view is never looked up, and the message names
    // header_back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
