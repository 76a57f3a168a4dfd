/*
 * Waits for balanceJob to finish; joining does not cancel the job.
 */
package unnamed

import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView

internal suspend fun RunningBalanceCustomView.awaitBalanceJob() {
    balanceJob.join()
}
