package net.galrevo.booking.ui.viewModel

/**
 * Which SMS a partner's balance calls for. The balance is the sum of the partner's bill credits:
 * below zero the user is the creditor (the SMS asks for payment and carries the card), above zero
 * the user owes, zero is settled.
 */
enum class SummaryType(val persianName: String) {
    SETTLED("تسویه"), CREDITOR("طلبکار"), DEBTOR("بدهکار");

    companion object {
        fun fromBalance(balance: Long): SummaryType = when {
            balance < 0 -> CREDITOR
            balance > 0 -> DEBTOR
            else -> SETTLED
        }
    }
}
