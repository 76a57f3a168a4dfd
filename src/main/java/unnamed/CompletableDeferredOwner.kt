package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Owns a CompletableDeferred object.
 *
 * @property completable the internal completable.
 */
class CompletableDeferredOwner : CompletableDeferredOwnerBase() {
    /**
     * Starts incomplete; anything awaiting it suspends until it is completed.
     */
    val completable = CompletableDeferred<Unit>()
}
