package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * The launcher's view model: tells whether the app was updated since the last start. Written from
 * its callers (SplashScreenActivity, the factory case 49, the flow body of SuspendActionLambda6
 * case 2).
 */
@HiltViewModel
class SubscriptionViewModelFactory @Inject constructor(
    @ApplicationContext val context: Context,
    private val apiRepository: ApiRepository,
    val preferences: SharedPreferences
) : ViewModel() {
    val TAG: String = "SubscriptionViewModelFactory"
    val syncEvent = "sync"
    val nextWorkEvent = "nextWork"

    /**
     * Emits one event. After an update (a stored version other than this one) the sync markers
     * are cleared and syncEvent is emitted; otherwise this version is stored and nextWorkEvent is
     * emitted. A first run (nothing stored) counts as unchanged.
     */
    fun pullSubscriptionsList(): Flow<String> = flow {
        val lastVersion: String = preferences.getString("version_name", "") ?: ""
        val versionChanged = "4.28.1" != lastVersion && lastVersion.isNotEmpty()
        if (versionChanged) {
            SharedPreferencesSettingFile.showSyncActivity(context)
            SharedPreferencesSettingFile.userShouldSeeRecentDialogChanges(context)
            SharedPreferencesSettingFile.setCurrentStyleLoginRegister(5)
            for (key in listOf("bill", "reminders", "book", "partner", "orders", "product", "records", "invoices",
                "bank_account", "bank_transaction", "cheques", "chequeBill")) {
                preferences.edit().putString(key + "_latest_v", null).apply()
            }
            SharedPreferencesSettingFile.updateLastBankSmsId("")
            emit(syncEvent)
        } else {
            preferences.edit().putString("version_name", "4.28.1").apply()
            emit(nextWorkEvent)
        }
    }
}
