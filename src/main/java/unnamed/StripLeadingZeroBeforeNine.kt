package unnamed

import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits

/**
 * Digits are normalised first so the pattern also matches Persian digits. Every 0 directly
 * before a 9 is removed, not only a leading one: "0912" becomes "912", and "0099" becomes
 * "099". (Joined here from the merged ComposeHelpers, where nothing called it.)
 */
fun String?.stripLeadingZeroBeforeNine(): String {
    if (this.isNullOrEmpty()) return ""
    val temp = this.replacePersianDigitsWithEnglishDigits()
    return temp.replace(Regex("0(?=9)"), "") // removes 0 only if followed by 9
}
