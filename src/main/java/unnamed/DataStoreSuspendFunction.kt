package unnamed

import androidx.datastore.core.DataStoreImpl

// dispatchId 0: completion callback of a DataStoreImpl collector; otherwise reads data in a read scope.
class DataStoreSuspendFunction(
    val dispatchId: Int,
    var target: Any?
) {
    constructor(impl: DataStoreImpl<*>) : this(0, impl)

    /**
     * With dispatchId 0 both arguments are ignored. Otherwise first must be a StorageReadScope,
     * and second is unused.
     */
    suspend operator fun invoke(first: Any?, second: Any?): Any? =
        when (dispatchId) {
            0 -> {
                (target as DataStoreImpl<*>).decrementCollector()
                Unit
            }
            else -> (first as StorageReadScope).readData()
        }
}
