/*
 * Holds Chatwoot widget configuration; omitted fields fall back to the defaults, and the user
 * identity is optional.
 */
package net.galrevo.booking.feature.chatwoot.domain.model

data class ChatwootSettings(
    val baseUrl: String = "",
    val websiteToken: String = "",
    val type: String = "standard",
    val locale: String = "fa",
    val enableEndConversation: Boolean = false,
    val hideMessageBubble: Boolean = false,
    val user: ChatwootUserIdentity? = null
)
