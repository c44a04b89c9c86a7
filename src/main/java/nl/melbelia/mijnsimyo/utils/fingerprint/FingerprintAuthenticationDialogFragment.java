package nl.melbelia.mijnsimyo.utils.fingerprint;

import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.databinding.FingerprintDialogContainerBinding;
import nl.melbelia.mijnsimyo.databinding.FingerprintDialogContentBinding;

/**
 * Asks for a fingerprint while it is shown. The listener hears onSuccess once a fingerprint is
 * recognized (the dialog then closes itself) and onFailure on an authentication error, when
 * fingerprints cannot be used, or when the user cancels; closing the dialog is then up to the
 * listener.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment implements FingerprintUiHelper.Callback {

    public static final String TAG = "FingerprintAuthenticationDialogFragment";

    public interface LoginWithFingerprintListener {
        void onSuccess();

        void onFailure();
    }

    private LoginWithFingerprintListener listener;
    private FingerprintUiHelper fingerprintUiHelper;

    public void setListener(LoginWithFingerprintListener listener) {
        this.listener = listener;
    }

    /**
     * The content (icon and status text) is put above the buttons of the container; the second
     * button is not used, only cancel.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FingerprintDialogContainerBinding containerBinding = FingerprintDialogContainerBinding.inflate(inflater, container, false);
        FingerprintDialogContentBinding contentBinding = FingerprintDialogContentBinding.inflate(inflater, containerBinding.getRoot(), false);
        containerBinding.getRoot().addView(contentBinding.getRoot(), 0);

        contentBinding.fingerprintStatus.setText(R.string.fingerprint_hint);
        containerBinding.secondDialogButton.setVisibility(View.GONE);
        containerBinding.cancelButton.setOnClickListener(view -> onError());

        // Without fingerprint support there is no FingerprintManager and no helper.
        FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        if (fingerprintManager != null) {
            fingerprintUiHelper = new FingerprintUiHelper(fingerprintManager,
                    contentBinding.fingerprintIcon, contentBinding.fingerprintStatus, this);
        }
        return containerBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fingerprintUiHelper != null && fingerprintUiHelper.isFingerprintAuthAvailable()) {
            fingerprintUiHelper.startListening(null);
        } else {
            onError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerprintUiHelper != null) {
            fingerprintUiHelper.stopListening();
        }
    }

    @Override
    public void onAuthenticated() {
        if (listener != null) {
            listener.onSuccess();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
