package unnamed

import androidx.work.CoroutineWorker

/**
 * Dispatches to [getForegroundInfo] for the foreground-info variant, otherwise
 * runs [doWork].
 */
private suspend fun CoroutineWorker.runWorkerVariant(variant: Int): Any? =
    when (variant) {
        // Variant 0 alone yields foreground info; any other value runs doWork.
        0 -> getForegroundInfo()
        else -> doWork()
    }
