package unnamed

/**
 * In-memory state of the widget contact for this process: when the contact last read the
 * conversation (seconds, as Chatwoot sends created_at).
 */
class ChatwootUserStore {
    var contactLastSeenAt: Long = 0L
}
