/*
 * Ties each bill type to a title; fromTitle scans the values and throws on an unknown title, so it
 * never returns null.
 */
package net.galrevo.booking.utilModule.general

enum class BillType(val title: String) {
    INVOICE("invoice"), BILL("bill"), ORDER("order"), NOTE("note");
    companion object {
        fun fromTitle(title: String): BillType? {
            return values().find { it.title == title }
                ?: throw IllegalArgumentException("Invalid title: $title")
        }
    }
}
