package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle customer message with the flag set
 */
internal fun addCustomerMessageFlagged(message: String) {
    // Differs from addCustomerMessage only in passing true.
    ChatService.handleCustomerMessage(message, true)
}
