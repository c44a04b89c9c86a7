/*
 * Relays the agent typing state unchanged to ChatService.handleAgentTypingChange.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle agent typing
 */
internal fun handleAgentTyping(typing: Boolean) {
    ChatService.handleAgentTypingChange(typing)
}
