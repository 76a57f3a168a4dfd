package unnamed

import net.galrevo.booking.entities.AccountType
import org.bson.types.ObjectId

/**
 * A bank or cash account as the forms pick it: its id, name, balance in rials and type.
 */
data class BankAccountInfo(
    val id: ObjectId,
    val name: String?,
    val balance: Long,
    val accountType: AccountType
)
