/*
 * Forwards a customer message to ChatService with the flag false.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle customer message
 */
internal fun addCustomerMessage(message: String) {
    ChatService.handleCustomerMessage(message, false)
}
