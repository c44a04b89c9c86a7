/*
 * Passes the ending message text unchanged to ChatService.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle ending message
 */
internal fun handleEndingMessage(message: String) {
    ChatService.handleEndingMessage(message)
}
