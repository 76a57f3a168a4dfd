package unnamed

/**
 * The units the unit sheet offers after the AI suggestions.
 */
object UnitCatalog {
    val allUnits: List<String> = listOf(
        "عدد", "کیلوگرم", "گرم", "تن", "لیتر", "متر", "متر مربع", "سانتی‌متر",
        "بسته", "جعبه", "کارتن", "دستگاه", "جفت", "ساعت"
    )
}
