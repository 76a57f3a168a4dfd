/*
 * Runs as a WorkManager coroutine worker on Dispatchers.Default, carrying an exception handler
 * that prints stack traces only in debug builds.
 */
package net.galrevo.booking.utilModule.vo

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import net.galrevo.booking.utilModule.general.DevelopMentUtils

class SyncWorker(val context: Context, val params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Extending AbstractCoroutineContextElement keyed by CoroutineExceptionHandler lets it be
     * added to a context with +.
     */
    val handler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (DevelopMentUtils.isDebug()) exception.printStackTrace()
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.Default + handler) {

        // A normal return maps to Result.success() and any thrown exception to Result.failure().
        runCatching {
        }
            .fold(onSuccess = {
                Result.success()
            }, onFailure = {
                Result.failure()
            })
    }
}
