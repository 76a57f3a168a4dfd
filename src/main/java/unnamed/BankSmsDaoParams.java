/*
 * Immutable value object holding filter parameters: two search strings, an optional credit, an int
 * filter value and a list of bank names. Its equals, hashCode and toString all work over all five
 * fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class BankSmsDaoParams {
    public final String search;
    public final String searchArabic;
    public final Long credit;
    public final int hasBankFilter;
    public final List<String> banksName;

    /**
     * searchArabic and banksName are rejected when null, while search and credit may be null.
     */
    public BankSmsDaoParams(String search, String searchArabic, Long credit, int hasBankFilter, List<String> banksName) {
        Objects.requireNonNull(searchArabic);
        Objects.requireNonNull(banksName);
        this.search = search;
        this.searchArabic = searchArabic;
        this.credit = credit;
        this.hasBankFilter = hasBankFilter;
        this.banksName = banksName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BankSmsDaoParams) {
                BankSmsDaoParams compat = (BankSmsDaoParams)other;
                if (this.search.equals(compat.search) && Objects.equals(this.searchArabic, compat.searchArabic) && Objects.equals(this.credit, compat.credit) && this.hasBankFilter == compat.hasBankFilter && Objects.equals(this.banksName, compat.banksName)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier, and a null credit counts
     * as 0. Example: search hash 1, searchArabic hash 2, credit null, hasBankFilter 1 and
     * banksName hash 0 give (1*31+2)*31 = 1023, then 1023*31 = 31713, then (31713+1)*31 = 983134,
     * plus 0.
     */
    public int hashCode() {
        int result = (this.search.hashCode() * 31 + this.searchArabic.hashCode()) * 31;
        Long credit = this.credit;
        int withCredit = (result + (credit == null ? 0 : credit.hashCode())) * 31;
        int combined = (withCredit + this.hasBankFilter) * 31;
        return this.banksName.hashCode() + combined;
    }

    public String toString() {
        return "BankSmsDaoParams(search=" + this.search + ", searchArabic=" + this.searchArabic + ", credit=" + this.credit + ", hasBankFilter=" + this.hasBankFilter + ", banksName=" + this.banksName + ")";
    }
}
