package unnamed

import androidx.datastore.core.DataStoreImpl

/**
 * Each call passes false to readDataAndUpdateCache and returns its result.
 */
internal class DataStoreReadContinuation(val dataStoreImpl: DataStoreImpl<*>) {

    // Resumes the cache read of the data store.
    suspend fun invoke() = dataStoreImpl.readDataAndUpdateCache(false)
}
