package net.galrevo.booking.compose.components

/** Which content FiltersBottomSheet shows: the bank accounts' sorts or the bank transactions' sorts and filters. */
enum class SheetKind {
    BANK_ACCOUNTS_SORT,
    BANK_TRANSACTION_SORT_FILTER,
}
