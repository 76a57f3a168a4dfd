package unnamed

/** Whether the text reads as a number, e.g. "12", "-1" or "2.5". */
fun String.isValidNumber(): Boolean = toBigDecimalOrNull() != null
