/*
 * Immutable value holding one income or expense entry with its photos, compared, hashed and
 * printed over all eleven fields. The constructor rejects a null id, version, userId, categoryId,
 * credit or photos, while connectingId, description, date and localId may be null, and equals,
 * hashCode and toString each handle those four. The photos list is stored by reference, so changes
 * made to it through another reference show up here too.
 */
package unnamed;

import java.util.List;

public final class CloneIncomeExpenseRecords {
    public final String id;
    public final String version;
    public final String userId;
    public final String categoryId;
    public final String credit;
    public final String connectingId;
    public final String description;
    public final List photos;
    public final String date;
    public final boolean deleted;
    public final String localId;

    public CloneIncomeExpenseRecords(String id, String version, String userId, String categoryId, String credit, String connectingId, String description, List photos, String date, boolean deleted, String localId) {
        // Each getClass() call throws a NullPointerException on a null argument, so it works as a
        // non-null check. The four fields not checked here may legitimately be null.
        id.getClass();
        version.getClass();
        userId.getClass();
        categoryId.getClass();
        credit.getClass();
        photos.getClass();
        this.id = id;
        this.version = version;
        this.userId = userId;
        this.categoryId = categoryId;
        this.credit = credit;
        this.connectingId = connectingId;
        this.description = description;
        this.photos = photos;
        this.date = date;
        this.deleted = deleted;
        this.localId = localId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof CloneIncomeExpenseRecords) {
            CloneIncomeExpenseRecords other = (CloneIncomeExpenseRecords) o;
            if (!BuilderUtils.safeEquals(this.id, other.id)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.version, other.version)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.userId, other.userId)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.categoryId, other.categoryId)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.credit, other.credit)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.connectingId, other.connectingId)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.description, other.description)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.photos, other.photos)) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.date, other.date)) {
                return false;
            } else if (this.deleted != other.deleted) {
                return false;
            } else if (!BuilderUtils.safeEquals(this.localId, other.localId)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starting from id.hashCode() without a null guard relies on the constructor having
        // rejected a null id. version, userId, categoryId and credit are then folded in through
        // the helper with multiplier 31.
        int hash = HashUtils.hashWithString(HashUtils.hashWithString(HashUtils.hashWithString(HashUtils.hashWithString(this.id.hashCode() * 31, 31, this.version), 31, this.userId), 31, this.categoryId), 31, this.credit);
        String connectingId = this.connectingId;
        // A null string adds 0 before the multiply by 31, so a null connectingId turns a running
        // value h into h * 31.
        hash = (hash + (connectingId == null ? 0 : connectingId.hashCode())) * 31;
        String description = this.description;
        hash = (hash + (description == null ? 0 : description.hashCode())) * 31;
        hash = StringBuilderUtils.hashWithList(this.photos, hash, 31);
        String date = this.date;
        hash = BooleanHashUtils.hashWithBoolean((hash + (date == null ? 0 : date.hashCode())) * 31, 31, this.deleted);
        String localId = this.localId;
        // The last field is added without a trailing multiply, which ends the 31-based chain.
        return hash + (localId != null ? localId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // version prints under the short label v= rather than its field name.
        StringBuilder builder = StringBuilderUtils.startBuilder("CloneIncomeExpenseRecords(id=", this.id, ", v=", this.version, ", userId=");
        StringBuilderUtils.appendPair(builder, this.userId, ", categoryId=", this.categoryId, ", credit=");
        StringBuilderUtils.appendPair(builder, this.credit, ", connectingId=", this.connectingId, ", description=");
        // description and date print as the text null when absent, because StringBuilder.append
        // writes null that way.
        builder.append(this.description).append(", photos=").append(this.photos).append(", date=").append(this.date).append(", deleted=").append(this.deleted).append(", localId=");
        return BuilderFinisher.finish(builder, this.localId, ")");
    }
}
