/*
 * Suspending call to the DAO's updateSmsConnections with null as its argument.
 */
package unnamed

import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao

suspend fun BankSmsDao.syncSmsConnections() {
    updateSmsConnections(null)
}
