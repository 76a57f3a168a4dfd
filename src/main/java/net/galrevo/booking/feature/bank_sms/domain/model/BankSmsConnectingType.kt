/*
 * Defines the kinds of record a bank SMS can be linked to. Each kind has one text value for the
 * network and uses its enum name for local storage.
 */
package net.galrevo.booking.feature.bank_sms.domain.model

enum class BankSmsConnectingType(val connectValue: String) {
    BILL("bill"),
    EXPENSE("expense");

    companion object {
        fun fromConnectValueOrNull(value: String): BankSmsConnectingType? {
            // Matching ignores case, so "Expense" maps to EXPENSE. Any other value gives null.
            return entries.firstOrNull { it.connectValue.equals(value, ignoreCase = true) }
        }

        fun fromNameOrNull(value: String): BankSmsConnectingType? {
            // Matching is exact and case-sensitive, so "bill" gives null here.
            return entries.firstOrNull { it.name == value }
        }
    }
}
