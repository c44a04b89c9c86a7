package nl.melbelia.mijnsimyo.data

import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.view.PopUpDialog

/**
 * All fields are nullable; data-class equality also compares both actions.
 */
data class DialogDescriptor(
        val id: String?, val type: PopUpDialog.PopUpType,
        val title: String?, val body: String?,
        val okButton: String?, val cancelButton:String?,
        val okAction: Action?, val cancelAction: Action?,
        val analyticsScreenName: String?
)
