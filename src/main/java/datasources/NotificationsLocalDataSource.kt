package datasources

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import model.NotifWithPartner
import net.galrevo.booking.entities.Notif
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.PartnerDao

/**
 * The stored notifications: the list as the app's Gson writes it, kept in the settings preferences
 * (the database has no table for them) so that logging out clears it with the rest of the session,
 * each joined with its partner from Room when read.
 */
class NotificationsLocalDataSource @Inject constructor(
    context: Context,
    private val partnerDao: PartnerDao,
) {
    private val prefs: SharedPreferences = SharedPreferencesSettingFile.getSharedPreferencesSetting(context)
    private val gson = ApiGenerator.objectIdAndTransactionTypeConverter

    /** The stored list, read again each time it changes. */
    val notifications: Flow<List<NotifWithPartner>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == KEY) trySend(Unit) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(Unit)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { stored().map { NotifWithPartner(it, it.connectingID?.let { id -> partnerDao.getPartner(id) }) } }

    /** Adds the fetched notifications, replacing a stored one of the same id. */
    fun saveNotifications(notifs: List<Notif>) {
        val byId = stored().associateByTo(LinkedHashMap()) { it.id }
        notifs.forEach { byId[it.id] = it }
        prefs.edit().putString(KEY, gson.toJson(byId.values.toList())).apply()
    }

    fun insertNotification(notifs: List<Notif>) = saveNotifications(notifs)

    private fun stored(): List<Notif> =
        prefs.getString(KEY, null)?.let { gson.fromJson<List<Notif>>(it, object : TypeToken<List<Notif>>() {}.type) }.orEmpty()

    private companion object {
        const val KEY = "notifications"
    }
}
