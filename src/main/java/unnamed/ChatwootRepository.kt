package unnamed

import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootSettings

interface ChatwootRepository {
    /** Connects the widget contact for settings, or for the stored session when settings is null. */
    suspend fun initialize(settings: ChatwootSettings?)
    fun getUnreadCount(): Flow<Int>
    /** The widget contact's auth token (cw_conversation), once known. */
    fun getConversationToken(): String?
    suspend fun fetchLocalHostConfig(): ChatwootConfig?
    suspend fun fetchRemoteHostConfig(): ChatwootConfig?
    fun markMessagesAsSeen()
    fun stop()
}
