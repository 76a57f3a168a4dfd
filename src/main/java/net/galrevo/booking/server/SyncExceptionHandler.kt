/*
 * A coroutine exception handler for sync work: it prints any uncaught throwable and sets the
 * manager's sync-state flow to failedSyncStatus, whatever state came before.
 */
package net.galrevo.booking.server

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

 class SyncExceptionHandler(
    private val manager: SyncManager
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        manager.syncStatesFlow.update {
            manager.failedSyncStatus
        }
    }
}
