/*
 * Passes the agent attachment's file id straight to ChatService.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

/**
 * handle agent attachment
 */
internal fun handleAgentAttachment(fileId: String) {
    ChatService.handleAgentAttachment(fileId)
}
