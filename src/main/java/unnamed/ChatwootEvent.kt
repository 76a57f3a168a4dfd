package unnamed

/**
 * Cable events the app reacts to, by their Chatwoot event name.
 */
enum class ChatwootEvent(val value: String) {
    MESSAGE_CREATED("message.created");

    companion object {
        fun of(name: String?): ChatwootEvent? = entries.firstOrNull { it.value == name }
    }
}
