package unnamed

import androidx.compose.ui.graphics.Color
import net.galrevo.booking.R
import net.galrevo.booking.entities.AccountType

/**
 * An account as the payment-type sheet lists it. Only CASH gets the money icon and cash colour.
 * Every other type, null included, gets the bank icon and colour.
 */
class AccountInfo(val name: String?, val balance: Long, accountType: AccountType?) {
    val iconRes: Int = if (accountType == AccountType.CASH) R.drawable.ic_money_dollar else R.drawable.ic_bank
    val color: Color =
        if (accountType == AccountType.CASH) ColorPalette.cashAccountColor else ColorPalette.bankAccountColor
}
