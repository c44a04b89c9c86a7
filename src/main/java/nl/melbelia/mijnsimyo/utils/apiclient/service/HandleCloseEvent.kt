/*
 * Delegates the close event to ChatService with no further handling.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle CloseEvent
 */
internal fun handleCloseEvent() {
    ChatService.handleCloseEvent()
}
