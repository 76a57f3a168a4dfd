package unnamed

/**
 * What SmsParser reports while it reads the bank SMS (SmsBankParser.java is the compiled form of the
 * same interface).
 */
interface SmsBankParser {
    suspend fun getConnectedSms(): List<String>
    suspend fun onReadSms(readSmsCounter: Int, totalSms: Int)
    suspend fun onAvailableBanks(availableBanks: List<String>)
    suspend fun onTransformSms(address: String, counter: Int, total: Int)
    suspend fun onParsedSMS(smsList: List<BankSmsEntity>, exception: Exception?)

    /** A parsed batch with no error. */
    suspend fun parseSmsList(smsList: List<BankSmsEntity>) = onParsedSMS(smsList, null)
}
