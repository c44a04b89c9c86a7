/*
 * Drives one fingerprint scan through the platform FingerprintManager, mirrors its progress in an
 * icon and a text view, and tells a Callback the outcome. startListening registers this object as
 * the framework callback. Help, failure, error and success messages then arrive in the overridden
 * methods, which update the views and, for errors and success, call the Callback after a delay.
 * stopListening cancels the scan and marks the cancel as self-caused so the resulting error is not
 * reported. The static authenticateWithFingerPrint is a separate entry point that shows the dialog
 * fragment and forwards its result.
 */
package nl.melbelia.mijnsimyo.utils.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.utils.Utils;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * Sets both how long an error stays visible before the hint returns and the delay before
     * Callback.onError, so both happen about 1.6 seconds after an error.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    /**
     * Gives the user 1.3 seconds to see the success state before Callback.onAuthenticated runs.
     */
    private static final long SUCCESS_DELAY_MILLIS = 1300;

    FingerprintUiHelper(FingerprintManager fingerprintManager, ImageView icon, TextView errorTextView,
                        Callback callback) {
        mFingerprintManager = fingerprintManager;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mCallback = callback;
    }

    private final FingerprintManager mFingerprintManager;
    private final ImageView mIcon;
    private final TextView mErrorTextView;
    private final Callback mCallback;
    private CancellationSignal mCancellationSignal;

    /**
     * Set by stopListening and cleared by startListening, so onAuthenticationError can tell a
     * cancel we asked for from a real error.
     */
    private boolean mSelfCancelled;

    /**
     * Receives the outcome of the fingerprint authentication.
     */
    public interface Callback {

        /**
         * Called when the fingerprint is recognized.
         */
        void onAuthenticated();

        /**
         * Called when the authentication ends with an error.
         */
        void onError();
    }

    /**
     * Restores the hint colour, hint text and default icon; showError posts it so error text
     * clears itself.
     */
    private Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setTextColor(
                    mErrorTextView.getResources().getColor(R.color.hint_color, null));
            mErrorTextView.setText(
                    mErrorTextView.getResources().getString(R.string.fingerprint_hint));
            mIcon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    public boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Shows the dialog on the fragment manager of AppFacade.getCurrentActivity(). On failure it
     * calls onError, dismisses the dialog and calls Utils.ShowKeyboard, printing any exception
     * instead of throwing it.
     */
    public static void authenticateWithFingerPrint(Callback callback) {
        FingerprintAuthenticationDialogFragment fragment
                = new FingerprintAuthenticationDialogFragment();

        fragment.setListener(new FingerprintAuthenticationDialogFragment.LoginWithFingerprintListener() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onAuthenticated();
            }
            @Override
            public void onFailure() {
                try {
                    if (callback != null) callback.onError();
                    fragment.dismiss();
                    Utils.ShowKeyboard(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        fragment.show(AppFacade.getCurrentActivity().getFragmentManager(), FingerprintAuthenticationDialogFragment.TAG);
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {

        // Without detected hardware or an enrolled fingerprint nothing starts and no Callback
        // method is ever called.
        if (!isFingerprintAuthAvailable()) {
            return;
        }

        // A new signal each time, because a cancelled signal stays cancelled; stopListening needs
        // this reference to cancel.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;

        mFingerprintManager
                .authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
        mIcon.setImageResource(R.drawable.ic_fp_40px);
    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        // Cancelling through stopListening also ends in this callback, so the flag keeps that case
        // from showing an error or calling onError.
        if (!mSelfCancelled) {
            showError(errString);
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCallback.onError();
                }
            }, ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help and not-recognized messages only change the views; neither calls the Callback.
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError(mIcon.getResources().getString(
                R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Drops a pending reset so the hint cannot overwrite the success text.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mIcon.setImageResource(R.drawable.ic_fingerprint_success);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.success_color, null));
        mErrorTextView.setText(
                mErrorTextView.getResources().getString(R.string.fingerprint_success));
        mIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCallback.onAuthenticated();
            }
        }, SUCCESS_DELAY_MILLIS);
    }

    private void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.warning_color, null));
        // Removing before posting restarts the 1.6-second timer, so a second error shortly after
        // the first still stays visible for a full period.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }
}
