package unnamed

/**
 * The amount converted from one unit to the other (rial to toman divides by ten, toman to rial
 * multiplies); a null amount gives 0. The extension form of MoneyUtils.convertCurrencyOrZero.
 */
fun Long?.getMeQuantityRial(from: CurrencyUnit, to: CurrencyUnit): Long =
    MoneyUtils.convertCurrencyOrZero(this, from, to)
