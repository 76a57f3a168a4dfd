package net.galrevo.booking.cheque.domain.model

/**
 * Direction of a cheque. [fromValue] falls back to [PAID] for unknown values.
 */
enum class ChequeType(val value: String) {
    PAID("paid"),
    RECEIVE("receive");

    companion object {
        /**
         * The match is exact and case-sensitive, so "RECEIVE" in upper case falls back to PAID.
         */
        fun fromValue(value: String): ChequeType = entries.firstOrNull { it.value == value } ?: PAID
    }
}
