package net.galrevo.booking.cheque.domain.model

import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Domain-level status of a cheque.
 */
enum class ChequeStatus(val value: Int) {
    PENDING(0),
    CLEARED(1),
    BOUNCED(2),
    SPENT(3);

    companion object {
        /**
         * Unknown codes map to PENDING, so a caller can't tell an unknown code from a real 0.
         */
        fun fromValue(value: Int): ChequeStatus = entries.firstOrNull { it.value == value } ?: PENDING

        /** Accepts the enum name ("PENDING", any case), or the raw int as a String ("0"); anything else is PENDING. */
        fun fromApi(raw: String?): ChequeStatus {
            if (raw.isNullOrBlank()) return PENDING
            entries.firstOrNull { it.name.equals(raw, ignoreCase = true) }?.let { return it }
            val asInt = raw.toIntOrNull()
            if (asInt != null) {
                val byValue = fromValue(asInt)
                // fromValue falls back to PENDING for unknown values, so only an exact match counts here.
                if (byValue.value == asInt) return byValue
            }
            // Reached only when neither the name nor an exact int matches. Null or blank input
            // returns PENDING without being reported.
            Sentry.captureMessage("Unknown ChequeStatus: '$raw'", SentryLevel.WARNING)
            return PENDING
        }
    }
}
