/*
 * Shows a confirmation screen with the phone number from the arguments filled into its text.
 * Cancel only dismisses the overlay; revoke hands the decline action to the inherited sendResult.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.ui.overlay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.LinksManagementFragment;

/**
 * Asks to confirm revoking a sent link request. The target fragment gets RESULT_OK with
 * ARGS_ACTION = ACTION_DATA_DECLINE when confirmed; cancelling only closes the overlay.
 */
public class RevokeLinkRequestOverlay extends LinkActionOverlay {

    /**
     * Argument key under which the caller puts the phone number shown in the text.
     */
    public static final String ARGS_USER_PHONE = "ARGS_USER_PHONE";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mam_revoke_link_request_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key both give an empty string, so "{PHONE}" is replaced
        // by nothing rather than by "null".
        String phone = getArguments() != null ? getArguments().getString(ARGS_USER_PHONE, "") : "";
        ((TextView) view.findViewById(R.id.text)).setText(getString(R.string.mam_revoke_request_text).replace("{PHONE}", phone));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Revoking reuses the decline action code of LinksManagementFragment instead of having its
        // own.
        view.findViewById(R.id.btn_revoke).setOnClickListener(v -> sendResult(LinksManagementFragment.ACTION_DATA_DECLINE));
    }
}
