/*
 * Immutable holder of nine category, record, amount, date and sms fields with value-based
 * equality. The constructor takes a bit mask in the style of a Kotlin default-argument helper and
 * nulls each optional field whose bit is set. equals, hashCode and toString then cover all nine
 * fields in the same order. categoryType is the only field assumed non-null, since hashCode
 * dereferences it directly.
 */
package unnamed;

import java.util.Objects;

public final class IncomeExpenseNavArgs {
    public final Long amount;
    public final String categoryIcon;
    public final String categoryId;
    public final String categoryName;
    public final String categoryType;
    public final String date;
    public final String description;
    public final String recordJson;
    public final String smsId;

    /**
     * Mask bits clear fields as follows: 2 categoryId, 4 recordJson, 16 amount, 32 description, 64
     * date, 128 smsId and 256 categoryIcon. Bits 1 and 8 are never checked, so categoryType and
     * categoryName always take the passed values. For example, mask 48 (16 | 32) keeps str2 and
     * str3 but sets amount and description to null.
     */
    public IncomeExpenseNavArgs(String str, String str2, String str3, String str4, Long l, String str5, String str6, String str7, String str8, int i) {
        String str9;
        String str10;
        String str11;
        Long l2;
        String str12;
        String str13;
        String str14;
        if ((i & 2) != 0) {
            str9 = null;
        } else {
            str9 = str2;
        }
        if ((i & 4) != 0) {
            str10 = null;
        } else {
            str10 = str3;
        }
        str11 = str4;
        if ((i & 16) != 0) {
            l2 = null;
        } else {
            l2 = l;
        }
        if ((i & 32) != 0) {
            str12 = null;
        } else {
            str12 = str5;
        }
        if ((i & 64) != 0) {
            str13 = null;
        } else {
            str13 = str6;
        }
        if ((i & 128) != 0) {
            str14 = null;
        } else {
            str14 = str7;
        }
        String str15 = (i & 256) != 0 ? null : str8;
        this.categoryType = str;
        this.categoryId = str9;
        this.recordJson = str10;
        this.categoryName = str11;
        this.amount = l2;
        this.description = str12;
        this.date = str13;
        this.smsId = str14;
        this.categoryIcon = str15;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof IncomeExpenseNavArgs)) {
            return false;
        }
        IncomeExpenseNavArgs incomeExpenseNavArgs = (IncomeExpenseNavArgs) obj;
        // Objects.equals tolerates null on either side. Fields are compared in constructor order.
        if (!Objects.equals(this.categoryType, incomeExpenseNavArgs.categoryType) || !Objects.equals(this.categoryId, incomeExpenseNavArgs.categoryId) || !Objects.equals(this.recordJson, incomeExpenseNavArgs.recordJson) || !Objects.equals(this.categoryName, incomeExpenseNavArgs.categoryName) || !Objects.equals(this.amount, incomeExpenseNavArgs.amount) || !Objects.equals(this.description, incomeExpenseNavArgs.description) || !Objects.equals(this.date, incomeExpenseNavArgs.date) || !Objects.equals(this.smsId, incomeExpenseNavArgs.smsId) || !Objects.equals(this.categoryIcon, incomeExpenseNavArgs.categoryIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i13;
        int i14;
        int i15;
        // Standard fold with multiplier 31 in field order, where a null field contributes 0 and
        // int overflow simply wraps. For example, a categoryType hash h with every other field
        // null yields h * 31^8. categoryType must be non-null here.
        int hashCode = this.categoryType.hashCode() * 31;
        String str = this.categoryId;
        // i5 starts at 0 and is overwritten only for a non-null categoryIcon, serving as the last
        // field's hash.
        int i5 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i6 = (hashCode + i) * 31;
        String str2 = this.recordJson;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i7 = (i6 + i2) * 31;
        String str3 = this.categoryName;
        if (str3 == null) {
            i3 = 0;
        } else {
            i3 = str3.hashCode();
        }
        int i8 = (i7 + i3) * 31;
        Long l = this.amount;
        if (l == null) {
            i4 = 0;
        } else {
            i4 = l.hashCode();
        }
        int i9 = (i8 + i4) * 31;
        String str4 = this.description;
        if (str4 == null) {
            i13 = 0;
        } else {
            i13 = str4.hashCode();
        }
        int i10 = (i9 + i13) * 31;
        String str5 = this.date;
        if (str5 == null) {
            i14 = 0;
        } else {
            i14 = str5.hashCode();
        }
        int i11 = (i10 + i14) * 31;
        String str6 = this.smsId;
        if (str6 == null) {
            i15 = 0;
        } else {
            i15 = str6.hashCode();
        }
        int i12 = (i11 + i15) * 31;
        String str7 = this.categoryIcon;
        if (str7 != null) {
            i5 = str7.hashCode();
        }
        return i12 + i5;
    }

    @Override
    public final String toString() {
        // Produces text in Kotlin data-class style, IncomeExpenseNavArgs(categoryType=..., ...,
        // categoryIcon=...). StringBuilder.append prints each null field as the word null.
        StringBuilder n = new StringBuilder("IncomeExpenseNavArgs(categoryType=").append(this.categoryType).append(", categoryId=").append(this.categoryId).append(", recordJson=");
        n.append(this.recordJson).append(", categoryName=").append(this.categoryName).append(", amount=");
        n.append(this.amount);
        n.append(", description=");
        n.append(this.description);
        n.append(", date=");
        n.append(this.date).append(", smsId=").append(this.smsId).append(", categoryIcon=");
        return n.append(this.categoryIcon).append(")").toString();
    }
}
