package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import org.bson.types.ObjectId

/**
 * A bank SMS read from the phone (table SmsItem). smsConnectingId names the bill or income/expense
 * record the SMS was connected to, smsConnectingType which of the two.
 */
@Entity(tableName = "SmsItem")
data class BankSmsEntity(
    @PrimaryKey val smsId: String,
    val smsAddress: String,
    val smsBody: String,
    val smsCreatedAtMillis: Long,
    val smsBank: String,
    val smsCredit: Long,
    val smsType: BankSmsType,
    val smsCreatedAt: String,
    val smsConnectingId: ObjectId? = null,
    val smsConnectingType: BankSmsConnectingType? = null,
)
