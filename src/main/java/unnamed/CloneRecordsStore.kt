package unnamed

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * The version up to which income/expense records have been cloned from the server.
 */
class CloneRecordsStore {
    var latestVersion: String
        get() = SharedPreferencesSettingFile.latestVersionForIncomeExpenseRecords ?: "0"
        set(value) {
            SharedPreferencesSettingFile.latestVersionForIncomeExpenseRecords = value
        }
}
