/*
 * Awaits getRemoteConnections and wraps its result in a ResultWrapper, returned as Any.
 */
package unnamed

import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl

suspend fun BankSmsRepositoryImpl.remoteConnectionsResult(): Any {
    return ResultWrapper(getRemoteConnections())
}
