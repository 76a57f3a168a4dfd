/*
 * Maps a currency label to a unit. "تومان" gives TOMAN, any other string gives RIAL, and a null
 * label throws NullPointerException from getClass.
 */
package unnamed;

public final class CurrencyParser {
    public static CurrencyUnit parseCurrency(String encoding) {
        encoding.getClass();
        if (encoding.equals("تومان")) {
            return CurrencyUnit.TOMAN;
        }

        return encoding.equals("ریال") ? CurrencyUnit.RIAL : CurrencyUnit.RIAL;
    }
}
