/*
 * Runs one of two DataStore reads, chosen by type. With 0 it reads with corruption handling and
 * pairs the result with the flag. Any other value reads the file or the default and wraps it with
 * a hash and a version.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.Pair

class VersionedReadContinuation<T>(
    private val store: DataStoreImpl<T>,
    private val key: Int,
    private val type: Int,
) {
    suspend operator fun invoke(suspend: Boolean): Any {
        return when (type) {
            0 -> readPair(suspend)
            else -> readVersioned(suspend)
        }
    }

    /**
     * A thrown read becomes a DataReadFailure that carries the version, so callers receive a value
     * instead of the exception.
     */
    private suspend fun readPair(suspend: Boolean): Pair<DataReadResult<T>, Boolean> {
        var result: DataReadResult<T> = try {
            store.readDataOrHandleCorruption(suspend)
        } catch (t: Throwable) {
            // The coordinator is asked for the version only when the flag is set
            val keyOne = if (suspend) store.coordinator.getVersion() else key
            DataReadFailure<T>(keyOne, t)
        }
        return Pair(result, suspend)
    }

    private suspend fun readVersioned(suspend: Boolean): VersionedData<T?> {
        val value = store.readDataFromFileOrDefault()
        // Without the flag, the key given at construction is used instead of asking the
        // coordinator.
        val keyl = if (suspend) store.coordinator.getVersion() else key
        // A null value hashes to 0.
        return VersionedData(value, value?.hashCode() ?: 0, keyl)
    }
}
