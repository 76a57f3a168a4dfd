/*
 * Optional profile fields for a Chatwoot user; each is null when omitted.
 */
package net.galrevo.booking.feature.chatwoot.domain.model

data class ChatwootUser(
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val identifierHash: String? = null,
    val avatarUrl: String? = null
)
