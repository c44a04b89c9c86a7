/*
 * Forwards an agent message model to ChatService with the flag false.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle agent message
 */
internal fun handleAgentMessage(model: ChatService.AgentMessage) {
    ChatService.handleAgentMessage(model, false)
}
