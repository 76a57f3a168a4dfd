/*
 * Keeps the owner, shared flag, opened stream and acquired lock across a suspension so tryLock can
 * continue. Resuming saves the result, flags labelBits and re-enters tryLock with null and this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.MultiProcessCoordinator
import java.io.FileInputStream
import java.nio.channels.FileLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of MultiProcessCoordinator.tryLock.
class FileLockAcquireContinuation(
    val coordinator: MultiProcessCoordinator,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: LockOwner? = null
    var shared: Boolean = false
    var inputStream: FileInputStream? = null
    var fileLock: FileLock? = null
    var labelBits = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks the re-entry as a resumption.
        labelBits = labelBits or Int.MIN_VALUE
        return coordinator.tryLock(null, this)
    }
}
