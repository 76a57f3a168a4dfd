/*
 * Three payment-method kinds, each carrying a fixed Persian display label returned by getValue;
 * getEntries exposes the constants as Kotlin EnumEntries.
 */
package unnamed;

public enum PaymentMethod {
    RECEIVED("روش دریافت"),
    PAID("روش پرداخت"),
    DEFAULT("حساب");
    private static final kotlin.enums.EnumEntries<PaymentMethod> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    private PaymentMethod(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<PaymentMethod> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
