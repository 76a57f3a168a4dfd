/*
 * Checks and normalises Iranian mobile numbers, producing either the local 0-prefixed form or a
 * 98-prefixed form.
 */
@file:JvmName("PhoneNumbersUtilKt")
package net.galrevo.booking.utilModule.general

/**
 * Blank or null is false; "+989121234567", "09121234567" and "00989121234567" pass.
 */
fun String?.isValidPhon(): Boolean =
    this?.takeIf { it.isNotBlank() }
        ?.trim()
        ?.matches(Regex("^(\\+98|0|0098)9\\d{9}$"))
        ?: false

fun String.toValidPhoneNo(): String {
    val trimmed = trim()
    val noCountryCode = when {
        trimmed.startsWith("+98") -> trimmed.replaceFirst("+98", "0")
        trimmed.startsWith("00989") -> trimmed.replaceFirst("00989", "09")
        // Checked after "+98", so "989121234567" becomes "09121234567"; non-digits are then
        // dropped.
        trimmed.startsWith("98") -> trimmed.replaceFirst("98", "0")
        else -> trimmed
    }
    return noCountryCode.filter { it.isDigit() }
}

/**
 * "09121234567" becomes "989121234567".
 */
fun String.changeTo98() = with(this.toValidPhoneNo()) {
    val prefix = "98"
    if (this.startsWith("0")) this.replaceFirst("0", prefix, ignoreCase = true)
    else prefix.plus(this)

}

fun String.change98to0():String{
    return this.toValidPhoneNo()
}
