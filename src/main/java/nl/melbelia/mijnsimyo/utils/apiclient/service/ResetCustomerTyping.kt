package nl.melbelia.mijnsimyo.utils.apiclient.service

import kotlinx.coroutines.delay

/**
 * reset customer typing after 5 seconds, unless the typing counter changed in the meantime
 */
internal suspend fun resetCustomerTyping(currentTypingCounter: Int) {
    // Suspends 5000 ms without blocking the thread; if the calling coroutine is cancelled during
    // the wait, no reset happens.
    delay(5000)
    // Any change to the counter during the wait skips the reset, so an older call cannot clear
    // newer typing state.
    if (currentTypingCounter == ChatService.typingCounter) {
        ChatService.setCustomerTyping(false)
    }
}
