package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle agent message with the flag set
 */
internal fun handleAgentMessageFlagged(model: ChatService.AgentMessage) {
    // Differs from handleAgentMessage only in passing true.
    ChatService.handleAgentMessage(model, true)
}
