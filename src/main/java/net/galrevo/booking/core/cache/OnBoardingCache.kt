/*
 * Stores whether each onboarding tooltip has been shown, plus a report click counter, in a
 * Preferences DataStore, and exposes them as flows. Reads map every emission of dataStore.data, so
 * any write made through updateData is followed by fresh values, and any missing key reads as
 * false or 0. Each write copies the current preferences, changes one key and returns the stored
 * snapshot.
 */
package net.galrevo.booking.core.cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.galrevo.booking.core.cache.reportClickCount as reportClickCountKey
import unnamed.ToolTipDomain

/** The onboarding store's keys: one flag per tooltip already shown, and the report click count. */
val sharedPartner = booleanPreferencesKey("sharedPartner")
val bookSelector = booleanPreferencesKey("bookSelector")
val bankSms = booleanPreferencesKey("bankSms")
val profit = booleanPreferencesKey("profit")
val catalog = booleanPreferencesKey("catalog")
val createBankAccount = booleanPreferencesKey("createBankAccount")
val invoiceSetting = booleanPreferencesKey("invoiceSetting")
val reportClickCount = intPreferencesKey("reportClickCount")

class OnBoardingCache(
    private val dataStore: DataStore<Preferences>,
) {

    // Emits again after any change to the store, so collectors see a tooltip flag flip as soon as
    // its setter finishes; on a fresh store every flag is false and the count is 0.
    fun tooltipStateFlow(): Flow<ToolTipDomain> = dataStore.data.map { preferences ->
        // ToolTipDomain is a Java class, so its arguments go by position, in its constructor's
        // order.
        ToolTipDomain(
            preferences[sharedPartner] ?: false,
            preferences[bookSelector] ?: false,
            preferences[bankSms] ?: false,
            preferences[profit] ?: false,
            preferences[catalog] ?: false,
            preferences[createBankAccount] ?: false,
            preferences[invoiceSetting] ?: false,
            preferences[reportClickCountKey] ?: 0
        )
    }
    val reportClickCount: Flow<Int>
        get() = dataStore.data.map { it[reportClickCountKey] ?: 0 }

    // The read and the write happen inside one updateData transform, so two concurrent calls are
    // applied one after the other and neither increment is lost; for example a stored 2 becomes 3,
    // and a missing key becomes 1.
    suspend fun incrementReportClickCount(): Preferences =
        dataStore.updateData { currentPreferences ->
            val currentCount = currentPreferences[reportClickCountKey] ?: 0
            // Copying keeps every other key in the store; the transform's returned preferences
            // replace the whole stored set.
            currentPreferences.toMutablePreferences().apply {
                this[reportClickCountKey] = currentCount + 1
            }
        }

    // Passing false stores an explicit false rather than removing the key, which tooltipStateFlow
    // reads the same as a missing key.
    suspend fun setSharedPartnerTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply {
                this[sharedPartner] =
                    value
            }
        }

    suspend fun setBookSelectorTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply {
                this[bookSelector] =
                    value
            }
        }

    suspend fun setBankSmsTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply { this[bankSms] = value }
        }

    suspend fun setProfitTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply { this[profit] = value }
        }

    suspend fun setCatalogTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply { this[catalog] = value }
        }

    suspend fun setCreateBankAccountTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply { this[createBankAccount] = value }
        }

    suspend fun setInvoiceSettingTooltip(value: Boolean): Preferences =
        dataStore.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply { this[invoiceSetting] = value }
        }
}
