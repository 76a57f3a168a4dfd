package net.galrevo.booking.entities

/**
 * A bank account's transactions under the page's filters: the count and sum of the deposits
 * (positive credits) and of the withdrawals (negative credits); null where none match.
 */
data class BankAccountSummary(
    val depositCount: Long?,
    val depositAmount: Long?,
    val withdrawCount: Long?,
    val withdrawAmount: Long?,
)
