/*
 * Value record for an income or expense entry. It holds ObjectId ids, an optional Long credit, a
 * description, a photo list, date text and a deleted flag. No field is null-checked. equals,
 * hashCode and toString follow the data-class pattern: they cover all nine fields in declaration
 * order and treat null safely.
 */
package unnamed;

import java.util.List;
import org.bson.types.ObjectId;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

public final class IncomeExpenseRecordSms {
    public final ObjectId id;
    public final ObjectId version;
    public final ObjectId categoryId;
    public final Long credit;
    public final ObjectId connectingId;
    public final String description;
    /**
     * The list is stored exactly as passed, so later changes by the caller show up in equals,
     * hashCode and toString.
     */
    public final List photos;
    public final String date;
    public final Boolean deleted;

    /**
     * Arguments map in order to id, version, categoryId, credit, connectingId, description,
     * photos, date and deleted. Four parameters share the ObjectId type, so swapping them still
     * compiles.
     */
    public IncomeExpenseRecordSms(ObjectId entityId, ObjectId entityId2, ObjectId entityId3, Long l, ObjectId entityId4, String str, List list, String str2, Boolean bool) {
        this.id = entityId;
        this.version = entityId2;
        this.categoryId = entityId3;
        this.credit = l;
        this.connectingId = entityId4;
        this.description = str;
        this.photos = list;
        this.date = str2;
        this.deleted = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomeExpenseRecordSms)) {
            return false;
        }
        IncomeExpenseRecordSms incomeExpenseRecordSms = (IncomeExpenseRecordSms) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so every
        // field, including the Long credit, is compared by value.
        if (!Intrinsics.areEqual(this.id, incomeExpenseRecordSms.id) || !Intrinsics.areEqual(this.version, incomeExpenseRecordSms.version) || !Intrinsics.areEqual(this.categoryId, incomeExpenseRecordSms.categoryId) || !Intrinsics.areEqual(this.credit, incomeExpenseRecordSms.credit) || !Intrinsics.areEqual(this.connectingId, incomeExpenseRecordSms.connectingId) || !Intrinsics.areEqual(this.description, incomeExpenseRecordSms.description) || !Intrinsics.areEqual(this.photos, incomeExpenseRecordSms.photos) || !Intrinsics.areEqual(this.date, incomeExpenseRecordSms.date) || !Intrinsics.areEqual(this.deleted, incomeExpenseRecordSms.deleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ObjectId entityId = this.id;
        int i = 0;
        // Each step adds a field's hash, using 0 for null, and then multiplies by 31. For example,
        // with only id set and its hash h, the result is h*31^8 (with int wraparound). deleted is
        // added last, without a multiply.
        int hashCode = (entityId == null ? 0 : entityId.hashCode()) * 31;
        ObjectId entityId2 = this.version;
        int hashCode2 = (hashCode + (entityId2 == null ? 0 : entityId2.hashCode())) * 31;
        ObjectId entityId3 = this.categoryId;
        int hashCode3 = (hashCode2 + (entityId3 == null ? 0 : entityId3.hashCode())) * 31;
        Long l = this.credit;
        int hashCode4 = (hashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        ObjectId entityId4 = this.connectingId;
        int hashCode5 = (hashCode4 + (entityId4 == null ? 0 : entityId4.hashCode())) * 31;
        String str = this.description;
        int hashCode6 = (hashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.photos;
        int hashCode7 = (hashCode6 + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.date;
        int hashCode8 = (hashCode7 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.deleted;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public final String toString() {
        // The version field prints under the label "v=", which does not match its field name.
        StringBuilder sb = new StringBuilder("IncomeExpenseRecordSms(id=");
        sb.append(this.id);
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
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(")");
        return sb.toString();
    }
}
