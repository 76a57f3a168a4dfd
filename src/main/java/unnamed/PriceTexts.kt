package unnamed

/** A price in toman as the add-product screen's price row shows it: grouped digits and the currency. */
fun Long.toPriceText(): String = "${toAmountText()} تومان"

/** A price in toman as the price sheet's input is filled with: plain digits, empty for none. */
fun Long?.toPriceInput(): String = this?.toString().orEmpty()
