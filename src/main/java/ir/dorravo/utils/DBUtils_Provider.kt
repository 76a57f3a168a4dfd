package ir.dorravo.utils

import ir.dorravo.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object DBUtils_Provider : Provider<DBUtils> {

    private var instance: DBUtils? = null

    override fun get(): DBUtils {
        if (instance == null) {
            instance = DBUtils(Context_Provider.get())
        }
        return instance!!
    }
}
