package unnamed

import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import org.bson.types.ObjectId

/**
 * The SMS columns of a bank SMS row. bankSmsType follows the sign of the linked bill or record
 * once the SMS is connected.
 */
data class ChequeDetails(
    val smsId: String,
    val smsAddress: String,
    val smsBody: String,
    val smsCreatedAtMillis: Long,
    val smsBank: String,
    val smsCredit: Long,
    val bankSmsType: BankSmsType,
    val smsCreatedAt: String,
    val smsConnectingId: ObjectId?,
    val bankSmsConnectingType: BankSmsConnectingType?,
)
