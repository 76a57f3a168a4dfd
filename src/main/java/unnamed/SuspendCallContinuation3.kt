/*
 * Holds a reminder repository and, when resumed, suspends on deleting with null.
 */
package unnamed

class SuspendCallContinuation3(private val owner: ReminderRepository) {
    suspend fun invokeSuspend(result: Any) = owner.deleteReminder(null)
}
