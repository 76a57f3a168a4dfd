/*
 * Persists session credentials (an access token, its lifetime as a Long and a refresh token) in a
 * preferences DataStore named "session" that runs its work on the IO dispatcher. Each save or
 * clear suspends inside an atomic edit of that store. Each getter maps the store's data Flow to
 * one key, so readers see later saves without polling.
 */
package net.galrevo.booking.RoomDatabases

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SessionManager @Inject constructor(@ApplicationContext private val context: Context){
    private val TAG = SessionManager::class.java.simpleName

    /**
     * The SupervisorJob keeps one failed store job from cancelling the scope's other work.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "session",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    val accessTokenPreferences= stringPreferencesKey("token")
    val tokenTTLPreferences= longPreferencesKey("accessTokenTTL")
    val refreshTokenPreferences= stringPreferencesKey("accessToken")

    fun clearSession() {

    }


    suspend fun saveAccessToken(token : String) {

        // edit runs as one atomic read-modify-write and returns once the change is written.
        context.dataStore.edit { settings ->
            settings[accessTokenPreferences] = token
        }
    }
    suspend fun saveAccessTokenTTL(tokenTTL : Long) {
        context.dataStore.edit { settings ->
            settings[tokenTTLPreferences] = tokenTTL
        }
    }
    suspend fun saveRefreshToken(token : String) {
        context.dataStore.edit { settings ->
            settings[refreshTokenPreferences] = token
        }
    }
    /** Removes every stored value (tokens and their lifetime). */
    suspend fun clearVal() {
        context.dataStore.edit { settings ->
            settings.clear()
        }
    }
    /**
     * Only the access token key is removed; the TTL and the refresh token stay.
     */
    suspend fun clearAccessToken()  {
        context.dataStore.edit {settings ->
            settings.remove(accessTokenPreferences)
        }
    }
    fun getAccessToken():Flow<String?>
    {
        // Emits null while the key is absent, e.g. before the first save or after
        // clearAccessToken, and emits again on every change to the store, including changes to
        // other keys.
        return context.dataStore.data
            .map { preferences ->
                preferences[accessTokenPreferences]
            }

    }
    fun getAccessTokenTTL():Flow<Long?>
    {
        return context.dataStore.data
            .map { preferences ->
                preferences[tokenTTLPreferences]
            }

    }

    /**
     * Reads the key written by saveRefreshToken.
     */
    fun getRefreshToken():Flow<String?>
    {
        return context.dataStore.data
            .map { preferences ->
                preferences[refreshTokenPreferences]
            }

    }

}
