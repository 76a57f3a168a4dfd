/*
 * Resumes migration.shouldMigrate after a suspension: the outcome goes into result, the top bit of
 * stateFlags is set, and the call re-enters with this continuation.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesMigration

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SharedPreferencesMigrationContinuation(
    val migration: SharedPreferencesMigration<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var migrationRef: SharedPreferencesMigration<*>? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return migration.shouldMigrate(null, this)
    }
}
