package net.galrevo.booking.compose.components

import java.time.LocalDateTime
import unnamed.CommonUtils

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
            ?.let { CommonUtils.parseIsoDateTimeOrNull(it) }

    /**
     * Takes the first "AND '" in queryLocal, so it relies on the start value never containing that
     * text. Empty quotes give null without a parse attempt.
     */
    val endCustomDate: LocalDateTime?
        get() = queryLocal.substringAfter("AND '")
            .substringBefore("'").takeIf { it.isNotEmpty() }
            ?.let { CommonUtils.parseIsoDateTimeOrNull(it) }

    // Builds a range covering whole days, from the start of the first day to the end of the last.
    fun setCustomDate(startCustomDate: LocalDateTime?, endCustomDate: LocalDateTime?): FilterOption {
        // The end is moved to the end of its day, so a range ending on one date still includes
        // that whole day.
        val queryLocal = " BETWEEN '${
            startCustomDate?.let { CommonUtils.formatIsoDateTime(CommonUtils.startOfDay(it)) }
        }' AND '${
            endCustomDate?.let { CommonUtils.formatIsoDateTime(CommonUtils.endOfDay(it)) }
        }' "
        // lt and gt carry the same day bounds as the local clause, so both describe one range.
        // Fields not named here keep their values.
        return copy(
            name = "از ${
                startCustomDate?.let { CommonUtils.formatDate(it) }
            } تا ${
                endCustomDate?.let { CommonUtils.formatDate(it) }
            }",
            queryLocal = queryLocal,
            lt = endCustomDate?.let { CommonUtils.formatIsoDateTime(CommonUtils.endOfDay(it)) },
            gt = startCustomDate?.let { CommonUtils.formatIsoDateTime(CommonUtils.startOfDay(it)) },
        )
    }
}
