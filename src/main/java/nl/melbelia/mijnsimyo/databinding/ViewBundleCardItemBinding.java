/*
 * Binds a bundle card item layout that is inflated into a caller-supplied parent rather than kept
 * under a root of its own. inflate adds the layout's content to the parent and then binds the
 * parent itself, so getRoot returns that parent. bind looks up ten children, from deal_label to
 * social_proof_label, and throws naming the first one not found. Only the parent-taking inflate
 * exists, and it always attaches.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomRadioView;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

@SuppressWarnings("all")
public final class ViewBundleCardItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate it is the parent
   * passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView dealLabel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomTextView nowLabel;

  @NonNull
  public final CustomTextView oldPriceLabel;

  @NonNull
  public final CustomTextView oldSizeLabel;

  @NonNull
  public final CustomTextView priceLabel;

  @NonNull
  public final CustomRadioView radioButton;

  @NonNull
  public final CustomTextView sizeLabel;

  @NonNull
  public final FrameLayout socialProofContainer;

  @NonNull
  public final CustomTextView socialProofLabel;

  /**
   * The root is stored without a cast, so bind accepts a root of any View type as long as the ten
   * children are found under it.
   */
  private ViewBundleCardItemBinding(@NonNull View rootView, @NonNull CustomTextView dealLabel,
      @NonNull LinearLayout header, @NonNull CustomTextView nowLabel,
      @NonNull CustomTextView oldPriceLabel, @NonNull CustomTextView oldSizeLabel,
      @NonNull CustomTextView priceLabel, @NonNull CustomRadioView radioButton,
      @NonNull CustomTextView sizeLabel, @NonNull FrameLayout socialProofContainer,
      @NonNull CustomTextView socialProofLabel) {
    this.rootView = rootView;
    this.dealLabel = dealLabel;
    this.header = header;
    this.nowLabel = nowLabel;
    this.oldPriceLabel = oldPriceLabel;
    this.oldSizeLabel = oldSizeLabel;
    this.priceLabel = priceLabel;
    this.radioButton = radioButton;
    this.sizeLabel = sizeLabel;
    this.socialProofContainer = socialProofContainer;
    this.socialProofLabel = socialProofLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBundleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; without a parent there is nothing
    // to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent and returns parent, so the
    // views must be looked up under parent.
    inflater.inflate(R.layout.view_bundle_card_item, parent);
    // Calling inflate twice on the same parent adds a second copy; each lookup then returns
    // whichever matching view the search reaches first.
    return bind(parent);
  }

  @NonNull
  public static ViewBundleCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Ten lookups in field order; the first null leaves id at that view, e.g. a missing
    // radio_button means deal_label through price_label were found and size_label onward were not
    // searched.
    missingId: {
      id = R.id.deal_label;
      CustomTextView dealLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealLabel == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.now_label;
      CustomTextView nowLabel = ViewBindings.findChildViewById(rootView, id);
      if (nowLabel == null) {
        break missingId;
      }

      id = R.id.old_price_label;
      CustomTextView oldPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceLabel == null) {
        break missingId;
      }

      id = R.id.old_size_label;
      CustomTextView oldSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (oldSizeLabel == null) {
        break missingId;
      }

      id = R.id.price_label;
      CustomTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.radio_button;
      CustomRadioView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.size_label;
      CustomTextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.social_proof_container;
      FrameLayout socialProofContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialProofContainer == null) {
        break missingId;
      }

      id = R.id.social_proof_label;
      CustomTextView socialProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialProofLabel == null) {
        break missingId;
      }

      return new ViewBundleCardItemBinding(rootView, dealLabel, header, nowLabel, oldPriceLabel,
          oldSizeLabel, priceLabel, radioButton, sizeLabel, socialProofContainer, socialProofLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
