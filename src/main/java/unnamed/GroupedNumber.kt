package unnamed

import java.util.Locale

/**
 * A count with its thousands grouped, in ASCII digits: 12345 gives "12,345".
 */
fun formatGroupedNumber(number: Int): String = String.format(Locale.US, "%,d", number)
