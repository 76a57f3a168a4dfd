package unnamed

import net.galrevo.booking.entities.AccountType
import org.bson.types.ObjectId

/** The bank or cash account an invoice is paid through. */
data class SelectedPaymentMethod(val id: ObjectId, val name: String?, val accountType: AccountType)
