/*
 * Inflates the remove confirmation layout and puts the user name from the arguments into its
 * header template. The remove button goes through the shared sendResult, which reports to the
 * target fragment and then dismisses. Cancel only dismisses.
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
 * Asks to confirm removing an accepted link. The target fragment gets RESULT_OK with
 * ARGS_ACTION = ACTION_DATA_REMOVE when confirmed; cancelling only closes the overlay.
 */
public class LinkRemoveOverlay extends LinkActionOverlay {

    /**
     * Argument key for the name placed into the header.
     */
    public static final String ARGS_USER_NAME = "ARGS_USER_NAME";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mam_link_remove_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key give an empty name, so the {NAME} placeholder is
        // replaced with nothing rather than left in the text.
        String name = getArguments() != null ? getArguments().getString(ARGS_USER_NAME, "") : "";
        ((TextView) view.findViewById(R.id.header)).setText(getString(R.string.mam_link_remove_title).replace("{NAME}", name));
        ((TextView) view.findViewById(R.id.tip_1)).setText(R.string.mam_link_remove_tip_1);
        ((TextView) view.findViewById(R.id.tip_2)).setText(R.string.mam_link_remove_tip_2);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // sendResult calls the target fragment's onActivityResult and then dismisses. Without a
        // target fragment it only dismisses.
        view.findViewById(R.id.btn_remove).setOnClickListener(v -> sendResult(LinksManagementFragment.ACTION_DATA_REMOVE));
    }
}
