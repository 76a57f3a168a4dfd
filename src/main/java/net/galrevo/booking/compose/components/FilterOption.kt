package net.galrevo.booking.compose.components

import unnamed.CommonUtils2

import java.time.LocalDateTime

data class FilterOption(
    val name: String,
    val order: Int = 0,
    val isSelected: Boolean = false,
    val queryNetwork: String = "",
    val queryLocal: String = "",
    val value: String = "",
    val reportFilter: String = "",
    val orderString: String = "",
    val orderBy: String = "",
    val lt: String? = null,
    val gt: String? = null,
) {
    // Reads the dates back out of the local " BETWEEN '...' AND '...' " clause.
    val startCustomDate: LocalDateTime?
        get() = queryLocal.substringAfter("BETWEEN '")
            .substringBefore("'").takeIf { it.isNotEmpty() }
            ?.let { CommonUtils2.parseIsoDateTimeOrNull(it) }

    /**
     * Takes the first "AND '" in queryLocal, so it relies on the start value never containing that
     * text. Empty quotes give null without a parse attempt.
     */
    val endCustomDate: LocalDateTime?
        get() = queryLocal.substringAfter("AND '")
            .substringBefore("'").takeIf { it.isNotEmpty() }
            ?.let { CommonUtils2.parseIsoDateTimeOrNull(it) }

    // Builds a range covering whole days, from the start of the first day to the end of the last.
    fun setCustomDate(startCustomDate: LocalDateTime?, endCustomDate: LocalDateTime?): FilterOption {
        // The end is moved to the end of its day, so a range ending on one date still includes
        // that whole day.
        val queryLocal = " BETWEEN '${
            startCustomDate?.let { CommonUtils2.formatIsoDateTime(CommonUtils2.startOfDay(it)) }
        }' AND '${
            endCustomDate?.let { CommonUtils2.formatIsoDateTime(CommonUtils2.endOfDay(it)) }
        }' "
        // lt and gt carry the same day bounds as the local clause, so both describe one range.
        // Fields not named here keep their values.
        return copy(
            name = "از ${
                startCustomDate?.let { CommonUtils2.formatDate(it) }
            } تا ${
                endCustomDate?.let { CommonUtils2.formatDate(it) }
            }",
            queryLocal = queryLocal,
            lt = endCustomDate?.let { CommonUtils2.formatIsoDateTime(CommonUtils2.endOfDay(it)) },
            gt = startCustomDate?.let { CommonUtils2.formatIsoDateTime(CommonUtils2.startOfDay(it)) },
        )
    }
}
