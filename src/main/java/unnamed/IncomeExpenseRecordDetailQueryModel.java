/*
 * Immutable row model for one income or expense record joined with its category and bank account
 * details. It carries value-style equals, hashCode and toString built over all fifteen fields.
 * Five of the string fields are required to be non-null, and the rest, including date, description
 * and photos, may be null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IncomeExpenseRecordDetailQueryModel {
    public final String id;
    public final String version;
    public final String categoryId;
    public final int categoryType;
    public final String categoryName;
    public final String categoryIcon;
    public final boolean categoryArchived;
    public final String date;
    public final long credit;
    public final String connectingId;
    public final String bankAccountId;
    public final String bankAccountName;
    public final boolean bankAccountDeleted;
    public final String description;
    public final List photos;

    /**
     * Only id, version, categoryId, categoryName and categoryIcon are null-checked here, through
     * getClass. A null in any of them throws NullPointerException before any field is assigned.
     */
    public IncomeExpenseRecordDetailQueryModel(String str, String str2, String str3, int i, String str4, String str5, boolean z, String str6, long j, String str7, String str8, String str9, boolean z2, String str10, List list) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
        this.id = str;
        this.version = str2;
        this.categoryId = str3;
        this.categoryType = i;
        this.categoryName = str4;
        this.categoryIcon = str5;
        this.categoryArchived = z;
        this.date = str6;
        this.credit = j;
        this.connectingId = str7;
        this.bankAccountId = str8;
        this.bankAccountName = str9;
        this.bankAccountDeleted = z2;
        this.description = str10;
        this.photos = list;
    }

    /**
     * Compares every field in declaration order and stops at the first difference. Primitives use
     * !=, and references use Intrinsics.areEqual, which counts two nulls as equal. The photos list
     * is compared by its own equals, so element order matters for ordinary lists.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomeExpenseRecordDetailQueryModel)) {
            return false;
        }
        IncomeExpenseRecordDetailQueryModel incomeExpenseRecordDetailQueryModel = (IncomeExpenseRecordDetailQueryModel) obj;
        if (!Intrinsics.areEqual(this.id, incomeExpenseRecordDetailQueryModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, incomeExpenseRecordDetailQueryModel.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, incomeExpenseRecordDetailQueryModel.categoryId)) {
            return false;
        }
        if (this.categoryType != incomeExpenseRecordDetailQueryModel.categoryType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, incomeExpenseRecordDetailQueryModel.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIcon, incomeExpenseRecordDetailQueryModel.categoryIcon)) {
            return false;
        }
        if (this.categoryArchived != incomeExpenseRecordDetailQueryModel.categoryArchived) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, incomeExpenseRecordDetailQueryModel.date)) {
            return false;
        }
        if (this.credit != incomeExpenseRecordDetailQueryModel.credit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectingId, incomeExpenseRecordDetailQueryModel.connectingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccountId, incomeExpenseRecordDetailQueryModel.bankAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccountName, incomeExpenseRecordDetailQueryModel.bankAccountName)) {
            return false;
        }
        if (this.bankAccountDeleted != incomeExpenseRecordDetailQueryModel.bankAccountDeleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, incomeExpenseRecordDetailQueryModel.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.photos, incomeExpenseRecordDetailQueryModel.photos);
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null guard because the constructor rejects a null id.
        int result = this.id.hashCode();
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // adding 0. For example, an id hash of 7 and a version hash of 2 give 7*31+2 = 219.
        result = result * 31 + (this.version == null ? 0 : this.version.hashCode());
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        // Integer.hashCode returns the value itself, so a categoryType of 3 adds exactly 3.
        result = result * 31 + Integer.hashCode(this.categoryType);
        result = result * 31 + (this.categoryName == null ? 0 : this.categoryName.hashCode());
        result = result * 31 + (this.categoryIcon == null ? 0 : this.categoryIcon.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int combineHash = result * 31 + Boolean.hashCode(this.categoryArchived);
        String str = this.date;
        // Long.hashCode folds the high and low 32 bits with XOR, so a credit of 5 hashes to 5. The
        // int arithmetic may overflow and wrap, which is harmless for a hash.
        int longHash = (((combineHash * 31 + (str == null ? 0 : str.hashCode())) * 31) + Long.hashCode(this.credit)) * 31;
        String str2 = this.connectingId;
        int hashCode = (longHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.bankAccountId;
        int hashCode2 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.bankAccountName;
        int combineHash2 = (((hashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31) + Boolean.hashCode(this.bankAccountDeleted)) * 31;
        String str5 = this.description;
        int hashCode3 = (combineHash2 + (str5 == null ? 0 : str5.hashCode())) * 31;
        List list = this.photos;
        // The field order used here matches equals, so equal models always produce equal hashes.
        return hashCode3 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder n = new StringBuilder("IncomeExpenseRecordDetailQueryModel(id=");
        // The version field is printed under the label "v=", not its field name.
        n.append(this.id).append(", v=").append(this.version).append(", categoryId=").append(this.categoryId);
        n.append(", categoryType=").append(this.categoryType).append(", categoryName=").append(this.categoryName);
        n.append(", categoryIcon=").append(this.categoryIcon).append(", categoryArchived=").append(this.categoryArchived);
        n.append(", date=").append(this.date).append(", credit=").append(this.credit);
        n.append(", connectingId=").append(this.connectingId).append(", bankAccountId=").append(this.bankAccountId);
        n.append(", bankAccountName=").append(this.bankAccountName);
        n.append(", bankAccountDeleted=");
        n.append(this.bankAccountDeleted);
        n.append(", description=");
        n.append(this.description);
        n.append(", photos=");
        n.append(this.photos);
        n.append(")");
        return n.toString();
    }
}
