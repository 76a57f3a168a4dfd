/*
 * Holds a non-blank cheque version string as an inline value class, created only through of, which
 * throws on blank input, or parseOrNull, which returns null.
 */
package net.galrevo.booking.cheque.domain.model

@JvmInline
value class ChequeVersion private constructor(val value: String) {

    companion object {
        fun of(raw: String): ChequeVersion = ChequeVersion(validated(raw))
        fun parseOrNull(raw: String?): ChequeVersion? = raw?.takeIf { it.isNotBlank() }?.let { ChequeVersion(validated(it)) }

        private fun validated(value: String): String {
            require(value.isNotBlank()) { "Invalid ChequeVersion: $value" }
            return value
        }
    }
}
