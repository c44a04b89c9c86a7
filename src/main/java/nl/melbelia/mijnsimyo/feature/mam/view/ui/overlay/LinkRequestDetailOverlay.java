/*
 * Inflates the request detail layout and fills its header and tips by replacing the {NAME} and
 * {PHONE} placeholders with values from the arguments. Accept and decline each pass their action
 * through the shared sendResult, which reports to the target fragment and then dismisses. "Later"
 * sends nothing.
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
 * Shows a link request from a parent. Accept and decline send RESULT_OK with ARGS_ACTION =
 * ACTION_DATA_ACCEPT or ACTION_DATA_DECLINE to the target fragment; "later" only closes the overlay.
 */
public class LinkRequestDetailOverlay extends LinkActionOverlay {

    /**
     * Argument keys read in onViewCreated. The caller puts both into the arguments bundle.
     */
    public static final String ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER";
    public static final String ARGS_USER_NAME = "ARGS_USER_NAME";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mam_request_detail_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String name = getArguments() != null ? getArguments().getString(ARGS_USER_NAME, "") : "";
        // As with the name, missing arguments or a missing key give an empty phone number, which
        // replaces the {PHONE} placeholder.
        String phone = getArguments() != null ? getArguments().getString(ARGS_PHONE_NUMBER, "") : "";
        ((TextView) view.findViewById(R.id.header)).setText(getString(R.string.mam_request_detail_title).replace("{NAME}", name));
        ((TextView) view.findViewById(R.id.tip_1)).setText(getString(R.string.mam_request_detail_tip_1).replace("{PHONE}", phone));
        ((TextView) view.findViewById(R.id.tip_2)).setText(getString(R.string.mam_request_detail_tip_2).replace("{NAME}", name));
        ((TextView) view.findViewById(R.id.tip_3)).setText(R.string.mam_request_detail_tip_3);
        ((TextView) view.findViewById(R.id.btn_later)).setText(R.string.mam_request_detail_later);
        // Both buttons call sendResult with their own action. Without a target fragment the choice
        // is dropped and the overlay just closes.
        view.findViewById(R.id.btn_accept).setOnClickListener(v -> sendResult(LinksManagementFragment.ACTION_DATA_ACCEPT));
        view.findViewById(R.id.btn_decline).setOnClickListener(v -> sendResult(LinksManagementFragment.ACTION_DATA_DECLINE));
        // Dismissing without a result leaves the request open for the target fragment.
        view.findViewById(R.id.btn_later).setOnClickListener(v -> dismiss());
    }
}
