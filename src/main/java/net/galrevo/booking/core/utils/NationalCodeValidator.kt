/*
 * Accepts only ten digits that are not all the same and whose last digit matches a weighted mod-11
 * check.
 */
package net.galrevo.booking.core.utils

fun isValidNationalCode(value: String): Boolean {
    if (!value.matches(
            Regex("^\\d{10}$")
        )
    ) {
        return false
    }
    if (value.matches(
            Regex("^(\\d)\\1{9}$")
        )
    ) {
        return false
    }
    val digits = value.map { it.digitToInt() }
    val checkDigit = digits[9]
    // The weights run from 10 down to 2. For example, a sum of 125 leaves remainder 4, so the
    // check digit must be 7; a remainder of 0 or 1 must equal the check digit.
    val sum = digits.take(9)
        .mapIndexed { index, digit -> digit * (10 - index) }
        .sum()
    val remainder = sum % 11
    return if (remainder < 2) {
        checkDigit == remainder
    } else {
        checkDigit + remainder == 11
    }
}
