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
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public final class OverviewCostsFixMeBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fixMeBarBgr;

  @NonNull
  public final FrameLayout fixMeBarContainer;

  @NonNull
  public final ImageView fixMeBarIcon;

  @NonNull
  public final CustomFontTextView fixMeBarText;

  private OverviewCostsFixMeBarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fixMeBarBgr, @NonNull FrameLayout fixMeBarContainer,
      @NonNull ImageView fixMeBarIcon, @NonNull CustomFontTextView fixMeBarText) {
    this.rootView = rootView;
    this.fixMeBarBgr = fixMeBarBgr;
    this.fixMeBarContainer = fixMeBarContainer;
    this.fixMeBarIcon = fixMeBarIcon;
    this.fixMeBarText = fixMeBarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCostsFixMeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCostsFixMeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply layout parameters while attachment stays under
    // this method's control, so bind always gets the bar's own root.
    View root = inflater.inflate(R.layout.overview_costs_fix_me_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCostsFixMeBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // On a missing view, control leaves this block with id still set to that view's id. For
    // example, a bar lacking fix_me_bar_icon is reported by that name after fix_me_bar_bgr has
    // already passed.
    missingId: {
      id = R.id.fix_me_bar_bgr;
      LinearLayout fixMeBarBgr = ViewBindings.findChildViewById(rootView, id);
      if (fixMeBarBgr == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than searched for. The
      // child-only lookup used for the other fields skips the view it starts from and would never
      // match the root.
      FrameLayout fixMeBarContainer = (FrameLayout) rootView;

      id = R.id.fix_me_bar_icon;
      ImageView fixMeBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (fixMeBarIcon == null) {
        break missingId;
      }

      id = R.id.fix_me_bar_text;
      CustomFontTextView fixMeBarText = ViewBindings.findChildViewById(rootView, id);
      if (fixMeBarText == null) {
        break missingId;
      }

      return new OverviewCostsFixMeBarBinding((FrameLayout) rootView, fixMeBarBgr,
          fixMeBarContainer, fixMeBarIcon, fixMeBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
