/*
 * Carries the inputs for creating or updating one income or expense record: identifiers, type,
 * category, account, amount, description, Jalali date and attachment ids. The fields are final.
 * equals, hashCode and toString all walk the same ten fields in constructor parameter order, so
 * two instances built from equal inputs compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

public final class CreateOrUpdateIncomeExpenseRecordParams {
    public final List attachmentIds;
    public final String id;
    public final JalaliDate inputDate;
    public final String localId;
    public final String connectingId;
    public final String accountId;
    public final String categoryId;
    public final String description;
    public final IncomeExpenseCategoryType type;
    public final long amount;

    public CreateOrUpdateIncomeExpenseRecordParams(String id, IncomeExpenseCategoryType type, String categoryId, String accountId, long amount, String description, JalaliDate inputDate, List attachmentIds, String localId, String connectingId) {
        this.id = id;
        this.type = type;
        this.categoryId = categoryId;
        this.accountId = accountId;
        this.amount = amount;
        this.description = description;
        this.inputDate = inputDate;
        this.attachmentIds = attachmentIds;
        this.localId = localId;
        this.connectingId = connectingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateOrUpdateIncomeExpenseRecordParams)) {
            return false;
        }
        CreateOrUpdateIncomeExpenseRecordParams createOrUpdateIncomeExpenseRecordParams = (CreateOrUpdateIncomeExpenseRecordParams) obj;
        // Strings, the date and the attachment list are compared with Objects.equals, so two nulls
        // match. type is compared by reference and amount as a primitive long, so 100 and 100
        // match while 100 and 101 do not.
        if (!Objects.equals(this.id, createOrUpdateIncomeExpenseRecordParams.id) || this.type != createOrUpdateIncomeExpenseRecordParams.type || !Objects.equals(this.categoryId, createOrUpdateIncomeExpenseRecordParams.categoryId) || !Objects.equals(this.accountId, createOrUpdateIncomeExpenseRecordParams.accountId) || this.amount != createOrUpdateIncomeExpenseRecordParams.amount || !Objects.equals(this.description, createOrUpdateIncomeExpenseRecordParams.description) || !Objects.equals(this.inputDate, createOrUpdateIncomeExpenseRecordParams.inputDate) || !Objects.equals(this.attachmentIds, createOrUpdateIncomeExpenseRecordParams.attachmentIds) || !Objects.equals(this.localId, createOrUpdateIncomeExpenseRecordParams.localId) || !Objects.equals(this.connectingId, createOrUpdateIncomeExpenseRecordParams.connectingId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Builds the hash as h = 31 * h + fieldHash across the ten fields, starting from id, and a
        // null string adds 0. For example, if id hashed to 1 and every other field to 0, the
        // result would be 31^9, wrapped to int.
        int iHashCode = (this.type.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31;
        int iCombineString = (iHashCode + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31;
        String str3 = this.accountId;
        int iCombineLong = (((iCombineString + (str3 == null ? 0 : str3.hashCode())) * 31) + Long.hashCode(this.amount)) * 31;
        String str4 = this.description;
        // type, inputDate and attachmentIds are hashed without a null check, so hashCode needs all
        // three to be non-null even though equals accepts null for them.
        int iCombineList = (((this.inputDate.hashCode() + ((iCombineLong + (str4 == null ? 0 : str4.hashCode())) * 31)) * 31) + this.attachmentIds.hashCode()) * 31;
        String str5 = this.localId;
        int iHashCode2 = (iCombineList + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.connectingId;
        return iHashCode2 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder prints a null field as the word null and amount as a plain decimal, for
        // example amount=2500.
        StringBuilder sb = new StringBuilder("CreateOrUpdateIncomeExpenseRecordParams(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", categoryId=");
        sb.append(this.categoryId).append(", accountId=").append(this.accountId).append(", amount=");
        sb.append(this.amount).append(", description=").append(this.description);
        sb.append(", inputDate=");
        sb.append(this.inputDate);
        sb.append(", attachmentIds=");
        sb.append(this.attachmentIds);
        sb.append(", localId=").append(this.localId).append(", connectingId=").append(this.connectingId);
        sb.append(")");
        return sb.toString();
    }
}
