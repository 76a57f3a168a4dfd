package unnamed

/** The Persian month names in order (index 0 is Farvardin) and the years the date picker offers. */
object MonthData {
    val months = listOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
    )

    val years: List<Int> = (1350..1450).toList()
}
