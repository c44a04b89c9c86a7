/*
 * Describes a pop-up dialog: only its type is required, while id, texts, button actions and
 * analytics screen name default to null.
 */
package nl.melbelia.mijnsimyo.data

import nl.melbelia.mijnsimyo.data.events.Action
import nl.melbelia.mijnsimyo.view.PopUpDialog

data class DialogDescriptor(
        val id: String? = null, val type: PopUpDialog.PopUpType,
        val title: String? = null, val body: String? = null,
        val okButton: String? = null, val cancelButton:String? = null,
        val okAction: Action? = null, val cancelAction: Action? = null,
        val analyticsScreenName: String? = null
)
