/*
 * Three suspending DataStoreImpl steps: a first read that stores the data and version, an update
 * that reads, transforms and writes only changed data, and a file write that serializes the data
 * and syncs it before closing. The update depends on the snapshot's stored hash to catch in-place
 * mutation.
 */
package unnamed

import java.util.Objects
import androidx.datastore.core.DataStoreImpl
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class DataStoreReadWriteContinuation {
    suspend fun invokeSuspend(dataStoreImpl: DataStoreImpl<Any>, result: Ref.ObjectRef<Any>, state: IntBox2) {
        try {
            // If reading throws ReadDataException, the version instead comes from writing
            // result.element back.
            result.element = dataStoreImpl.readDataFromFileOrDefault()
            state.value = dataStoreImpl.coordinator.getVersion()
        } catch (e: ReadDataException) {
            // Reading failed: write the current value back and keep the resulting version
            state.value = dataStoreImpl.writeData(result.element, true)
        }
    }
    /**
     * Runs the transform in the given context on a snapshot read with corruption handling, then
     * rechecks the old value's hash so that an in-place change is reported, not written.
     */
    suspend fun invokeSuspend(dataStoreImpl: DataStoreImpl<Any>, function2: suspend (Any) -> Any?, coroutineContext: CoroutineContext): Any? {
        val currentData = dataStoreImpl.readDataOrHandleCorruption(true) as DataSnapshot
        val newData = withContext(coroutineContext) {
            function2(currentData.value)
        }

        if ((currentData.value?.hashCode() ?: 0) != currentData.valueHash) return GalleryFragment.throwIllegalStateMessage("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")

        // An equal result returns without writing, so a no-op transform causes no file write.
        return if (Objects.equals(currentData.value, newData)) {
            newData
        } else {
            dataStoreImpl.writeData(newData, true)
            newData
        }
    }

    suspend fun invokeSuspend(fileScope: FileScope<Any>, data: Any) {
        val fileOutputStream = FileOutputStream(fileScope.file)
        var throwable: Throwable? = null
        try {
            fileScope.serializer.writeTo(data, OutputStreamAdapter(fileOutputStream))
            // Syncing the descriptor forces the bytes to the device before the stream is closed.
            fileOutputStream.fd.sync()
        } catch (e: Throwable) {
            throwable = e
            throw e
        } finally {
            BackpressureHelper.closeFinally(fileOutputStream, throwable)
        }
    }
}
