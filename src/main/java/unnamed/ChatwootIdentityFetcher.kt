/*
 * Builds a Chatwoot identity from values kept in shared preferences, keyed by the stored user
 * hash, with the identifier hash taken from remoteSource.
 */
package unnamed

import android.content.Context
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootUser
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootUserIdentity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class ChatwootIdentityFetcher(
    val context: Context,
    val remoteSource: HostConfigResolver,
) {
    suspend fun fetchUserIdentity(): ChatwootUserIdentity? {
        // No stored hash means no identity; a missing phone or name becomes an empty string.
        val userHash = SharedPreferencesSettingFile.getUserHash(context) ?: return null
        val phone = SharedPreferencesSettingFile.getphone(context) ?: ""
        val userName = SharedPreferencesSettingFile.getUserName(context) ?: ""

        val user = ChatwootUser(
            userName,
            "$userHash@example.com",
            phone,
            remoteSource()?.identifierHash)
        return ChatwootUserIdentity(userHash, user)
    }
}
