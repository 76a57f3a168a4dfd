package unnamed

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * The version up to which income/expense categories have been cloned from the server.
 */
class CloneCategoriesStore {
    var latestVersion: String
        get() = SharedPreferencesSettingFile.latestVersionForIncomeExpenseCategories ?: "0"
        set(value) {
            SharedPreferencesSettingFile.latestVersionForIncomeExpenseCategories = value
        }
}
