package unnamed

import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType

class BankSmsSyncHelper(
    val repository: InvoiceDataSource
) {
    /**
     * Arguments are passed by name, so bankAccountId goes to appBankAccountId. The repository's
     * result is returned unchanged.
     */
    suspend fun saveSmsConnection(bankAccountId: String, senderName: String, connectingType: BankSmsConnectingType) =
        repository.saveSmsConnectionAndSync_BWLJW6A(
            appBankAccountId = bankAccountId,
            senderName = senderName,
            connectingType = connectingType
        )
}
