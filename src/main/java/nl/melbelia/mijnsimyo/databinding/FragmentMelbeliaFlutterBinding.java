/*
 * Binds fragment_melbelia_flutter, a LinearLayout root with a title bar and a container for an
 * embedded fragment. inflate inflates the tree unattached, optionally adds it to a parent, and
 * then calls bind. bind finds the two children by id and either builds the binding or throws with
 * the resource name of the id it failed on.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.TitleBarView;

/**
 * Holds views of fragment_melbelia_flutter. Both fields must exist or bind throws.
 */
public final class FragmentMelbeliaFlutterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView embeddedFlutterFragment;

  @NonNull
  public final TitleBarView titleBar;

  private FragmentMelbeliaFlutterBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView embeddedFlutterFragment, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.embeddedFlutterFragment = embeddedFlutterFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelbeliaFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelbeliaFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the LinearLayout root. If attachment is
    // requested with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_melbelia_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelbeliaFlutterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The fragment container is checked first, so if both views are absent, the message names
      // embedded_flutter_fragment.
      id = R.id.embedded_flutter_fragment;
      FragmentContainerView embeddedFlutterFragment = ViewBindings.findChildViewById(rootView, id);
      if (embeddedFlutterFragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      return new FragmentMelbeliaFlutterBinding((LinearLayout) rootView, embeddedFlutterFragment,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
