/*
 * Base for screens that decide on each resume whether to reload data or redraw from what they
 * already hold, and that reload when the network status reports a retry request. Subclasses supply
 * the loading, staleness check, drawing and error steps.
 */
package nl.melbelia.mijnsimyo.controller.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import nl.melbelia.mijnsimyo.feature.network.NetworkStatus;

public abstract class BaseFragment extends Fragment implements AnalyticsTrackable {
    public enum ErrorType {
        NO_ERROR, EMPTY_STATE, DATA_ERROR, SESSION_EXPIRED, SESSION_CREATED, NO_PDF_VIEWER, CONTRACT_NEEDED, LOWCALL
    }

    protected boolean isInitialized;
    /**
     * One-shot flag: the next onResume loads data whatever the state, then clears it.
     */
    protected boolean forceNextLoadData = false;
    protected ErrorType errorType;

    @Override
    public String getAnalyticsScreenName() {
        // Null unless a subclass overrides it.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (forceNextLoadData) {
            loadData();
            forceNextLoadData = false;
        } else {
            // Redraws only when the screen is initialized and checkResponseDate returns false;
            // otherwise it loads, so a first resume with isInitialized false always loads.
            if (!checkResponseDate() && isInitialized) {
                initializeView();
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        NetworkStatus.INSTANCE.getStatus().observe(getViewLifecycleOwner(), status -> {
            if (status instanceof NetworkStatus.ConnectionStatus.RetryRequest) {
                // Reloads only while the fragment is attached, its activity is not finishing and
                // its view exists.
                if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                    loadData();
                }
            }
        });

    }

    public abstract void loadData();

    protected abstract boolean checkResponseDate();
    protected abstract void initializeView();
    protected abstract void showError();
}
