/*
 * Wraps a non-blank cheque identifier; the private constructor forces creation through the
 * companion's validated factories.
 */
package net.galrevo.booking.cheque.domain.model

@JvmInline
value class ChequeId private constructor(val value: String) {

    companion object {
        fun of(raw: String): ChequeId = ChequeId(validated(raw))
        /**
         * Null or blank input gives null here, whereas of throws IllegalArgumentException.
         */
        fun parseOrNull(raw: String?): ChequeId? = raw?.takeIf { it.isNotBlank() }?.let { ChequeId(validated(it)) }

        private fun validated(value: String): String {
            require(value.isNotBlank()) { "Invalid ChequeId: $value" }
            return value
        }
    }
}
