package unnamed

/**
 * The choices of the cheque filter sheet: the four statuses, and the two directions (cheques you
 * gave, cheques you got). value is the chip's label.
 */
enum class FilterItem(val value: String) {
    PENDING("جاری"),
    CLEARED("پاس شده"),
    BOUNCED("برگشتی"),
    SPENT("خرج شده"),
    PAID("چک دادید"),
    RECEIVED("چک گرفتید"),
}
