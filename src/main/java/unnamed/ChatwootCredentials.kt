package unnamed

/**
 * The widget contact's tokens: authToken goes in the widget's X-Auth-Token header and URL,
 * pubsubToken subscribes to the contact's cable channel.
 */
data class ChatwootCredentials(
    val authToken: String,
    val pubsubToken: String
)
