/*
 * Immutable display record for an account: name and balance are stored as given, while the icon
 * and color are chosen from the account type.
 */
package unnamed;

import net.galrevo.booking.R;

import net.galrevo.booking.entities.AccountType;

public final class AccountInfo
{
    public final String name;
    public final int iconRes;
    public final long color;
    public final long balance;

    public AccountInfo(String str, long j, AccountType accountType) {
        AccountType accountType2 = AccountType.CASH;
        int i = R.drawable.ic_bank;
        // Only CASH gets the money icon and cash color; every other type, null included, falls
        // back to the bank icon and bank color.
        int i2 = accountType == accountType2 ? R.drawable.ic_money_dollar : i;
        this.name = str;
        this.balance = j;
        this.iconRes = i2;
        this.color = accountType == accountType2 ? ColorPalette.cashAccountColor : ColorPalette.bankAccountColor;
    }
}
