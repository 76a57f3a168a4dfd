package unnamed

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The same text as CommonUtils2.formatIsoDateTime: local wall-clock time with a literal Z.
 */
fun formatIsoDateTime(time: LocalDateTime): String =
    time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
