/*
 * Shows one subscription bundle as a page. The caller sets the Bundle before the view is created,
 * and onCreateView fills size, unit and price from it and installs a two-layer fading background.
 * setSelected fades to the selected layer, setExternal fades back only after a selection, and
 * setBlocked or setNotAvailable dim the texts. Each of these later calls does nothing until
 * onCreateView has built the binding.
 */
package nl.melbelia.mijnsimyo.view.subscription;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.databinding.BundleElementBinding;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle;
import nl.melbelia.mijnsimyo.utils.Utils;

public class BundlePageFragment extends Fragment {

    private BundleElementBinding binding;

    /**
     * Held only in memory, because onSaveInstanceState stores nothing extra; after recreation it
     * is null and the texts stay as inflated.
     */
    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        // Not attached here because the fragment returns the root and the container attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.bundle_element, container, false);

        if (bundle != null) {
            binding.bundleElementUnit.setText(bundle.getUnit());
            binding.bundleElementSize.setText(String.valueOf(bundle.getSize()));

            // The generated empty bundle shows its display title in place of the number. A size at
            // or above UNLIMITED_CALL_BUNDLE_SIZE shows the title and clears the unit.
            if (bundle.getId().equals("EMPTY_BUNDLE_GENERATED")) {
                binding.bundleElementSize.setText(bundle.getDisplayTitle());
            } else if (bundle.getSize() >= Bundle.UNLIMITED_CALL_BUNDLE_SIZE) {
                binding.bundleElementSize.setText(bundle.getTitle());
                binding.bundleElementUnit.setText("");
            }

            // Price unit, a space, then the recurrent price in the app's amount format.
            binding.bundleElementPrice.setText(String.format("%s %s", bundle.getPriceUnit(), Utils.convertAmountToMelbeliaAmountFormat(bundle.getRecurrentPrice())));
        }

        // Layer 0 is the unselected look and layer 1 the selected one; a TransitionDrawable starts
        // out showing layer 0.
        Drawable drawables[] = new Drawable[2];
        drawables[0] = getResources().getDrawable(R.drawable.subscription_bundle_external);
        drawables[1] = getResources().getDrawable(R.drawable.subscription_bundle_selected);

        MoreInformationTransitionDrawable selectedTransition = new MoreInformationTransitionDrawable(drawables);
        binding.getRoot().setBackgroundDrawable(selectedTransition);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setSelected() {
        // The exact class check fails once setBlocked has swapped in a plain drawable, so a
        // blocked page can no longer be selected.
        if (binding != null && binding.getRoot().getBackground().getClass() == MoreInformationTransitionDrawable.class) {
            MoreInformationTransitionDrawable transition = (MoreInformationTransitionDrawable) binding.getRoot().getBackground();
            transition.startTransition(500);
        }
    }

    public void setExternal() {
        if (binding != null && binding.getRoot().getBackground().getClass() == MoreInformationTransitionDrawable.class) {
            MoreInformationTransitionDrawable transition = (MoreInformationTransitionDrawable) binding.getRoot().getBackground();

            // Reverses only after a startTransition, as tracked by currentElementIndex.
            if (transition.currentElementIndex == 1) {
                transition.reverseTransition(500);
            }
        }
    }

    /**
     * Replaces the fading background for good and dims all texts.
     */
    public void setBlocked() {
        if (binding != null) {
            binding.getRoot().setBackgroundDrawable(getResources().getDrawable(R.drawable.subscription_bundle_disabled));

            opacifyViews();
        }
    }

    private void opacifyViews() {
        if (binding != null) {
            // Dims the nu label to 0.6 and the other texts to 0.5.
            setNuDisabled();
            binding.bundleElementSize.setAlpha(.5f);
            binding.bundleElementPrice.setAlpha(.5f);
            binding.bundleElementUnit.setAlpha(.5f);
        }
    }

    /**
     * Dims the texts but keeps the fading background, so the page can still be selected.
     */
    public void setNotAvailable() {
        opacifyViews();
    }

    public void setNuVisibility(boolean visibility) {
        if (binding != null) {
            binding.nuLabel.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public void setNuDisabled() {
        if (binding != null) {
            binding.nuLabel.setAlpha(.6f);
        }
    }

    /**
     * Records the layer the last transition moved towards: 1 after startTransition, 0 after
     * reverseTransition. It is set when the fade starts, not when it ends.
     */
    private class MoreInformationTransitionDrawable extends TransitionDrawable {
        int currentElementIndex = 0;

        public MoreInformationTransitionDrawable(Drawable[] drawables) {
            super(drawables);
        }

        @Override
        public void startTransition(int durationMillis) {
            super.startTransition(durationMillis);
            currentElementIndex = 1;
        }

        @Override
        public void reverseTransition(int duration) {
            super.reverseTransition(duration);
            currentElementIndex = 0;
        }
    }
}
