/*
 * Holds seven boolean flags as an immutable value: signature, logo, shop name, address, province,
 * city and stamp. A static copy helper builds a new value from an old one. Equality, hashing and
 * the text form cover all seven flags.
 */
package unnamed;

public final class InvoiceSettingDialogState {
    public final boolean address;
    public final boolean city;
    public final boolean logo;
    public final boolean province;
    public final boolean shopName;
    public final boolean signature;
    public final boolean stamp;

    public InvoiceSettingDialogState(boolean signature, boolean logo, boolean shopName, boolean address, boolean province, boolean city, boolean stamp) {
        this.signature = signature;
        this.logo = logo;
        this.shopName = shopName;
        this.address = address;
        this.province = province;
        this.city = city;
        this.stamp = stamp;
    }

    // Each set bit in mask keeps the matching value of state instead of the given one.
    public static InvoiceSettingDialogState copy(InvoiceSettingDialogState state, boolean signature, boolean logo, boolean shopName, boolean address, boolean province, boolean city, boolean stamp, int mask) {
        // Bits in field order: 1 signature, 2 logo, 4 shopName, 8 address, 16 province, 32 city,
        // 64 stamp. With mask 126 every bit but 1 is set, so copy(s, false, …, 126) changes only
        // signature, to false.
        if ((mask & 1) != 0) {
            signature = state.signature;
        }
        boolean newSignature = signature;
        if ((mask & 2) != 0) {
            logo = state.logo;
        }
        boolean newLogo = logo;
        if ((mask & 4) != 0) {
            shopName = state.shopName;
        }
        boolean newShopName = shopName;
        if ((mask & 8) != 0) {
            address = state.address;
        }
        boolean newAddress = address;
        if ((mask & 16) != 0) {
            province = state.province;
        }
        boolean newProvince = province;
        if ((mask & 32) != 0) {
            city = state.city;
        }
        boolean newCity = city;
        if ((mask & 64) != 0) {
            stamp = state.stamp;
        }
        // This null check of state runs after the masked reads. A null state with mask 0 reads no
        // field above, so it throws here.
        state.getClass();
        return new InvoiceSettingDialogState(newSignature, newLogo, newShopName, newAddress, newProvince, newCity, stamp);
    }

    public final boolean equals(Object other) {
        // The same instance counts as equal without comparing fields.
        if (this != other) {
            if (!(other instanceof InvoiceSettingDialogState)) {
                return false;
            }
            InvoiceSettingDialogState invoiceSettingDialogState = (InvoiceSettingDialogState) other;
            if (signature != invoiceSettingDialogState.signature || logo != invoiceSettingDialogState.logo || shopName != invoiceSettingDialogState.shopName || address != invoiceSettingDialogState.address || province != invoiceSettingDialogState.province || city != invoiceSettingDialogState.city || stamp != invoiceSettingDialogState.stamp) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The chain combines the first six flags in order, and stamp's hash is added last.
        return Boolean.hashCode(stamp) + BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(Boolean.hashCode(signature) * 31, 31, logo), 31, shopName), 31, address), 31, province), 31, city);
    }

    public final String toString() {
        return "InvoiceSettingDialogs(signature=" + signature + ", logo=" + logo + ", shopName=" + shopName + ", address=" + address + ", province=" + province + ", city=" + city + ", stamp=" + stamp + ")";
    }
}
