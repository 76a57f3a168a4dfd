/*
 * Immutable display model for a partner entry, worked out once in the constructor from a signed
 * balance. The sign picks the status colour and status text, and the magnitude becomes number text
 * formatted for the default locale. equals and hashCode cover all seven stored fields, including
 * the derived ones.
 */
package unnamed;

import java.util.Objects;

import java.text.NumberFormat;
import java.util.Locale;

public final class PartnerSelectorItemUiModel {
    public PartnerSelectorItemUiModel(long balance, String name, String bookName, String currency) {
        long color;
        String format;
        // Sign decides the colour: for example, -500 gives NEGATIVE, 500 gives POSITIVE and 0
        // gives NEUTRAL.
        if (balance < 0) {
            color = ColorPalette.INSTANCE.getNEGATIVE();
        } else {
            color = balance > 0 ? ColorPalette.INSTANCE.getPOSITIVE() : ColorPalette.INSTANCE.getNEUTRAL();
        }
        if (balance != 0) {
            // When the currency is exactly the Persian toman label, the balance is integer-divided
            // by 10 before formatting, which truncates toward zero. For example, -12345 becomes
            // -1234 and then shows as 1234 after Math.abs. A null currency throws
            // NullPointerException here, but only for a nonzero balance.
            long amount = currency.equals("تومان") ? balance / 10 : balance;
            format = NumberFormat.getNumberInstance(Locale.getDefault()).format(Math.abs(amount));
            // Only dereferences the formatted text, so it throws if format came back null and
            // otherwise has no effect.
            format.getClass();
        } else {
            // A zero balance shows fixed Persian text instead of a number, and it skips the
            // currency check entirely.
            format = "تسویه";
        }
        // The status text follows the same sign split as the colour, with an empty string for a
        // zero balance.
        String status = balance < 0 ? "طلبکار هستم" : balance > 0 ? "بدهکار هستم" : "";
        this.name = name;
        this.bookName = bookName;
        this.currency = currency;
        this.balance = balance;
        this.statusColor = color;
        this.displayBalance = format;
        this.statusText = status;
    }

    public final String bookName;
    public final String currency;
    public final String displayBalance;
    public final long statusColor;
    public final String statusText;
    public final String name;
    public final long balance;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerSelectorItemUiModel)) {
            return false;
        }
        PartnerSelectorItemUiModel partnerSelectorItemUiModel = (PartnerSelectorItemUiModel) obj;
        // Objects.equals lets two null names, book names or currencies compare equal instead of
        // throwing.
        if (!Objects.equals(this.name, partnerSelectorItemUiModel.name)) {
            return false;
        }
        if (!Objects.equals(this.bookName, partnerSelectorItemUiModel.bookName)) {
            return false;
        }
        if (!Objects.equals(this.currency, partnerSelectorItemUiModel.currency)) {
            return false;
        }
        if (this.balance != partnerSelectorItemUiModel.balance) {
            return false;
        }
        if (this.statusColor != partnerSelectorItemUiModel.statusColor) {
            return false;
        }
        if (!Objects.equals(this.displayBalance, partnerSelectorItemUiModel.displayBalance)) {
            return false;
        }
        if (Objects.equals(this.statusText, partnerSelectorItemUiModel.statusText)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String name = this.name;
        int i = (name == null ? 0 : name.hashCode()) * 31;
        String bookName = this.bookName;
        int i2 = (i + (bookName == null ? 0 : bookName.hashCode())) * 31;
        String currency = this.currency;
        // name, bookName and currency may be null and then count as 0. Each field is folded in
        // with a multiplier of 31, in the same order that equals checks them.
        int mixed = ((i2 + (currency != null ? currency.hashCode() : 0)) * 31 + Long.hashCode(this.balance)) * 31;
        mixed = (mixed + Long.hashCode(this.statusColor)) * 31;
        // displayBalance and statusText are dereferenced directly because the constructor always
        // assigns both non-null values.
        mixed = (mixed + this.displayBalance.hashCode()) * 31;
        return this.statusText.hashCode() + mixed;
    }

    public final String toString() {
        // statusColor is the colour's packed value (Color's own text is not reachable from Java).
        StringBuilder start = new StringBuilder("PartnerSelectorItemUiModel(name=").append(this.name).append(", bookName=").append(this.bookName).append(", currency=");
        start.append(this.currency);
        start.append(", balance=");
        start.append(this.balance);
        start.append(", statusColor=").append(this.statusColor).append(", displayBalance=").append(this.displayBalance);
        return start.append(", statusText=").append(this.statusText).append(")").toString();
    }
}
