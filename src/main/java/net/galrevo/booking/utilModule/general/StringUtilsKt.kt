/*
 * Small String and list extensions for quoting, padding, comma joining and splitting, swapping
 * Persian and ASCII digits, and checking an Iranian IBAN.
 */
@file:JvmName("StringUtilsKt")

package net.galrevo.booking.utilModule.general

fun String.addLeadingAndTrailingQuotation(): String {return "\"" + this + "\""}

fun String.addLeadingSpace(): String {return " " + this}

fun String.addTrailingSpace(): String {return this + " "}

fun List<String>.flattenList(): String {return joinToString(",")}

/**
 * Spaces are removed first, and null gives false. The pattern needs "IR" followed by 24 digits, so
 * every match is 26 characters long and falls inside 15..34.
 */
fun String?.isValidIBAN(): Boolean = this?.replace(" ","")?.let {
    val regex = "^IR[0-9]{24}\$".toRegex()
    it.length in 15..34 && regex.matches(it)
} ?: false

/**
 * Undoes flattenList for items without commas. An empty string gives a one-item list holding "".
 */
fun String.prepareToLoad(): List<String> {
    val rsp = split(",")
    for (item in rsp){}
    return rsp
}

fun String.removeDash(): String {return replace("-", "")}

fun String.replaceEnglishDigitsWithPersianDigits(): String {return this
    .replace("0","۰")
    .replace("1","۱")
    .replace("2","۲")
    .replace("3","۳")
    .replace("4","۴")
    .replace("5","۵")
    .replace("6","۶")
    .replace("7","۷")
    .replace("8","۸")
    .replace("9","۹")}

fun String.replacePersianDigitsWithEnglishDigits(): String {return this
    .replace("۰","0")
    .replace("۱","1")
    .replace("۲","2")
    .replace("۳","3")
    .replace("۴","4")
    .replace("۵","5")
    .replace("۶","6")
    .replace("۷","7")
    .replace("۸","8")
    .replace("۹","9")}

/**
 * Returns the text as given, then with Persian digits in ASCII, then with ASCII digits in Persian.
 * Text with no digits gives three equal entries.
 */
fun String.searchVariants(): List<String> {return listOf(this,
    this.replacePersianDigitsWithEnglishDigits(),
    this.replaceEnglishDigitsWithPersianDigits())}

/** The text with its spans as an immutable SpannableString. */
fun CharSequence.toSpannableString(): android.text.SpannableString = android.text.SpannableString(this)
