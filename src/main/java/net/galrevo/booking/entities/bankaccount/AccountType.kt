/*
 * Maps integer codes to account types; fromValue falls back to BANK for any unrecognised code.
 */
package net.galrevo.booking.entities.bankaccount

enum class AccountType(val value: Int) {
    CASH(2),
    OtherTypes(3),
    BANK(1);

    companion object {
        fun fromValue(value: Int): AccountType =
            entries.find {
                it.value == value
            } ?: BANK
    }
}
