/*
 * Binds the info screen layout, exposing a header frame and a close image under a LinearLayout
 * root. inflate builds the view tree and hands it to bind. bind requires both children and throws
 * a NullPointerException naming the first missing id rather than returning a binding with gaps.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;

public final class MamInfoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout callUsHeader;

  @NonNull
  public final ImageView closeButton;

  private MamInfoScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout callUsHeader, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.callUsHeader = callUsHeader;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mam_info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamInfoScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The lookup order decides what is reported. When neither view exists, the break after
    // call_us_header fires first, so close_button is neither searched nor mentioned.
    missingId: {
      id = R.id.call_us_header;
      FrameLayout callUsHeader = ViewBindings.findChildViewById(rootView, id);
      if (callUsHeader == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass. A wrong root type therefore
      // shows up as a ClassCastException only when both children exist.
      return new MamInfoScreenBinding((LinearLayout) rootView, callUsHeader, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
