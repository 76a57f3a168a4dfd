/*
 * Invoking it suspends until every job in the array has finished.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

public class JoinAllContinuation(private val jobs: Array<out Job>) {
  public suspend operator fun invoke(): Unit = joinAll(*jobs)
}
