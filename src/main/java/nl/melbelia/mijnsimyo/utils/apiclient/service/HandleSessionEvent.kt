package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle session event message
 */
internal fun handleSessionEvent(event: String) {
    // The event string is passed through as received, with no parsing or checks here.
    ChatService.handleSessionEvent(event)
}
