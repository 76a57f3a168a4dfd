/*
 * Holds fixed debug and stage flags, plus an IO dispatcher whose handler passes uncaught coroutine
 * exceptions to captureBySentry.
 */
package net.galrevo.booking.utilModule.general

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

object DevelopMentUtils {
    @JvmStatic
    fun isDebug() = false
    fun isStage() = false

    val exceptionHandler = CoroutineExceptionHandler { _, ex ->
        ex.captureBySentry()
    }
    val IODispatcher = Dispatchers.IO + exceptionHandler
}
