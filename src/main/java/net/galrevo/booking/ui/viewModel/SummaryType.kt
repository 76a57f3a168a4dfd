package net.galrevo.booking.ui.viewModel

/**
 * Which SMS a partner's balance calls for, named by the partner's side as the SMS to the partner
 * words it (as the first commit's SMS preview does): above zero the partner is the creditor, below
 * zero the debtor, zero is settled.
 */
enum class SummaryType(val persianName: String) {
    SETTLED("تسویه"), CREDITOR("طلبکار"), DEBTOR("بدهکار");

    companion object {
        fun fromBalance(balance: Long): SummaryType = when {
            balance > 0 -> CREDITOR
            balance < 0 -> DEBTOR
            else -> SETTLED
        }
    }
}
