package unnamed

import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType

class BankSmsSyncHelper(
    val repository: InvoiceDataSource
) {
    /**
     * Links the SMS to what was made from it (a bill or a record) and syncs the link. The
     * repository's result is returned unchanged.
     */
    suspend fun saveSmsConnection(smsId: String, connectingId: String, connectingType: BankSmsConnectingType) =
        repository.saveSmsConnectionAndSync(
            smsId = smsId,
            connectingId = connectingId,
            connectingType = connectingType
        )
}
