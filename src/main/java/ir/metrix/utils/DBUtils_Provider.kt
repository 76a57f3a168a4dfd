/*
 * Builds one DBUtils from the shared context on the first get() and returns that same object on
 * every later call.
 */
package ir.metrix.utils

import ir.metrix.di.Context_Provider
import ir.metrix.internal.utils.common.di.Provider

internal object DBUtils_Provider : Provider<DBUtils> {

    private var instance: DBUtils? = null

    override fun get(): DBUtils {
        if (instance == null) {
            instance = DBUtils(Context_Provider.get())
        }
        return instance!!
    }
}
