/*
 * Maps stored integer codes to account kinds, falling back to BANK for any unknown code so lookups
 * never fail.
 */
package net.galrevo.booking.entities

enum class AccountType(
    val value: Int
) {
    CASH(2),
    OtherTypes(3),
    BANK(1);

    companion object {
        fun fromValue(value: Int): AccountType {
            return entries.find { it.value == value } ?: BANK
        }
    }
}
