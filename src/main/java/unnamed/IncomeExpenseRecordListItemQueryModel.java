/*
 * Immutable row for one income or expense record in a list, together with its category and bank
 * account details. The constructor fixes which fields are required, and equals, hashCode and
 * toString handle the optional ones consistently. All twelve fields take part in equality and
 * hashing.
 */
package unnamed;

import java.util.Objects;

public final class IncomeExpenseRecordListItemQueryModel {
    /**
     * May be null, like connectingId, description and photos. The constructor null-checks only the
     * other string fields.
     */
    public final String bankAccountName;
    public final String categoryIcon;
    public final String categoryId;
    public final String categoryName;
    public final int categoryType;
    public final String connectingId;
    public final String date;
    public final String description;
    /**
     * Compared and hashed as a 64-bit value, not as a string.
     */
    public final long credit;
    public final String id;
    public final String photos;
    public final String version;

    /**
     * id, version, categoryId, date, categoryName and categoryIcon must be non-null, and each
     * getClass() call throws NullPointerException before any assignment. connectingId,
     * description, photos and bankAccountName may be null.
     */
    public IncomeExpenseRecordListItemQueryModel(String id, String version, String categoryId, long credit, String connectingId, String description, String photos, String date, String categoryName, String categoryIcon, int categoryType, String bankAccountName) {
        id.getClass();
        version.getClass();
        categoryId.getClass();
        date.getClass();
        categoryName.getClass();
        categoryIcon.getClass();
        this.id = id;
        this.version = version;
        this.categoryId = categoryId;
        this.credit = credit;
        this.connectingId = connectingId;
        this.description = description;
        this.photos = photos;
        this.date = date;
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
        this.categoryType = categoryType;
        this.bankAccountName = bankAccountName;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal without checking any fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomeExpenseRecordListItemQueryModel)) {
            return false;
        }
        IncomeExpenseRecordListItemQueryModel incomeExpenseRecordListItemQueryModel = (IncomeExpenseRecordListItemQueryModel) obj;
        // Objects.equals compares the nullable fields. credit and categoryType are compared by value.
        if (!Objects.equals(this.id, incomeExpenseRecordListItemQueryModel.id) || !Objects.equals(this.version, incomeExpenseRecordListItemQueryModel.version) || !Objects.equals(this.categoryId, incomeExpenseRecordListItemQueryModel.categoryId) || this.credit != incomeExpenseRecordListItemQueryModel.credit || !Objects.equals(this.connectingId, incomeExpenseRecordListItemQueryModel.connectingId) || !Objects.equals(this.description, incomeExpenseRecordListItemQueryModel.description) || !Objects.equals(this.photos, incomeExpenseRecordListItemQueryModel.photos) || !Objects.equals(this.date, incomeExpenseRecordListItemQueryModel.date) || !Objects.equals(this.categoryName, incomeExpenseRecordListItemQueryModel.categoryName) || !Objects.equals(this.categoryIcon, incomeExpenseRecordListItemQueryModel.categoryIcon) || this.categoryType != incomeExpenseRecordListItemQueryModel.categoryType || !Objects.equals(this.bankAccountName, incomeExpenseRecordListItemQueryModel.bankAccountName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in order with a multiplier of 31. Long.hashCode reduces credit to
        // an int by XORing its high and low halves, so a credit of 5 adds 5.
        int a = (((((this.id.hashCode() * 31 + this.version.hashCode()) * 31) + this.categoryId.hashCode()) * 31) + Long.hashCode(this.credit)) * 31;
        String connectingId = this.connectingId;
        // Each nullable string adds 0 when null, which matches Objects.equals treating two nulls
        // as equal.
        int hashCode = (a + (connectingId == null ? 0 : connectingId.hashCode())) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        String photos = this.photos;
        int combined = (((((((hashCode2 + (photos == null ? 0 : photos.hashCode())) * 31) + this.date.hashCode()) * 31) + this.categoryName.hashCode()) * 31) + this.categoryIcon.hashCode()) * 31;
        // categoryType is added as its raw int. For example, a type of 2 adds 2 before the next
        // multiply.
        int withType = (combined + this.categoryType) * 31;
        String bankAccountName = this.bankAccountName;
        // The last field is added without a further multiply.
        return withType + (bankAccountName != null ? bankAccountName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IncomeExpenseRecordListItemQueryModel(id=");
        sb.append(this.id);
        // version is printed under the shorter label "v".
        sb.append(", v=");
        sb.append(this.version);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", credit=");
        sb.append(this.credit);
        sb.append(", connectingId=");
        sb.append(this.connectingId);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", categoryIcon=");
        sb.append(this.categoryIcon);
        sb.append(", categoryType=");
        sb.append(this.categoryType);
        sb.append(", bankAccountName=");
        sb.append(this.bankAccountName);
        sb.append(")");
        return sb.toString();
    }
}
