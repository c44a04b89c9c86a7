/*
 * Delegates the failure event to ChatService with no further handling.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle FailureEvent
 */
internal fun handleFailureEvent() {
    ChatService.handleFailureEvent()
}
