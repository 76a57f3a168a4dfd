/*
 * Pairs a required identifier with the Chatwoot user profile it describes.
 */
package net.galrevo.booking.feature.chatwoot.domain.model

data class ChatwootUserIdentity(
    val identifier: String,
    val user: ChatwootUser
)
