/*
 * Carries a dialog's title, body and button labels, each nullable.
 */
package nl.melbelia.mijnsimyo.data

data class PopupDialogDescriptor(val title: String?, val body: String?, val okButton: String?, val cancelButton: String?)
