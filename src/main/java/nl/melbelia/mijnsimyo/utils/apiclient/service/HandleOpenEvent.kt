/*
 * Delegates the open event to ChatService with no further handling.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle OpenEvent
 */
internal fun handleOpenEvent() {
    ChatService.handleOpenEvent()
}
