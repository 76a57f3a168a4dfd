/*
 * Copies the fields of a DebugCoroutineInfoImpl into read-only properties once, at construction,
 * and takes the context from the caller. Later changes to impl are not reflected here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlin.coroutines.CoroutineContext

internal class CoroutineDebugInfo(
    impl: DebugCoroutineInfoImpl,
    val context: CoroutineContext?
) {
    init {
        // Read but not kept.
        impl.creationStackBottom
    }

    val sequenceNumber = impl.sequenceNumber

    val creationStackTrace = impl.creationStackTrace

    val state = impl.state

    val lastObservedThread = impl.lastObservedThread

    val lastObservedFrame = impl.lastObservedFrame

    /**
     * The stack trace is computed by a call at construction time, so it shows the frames observed
     * at that moment.
     */
    val lastObservedStackTrace = impl.lastObservedStackTrace()
}
